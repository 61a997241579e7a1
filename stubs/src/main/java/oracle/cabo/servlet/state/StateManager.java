// Stand-in for oracle.cabo.servlet.state.StateManager: state kept for a client between requests.
package oracle.cabo.servlet.state;

public interface StateManager
{
}

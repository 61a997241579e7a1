// Stand-in for oracle.cabo.share.agent.Agent: the browser a page is rendered for.
package oracle.cabo.share.agent;

public interface Agent
{
  public static final Object CAP_WIDTH = "width";
  public static final Object CAP_HEIGHT = "height";

  public int getAgentType();

  public int getAgentApplication();

  public String getAgentVersion();

  public int getAgentOS();

  /** A capability of the agent, or null when it reports none. */
  public Object getCapability(Object key);
}

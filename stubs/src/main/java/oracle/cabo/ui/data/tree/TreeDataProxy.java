// Stand-in for oracle.cabo.ui.data.tree.TreeDataProxy: the expansion state of a tree.
package oracle.cabo.ui.data.tree;

public interface TreeDataProxy
{
}

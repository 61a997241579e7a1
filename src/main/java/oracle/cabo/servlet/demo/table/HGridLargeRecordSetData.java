package oracle.cabo.servlet.demo.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

/**
 * This model supports the LargeRecordSetDemo.
 * We provide a very simple data model that does not require views.
 * The Maps/Lists and strings are provided as an example of how to amke your own data Model.
 */
public class HGridLargeRecordSetData
{

  public static Object getDataSet(
    RenderingContext rc, 
    String           namespace,
    String           name)
  {
    // Every call returns the same maps and lists, built once when the class loads.
    return _dataSet; 
  }
  
  
  /**
   * The top map holds only the root under "nodes". Below the root are size nodes, and node n has n
   * children. For 25 that is 25 nodes and 1+2+...+25 = 325 children.
   */
  private static Map _createDataSet(int size)
  {
    Map top = new HashMap(1);   //base of our hgrid
    Map root = new HashMap(101); //root node
    
    root.put("text", "Root"); 
    root.put("id", "root");
    root.put(_CHILD_TYPE_TEXT, "all nodes");
    root.put(_DISABLED, Boolean.TRUE);
    root.put("expandable", "expanded");
    root.put(_EXPAND_ALL, "collapsed");

    List nodeList = new ArrayList(size);
    
    // Making the family tree: size nodes directly below the root.
    
    for(int i = 1; i<=size;i++)
    {
      nodeList.add(_createNode(i));
    }
    root.put("nodes",nodeList);
    top.put("nodes",root);
    return top; 
  }
  
  //creates a bunch of nodes
  private static Map _createNode(int nodeNum)
  {
    Map node = new HashMap();
    //there are i nodes at path 1 from root
    node.put(_CHILD_TYPE_TEXT, "Sub-nodes of "+nodeNum+" child node.");
    node.put(_DISABLED, Boolean.TRUE);

    node.put("expandable", "collapsed");
    node.put(_ID,"node"+nodeNum);
    node.put(_NUM, ""+nodeNum);
    node.put("text",""+nodeNum+" child"+(nodeNum==1?"":"ren"));
    
    //nodes whose number ends in 8 get their own child block size
    if(nodeNum%10 == 8)
    {
      // With a data set of 25, only nodes 8 and 18 get this block size.
      String subBlockSize = "4";
      node.put("text", node.get("text")+" (blocksize = "+subBlockSize+")");
      node.put("childBlockSize",subBlockSize);

    }
        
    List childList = new ArrayList(nodeNum); //i children at path (1,i) from root.
    
    for(int i = 1; i <= nodeNum;i++)
    {
      childList.add(_createChild(nodeNum,i));
    }
    
    node.put("nodes",childList);

    return node;
  }
  
  //creates a bunch of children.
  private static Map _createChild(int nodeNum, int childNum)
  {
    Map child = new HashMap();
    
    String path = ""+nodeNum+"-"+childNum;
    child.put(_CHILD_TYPE_TEXT, "Sub-subnodes of "+path+" subnode.");
    child.put(_DISABLED, Boolean.TRUE);

    
    child.put(_ID, "child_"+path);
    child.put(_NUM, path);
    child.put("text", "Child "+childNum);
    
    
    

    //children whose number ends in 2 or 7 are expandable.
    int childMod10 = childNum %10;
    // Children 2, 7, 12, 17 and 22 each get 9 leaves. Child 2 exists only for nodes numbered 2 or
    // higher.
    if(childMod10 == 2 || childMod10 ==7)
    {
      int subChildren = 9; //each of these children will have 9 sub children
      child.put("text", child.get("text") + " - with "+subChildren+" sub-children");
      
      
      if(childNum ==2)//the first one we spring a blocksize on!
      {
        String subBlockSize = "7";
        child.put("text", child.get("text") + " (blocksize = "+subBlockSize+")");
        child.put("childBlockSize",subBlockSize);

      }
      List subList = new ArrayList(nodeNum);
      for(int i = 1; i<=subChildren;i++)
      {
        subList.add(_createSub(nodeNum,childNum,i));
      }

      child.put("nodes",subList);
      child.put("expandable", "collapsed");
    }
    else
    {
      child.put("expandable", "no");
    }
    
    return child;
  }
  
  //creates a leaf underneath a leaf
  private static Map _createSub(
    int nodeNum, int childNum, int subNum)
  {
    // Node 3, child 2, sub 5 gives "3-2-5", so the id "subChild_3-2-5" is unique across the tree.
    String path = ""+nodeNum+"-"+childNum+"-"+subNum;
    Map subChild = new HashMap(11);
    subChild.put(_DISABLED, Boolean.TRUE);
    subChild.put("expandable", "no");
    subChild.put(_ID, "subChild_"+path);
    subChild.put(_NUM, path);
    subChild.put("text", "sub-child "+subNum);

    return subChild;
  }
/// Our private members
  private final static Map _dataSet = _createDataSet(25);
  
  ///private final keys
  private final static String _CHILD_TYPE_TEXT = "childTypeText";
  /**
   * These are compile-time constants, so _createDataSet sees their values even though _dataSet is
   * initialized before them.
   */
  private final static String _DISABLED = "disabled";
  private final static String _EXPAND_ALL = "expandAll";
  private final static String _ID = "id";
  private final static String _NUM = "num";

  
}//end of HGridLargeRecordSetData

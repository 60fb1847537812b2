/*
 * A SwingX tree-table node that carries an integer index, an optional icon name and an arbitrary
 * userData object alongside its TreeTableNodeData user object. The index drives ordering: the node
 * is both a Comparator and a Comparable of nodes by index. Because compare ignores the instance it
 * is called on, any node can be passed to sort to order children by ascending index. sort reorders
 * the children list in place.
 */
package nl.selnetia.jacontrol.treetable;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode;

/**
 * A DefaultMutableTreeTableNode to provide indexed children.
 *
 */
public class IndexedTreeTableNode
    extends DefaultMutableTreeTableNode implements IconProvider, Comparator<IndexedTreeTableNode>, Comparable<IndexedTreeTableNode> {

  protected int index;

  protected String iconName = null;

  protected Object userData = null;

  public IndexedTreeTableNode(int index) {
    super(null);
    this.index = index;
  }

  public IndexedTreeTableNode(int index, TreeTableNodeData userObject) {
    super(userObject);
    this.index = index;
  }

  public IndexedTreeTableNode(int index,
                              TreeTableNodeData userObject,
                              String iconName) {
    super(userObject);
    this.index = index;
    this.iconName = iconName;
  }

  public IndexedTreeTableNode(int index,
                              TreeTableNodeData userObject,
                              String iconName,
                              Object userData) {
    super(userObject);
    this.index = index;
    this.iconName = iconName;
    this.userData = userData;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  @Override
public String getIconName() {
    return iconName;
  }

  @Override
public void setIconName(String iconName) {
    this.iconName = iconName;
  }

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object userData) {
    this.userData = userData;
  }

  /**
   * With recursive set, each child's subtree is sorted before this node's own children, and every
   * child must then be an IndexedTreeTableNode for the cast below. A null children list returns at
   * once.
   */
  public void sort(Comparator sorter, boolean recursive) {
    // if leaf the sort can be skipped
    if (this.children == null)
      return;

    if (recursive) {
      // Temp for the children
      IndexedTreeTableNode child;

      // recursive sorting
      Iterator i = children.iterator();
      while (i.hasNext()) {
        child = (IndexedTreeTableNode) i.next();
        child.sort(sorter, recursive);
      }
    }

    Collections.sort(children, sorter);
  }

  public void sort(Comparator sorter) {
    sort(sorter,true);
  }

  public int indexOf(Object child) {
    if (this.children == null)
      return -1;
    return children.indexOf(child);

  }


  @Override
public String toString() {
    if (userObject == null)
      return "";
    // The label is the string of column 0 of the node data, or an empty string when there is no
    // user object.
    return ((TreeTableNodeData) userObject).getData(0).toString();
  }

  @Override
public int compare(IndexedTreeTableNode o1, IndexedTreeTableNode o2) {
    // Ordering is by index subtraction: indexes 3 and 7 give -4, so the node with index 3 sorts
    // first.
    return o1.getIndex() - o2.getIndex();
  }

  @Override
public int compareTo(IndexedTreeTableNode other) {
    return this.getIndex() - other.getIndex();
  }



}

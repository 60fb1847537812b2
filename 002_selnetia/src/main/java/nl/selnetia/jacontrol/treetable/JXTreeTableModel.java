package nl.selnetia.jacontrol.treetable;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import nl.selnetia.jacontrol.treetable.event.TableChangedEvent;
import nl.selnetia.jacontrol.treetable.event.TableChangedListener;

import org.jdesktop.swingx.treetable.TreeTableModel;

/**
 * <p>
 * Flexible tree table model; allows complete freedom in defining hierarchy
 * between child and parent in the 2-dimensional data array.</p>
 *
 */
public class JXTreeTableModel implements TreeTableModel {

  private EventListenerList listeners = new EventListenerList();
  private String[] columnNames = null;
  private boolean[] columnEditable = null;
  private Object[][] data = null;
  private int[] hierarchy = null;
  private String[] iconNames = null;
  private String[] columnTooltips = null;

  /**
   * Fully functional constructor; initialization with all data. In the hierarchy
   * an integer value is used to indicate the relation to the parent. A value of
   * 0 (zero) is used to indicate root. All values greater than zero indicate
   * that node with that number -1 is the parent of the current node.
   *
   * @param data 2-dimensional data array, holding all (original) data in the tree
   * table model.
   * @param columnNames 1-dimensional array with String-s, one for each column;
   * describing the meaning of each column.
   * @param hierarchy indicates the hierarchy of the tree table model.
   * @param iconNames names of icon files, one for each node.
   */
  public JXTreeTableModel(Object[][] data, String[] columnNames, int[] hierarchy, String[] iconNames) {
    this.data = data;
    this.columnNames = columnNames;
    this.iconNames = iconNames;
    this.hierarchy = hierarchy;
  }

  /**
   * Constructor; initialization with no icon names.
   *
   * @param data 2-dimensional data array, holding all (original) data in the tree
   * table model.
   * @param columnNames 1-dimensional array with String-s, one for each column;
   * describing the meaning of each column.
   * @param hierarchy indicates the hierarchy of the tree table model.
   * @see JXTreeTableModel#JXTreeTableModel(java.lang.Object[][],
   * java.lang.String[], int[], java.lang.String[])
   */
  public JXTreeTableModel(Object[][] data, String[] columnNames, int[] hierarchy) {
    this(data, columnNames, hierarchy, null);
  }

  /**
   * Constructor; initialization with no initial data.
   */
  public JXTreeTableModel() {
  }

  /**
   * Get the tooltip to be shown for a column.
   *
   * @param column column number from which tooltip should be returned
   * @return String the tooltip string from that column
   */
  public String getColumnTooltip(int column) {
    return columnTooltips[column];
  }

  /**
   * Set the tooltip-s for the columns of the table.
   *
   * @param columnTooltips
   */
  public void setColumnTooltips(String[] columnTooltips) {
    this.columnTooltips = columnTooltips;
  }

  /**
   * Get the tooltip for the columns of the table.
   */
  public String[] getColumnTooltips() {
    try {
      return this.columnTooltips;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Get the class type of the values in a column.
   *
   * @param column Column number for which to query the class.
   * @see javax.swing.table.TableModel#getColumnClass(int)
   */
  @Override
  public Class getColumnClass(int column) {

    // if there is no data return Object.class
    if (this.getNodeCount() == 0) {
      return Object.class;
    }

    // The column class comes from row 0 only, so later rows must hold values of the same type for
    // renderers and editors to work.
    Object value = this.getValueAt(0, column);
    if (value == null) {
      return Object.class;
    }
    // Strings and characters are reported as Object so the default renderer is used for them.
    if (value instanceof String) {
      return Object.class;
    }
    if (value instanceof Character) {
      return Object.class;
    }
    return value.getClass();
  }

  /**
   * Get the child number index of a specific parent.<br>
   * The index-th child of parent should be returned.
   *
   * @param parent parent from which to return the index-th child.
   * @param index required child of parent
   * @return index'th child of parent
   * @see TreeTableModel#getChild(java.lang.Object, int)
   */
  @Override
  public Object getChild(Object parent, int index) {
    List list = getChildren(parent);
    return list.get(index);
  }

  /**
   * Return the number of children for a parent.
   *
   * @param node for which to return the children number.
   * @see TreeTableModel#getChildCount(java.lang.Object)
   */
  @Override
  public int getChildCount(Object node) {
    List list = getChildren(node);
    return list.size();
  }

  /**
   * Return the number of columns in the tree table.<br>
   * Determine the column count from the minimum of columnNames and data[row]
   * array column counts.
   *
   * @see javax.swing.table.TableModel#getColumnCount()
   */
  @Override
  public int getColumnCount() {
    if (columnNames == null) {
      return 0;
    }
    if (data == null || data.length == 0) {
      return 0;
    }
    // Only row 0 sets the width, so every row needs at least this many columns; a shorter name
    // array hides the extra data columns.
    return Math.min(data[0].length, columnNames.length);
  }

  /**
   * Get the name for a specific (integer) column.
   *
   * @param column for which to return the name.
   * @see javax.swing.table.TableModel#getColumnName(int)
   */
  @Override
  public String getColumnName(int column) {
    if (columnNames == null) {
      return null;
    }
    if ((columnNames.length > column) && (column >= 0)) {
      return columnNames[column];
    }
    return null;
  }

  /**
   * Return whether a node's value can be edited in the table at coordinates
   * (node, column).
   *
   * @see javax.swing.JTable#setValueAt(java.lang.Object, int, int)
   * @see javax.swing.table.TableModel#isCellEditable(int, int)
   * @param node from vertical axis.
   * @param col from horizontal axis.
   */
  @Override
  public boolean isCellEditable(Object node, int col) {

    // Nothing is editable if no editable columns are given
    if (columnEditable == null) {
      return false;
    }
    // Return boolean if present in columnEditable matrix
    if (columnEditable.length < col + 1) {
      return false;
    }
    return columnEditable[col];
  }

  /**
   * Get the columns editable 1-dim array.
   *
   * @return columnEditable
   */
  public boolean[] getColumnEditable() {
    return columnEditable;
  }

  /**
   * Set the columns editable 1-dim array.
   *
   * @param columnEditable
   */
  public void setColumnEditable(boolean[] columnEditable) {
    this.columnEditable = columnEditable;
  }

  /**
   * Get the hierarchy array. If no hierarchy is set yet, the resulting array will
   * only contain zeros. Otherwise the array will be truncated or expanded to the
   * number of nodes.
   *
   * @return hierarchy
   */
  public int[] getHierarchy() {
    int N = this.getNodeCount();
    if (hierarchy == null) {
      int[] hierarchy = new int[N];
      for (int i = 1; i < N; i++) {
        hierarchy[i] = 0;
      }
      return hierarchy;
    } else {
      // A hierarchy longer than the data is cut to the row count, so extra parent entries are
      // ignored.
      if (N <= hierarchy.length) {
        return Arrays.copyOfRange(hierarchy, 0, N);
      } else {
        // Rows added past the stored hierarchy default to 0 and so hang directly under the root.
        int[] localhierarchy = new int[N];
        Arrays.fill(localhierarchy, hierarchy.length, N, 0);
        for (int i = 0; i < hierarchy.length; i++) {
          localhierarchy[i] = hierarchy[i];
        }
        return localhierarchy;
      }
    }
  }

  /**
   * Update the model with a new hierarchy.
   *
   * @param hierarchy to set.
   */
  public void setHierarchy(int[] hierarchy) {
    this.hierarchy = hierarchy;

    // Signal that the structure of the tree has been changed
    TreePath tp = new TreePath(new Object[]{this.getRoot()});
    fireTreeStructureChanged(tp);
  }

  /**
   * Return the icon names array.
   *
   * @return the iconNames
   */
  public String[] getIconNames() {
    return iconNames;
  }

  /**
   * Update the model with new icon names.
   *
   * @param iconNames to set.
   */
  public void setIconNames(String[] iconNames) {
    this.iconNames = iconNames;

    // Signal that the structure of the tree has been changed
    TreePath tp = new TreePath(new Object[]{this.getRoot()});
    fireTreeStructureChanged(tp);
  }

  /**
   * Set new data.<br>
   * Creates a flat hierarchy if none is set yet and fires the event for
   * updating the tree table.
   *
   * @param data to set.
   */
  public void setData(Object[][] data) {
    this.data = data;
    // A flat hierarchy is built only when none exists, so an earlier hierarchy is kept even if its
    // length no longer matches the new data.
    if (hierarchy == null) {
      if (data != null) {
        hierarchy = new int[data.length];
        for (int i = 1; i < data.length; i++) {
          hierarchy[i] = 0;
        }
      }
    }

    // Signal that the structure of the tree has been changed
    TreePath tp = new TreePath(new Object[]{this.getRoot()});
    fireTreeStructureChanged(tp);
  }

  /**
   * Get a value at a node in a certain column.
   *
   * @param node of which the value is required.
   * @param column at which the value is required.
   * @return value at (node, column).
   * @see TreeTableModel#getValueAt(java.lang.Object, int)
   */
  @Override
  public Object getValueAt(Object node, int column) {
    // The root is the Integer -1 and has no data row, so it gets an empty value instead of an
    // array index of -1.
    if (node == this.getRoot()) {
      return "";
    } else {
      // Every other node is a row index into data and must be an Integer within its bounds.
      return data[((Integer) node).intValue()][column];
    }
  }

  /**
   * Set the new value in a cell; at (node, column).
   *
   * @param value to set.
   * @param node on vertical axis.
   * @param column on horizontal axis.
   */
  @Override
  public void setValueAt(Object value, Object node, int column) {
    // Now make the change
    Integer row = ((Integer) node);
    // The value is written straight into the caller's array returned by getData, and only table
    // listeners are told, not tree listeners.
    data[row.intValue()][column] = value;

    // Finally Signal an event that the cell has been changed
    // event: only row and column have changed
    TableChangedEvent event = new TableChangedEvent(row.intValue(), column);
    this.fireTableChanged(event);
  }

  /**
   * Return the column to be shown using the hierarchical tree setting.<br>
   * Always returns 0 (zero).
   *
   * @see TreeTableModel#getHierarchicalColumn()
   */
  @Override
  public int getHierarchicalColumn() {
    return 0;
  }

  /**
   * Return the number of nodes in the tree table model.<br>
   * Each node corresponds with one row in the 2-dimensional data array.
   *
   * @return the number of rows in the data array
   */
  public int getNodeCount() {
    if (data == null) {
      return 0;
    }
    return data.length;
  }

  /**
   * Set the editable columns in the tree table model.
   *
   * @param editable array with editable columns-true, uneditable columns-false.
   */
  public void setEditableColumns(boolean[] editable) {
    this.columnEditable = editable;
  }

  /**
   * Return the editable columns.
   *
   * @return array with editable columns-true, uneditable columns-false.
   */
  public boolean[] getEditableColumns() {
    return this.columnEditable;
  }

  /**
   * Return the data in 2-dimensional (row;columns) array.
   *
   * @return data Object array
   */
  public Object[][] getData() {
    return data;
  }

  /**
   * Get the column names array.
   *
   * @return the Strings in the array for the column header names.
   */
  public String[] getColumnNames() {
    return columnNames;
  }

  /**
   * Return the array with icon file names, one for each node.
   *
   * @return 1D-array with icon file names.
   */
  public String[] getIcons() {
    return this.iconNames;
  }

  /**
   * Return the node icon for a specific node.<br>
   * When the TreePath is null, null is returned. When an index is provided
   * that is outside of the array an empty string is returned.<br>
   * The icon is only linked to the last node of the TreePath.
   *
   * @return iconName for node
   * @see JXTreeTableModel#getLabel(java.lang.Object) 
   * @param path TreePath towards the required icon.
   */
  public String getIcon(TreePath path) {
    if (path == null) {
      return null;
    }
    Integer row = (Integer) path.getLastPathComponent();

    return getIcon(row.intValue());
  }

  /**
   * Return the node icon for a specific row/node.
   *
   * @param row from the vertical axis.
   * @see JXTreeTableModel#getLabel(java.lang.Object) 
   * @return icon
   */
  private String getIcon(int row) {
    if (iconNames == null) {
      return "";
    }
    // Out-of-range rows, and the root at -1, give an empty name instead of an error.
    if ((row < 0) | (row > (iconNames.length - 1))) {
      return "";
    }
    return iconNames[row];
  }

  /**
   * Return the label of a node: the value in the zeroth column of its row.
   *
   * @return tree node value
   * @param value tree node for which to return the label.
   */
  public Object getLabel(Object value) {
    if (data == null) {
      return "";
    }
    Integer row = (Integer) value;
    // Only the row range is checked here; row 0 of an empty column array would still fail.
    if ((row < 0) | (row > (data.length - 1))) {
      return "";
    }
    return data[row][0];
  }

  /**
   * Set the column names of the tree table model.
   *
   * @param columnNames with an array of names for each column.
   */
  public void setColumnNames(String[] columnNames) {
    this.columnNames = columnNames;

    // Signal that the structure of the tree has been changed
    TreePath tp = new TreePath(new Object[]{this.getRoot()});
    fireTreeStructureChanged(tp);
  }

  /**
   * Return the root of the tree, not part of the list<br>
   * Value of the root node. This node can not actually be displayed to the user.
   *
   * @return root of the tree. [= -1]
   * @see javax.swing.tree.TreeModel#getRoot()
   */
  @Override
  public Object getRoot() {
    // The root is the Integer -1, which never matches a data row, and stored hierarchy value 0
    // points to it.
    return -1;
  }

  /**
   * Determine whether a node is a leaf.<br>
   * Return true/false depending on whether there are children or not.
   *
   * @return TRUE: node is end-point
   * @param node Object for which to know if it's a leaf-point.
   * @see TreeTableModel#isLeaf(java.lang.Object)
   */
  @Override
  public boolean isLeaf(Object node) {
    List children = getChildren(node);
    if (children.size() == 0) {
      return true;
    }
    return false;
  }

  @Override
  public void valueForPathChanged(TreePath path, Object newValue) {
    // Do nothing
  }

  /**
   * Determine the index number of a child.<br>
   * If the value of children is removed or inserted the index number of
   * children, changes.
   *
   * @param parent parent node.
   * @param child to return index for.
   * @return index for child (counts from 0); -1 if not found
   * @see TreeTableModel#getIndexOfChild(java.lang.Object, java.lang.Object)
   */
  @Override
  public int getIndexOfChild(Object parent, Object child) {
    List children = getChildren(parent);
    Iterator it = children.iterator();
    int index = 0;
    while (it.hasNext()) {
      Object o = it.next();
      if (o.equals(child)) {
        return index;
      }
      index++;
    }
    return -1;
  }

  /**
   * Get the path from root to the node chosen.
   *
   * @param node
   * @return TreePath from root to node.
   */
  public TreePath getPathToRoot(Object node) {
    LinkedList path = new LinkedList();
    path.add(node);
    // Walks parent links until the root (-1) is reached. A node whose row lies beyond the
    // hierarchy gets a null parent, and the next equals call on null then throws.
    while (!node.equals(this.getRoot())) {
      node = this.getParent(node);
      path.add(node);
    }
    Collections.reverse(path);

    // Return the path as a correct TreePath
    return new TreePath(path.toArray());
  }

  /**
   * Return the parent of the node provided.
   *
   * @param node of which parent has to be found.
   * @return parent index, -1 (the root) if the node has no parent, null if the
   * node is outside the hierarchy
   */
  private Object getParent(Object node) {
    // The resized hierarchy is used, so a row index at or past the row count yields null instead
    // of reading a stale entry.
    int localhierarchy[] = getHierarchy();
    Integer index = (Integer) node;
    if (index >= localhierarchy.length) {
      return null;
    }
    // Parent is stored one-based, so subtracting 1 gives the parent's row, or -1 (the root) for a
    // stored 0. Example: hierarchy {0, 1, 1} makes row 0 a child of the root and rows 1 and 2
    // children of row 0.
    return localhierarchy[index] - 1;
  }

  /**
   * Return the children of a node as a list.
   *
   * @param node
   * @return children as a list.
   */
  private List getChildren(Object node) {
    // The hierarchy is resized to the row count on every call, so this scan costs O(rows) and is
    // repeated for each getChild, getChildCount, isLeaf and getIndexOfChild call.
    int localhierarchy[] = getHierarchy();
    LinkedList children = new LinkedList();
    // With no hierarchy set every node reports no children, even the root, so the tree shows
    // nothing until setData or setHierarchy supplies one.
    if ((node == null) | (hierarchy == null)) {
      return children;
    }
    for (int i = 0; i < localhierarchy.length; i++) {
      // A node's children are the rows whose stored value minus one equals it. The root (-1)
      // therefore gets every row stored as 0, and boxing the int lets equals compare it with the
      // Integer node.
      if (node.equals(localhierarchy[i] - 1)) {
        children.add(i);
      }
    }
    return children;
  }

  /**
   * Fire treeStructureChanged event.
   *
   * @param subTreePath
   * @see javax.swing.tree.TreeModel#addTreeModelListener(javax.swing.event.TreeModelListener)
   */
  public void fireTreeStructureChanged(TreePath subTreePath) {
    Object[] pairs = listeners.getListenerList();
    TreeModelEvent e = null;

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = pairs.length - 2; i >= 0; i -= 2) {
      if (pairs[i] == TreeModelListener.class) {
        if (e == null) {
          e = createStructureChangedEvent(subTreePath);
        }
        ((TreeModelListener) pairs[i + 1]).treeStructureChanged(e);
      }
    }
  }

  /**
   * Fire treeNodesChanged event.
   *
   * @param subTreePath where nodes have changed.
   * @see javax.swing.tree.TreeModel#addTreeModelListener(javax.swing.event.TreeModelListener)
   */
  public void fireTreeNodesChanged(TreePath subTreePath) {
    Object[] pairs = listeners.getListenerList();
    TreeModelEvent e = null;

    // Process the listeners last to first, notifying
    // those that are interested in this event
    for (int i = pairs.length - 2; i >= 0; i -= 2) {
      if (pairs[i] == TreeModelListener.class) {
        if (e == null) {
          // Nodes-changed listeners receive the same event as a structure change, with no child
          // indices or children set.
          e = createStructureChangedEvent(subTreePath);
        }
        ((TreeModelListener) pairs[i + 1]).treeNodesChanged(e);
      }
    }
  }

  /**
   * Fire tableChanged event.
   *
   * @param tableChangedEvent TableChangedEvent
   */
  protected void fireTableChanged(TableChangedEvent tableChangedEvent) {

    // Get all the listeners
    Object[] tableListeners = listeners.getListeners(TableChangedListener.class);

    // Fire the listeners
    for (int i = 0; i < tableListeners.length; i++) {
      ((TableChangedListener) tableListeners[i]).tableChanged(tableChangedEvent);
    }
  }

  /**
   * Add a TableChangedListener to the list of listeners.
   *
   * @param listener TableChangedListener
   */
  public void addTableModelListener(TableChangedListener listener) {
    listeners.add(TableChangedListener.class, listener);
  }

  /**
   * Remove a specific TableChangedListener from the list of listeners.
   *
   * @param listener TableChangedListener
   */
  public void removeTableModelListener(TableChangedListener listener) {
    listeners.remove(TableChangedListener.class, listener);
  }

  /**
   * Add a TreeModelListener to the list of listeners.
   *
   * @param l
   */
  @Override
  public void addTreeModelListener(TreeModelListener l) {
    listeners.add(TreeModelListener.class, l);
  }

  /**
   * Remove a specific TreeModelListener from the list of listeners.
   *
   * @param l
   */
  @Override
  public void removeTreeModelListener(TreeModelListener l) {
    listeners.remove(TreeModelListener.class, l);
  }

  /**
   * Create a TreeModelEvent for a structure change below a path.
   *
   * @param parentPath
   * @return TreeModelEvent
   */
  private TreeModelEvent createStructureChangedEvent(TreePath parentPath) {
    return createTreeModelEvent(parentPath, null, null);
  }

  /**
   * Create a TreeModelEvent with this model as source.
   *
   * @param parentPath
   * @param indices
   * @param children
   * @return TreeModelEvent
   */
  private TreeModelEvent createTreeModelEvent(TreePath parentPath, int[] indices, Object[] children) {
    return new TreeModelEvent(this, parentPath, indices, children);
  }
}

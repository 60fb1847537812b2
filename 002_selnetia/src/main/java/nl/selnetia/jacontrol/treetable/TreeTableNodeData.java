package nl.selnetia.jacontrol.treetable;

/**
 * The TreeTableNodeData class is used as data carrier in the DefaultTreeTableNode.
 * Currently the data array of Object types pointed by userObject is used.
 *
 */
public class TreeTableNodeData {

    /**
     * The userObject withe the data from the node.
     */
    private Object[] userObject;

    /**
     * Default constructor
     */
    public TreeTableNodeData() {
    }

    /**
     * Node data constructor
     * 
     * @param userObject
     *            The node data
     */
    public TreeTableNodeData(Object[] userObject) {
        this.userObject = userObject;
    }

    /** Set the node data */
    public void setData(Object[] userObject) {
        this.userObject = userObject;
    }

    public void setData(Object userObject, int i) {
        // setData(Object[]) or the array constructor must have run first, and i must be within the
        // array.
        this.userObject[i] = userObject;
    }

    /** Get node data */
    public Object[] getData() {
        return userObject;
    }

    /**
     * Get column data
     * 
     * @param i
     *            column index
     * @return the column data
     */
    public Object getData(int i) {
        // An index past the end gives null. A negative index throws, and so does a null data
        // array.
        if (i >= getDataLength())
            return null;
        return userObject[i];
    }

    /**
     * Get data array length
     * 
     * @return the array length
     */
    public int getDataLength() {
        return userObject.length;
    }

    // Override toString for tree cell printing
    public String toString() {
        // The elements of the data array, or "null" if no data was set.
        return java.util.Arrays.toString(userObject);
    }

}

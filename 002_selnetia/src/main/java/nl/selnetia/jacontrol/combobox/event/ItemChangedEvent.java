package nl.selnetia.jacontrol.combobox.event;

/**
 * The event
 * 
 * 
 */
public class ItemChangedEvent {
	private int index;
	private String[] data;
	private boolean extra;

	/**
	 * Create a new ItemChangedEvent
	 * 
	 * @param index
	 *            The index of the selected item
	 * @param data
	 *            The string array of the selected item
	 * @param extra
	 *            Not used (for now)
	 */
	public ItemChangedEvent(int index, String[] data, boolean extra) {
		this.index = index;
		// The array is stored as passed, not copied, so later changes to it by the caller show
		// through getData().
		this.data = data;
		this.extra = extra;
	}

	/**
	 * Get the index of the selected item
	 * 
	 * @return selected index
	 */
	public int getSelected() {
		return index;
	}

	/**
	 * Get the data of the selected item
	 * 
	 * @return data
	 */
	public String[] getData() {
		return data;
	}

	/**
	 * This method is not used for now
	 * 
	 * @return the extra flag
	 */
	public boolean isExtra() {
		return extra;
	}
}

package nl.selnetia.jacontrol.table.renderers;

/**
 * Convert a String representation to an Object
 *
 */
public interface ValueConverter {

	/**
	 * Get an Object value from an string
	 * @param str String to be converted
	 * @return The object representation
	 * @throws Exception When conversion fails
	 */
	public Object getValue(String str) throws Exception;

}

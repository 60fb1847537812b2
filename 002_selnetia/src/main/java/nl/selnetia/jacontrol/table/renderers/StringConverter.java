package nl.selnetia.jacontrol.table.renderers;

/**
 * 
 * This StringConverter will convert an Object to a String representation
 *
 */
public interface StringConverter {

	/**
	 * Get the String representation from an Object
	 * 
	 * @param value Object that may be converted to a string
	 * @return the string representation
	 */
	public String getString(Object value);
}

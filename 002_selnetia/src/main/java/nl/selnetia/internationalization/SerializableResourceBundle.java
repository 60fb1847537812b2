package nl.selnetia.internationalization;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * A resource bundle read from key=value lines (java.util.Properties syntax) that can be
 * serialized with the Language that holds it. An unknown key throws MissingResourceException.
 */
public class SerializableResourceBundle extends ResourceBundle implements Serializable {

	private static final long serialVersionUID = 1L;

	private HashMap<String, String> lookup = new HashMap<String, String>();

	public SerializableResourceBundle(Reader reader) throws IOException {
		Properties properties = new Properties();
		properties.load(reader);
		for (String key : properties.stringPropertyNames()) {
			lookup.put(key, properties.getProperty(key));
		}
	}

	@Override
	protected Object handleGetObject(String key) {
		return lookup.get(key);
	}

	@Override
	public Enumeration<String> getKeys() {
		return Collections.enumeration(lookup.keySet());
	}
}

/*
 * Loads every .lang file in a directory into a map of resource bundles and looks up strings by
 * bundle name and label, trying a bundle suffixed with the current language first.
 * makeLanguageObject builds the shared instance that getLanguageObject hands out, so it has to run
 * first or the getter returns null. The language code starts as en and setLang changes it for
 * every later lookup on that instance.
 */
package nl.selnetia.internationalization;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class Language
implements Serializable {
	
	/**
	 * Replaced on every makeLanguageObject call and also by the copy constructor, so the most
	 * recent of either wins.
	 */
	private static Language singletonObject;
	private String lang = "en"; 
	private HashMap<String, SerializableResourceBundle> propertyMap;
	
	public synchronized static Language makeLanguageObject(String directoryName) throws IOException {
		singletonObject = new Language(directoryName);
		return singletonObject;
	}
	
	private Language(String directoryName, String lang) throws IOException {
		setPropertyMap(directoryName);
		this.lang=lang;
	}
	
	private Language(String directoryName) throws IOException {
		setPropertyMap(directoryName);
	}
	 
	public Language(Language obj) {
		singletonObject = obj;
		lang = obj.lang;
		propertyMap = obj.propertyMap;
    } 

	public synchronized static Language getLanguageObject() throws IOException { 
		return singletonObject;
	}
	
	public String getLang() {
		return lang;
	}
	
	public void setLang(String lang) {
		this.lang = lang;
	}
	

	/**
	 * Sets the property map used by getString
	 */
	public synchronized void setPropertyMap(String directoryName) throws IOException {
		// A fresh map is built on each call, so bundles from an earlier directory are dropped
		// rather than merged.
		this.propertyMap = new HashMap<String, SerializableResourceBundle>();
		
		File dir = new File(directoryName);
		FilenameFilter filter = new FilenameFilter() {
		    public boolean accept(File dir, String name) {
		        return name.endsWith(".lang");
		    }
		};
		File[] files=dir.listFiles(filter);
		if (files!=null) {
			for (int i=0; i<files.length; i++) {
				FileInputStream inputStream = new FileInputStream(files[i]);
				BufferedReader in = new BufferedReader((new InputStreamReader(inputStream, "UTF8")));
				String filename = files[i].getName();
				// The key is the file name up to its first dot, so messages_nl.lang becomes
				// messages_nl, while a.b.lang becomes just a.
				String bundleName = filename.substring(0,filename.indexOf('.'));
				this.propertyMap.put(bundleName, new SerializableResourceBundle(in));	
				inputStream.close();
			}
		}
		return;
	}
	
	/**
	 * prevents cloning.
	**/
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	
	/**
	 * Retrieve a localizable string from the .lang file.
	 */
	public String getString(String bundleName, String label) {
		// With lang nl, getString("messages", "ok") tries bundle messages_nl; any exception there,
		// including a missing bundle or label, falls back to the plain messages bundle.
		SerializableResourceBundle bundle = this.propertyMap.get(bundleName+"_"+this.lang);
		String str;
		try{
			str = bundle.getString(label);
		} catch (Exception e) {
			bundle = this.propertyMap.get(bundleName);
			str = bundle.getString(label);
		}
		return str;
	}
	
	/**
	 * Retrieve a localizable string from the .lang file with the ability to 
	 * format the string.
	 */
	public String getString(String bundleName, String label, Object[] args) {
		String formString = getString(bundleName, label);
		// The looked-up string is the pattern, so args[0] fills {0}, args[1] fills {1}, and so on.
		MessageFormat form = new MessageFormat(formString);
		return form.format(args);
	}
	
	/**
	 * Prints the language and each bundle key with its entry count to standard output.
	 */
	public void info() {
		Set<String> keys = this.propertyMap.keySet();
		Iterator<String> it = keys.iterator();
		System.out.println("Current language: "+this.lang);
		System.out.println("Available bundles: "+keys.size());
		while (it.hasNext()) {
			String key = it.next();
			System.out.println(key+"\t\t--> "+this.propertyMap.get(key).keySet().size()+" entries");
		}
	}
}

package nl.selnetia.utils.jar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

/**
 * The file entries of a jar or zip, such as a set of icons, read into memory.
 */
public class JarResources {

	private final Map<String, byte[]> contents = new LinkedHashMap<String, byte[]>();

	/**
	 * A file that can't be read gives no entries.
	 */
	public JarResources(String jarFileName) {
		try {
			ZipFile zip = new ZipFile(jarFileName);
			try {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					if (!entry.isDirectory()) {
						contents.put(entry.getName(), read(zip.getInputStream(entry)));
					}
				}
			} finally {
				zip.close();
			}
		} catch (IOException e) {
			contents.clear();
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/**
	 * The entry names as stored in the file.
	 */
	public String[] getContents() {
		return contents.keySet().toArray(new String[0]);
	}

	/**
	 * The icon made from the entry of that name, or null when there is no such entry.
	 */
	public ImageIcon getIcon(String name) {
		byte[] data = contents.get(name);
		return data == null ? null : new ImageIcon(data);
	}
}

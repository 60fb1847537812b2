/*
 * Writes a jar with two PNG entries to a temporary file and reads it back through JarResources. It
 * checks the listed entry names, an icon's width, null for an absent entry, and an empty list for
 * a jar file that does not exist.
 */
package nl.selnetia.utils.jar;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.imageio.ImageIO;

import org.junit.Test;

public class JarResourcesTest {

	@Test
	public void readsTheIconsOfAJar() throws Exception {
		File file = File.createTempFile("icons", ".jar");
		file.deleteOnExit();
		JarOutputStream jar = new JarOutputStream(new FileOutputStream(file));
		for (String name : new String[] { "a.png", "dir/b.png" }) {
			jar.putNextEntry(new ZipEntry(name));
			// Each image is as wide as its entry name, 5 for a.png and 9 for dir/b.png, so the
			// width identifies which entry was loaded.
			ImageIO.write(new BufferedImage(name.length(), 3, BufferedImage.TYPE_INT_RGB), "png", jar);
			jar.closeEntry();
		}
		jar.close();
		JarResources resources = new JarResources(file.getPath());
		// Names come back in the order they were written, including the directory prefix.
		assertArrayEquals(new String[] { "a.png", "dir/b.png" }, resources.getContents());
		assertEquals(9, resources.getIcon("dir/b.png").getIconWidth());
		assertNull(resources.getIcon("c.png"));
		// A path with no file behind it gives an empty content list rather than an exception.
		assertEquals(0, new JarResources(file.getPath() + ".missing").getContents().length);
	}
}

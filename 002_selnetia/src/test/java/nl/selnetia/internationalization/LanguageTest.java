/*
 * Checks that a Language loaded from a directory of .lang files reads the base file by default.
 * After setLang it reads the file with that suffix, falls back to the base file for keys missing
 * there, and fills {0} placeholders from the arguments. The same texts must survive a Java
 * serialization round trip.
 */
package nl.selnetia.internationalization;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class LanguageTest {

	@Test
	public void languageTextFallsBackToTheBaseAndSerializes() throws Exception {
		File dir = Files.createTempDirectory("lang").toFile();
		Files.write(new File(dir, "ui.lang").toPath(), "hello=Hello\nbye=Bye {0}\nonly=Base only\n".getBytes("UTF-8"));
		Files.write(new File(dir, "ui_nl.lang").toPath(), "hello=Hallo\nbye=Dag {0}\n".getBytes("UTF-8"));
		Language language = Language.makeLanguageObject(dir.getPath());
		assertEquals("Hello", language.getString("ui", "hello"));
		language.setLang("nl");
		assertEquals("Hallo", language.getString("ui", "hello"));
		assertEquals("Base only", language.getString("ui", "only"));
		assertEquals("Dag Piet", language.getString("ui", "bye", new Object[] { "Piet" }));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(language);
		out.close();
		// The copy is rebuilt from the bytes alone, so the chosen language and its texts must be
		// part of the serialized state.
		Language copy = (Language) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals("Hallo", copy.getString("ui", "hello"));
		assertEquals("Base only", copy.getString("ui", "only"));
	}
}

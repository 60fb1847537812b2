/*
 * Maps a column format description to an editor/renderer object. A String[] yields a combo box
 * over those choices. A String is first matched case-insensitively against keywords, then treated
 * as a number format if it contains "%", then as a SimpleDateFormat pattern. Anything else yields
 * null.
 */
package nl.selnetia.jacontrol.table;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.swing.ImageIcon;

import nl.selnetia.jacontrol.table.renderers.BarEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.BooleanEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.ColorEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.ComboBoxEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.FileSizeEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.FilenameEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.IconEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.IdentifierCellRenderer;
import nl.selnetia.jacontrol.table.renderers.LineEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.MatlabDateEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.NumberEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.PieceBarEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.StringEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.TextAndIconEditorRenderer;

public class CellEditorRendererFactory {

	/**
	 * True when SimpleDateFormat accepts the string as a pattern; the formatter itself is
	 * discarded.
	 */
	private static boolean isDate(String datestring) {

		try {
			@SuppressWarnings("unused")
			DateFormat formatter = new SimpleDateFormat(datestring);
			return true;
		} catch (Exception e) {
		}
		return false;

	}

	public static Object createInstance(Object format,
			HashMap<String, ImageIcon> iconMap, HashMap<Float, Color> colorMap) {
		// A null format means no special editor/renderer.
		if (format == null)
			return null;
		if (format instanceof String[]) {
			return new ComboBoxEditorRenderer((String[]) format);
		}
		// Any format other than null or a String[] must be a String, or this cast throws
		// ClassCastException.
		String formatstring = (String) format;

		// "%s" is caught here, before the generic "%" test below, so it gets a string editor
		// rather than a number one.
		if (formatstring.equalsIgnoreCase("string")
				|| formatstring.equalsIgnoreCase("%s")) {
			return new StringEditorRenderer();
		}
		// An empty format yields null, like an unrecognised one.
		if (formatstring.equalsIgnoreCase("")) {
			return null;
		}
		if (formatstring.equalsIgnoreCase("integer")) {
			// The "integer" keyword is translated into the number format "%i".
			return new NumberEditorRenderer("%i");
		}
		// Any remaining string containing "%" is a number format, e.g. "%6.4f" becomes
		// NumberEditorRenderer("%6.4f"); a keyword below that contained "%" would never be
		// reached.
		if (formatstring.contains("%")) {
			return new NumberEditorRenderer(formatstring);
		}
		if (formatstring.equalsIgnoreCase("color")) {
			return new ColorEditorRenderer();
		}
		if (formatstring.equalsIgnoreCase("logical")) {
			return new BooleanEditorRenderer();
		}

		if (formatstring.equalsIgnoreCase("bar")) {
			return new BarEditorRenderer(false);
		}
		if (formatstring.equalsIgnoreCase("absbar")) {
			return new BarEditorRenderer(true);
		}
		if (formatstring.equalsIgnoreCase("piecebar")) {
			return new PieceBarEditorRenderer(colorMap);
		}
		if (formatstring.equalsIgnoreCase("legend")) {
			return new IdentifierCellRenderer();
		}
		if (formatstring.equalsIgnoreCase("filesize")) {
			return new FileSizeEditorRenderer();
		}
		if (formatstring.equalsIgnoreCase("icon")) {
			return new IconEditorRenderer(iconMap);
		}
		if (formatstring.equalsIgnoreCase("textandicon")) {
			return new TextAndIconEditorRenderer(iconMap);
		}
		if (formatstring.equalsIgnoreCase("filename")) {
			return new FilenameEditorRenderer();
		}
		if (formatstring.equalsIgnoreCase("line")) {
			return new LineEditorRenderer();
		}
		// Last resort: "yyyy mmm dd HH:MM" matches no keyword and has no "%", and SimpleDateFormat
		// accepts it, so it becomes a date editor/renderer.
		if (isDate(formatstring)) {
			return new MatlabDateEditorRenderer(formatstring);
		}
		
		return null;
	}

	/**
	 * Prints the objects created for one number format and one date format.
	 */
	public static void main(String[] arg) {
		new CellEditorRendererFactory();
		System.out.println(CellEditorRendererFactory.createInstance("%6.4f",
				null, null));
		System.out.println(CellEditorRendererFactory
				.createInstance("yyyy mmm dd HH:MM", null, null));
	}
}

package nl.selnetia.jacontrol.treetable;

import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * The TransparantTreeCellRenderer is a renderer for the TreeCell objects that
 * makes its background transparant.
 *
 */
public class TransparantTreeCellRenderer extends DefaultTreeCellRenderer {

    /** Constructor */
    public TransparantTreeCellRenderer() {
        super();

        // Zetten van de non selected (normale?) background color
        setBackgroundNonSelectionColor(null);

    }

    // Zetten van de background naar transparent
    public Color getBackground() {
        // Always null, so the renderer never paints its own background.
        return null;
    }

}

package nl.selnetia.jacontrol.table.highlighters;

import java.awt.Color;
import java.awt.Component;

import javax.swing.event.ChangeListener;

import nl.selnetia.jacontrol.table.CellAttributeProvider;

import org.jdesktop.swingx.decorator.ComponentAdapter;
import org.jdesktop.swingx.decorator.Highlighter;

/**
 * A highlighter that changes the display attributes for the cell component depending on the
 * cell value.
 * 
 *
 */
public class CellAttributeHighlighter implements Highlighter {
    /**
     * Every lookup is passed to this provider; a null provider makes highlight throw.
     */
    private CellAttributeProvider provider;

    /**
     * Creates a highlighter that applies the cell attributes as determined for each cell by the
     * CellAttributeProvider.
     * 
     * @param provider CellAttributeProvider the CellAttributeProvider to use
     */
    public CellAttributeHighlighter(CellAttributeProvider provider) {
        super();
        this.provider = provider;
    }

    /**
     * Returns the computed background color for the given row and column.
     *
     * @param row the row to control the color for
     * @param column the column to control the color for
     * @return the background color for the bound row and column.
     */
    protected Color computeBackground(int row, int column) {
        return provider.getCellBackgroundColor(row, column);
    }

    /**
     * Returns the computed foreground color for the given row and column.
     *
     * @param row the row to control the color for
     * @param column the column to control the color for
     * @return the foreground color for the bound row and column.
     */
    protected Color computeForeground(int row, int column) {
        return provider.getCellForegroundColor(row, column);
    }

    /**
     * Returns the computed tool tip for the given row and column.
     *
     * @param row the row to get the tool tip for
     * @param col the column to get the tool tip for
     * @return the tool tip for the bound row and column.
     */
    protected String computeToolTipText (int row, int col) {
        return provider.getCellTooltipText(row, col);
    }
    
    /**
     * Returns Boolean so a null from the provider makes setEnabled throw when it is unboxed.
     */
    protected Boolean computeEnabled (int row, int col) {
        return provider.isEnabled(row, col);
    }
    
    /**
     * Change listeners are not supported: adding one does nothing and none are ever notified.
     */
    public void addChangeListener(ChangeListener l) {}

    public ChangeListener[] getChangeListeners() {
        // Callers must allow for a null result here instead of an empty array.
        return null;
    }

    public void removeChangeListener(ChangeListener l) {}
    
    /**
     * Performs the real component manipulation.
     *
     * @param renderer the component to manipulate
     * @param adapter the ComponentAdapter which provides access to the
     *    relevant cell state
     * @return the manipulated component, that is the given component.
     */
    public Component highlight(Component renderer, ComponentAdapter adapter) {
        int row = adapter.row;
        int column = adapter.column;
        
        
        // Selected cells keep their selection colors; only unselected cells get the provider's
        // colors.
        if (!adapter.isSelected()) {
            Color bg = computeBackground(row, column);
            if (bg != null) {
                renderer.setBackground(bg);
            }

            Color fg = computeForeground(row, column);
            if (fg!= null) {
                renderer.setForeground(fg);
            }
        }

        // Enabled state is applied to selected and unselected cells alike.
        renderer.setEnabled(computeEnabled(row, column));


        return renderer;
    }

}

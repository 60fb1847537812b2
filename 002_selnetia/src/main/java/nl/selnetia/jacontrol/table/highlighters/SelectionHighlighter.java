package nl.selnetia.jacontrol.table.highlighters;

import java.awt.Component;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

/** SelectionHighlighter
 *
 * based on a SelectionModel this highlighter highlights the rows before 'value'
 * with the selection background color of the table if active == true.
 *
 */

public class SelectionHighlighter extends AbstractHighlighter implements ListSelectionListener {

    private ListSelectionModel model;
    /**
     * -1 matches getMinSelectionIndex on an empty selection, so no row is below it and none is
     * painted.
     */
    private int value = -1;
    private boolean active = false;

    /** Constructor expects the SelectionModel to listen to
     * @param model ListSelectionModel to listen to
     */


    public SelectionHighlighter(ListSelectionModel model) {
        this.model = model;
        // Registers as listener at once, so value follows the model from construction on.
        this.model.addListSelectionListener(this);
    } // SelectionHighlighter

    public int getValue() {
        return value;
    } // getValue

    public void setValue(int value) {
        // Equal values return early to avoid repainting when nothing changed.
        if( value == this.value ) return;
        this.value = value;
        fireStateChanged();
    } // setValue


    /** Is Highlighter active
     * @return active
     */
    public boolean isActive() {
        return active;
    } // isActive

    /** Makes Highlighter active
     * @param active boolean
     */
    public void setActive(boolean active) {
        this.active = active;
        // Fires even when active is unchanged, unlike setValue.
        fireStateChanged();
    } // setActive

    /** Method doing the real work
     *
     * @param component Component to change
     * @param adapter ComponentAdapter with a.o. the row and column
     * @return 'component'
     * @see Highlighter
     */
    @Override
    protected Component doHighlight(Component component, ComponentAdapter adapter) {
        JXTable table = (JXTable)adapter.getComponent();

        // Rows strictly below the first selected index are painted; with value 3, rows 0 to 2 are
        // painted and row 3 is not.
        if( active && adapter.row < this.value ) {
            component.setBackground(table.getSelectionBackground());
        }

        return component;

    } // doHighlight

    /** implementation of SelectionListener interface. Calculates value when
     * a new selection was made.
     * @param e ListSelectionEvent
     * @see ListSelectionListener
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Also runs while the selection is still adjusting, so value tracks every step of a drag.
        int value = this.model.getMinSelectionIndex();
        setValue(value);
    } // valueChanged
} // SelectionHighlighter

/*
 * Lists the table selection modes, each holding an int identifier built from Swing's
 * ListSelectionModel constants.
 */
package nl.selnetia.jacontrol.table;

import javax.swing.ListSelectionModel;

public enum SelectionMode {

    SINGLE_SELECTION(ListSelectionModel.SINGLE_SELECTION),
    SINGLE_INTERVAL_SELECTION(ListSelectionModel.SINGLE_INTERVAL_SELECTION),
    MULTIPLE_INTERVAL_SELECTION(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION),
    /**
     * Toggle modes add 4 to the plain constant, so 0, 1 and 2 become 4, 5 and 6 and stay distinct
     * from the Swing values.
     */
    SINGLE_SELECTION_TOGGLE(ListSelectionModel.SINGLE_SELECTION + 4),
    SINGLE_INTERVAL_SELECTION_TOGGLE(ListSelectionModel.SINGLE_INTERVAL_SELECTION + 4),
    MULTIPLE_INTERVAL_SELECTION_TOGGLE(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION + 4),
    SINGLE_SELECTION_INTERVAL(ListSelectionModel.SINGLE_SELECTION + 10);
    private int identifier;

    SelectionMode(int anInt) {
        this.identifier = anInt;
    }
}

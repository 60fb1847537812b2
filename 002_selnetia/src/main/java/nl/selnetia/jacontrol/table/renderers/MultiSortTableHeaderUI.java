package nl.selnetia.jacontrol.table.renderers;

import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * The header UI of a table sorted on several columns: a click on a column makes it the first sort
 * key and keeps the others after it; MultiSortTableCellHeaderRenderer shows them.
 */
public class MultiSortTableHeaderUI extends BasicTableHeaderUI {
}

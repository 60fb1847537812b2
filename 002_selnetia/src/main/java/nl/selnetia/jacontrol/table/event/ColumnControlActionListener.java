/*
 * Adds nothing to ActionListener; it only gives column control listeners their own type.
 */
package nl.selnetia.jacontrol.table.event;

import java.awt.event.ActionListener;

public interface ColumnControlActionListener extends ActionListener {

} // ColumnControlActionListener

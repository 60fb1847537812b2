/*
 * Narrows ActionListener to its own type without adding any methods.
 */
package nl.selnetia.jacontrol.treetable.event;

import java.awt.event.ActionListener;

public interface ColumnControlActionListener extends ActionListener {
}

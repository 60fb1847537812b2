/*
 * JXTable column control button that keeps the default ColumnControlIcon but clears its popup
 * instead of filling it whenever populatePopup runs, so it offers no column items.
 */
package nl.selnetia.jacontrol.treetable;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.icon.ColumnControlIcon;
import org.jdesktop.swingx.table.ColumnControlButton;

/**
 * Empty columncontrolbutton. Overrides the populatePopup method.
 *
 */
public class EmptyColumnControlButton
    extends ColumnControlButton {

  public EmptyColumnControlButton(JXTable table) {
    super(table, new ColumnControlIcon());
  }

  @Override
protected void populatePopup() {
    clearAll();

  }

}

package nl.selnetia.jacontrol.combobox;

import javax.swing.DefaultComboBoxModel;

/**
 * The combo box model of a list of string items.
 */
public class SimpleComboBoxModel extends DefaultComboBoxModel {

	private static final long serialVersionUID = 1L;

	public SimpleComboBoxModel() {
		super();
	}

	public SimpleComboBoxModel(String[] items) {
		super(items);
	}
}

/*
 * Edits Color cells in a table through a borderless button that shows the color and never any
 * text. Clicking the button opens a modal color chooser that starts from the cell's color. OK
 * stores the chosen color in currentColor, which getCellEditorValue returns, and a second listener
 * on the same button stops editing.
 */
package nl.selnetia.jacontrol.renderers;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;

public class ColorEditor extends DefaultCellEditor {
  
	Color currentColor;
	JButton button;
	
	final JColorChooser colorChooser = new JColorChooser();
	private int clickCount; 

	
	public ColorEditor()
	{
		// The checkbox only satisfies the superclass constructor; editorComponent is then set to
		// the button, and getTableCellEditorComponent returns that button.
		super(new JCheckBox());
		button = new JButton("") {
			public void setText(String s) {
				// Button never shows text -- only color.
			}
		};
		button.setBackground(Color.white);
		button.setBorderPainted(false);
		button.setMargin(new Insets(0, 0, 0, 0));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				fireEditingStopped();
			}
		});
		editorComponent = button;
		//Listen for clicks on the button (user-level behaviour).
		button.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
					 
				 button.setBackground(currentColor);
				 colorChooser.setColor(currentColor);
				 ActionListener okListener = new ActionListener()
				 {
					 public void actionPerformed(ActionEvent e) 
					 {
						  currentColor = colorChooser.getColor();
					 }
				 };
				 // The dialog is modal, and Cancel has a null listener, so cancelling leaves
				 // currentColor at the cell's color.
				 final JDialog dialog = JColorChooser.createDialog(button, "Pick a Color",
								 								   true, colorChooser, okListener, null);
				 dialog.show();
			}
		});
	}
  
	// Editing this cell never selects it
	public boolean shouldSelectCell(EventObject anEvent) {
		return false;
	}

	/**
	 * Mouse events are consumed; a single click starts editing.
	 */
	public boolean isCellEditable(EventObject evt) {
		// clickCount is set to 1 just before the check, replacing any count given to
		// setClickCountToActivate, so any click starts editing; events that are not mouse events
		// always allow editing.
		if (evt instanceof MouseEvent) {
			((MouseEvent)evt).consume();
			clickCount = 1;
			if(((MouseEvent)evt).getClickCount() >= clickCount) {
				return true;
			} 
			else {
				return false;
			}
		}
		
		return true;
	}
	public void setClickCountToActivate(int count) {
		clickCount = count;
	}

	protected void fireEditingStopped() {
		super.fireEditingStopped();
	}	

	public Object getCellEditorValue() {
		return currentColor;
	}

	public Component getTableCellEditorComponent(JTable table, 
												 Object value,
												 boolean isSelected,
												 int row, 
												 int column) 
	{		  
		// value must be a Color or null; it becomes the color the chooser starts from.
		currentColor = (Color) value;
		return editorComponent;		  
	}
}

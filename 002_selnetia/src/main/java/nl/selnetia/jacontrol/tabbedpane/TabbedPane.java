/*
 * JTabbedPane that records which tab was selected before each setSelectedIndex call and keeps
 * every tab's title colour equal to the pane's own foreground. It listens to its own property
 * changes, so setting the pane's foreground recolours all existing tabs, and addTab gives each new
 * tab the current foreground.
 */
package nl.selnetia.jacontrol.tabbedpane;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import nl.selnetia.jacontrol.Jacontrol;

public class TabbedPane extends JTabbedPane implements Jacontrol, PropertyChangeListener{

	/**
	 * Stays -1 until setSelectedIndex is first called or setPreviousSelectedIndex sets it
	 * directly.
	 */
	int previousSelectedIndex = -1;
	
	public TabbedPane() {
		addListeners();
	}
	
	private void addListeners() {
		addPropertyChangeListener(this);
	}

	@Override
	public void setSelectedIndex(int index) {
		// Read before the super call, because afterwards getSelectedIndex already returns the new
		// index.
		setPreviousSelectedIndex(getSelectedIndex());
		super.setSelectedIndex(index);
	}

	public int getPreviousSelectedIndex() {
		return previousSelectedIndex;
	}

	public void setPreviousSelectedIndex(int previousSelectedIndex) {
		this.previousSelectedIndex = previousSelectedIndex;
	}
	
	public void addTab(String title, Component component) {
        super.addTab(title, component);
        // The tab just added is the last one, so index getTabCount()-1 targets it.
        setForegroundAt(getTabCount()-1, getForeground());
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getPropertyName().equalsIgnoreCase("foreground")) {
			//set color for all tabs
			for(int i=0; i < this.getTabCount();i++)
				setForegroundAt(i, getForeground());
		}
	}

	public JComponent getActiveComponent() {
		return this;
	}
}

/*
 * Empty border with zero insets; the file-size renderer uses it for unfocused cells.
 */
package nl.selnetia.jacontrol.table.renderers;

import javax.swing.border.EmptyBorder;

/**
 * Wrapper for {@link EmptyBorder}
 * 
 */
public class DefaultEmptyBorder extends EmptyBorder {
	
	public DefaultEmptyBorder(){
		super(0,0,0,0);
	};

}

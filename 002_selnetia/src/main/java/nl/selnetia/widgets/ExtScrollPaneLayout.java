package nl.selnetia.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.ScrollPaneLayout;

/**
 * A scroll pane layout that also takes a component under the key "HorizontalRight" and places it
 * at the right end of the horizontal scrollbar's row, shortening the scrollbar by its width.
 */
public class ExtScrollPaneLayout extends ScrollPaneLayout {

	private static final long serialVersionUID = 1L;

	private Component horizontalRight;

	@Override
	public void addLayoutComponent(String s, Component c) {
		if ("HorizontalRight".equals(s)) {
			horizontalRight = c;
		} else {
			super.addLayoutComponent(s, c);
		}
	}

	@Override
	public void removeLayoutComponent(Component c) {
		if (c == horizontalRight) {
			horizontalRight = null;
		} else {
			super.removeLayoutComponent(c);
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		super.layoutContainer(parent);
		if (horizontalRight != null && horizontalRight.isVisible() && hsb != null && hsb.isVisible()) {
			Rectangle bar = hsb.getBounds();
			int width = Math.min(horizontalRight.getPreferredSize().width, bar.width);
			hsb.setBounds(bar.x, bar.y, bar.width - width, bar.height);
			horizontalRight.setBounds(bar.x + bar.width - width, bar.y, width, bar.height);
		}
	}
}

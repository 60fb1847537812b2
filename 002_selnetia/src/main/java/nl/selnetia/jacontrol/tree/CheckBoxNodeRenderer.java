package nl.selnetia.jacontrol.tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Puts a check box before each node that its delegate renders. The box shows whether the node is
 * checked in the checking model, and toggle checks or unchecks it there. Tree and TreeTable share
 * it.
 */
public class CheckBoxNodeRenderer implements TreeCellRenderer {

	private TreeCellRenderer delegate;
	private TreeSelectionModel checkingModel;
	private JPanel panel = new JPanel(new BorderLayout());
	private JCheckBox box = new JCheckBox();

	public CheckBoxNodeRenderer(TreeCellRenderer delegate, TreeSelectionModel checkingModel) {
		this.delegate = delegate;
		this.checkingModel = checkingModel;
		panel.setOpaque(false);
		box.setOpaque(false);
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		Component node = delegate.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		boolean checked = false;
		TreePath[] paths = checkingModel.getSelectionPaths();
		for (int i = 0; paths != null && i < paths.length; i++) {
			checked |= paths[i].getLastPathComponent().equals(value);
		}
		box.setSelected(checked);
		panel.removeAll();
		panel.add(box, BorderLayout.WEST);
		panel.add(node, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Checks or unchecks the node of the path when x, in the tree's coordinates, lies on its check
	 * box; returns whether it did.
	 */
	public boolean toggle(JTree tree, TreePath path, int x) {
		Rectangle bounds = path == null ? null : tree.getPathBounds(path);
		if (bounds == null || x < bounds.x || x >= bounds.x + box.getPreferredSize().width) {
			return false;
		}
		if (checkingModel.isPathSelected(path)) {
			checkingModel.removeSelectionPath(path);
		} else {
			checkingModel.addSelectionPath(path);
		}
		return true;
	}
}

/*
 * Renders a tree cell by asking a wrapped renderer for its component and then swapping in an icon
 * from a name-to-ImageIcon map. The tree's model must be a JXTreeTableModel, because that model
 * supplies both the display label for the node and the icon name for the row's path.
 */
package nl.selnetia.jacontrol.treetable;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree cell renderer that delegates to another renderer and sets the icon
 * named by the {@link JXTreeTableModel} for each row.
 *
 */
public class IconNodeRenderer
    extends DefaultTreeCellRenderer {

  protected TreeCellRenderer delegate;

  protected HashMap<String,ImageIcon> icons = new HashMap<String, ImageIcon>();

  public IconNodeRenderer(TreeCellRenderer anotherRenderer,
                          HashMap<String, ImageIcon> icons) {
    delegate = anotherRenderer;
    this.icons = icons;
  }

  @Override
public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean sel, boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus) {
    //
    // renderer label
    //
    JXTreeTableModel m = (JXTreeTableModel) tree.getModel();
    // The node is replaced by the model's label before delegation, so the delegate renders that
    // label instead of the node itself.
    value = m.getLabel(value);

    //
    // renderer icon
    //

    TreePath path = tree.getPathForRow(row);
    String name = m.getIcon(path);
    // The delegate must return a JLabel, or this cast fails.
    JLabel renderer = (JLabel) delegate.getTreeCellRendererComponent(tree,
        value, sel, expanded, leaf, row, hasFocus);

    // set the icon
    if (icons != null && name != null) {
      Icon icon = icons.get(name);
      // A null map, a null name, or a name missing from the map leaves the delegate's own icon in
      // place.
      if (icon != null)
        renderer.setIcon(icon);
    }
    return renderer;
  }

}

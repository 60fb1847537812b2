/*
 * Subclasses DefaultPainter but paints exactly as the base class does, since paint only delegates
 * to super.
 */
package nl.selnetia.painters;

import java.awt.Graphics2D;

import javax.swing.JComponent;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;

public class IdentityPainter<V extends JComponent> extends DefaultPainter<V> {

  public IdentityPainter() {
  }

  @Override
  public void paint(Graphics2D g2, JXLayer<V> l) {
    super.paint(g2, l);
  }
}

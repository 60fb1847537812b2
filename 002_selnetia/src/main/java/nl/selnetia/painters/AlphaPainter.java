/*
 * Paints a layer in the default way, then covers its whole area with white at 75 percent opacity
 * using source-over blending, which washes out the content beneath.
 */
package nl.selnetia.painters;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;

public class AlphaPainter<V extends JComponent> extends DefaultPainter<V> {

  private AlphaComposite ac;

  public AlphaPainter() {
    this.ac = AlphaComposite.getInstance(
      AlphaComposite.SRC_OVER, 0.75f);
  }

  @Override
  public void paint(Graphics2D g2, JXLayer<V> l) {
    // Default painting must come first so the white veil lands on top of it.
    super.paint(g2, l);
    g2.setComposite(ac);
    g2.setColor(Color.WHITE);
    g2.fillRect(0, 0, l.getWidth(), l.getHeight());
  }

}

/*
 * Draws a layer and, while busy, overlays a 75 percent white veil with a spinner centred on it.
 * setBusy starts or stops a 50 ms Swing timer whose ticks call nextFrame, which advances the frame
 * and fires a layer change so the layer repaints. paint checks the busy flag on each repaint, so
 * the overlay disappears on the first repaint after setBusy(false).
 */
package nl.selnetia.painters;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.Timer;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;
import org.jdesktop.swingx.painter.BusyPainter;

public class LayerBusyPainter<V extends JComponent> extends DefaultPainter<V> {

  private BusyPainter busyPainter;
  private boolean busy = false;
  private int frameNumber = 1;
  private Color color;
  private AlphaComposite ac;
  final Timer timer;

  public LayerBusyPainter() {
    this.busyPainter = new BusyPainter(
      new RoundRectangle2D.Float(0, 0, 6, 6, 10, 10),
      new Ellipse2D.Float(10.5f, 10.5f, 49, 49));
    this.busyPainter.setBaseColor(Color.LIGHT_GRAY);
    this.busyPainter.setHighlightColor(Color.BLACK);
    this.busyPainter.setPoints(24);
    this.busyPainter.setTrailLength(6);
    this.color = Color.WHITE;
    this.ac = AlphaComposite.getInstance(
      AlphaComposite.SRC_OVER, 0.75f);
    this.timer = new Timer(50, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          nextFrame();
        }
      });
  }

  public void nextFrame() {
    // Wraps modulo 24 to match the 24 points set on the busy painter: frame 23 is followed by 0.
    frameNumber = (frameNumber + 1) % 24;
    busyPainter.setFrame(frameNumber);
    fireLayerItemChanged();
  }

  public boolean isBusy() {
    return busy;
  }

  public void setBusy(boolean busy) {
    this.busy = busy;
    if (busy) {
      timer.start();
    } else {
      timer.stop();
      // With the timer stopped no further frames fire, so one explicit change notice is needed to
      // repaint without the overlay.
      fireLayerItemChanged();
    }
  }

  @Override
  public void paint(Graphics2D g2, JXLayer<V> l) {
    try {
    super.paint(g2, l);
    l.paint(g2);
    if (isBusy()) {
      g2.setComposite(ac);
      g2.setColor(color);
      g2.fillRect(0, 0, l.getWidth(), l.getHeight());
      Shape trajectory = new Ellipse2D.Float(
        l.getWidth() / 2 - 26, l.getHeight() / 2 - 26, 52, 52);
      busyPainter.setTrajectory(trajectory);
      // Limits drawing to a 100 by 100 square around the centre; for a 300 by 200 layer that spans
      // x 100 to 200 and y 50 to 150.
      g2.clipRect(l.getWidth() / 2 - 50, l.getHeight() / 2 - 50, 100, 100);
      busyPainter.paint(g2, l, l.getWidth(), l.getHeight());
    }
    } catch (Exception e){
      System.out.println("Paint error");
      e.printStackTrace();
    }
  }

}

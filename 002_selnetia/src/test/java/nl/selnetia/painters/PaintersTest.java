/*
 * Renders a blue panel inside a JXLayer with a given painter into an off-screen image and reads
 * one pixel, so each painter's effect shows as a colour. The busy painter must change the pixel
 * only while busy is set. The identity painter must leave it blue, and the alpha painter must
 * lighten it.
 */
package nl.selnetia.painters;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;
import org.junit.Test;

public class PaintersTest {

	private static int paintCentre(DefaultPainter<JPanel> painter) {
		JPanel panel = new JPanel();
		panel.setBackground(Color.BLUE);
		JXLayer<JPanel> layer = new JXLayer<JPanel>();
		layer.setView(panel);
		layer.setPainter(painter);
		layer.setSize(200, 100);
		// doLayout sizes the view to the 200x100 layer, so the blue panel covers the sampled pixel
		// at (5, 5).
		layer.doLayout();
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		layer.paint(g);
		g.dispose();
		// The mask drops the alpha byte that getRGB fills in, leaving plain 0xRRGGBB to compare
		// with 0x0000ff.
		return image.getRGB(5, 5) & 0xffffff;
	}

	@Test
	public void busyPainterCoversTheViewOnlyWhileBusy() {
		LayerBusyPainter<JPanel> painter = new LayerBusyPainter<JPanel>();
		assertEquals(0x0000ff, paintCentre(painter));
		painter.setBusy(true);
		int busy = paintCentre(painter);
		// The painter is reset and painted again to show the cover goes away, not only that it
		// appears.
		painter.setBusy(false);
		assertNotEquals(0x0000ff, busy);
		assertEquals(0x0000ff, paintCentre(painter));
	}

	@Test
	public void identityPainterLeavesTheViewAndAlphaPainterDimsIt() {
		assertEquals(0x0000ff, paintCentre(new IdentityPainter<JPanel>()));
		int dimmed = paintCentre(new AlphaPainter<JPanel>());
		// Plain blue has red 0, so a red channel above 0xb0 shows the alpha painter blended the
		// view toward a light colour.
		assertTrue((dimmed >> 16) > 0xb0);
	}
}

/*
 * Paints styled lines, markers and patches onto a white 100x40 image and checks both pixels and
 * the hit tests. Other tests cover UnitFormat's file-size text, GZipUtil decompression in full and
 * with a limit, and GifObject's colour map and pixel indices. Pixels are compared as plain RGB, so
 * only red painted by the shape under test passes isRed.
 */
package nl.selnetia.utils;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.swing.ImageIcon;

import nl.selnetia.utils.gzip.GZipUtil;
import nl.selnetia.utils.jar.GifObject;

import org.junit.Test;

public class StylesTest {

	/**
	 * A white background ensures any red pixel came from the painting under test.
	 */
	private static BufferedImage canvas() {
		BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 100, 40);
		g.dispose();
		return image;
	}

	private static boolean isRed(BufferedImage image, int x, int y) {
		// The alpha byte is masked off before comparing with pure red.
		return (image.getRGB(x, y) & 0xffffff) == 0xff0000;
	}

	@Test
	public void dashedWideLinePaintsWithItsOwnStroke() {
		// A 6-pixel-wide line along y = 20 covers about y 17 to 23, so (4, 22) lies inside the
		// first dash and hit accepts it, while y = 30 is outside.
		StyledLine line = new StyledLine(Color.RED, LineStyle.DASHED, 6);
		List<Point2D> points = Arrays.<Point2D>asList(new Point2D.Double(0, 20), new Point2D.Double(100, 20));
		BufferedImage image = canvas();
		Graphics2D g = image.createGraphics();
		line.paint(g, points);
		g.dispose();
		assertTrue(isRed(image, 4, 22));
		// At x 12 on the centre line the dash pattern is in a gap, showing the line used its
		// dashed stroke.
		assertFalse("gap of the dash", isRed(image, 12, 20));
		assertTrue(line.hit(points, 4, 22));
		assertFalse(line.hit(points, 4, 30));
	}

	@Test
	public void markerAndPatchPaintAndHit() {
		BufferedImage image = canvas();
		Graphics2D g = image.createGraphics();
		// A square of size 10 drawn at (20, 20) fills its centre red; (22, 22) is inside it and
		// (30, 30) outside.
		StyledMarker marker = new StyledMarker(MarkerStyle.SQUARE, 10, 1, Color.BLACK, Color.RED);
		marker.paint(g, new Point2D.Double(20, 20));
		// The triangle has its right angle at (90, 5). (85, 15) lies inside it, but (65, 30) is
		// below the diagonal y = x - 55 and so outside.
		List<Point2D> patchPoints = Arrays.<Point2D>asList(new Point2D.Double(60, 5), new Point2D.Double(90, 5),
				new Point2D.Double(90, 35));
		StyledPatch patch = new StyledPatch(255, Color.RED, Color.BLACK, LineStyle.LINE, 1);
		patch.paint(g, patchPoints);
		g.dispose();
		assertTrue(isRed(image, 20, 20));
		assertTrue(marker.hit(new Point2D.Double(20, 20), 22, 22));
		assertFalse(marker.hit(new Point2D.Double(20, 20), 30, 30));
		assertTrue(isRed(image, 85, 15));
		assertTrue(patch.hit(patchPoints, 85, 15));
		assertFalse(patch.hit(patchPoints, 65, 30));

		// An empty point list must paint without throwing and hit nothing.
		List<Point2D> none = Arrays.<Point2D>asList();
		patch.paint(canvas().createGraphics(), none);
		assertFalse(patch.hit(none, 85, 15));
	}

	@Test
	public void unitFormatGzipAndGif() throws Exception {
		// 1536 bytes is 1.5 × 1024, so it prints as 1.5 KB; 12 is below 1024 and stays in bytes.
		assertEquals("1.5 KB", UnitFormat.fileSizes().format(1536f));
		assertEquals("12 bytes", UnitFormat.fileSizes().format(12f));

		File file = File.createTempFile("data", ".gz");
		file.deleteOnExit();
		byte[] data = new byte[10000];
		// Bytes cycle through all 256 values, so a wrong offset in the decompressed data would
		// show.
		for (int i = 0; i < data.length; i++) data[i] = (byte) i;
		GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(file));
		out.write(data);
		out.close();
		assertArrayEquals(data, GZipUtil.decompress(file.getPath()));
		// With a limit of 5000, only the first 5000 decompressed bytes come back.
		assertArrayEquals(Arrays.copyOf(data, 5000), GZipUtil.decompress(file.getPath(), 5000));

		// Pixel 0 keeps the default black and pixel 1 is set white; each pixel index, masked to
		// unsigned, must look up the matching RGB triple in the colour map.
		BufferedImage indexed = new BufferedImage(2, 1, BufferedImage.TYPE_BYTE_INDEXED);
		indexed.setRGB(1, 0, 0xffffff);
		GifObject gif = new GifObject(new ImageIcon(indexed).getImage());
		int[][] map = gif.getColorMap();
		byte[] pixels = gif.getPixels();
		assertEquals(2, pixels.length);
		assertArrayEquals(new int[] { 0, 0, 0 }, map[pixels[0] & 0xff]);
		assertArrayEquals(new int[] { 255, 255, 255 }, map[pixels[1] & 0xff]);
	}
}

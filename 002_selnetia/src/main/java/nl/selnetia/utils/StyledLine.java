/*
 * Draws a polyline of pixel points with a set colour and stroke, fills it with the face colour
 * when its first and last points coincide, and hit-tests a position against the stroked outline.
 * paint and hit share makeShape, so both treat NaN points as breaks in the line. The stroke is
 * built from the style and width only in the constructors; setLineStyle and setLineWidth do not
 * rebuild it, so setStroke is needed for the drawing to change.
 */
package nl.selnetia.utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class StyledLine {

  private Color lineColor = Color.RED;
  private LineStyle lineStyle = LineStyle.LINE;
  private int lineWidth = 2;
  private Stroke stroke;
  private Color faceColor;

  public StyledLine(Color color,
                    LineStyle linestyle,
                    int lineWidth) {
    this.lineColor = color;
    this.lineStyle = linestyle;
    this.lineWidth = lineWidth;
    this.stroke = lineStyle.makeStroke(
      lineWidth);
    Color faceColor = Color.red;
    int face_transparency = 128;
    this.faceColor = Utils.setAlpha(faceColor, face_transparency);
  }

  public StyledLine() {
    this.stroke = lineStyle.makeStroke(2f);
  }

  public void paint(Graphics2D g, List<Point2D> pixelpoints) {
    // Works on a copy so the hint, stroke and colour changes stay off the caller's Graphics;
    // dispose releases the copy.
    g = (Graphics2D) g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
    Shape path = makeShape(pixelpoints);
    // draw outline
    g.setStroke(stroke);
    g.setColor(lineColor);
    g.draw(path);
    // Fill closed shapes
    if (pixelpoints != null && !pixelpoints.isEmpty()
        && pixelpoints.get(0).equals(pixelpoints.get(pixelpoints.size() - 1))) {
      g.setColor(faceColor);
      g.fill(path);
    }
    g.dispose();
  }

  public Path2D makeShape(List<Point2D> pixelpoints) {
    Path2D path = new Path2D.Double();
    if ((pixelpoints != null) && (pixelpoints.size() > 0)) {
      // skip starts true so the first valid point opens the path with moveTo, and any NaN point
      // sets it again. For (0,0), (1,1), (NaN,0), (2,2), (3,3) this gives two separate segments,
      // 0,0 to 1,1 and 2,2 to 3,3.
      boolean skip = true;
      for (Point2D p : pixelpoints) {
        if (Double.isNaN(p.getX()) | Double.isNaN(p.getY())) {
          skip = true;
          continue;
        }
        if (skip) {
          path.moveTo(p.getX(), p.getY());
        } else {
          path.lineTo(p.getX(), p.getY());
        }
        skip = false;
      }
    }
    return path;
  }

  public boolean hit(List<Point2D> pixelpoints, int x, int y) {
    Path2D shape = makeShape(pixelpoints);
    shape = (Path2D)(stroke.createStrokedShape(shape));
    // A 2 by 2 square centred on (x, y) allows one pixel of tolerance on each side.
    Rectangle2D rect = new Rectangle2D.Double(x - 1, y - 1, 2, 2);
    return shape.intersects(rect);
  }

  public Color getLineColor() {
    return lineColor;
  }

  public void setLineColor(Color lineColor) {
    this.lineColor = lineColor;
  }

  public LineStyle getLineStyle() {
    return lineStyle;
  }

  public void setLineStyle(LineStyle lineStyle) {
    this.lineStyle = lineStyle;
  }

  public int getLineWidth() {
    return lineWidth;
  }

  public void setLineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
  }

  public Stroke getStroke() {
    return stroke;
  }

  public void setStroke(Stroke stroke) {
    this.stroke = stroke;
  }

  public Color getFaceColor() {
    return faceColor;
  }

  public void setFaceColor(Color faceColor) {
    this.faceColor = faceColor;
  }



}

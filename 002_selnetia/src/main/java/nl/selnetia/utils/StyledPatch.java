/*
 * Draws a polygon through a list of pixel points with an edge stroke and a translucent fill, and
 * tests whether a pixel falls inside it. buildPath is the one place the polygon is built, used by
 * both paint and hit, so drawing and hit-testing agree. The constructor and both face setters pass
 * the face colour through Utils.setAlpha with faceAlpha, so changing either the colour or the
 * alpha keeps the two combined.
 */
package nl.selnetia.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.Iterator;
import java.util.List;

public class StyledPatch {

    public StyledPatch() {
    }

    public StyledPatch(int faceAlpha, Color faceColor, Color edgeColor, LineStyle lineStyle, int lineWidth) {
        this.faceAlpha = faceAlpha;
        this.edgeColor = edgeColor;
        this.lineStyle = lineStyle;
        this.lineWidth = lineWidth;
        this.faceColor = Utils.setAlpha(faceColor, faceAlpha);
    }
  
    public void paint(Graphics2D g, List<Point2D> pixelpoints) {
        // Works on a copy so stroke and colour changes stay local, and filling after the draw
        // covers the inner half of the stroke.
        g = (Graphics2D)g.create();
        //hack: draws the border lines outside the actual shape
        g.setStroke(new BasicStroke(lineWidth));
        g.setColor(edgeColor);
        Shape shape = buildPath(pixelpoints);        
        g.draw(shape);
        g.setColor(faceColor);
        g.fill(shape);
        g.dispose();
    }

    private Path2D buildPath(List<Point2D> pixelpoints) {
        Path2D path = new Path2D.Double();
        Iterator<Point2D> iterator = pixelpoints.iterator();
        // An empty list leaves the path empty, and a single point gives only a moveTo, which
        // encloses nothing.
        if (iterator.hasNext()) {
            Point2D firstPoint = iterator.next();
            path.moveTo(firstPoint.getX(), firstPoint.getY());
        }

        // Points are joined in list order, so the order decides the outline; e.g. (0,0), (10,0),
        // (10,10) makes a right triangle.
        while (iterator.hasNext()) {
            Point2D point = iterator.next();
            path.lineTo(point.getX(), point.getY());
        }
        
        // Closes back to the first point, so callers need not repeat it in the list. An empty
        // path has nothing to close.
        if (path.getCurrentPoint() != null)
            path.closePath();
        return path;
    }
    
    /**
     * Path2D.Double uses the non-zero winding rule by default, so areas that a self-crossing
     * outline wraps around count as inside.
     */
    public boolean hit(List<Point2D> pixelpoints, int x, int y) {
        Shape shape = buildPath(pixelpoints);
        return shape.contains(new Point2D.Double(x, y));
    }
    
    public int getFaceAlpha() {
        return faceAlpha;
    }

    public void setFaceAlpha(int faceAlpha) {
        this.faceAlpha = faceAlpha;
        faceColor = Utils.setAlpha(faceColor, faceAlpha);
    }

    public Color getFaceColor() {
        return faceColor;
    }

    public void setFaceColor(Color faceColor) {
        this.faceColor = Utils.setAlpha(faceColor, faceAlpha);
    }

    public Color getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(Color edgeColor) {
        this.edgeColor = edgeColor;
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
    
    private int faceAlpha = 100;
    private Color faceColor = new Color(255, 0, 0, 100);
    private Color edgeColor = Color.RED;
    //TODO: lineStyle is not yet used
    private LineStyle lineStyle = LineStyle.LINE;
    private int lineWidth = 1;
}

/*
 * Draws point markers in a chosen shape, size, edge width and colours, and tests whether a pixel
 * lies inside one. makeShape turns a point into a shape centred on it, and both paint and hit get
 * their shape from it, so what is drawn and what is hit-tested share one geometry. The list form
 * of paint paints each point in list order. Style, size and colours are mutable fields that are
 * read afresh on every call.
 */
package nl.selnetia.utils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class StyledMarker {

    public StyledMarker() {
    }
    
    public StyledMarker(MarkerStyle style, int size, int edgeWidth, Color edgeColor, Color faceColor) {
        this.style = style;
        this.size = size;
        this.edgeWidth = edgeWidth;
        this.edgeColor = edgeColor;
        this.faceColor = faceColor;
    }
    
    public void paint(Graphics2D g, List<Point2D> list) {
        for (Point2D point : list) {
            paint(g, point);
        }
    }
    
    public void paint(Graphics2D g, Point2D point) {
        // Works on a copy from create() so the stroke and colours set here do not leak to the
        // caller's Graphics2D, and dispose releases only that copy.
        g = (Graphics2D)g.create();
        //map to pixel locations
        Shape shape = makeShape(point);
        //hack: draws the border lines outside the actual shape
        g.setColor(edgeColor);
        g.setStroke(new BasicStroke(edgeWidth));
        g.draw(shape);
        g.setColor(faceColor);
        // Filling after the draw paints over the inner half of the stroke, so only the outer half
        // of the edge stays visible.
        g.fill(shape);
        g.dispose();
    }
    
    public Shape makeShape(Point2D point) {
        Shape shape = null;
        //map to pixel locations
        int x = (int)(point.getX());
        // The casts truncate toward zero, e.g. 12.7 becomes 12 and -3.5 becomes -3.
        int y = (int)(point.getY());
        
        //divide size by two for centering
        x -= size/2;
        // Integer halving: size 10 at (50,50) gives a box from 45 to 55, while an odd size 7 gives
        // 47 to 54, one pixel off centre toward the right and bottom.
        y -= size/2;
        
        switch (style) {
            case NONE:
                shape = new Ellipse2D.Double(x, y, 1, 1);
                break;
             case CIRCLE:
                 shape = new Ellipse2D.Double(x, y, size, size);
                break;
            case SQUARE:
                shape = new Rectangle2D.Double(x, y, size, size);
                break;
            // Screen y grows downward, so with x=45, y=45 and size 10 the vertices are (45,55),
            // (50,45) and (55,55), and the apex points up.
            case TRIANGLEUP:
                int[] xpoints = {x, x+size/2, x+size};
                int[] ypoints = {y+size, y, y+size};
                shape = new Polygon(xpoints, ypoints, 3);
                break;
            case TRIANGLERIGHT:
                int[] xpoints2 = {x, x, x+size};
                int[] ypoints2 = {y, y+size, y+size/2};
                shape = new Polygon(xpoints2, ypoints2, 3);
                break;
            case TRIANGLEDOWN:
                int[] xpoints3 = {x, x+size/2, x+size};
                int[] ypoints3 = {y, y+size, y};
                shape = new Polygon(xpoints3, ypoints3, 3);
                break;       
            case TRIANGLELEFT:
                int[] xpoints4 = {x+size, x+size, x};
                int[] ypoints4 = {y, y+size, y+size/2};
                shape = new Polygon(xpoints4, ypoints4, 3);
                break;     
            default:
                break;
        }
        return shape;
    }
    
    /**
     * Tests the pixel against the bare shape from makeShape, so the part of the edge stroke drawn
     * outside it does not count as a hit.
     */
    public boolean hit(Point2D point, int x, int y) {
        Shape shape = makeShape(point);
        return shape.contains(new Point2D.Double(x, y));
    }
    
    public MarkerStyle getStyle() {
        return style;
    }

    public void setStyle(MarkerStyle style) {
        this.style = style;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getEdgeWidth() {
        return edgeWidth;
    }

    public void setEdgeWidth(int edgeWidth) {
        this.edgeWidth = edgeWidth;
    }

    public Color getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(Color edgeColor) {
        this.edgeColor = edgeColor;
    }

    public Color getFaceColor() {
        return faceColor;
    }

    public void setFaceColor(Color faceColor) {
        this.faceColor = faceColor;
    }
    
    private MarkerStyle style = MarkerStyle.CIRCLE;
    private int size = 10;
    private int edgeWidth = 1;
    private Color edgeColor = Color.BLACK;
    private Color faceColor = Color.GREEN;
}

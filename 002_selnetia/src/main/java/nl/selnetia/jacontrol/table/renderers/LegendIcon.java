/*
 * Paints a 20 by 16 legend swatch for a chart series described by a ChartObjectProxyFactory proxy.
 * setSeriesProxy stores the proxy and calls updateFromProxy, which picks a preloaded marker image
 * by the proxy's marker code and recolours it into fMarkerImg. paint then dispatches on the
 * proxy's runtime type to an overloaded delegatePaint that draws a frame, fill, line or polygon;
 * line series also draw fMarkerImg. fSeriesProxy and fMarkerImg are the state shared by the update
 * and paint steps, so the update must run before painting for the marker to match the proxy.
 */
package nl.selnetia.jacontrol.table.renderers;

import com.mathworks.mwswing.MJPanel;
import com.mathworks.page.plottool.PlotBrowser;
import com.mathworks.page.plottool.plotbrowser.ChartObjectProxyFactory;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

public class LegendIcon extends MJPanel
{
    /**
     * Swatch size in pixels; most drawing offsets below are computed from these two values, so
     * changing them moves most shapes.
     */
    public static int ICON_WIDTH = 20;
    
    private static int ICON_HEIGHT = 16;

    /**
     * Source marker images, loaded once in init; updateFromProxy only reads them and stores its
     * recoloured copy in fMarkerImg, so recolouring never builds up across updates.
     */
    private Image fMarkerPlus;
    private Image fMarkerCircle;
    private Image fMarkerAsterisk;
    private Image fMarkerPoint;
    private Image fMarkerX;
    private Image fMarkerSquare;
    private Image fMarkerDiamond;
    private Image fMarkerTriangle;
    private Image fMarkerPyramid;
    private Image fMarkerRight;
    private Image fMarkerLeft;
    private Image fMarkerPentoid;
    private Image fMarkerHexoid;

    public LegendIcon(PlotBrowser plotbrowser)
    {
        init();
    }
    public LegendIcon()
    {
        init();
    }

    /**
     * Fixes the preferred size at 20x16 and turns off opacity so the cell background shows
     * wherever paint draws nothing, then loads the thirteen marker images through
     * PlotBrowser.createMarkerImage.
     */
    private void init()
    {
        setPreferredSize(new Dimension(ICON_WIDTH, ICON_HEIGHT));
        setOpaque(false);
        
        this.fMarkerPlus = PlotBrowser.createMarkerImage("marker-plus.gif");
        this.fMarkerCircle = PlotBrowser.createMarkerImage("marker-circle.gif");
        this.fMarkerAsterisk = PlotBrowser.createMarkerImage("marker-asterisk.gif");
        this.fMarkerPoint = PlotBrowser.createMarkerImage("marker-point.gif");
        this.fMarkerX = PlotBrowser.createMarkerImage("marker-x.gif");
        this.fMarkerSquare = PlotBrowser.createMarkerImage("marker-square.gif");
        this.fMarkerDiamond = PlotBrowser.createMarkerImage("marker-diamond.gif");
        this.fMarkerTriangle = PlotBrowser.createMarkerImage("marker-triangle.gif");
        this.fMarkerPyramid = PlotBrowser.createMarkerImage("marker-pyramid.gif");
        this.fMarkerRight = PlotBrowser.createMarkerImage("marker-right.gif");
        this.fMarkerLeft = PlotBrowser.createMarkerImage("marker-left.gif");
        this.fMarkerPentoid = PlotBrowser.createMarkerImage("marker-pentoid.gif");
        this.fMarkerHexoid = PlotBrowser.createMarkerImage("marker-hexoid.gif");

    }


    public void setSeriesProxy(ChartObjectProxyFactory.SeriesProxy seriesproxy)
    {
        fSeriesProxy = seriesproxy;
        updateFromProxy();
    }

    /**
     * Proxies that are not OneDimSeriesProxy leave fMarkerImg unchanged.
     */
    public void updateFromProxy()
    {
        if (fSeriesProxy instanceof ChartObjectProxyFactory.OneDimSeriesProxy)
        {
            ChartObjectProxyFactory.OneDimSeriesProxy proxy = (ChartObjectProxyFactory.OneDimSeriesProxy)fSeriesProxy;
            int marker = proxy.getMarker();
            // Marker codes 0 to 12 map to the thirteen loaded images in field declaration order,
            // e.g. code 6 gives the diamond; any other code clears fMarkerImg.
            switch (marker)
            {
                case 0:
                {
                    fMarkerImg = fMarkerPlus;
                    break;
                }
                case 1:
                {
                    fMarkerImg = fMarkerCircle;
                    break;
                }
                case 2:
                {
                    fMarkerImg = fMarkerAsterisk;
                    break;
                }
                case 3:
                {
                    fMarkerImg = fMarkerPoint;
                    break;
                }
                case 4:
                {
                    fMarkerImg = fMarkerX;
                    break;
                }
                case 5:
                {
                    fMarkerImg = fMarkerSquare;
                    break;
                }
                case 6:
                {
                    fMarkerImg = fMarkerDiamond;
                    break;
                }
                case 7:
                {
                    fMarkerImg = fMarkerTriangle;
                    break;
                }
                case 8:
                {
                    fMarkerImg = fMarkerPyramid;
                    break;
                }
                case 9:
                {
                    fMarkerImg = fMarkerRight;
                    break;
                }
                case 10:
                {
                    fMarkerImg = fMarkerLeft;
                    break;
                }
                case 11:
                {
                    fMarkerImg = fMarkerPentoid;
                    break;
                }
                case 12:
                {
                    fMarkerImg = fMarkerHexoid;
                    break;
                }
                default:
                {
                    fMarkerImg = null;
                }
            }
            
            // With no image there is nothing to recolour, and the null fMarkerImg makes both
            // marker painters return early.
            if (fMarkerImg == null) return;
                
            Color faceColor = proxy.getMarkerFaceColor();
            Color edgeColor = proxy.getMarkerEdgeColor();
            int height = fMarkerImg.getHeight(this);
            int width = fMarkerImg.getWidth(this);
            // Every pixel read from the raster below has four bands, with alpha in band 3.
            BufferedImage buffer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);

            // Draw the image as rgba
            Graphics2D g2 = buffer.createGraphics();
            // Drawing into an ARGB buffer gives a fresh copy to modify with a known band layout,
            // whatever format the loaded image had.
            g2.drawImage(fMarkerImg,0,0,this);
            g2.dispose();
 
            // Fill face and edge colors
            WritableRaster raster = buffer.getRaster();
            // newPixel is reused across iterations and is written to the raster only for black or
            // white pixels.
            int[] pixel = new int[4];
            int[] newPixel = new int[4];
            for (int row = 0; row < height; row++)
            {
                for (int col = 0; col < width; col++)
                {
                    raster.getPixel(row, col, pixel);
                    // Fully transparent pixels are background and stay as they are.
                    if (pixel[3] == 0) continue;

                    // Pure black pixels take the edge colour; a null edge colour makes them
                    // transparent, leaving only the face.
                    if (pixel[0] == 0 && pixel[1] == 0 && pixel[2] == 0)
                    {
                        if (edgeColor == null)
                            newPixel[3] = 0;
                        else
                        {
                            newPixel[0] = edgeColor.getRed();
                            newPixel[1] = edgeColor.getGreen();
                            newPixel[2] = edgeColor.getBlue();
                            // Recoloured pixels are made fully opaque, whatever alpha the proxy
                            // colour has.
                            newPixel[3] = 255;
                        }
                    }
                    else if (pixel[0] == 255 && pixel[1] == 255 && pixel[2] == 255)
                    {
                        // Pure white pixels take the face colour, or become transparent when the
                        // face colour is null, giving a hollow marker.
                        if (faceColor == null)
                            newPixel[3] = 0;
                        else
                        {
                            newPixel[0] = faceColor.getRed();
                            newPixel[1] = faceColor.getGreen();
                            newPixel[2] = faceColor.getBlue();
                            newPixel[3] = 255;
                        }
                    }
                    // A pixel that is neither black nor white keeps its own colour.
                    else continue;
                    raster.setPixel(row, col,	newPixel);
                }
            }
            this.fMarkerImg = buffer;
        }
    }

    /**
     * Specific proxy types are tested before the general OneDimSeriesProxy branch, so new cases
     * belong above it; a null proxy or an unmatched type paints nothing.
     */
    @Override
    public void paint(Graphics g)
    {
        Graphics2D g2d = (Graphics2D)g;
        if (fSeriesProxy instanceof ChartObjectProxyFactory.BarAreaSeriesProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.BarAreaSeriesProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.ContourSeriesProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.ContourSeriesProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.QuiverSeriesProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.QuiverSeriesProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.PatchProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.PatchProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.SurfaceProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.SurfaceProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.ImageProxy)
            delegatePaint(g2d, (ChartObjectProxyFactory.ImageProxy)fSeriesProxy);
        else
        if (fSeriesProxy instanceof ChartObjectProxyFactory.OneDimSeriesProxy) {
            delegatePaint(g2d, (ChartObjectProxyFactory.OneDimSeriesProxy)fSeriesProxy);
        }
    }

    /**
     * Three layers: a 20x10 frame in the system text colour, the face fill inset by one pixel,
     * then the edge outline drawn last so the fill cannot cover it.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.BarAreaSeriesProxy barAreaProxy)
    {
        g2.setPaint(SystemColor.text);
        g2.drawRect(0, 3, ICON_WIDTH - 1, 9);
        g2.setPaint(barAreaProxy.getFaceColor());
        g2.fillRect(1, 4, ICON_WIDTH - 3, 7);
        g2.setPaint(barAreaProxy.getEdgeColor());
        g2.drawRect(1, 4, ICON_WIDTH - 3, 7);
    }

    /**
     * Three nested rectangles: a system text colour frame, the outer colour ring at (2,1) sized
     * 15x11, and a smaller inner colour ring at (6,4) sized 7x5.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.ContourSeriesProxy contourProxy)
    {
        g2.setPaint(SystemColor.text);
        g2.drawRect(1, 0, ICON_WIDTH - 3, ICON_HEIGHT - 3);
        g2.setPaint(contourProxy.getOuterColor());
        g2.drawRect(2, 1, ICON_WIDTH - 5, ICON_HEIGHT - 5);
        g2.setPaint(contourProxy.getInnerColor());
        g2.drawRect(6, 4, ICON_WIDTH - 13, ICON_HEIGHT - 11);
    }

    /**
     * Draws the series line and marker first, then an arrowhead at the right end: two strokes from
     * (19,8) back to (14,5) and (14,11). The new solid stroke keeps the head undashed, while the
     * paint is still the line colour set by the one-dimensional painter.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.QuiverSeriesProxy quiverProxy)
    {
        delegatePaint(g2, (ChartObjectProxyFactory.OneDimSeriesProxy)quiverProxy);
        float lineWidth = Math.max((float)quiverProxy.getLineWidth(), 0.0F);
        g2.setStroke(new BasicStroke(lineWidth));
        g2.drawLine(ICON_WIDTH - 1, ICON_HEIGHT / 2, ICON_WIDTH - 6, ICON_HEIGHT / 2 - 3);
        g2.drawLine(ICON_WIDTH - 1, ICON_HEIGHT / 2, ICON_WIDTH - 6, ICON_HEIGHT / 2 + 3);
    }

    /**
     * Same geometry and layer order as the bar and area swatch, with the patch face and edge
     * colours.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.PatchProxy patchProxy)
    {
        g2.setPaint(SystemColor.text);
        g2.drawRect(0, 3, ICON_WIDTH - 1, 9);
        g2.setPaint(patchProxy.getFaceColor());
        g2.fillRect(1, 4, ICON_WIDTH - 3, 7);
        g2.setPaint(patchProxy.getEdgeColor());
        g2.drawRect(1, 4, ICON_WIDTH - 3, 7);
    }

    /**
     * A flat diamond through (2,5), (11,1), (20,5) and (10,10); the face is filled first and the
     * edge drawn over it.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.SurfaceProxy surfaceProxy)
    {
        int xpoints[] = {
            2, 11, 20, 10
        };
        int ypoints[] = {
            5, 1, 5, 10
        };
        g2.setColor(surfaceProxy.getFaceColor());
        g2.fillPolygon(xpoints, ypoints, 4);
        g2.setColor(surfaceProxy.getEdgeColor());
        g2.drawPolygon(xpoints, ypoints, 4);
    }

    /**
     * The black border's interior spans x 4 to 15 and y 4 to 11, so the six stripes fill it
     * exactly: 6 x 2 = 12 columns and 16 - 8 = 8 rows.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.ImageProxy imageProxy)
    {
        g2.setPaint(SystemColor.text);
        g2.drawRect(2, 2, ICON_WIDTH - 5, ICON_HEIGHT - 5);
        g2.setPaint(Color.black);
        g2.drawRect(3, 3, ICON_WIDTH - 7, ICON_HEIGHT - 7);
        int stripeWidth = 2;
        int stripeHeight = ICON_HEIGHT - 8;
        g2.setPaint(imageProxy.getColor1());
        g2.fillRect(4, 4, stripeWidth, stripeHeight);
        g2.setPaint(imageProxy.getColor2());
        g2.fillRect(4 + stripeWidth, 4, stripeWidth, stripeHeight);
        g2.setPaint(imageProxy.getColor3());
        g2.fillRect(4 + 2 * stripeWidth, 4, stripeWidth, stripeHeight);
        g2.setPaint(imageProxy.getColor4());
        g2.fillRect(4 + 3 * stripeWidth, 4, stripeWidth, stripeHeight);
        g2.setPaint(imageProxy.getColor5());
        g2.fillRect(4 + 4 * stripeWidth, 4, stripeWidth, stripeHeight);
        g2.setPaint(imageProxy.getColor6());
        g2.fillRect(4 + 5 * stripeWidth, 4, stripeWidth, stripeHeight);
    }
    
    /**
     * Draws a horizontal line at y = 8 in the line colour, then the marker: right-aligned for stem
     * series, centred for the others.
     */
    protected void delegatePaint(Graphics2D g2, ChartObjectProxyFactory.OneDimSeriesProxy oneDimProxy)
    {
        g2.setPaint(oneDimProxy.getLineColor());
        // Negative widths are clamped to zero because BasicStroke throws IllegalArgumentException
        // for them.
        float lineWidth = Math.max((float)oneDimProxy.getLineWidth(), 0.0F);
        BasicStroke stroke = null;
        // Style 0 is solid; 1 dashes 8 on 4 off, 2 dots 1 on 3 off, 3 alternates a 6 dash and a 1
        // dot with 4-pixel gaps. Any other style leaves stroke null, so no line is drawn but the
        // marker still is.
        if (oneDimProxy.getLineStyle() == 0)
        {
            stroke = new BasicStroke(lineWidth);
        } else
        {
            float dashPattern[] = null;
            switch (oneDimProxy.getLineStyle())
            {
            case 1:
                dashPattern = new float[] { 8F, 4F };
                break;

            case 2:
                dashPattern = new float[] { 1.0F, 3F };
                break;

            case 3:
                dashPattern = new float[] { 6F, 4F, 1.0F, 4F };
                break;
            }
            if (dashPattern != null)
                stroke = new BasicStroke(lineWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0F, dashPattern, 0.0F);
        }
        if (stroke != null)
        {
            g2.setStroke(stroke);
            int lineWidthEnds = ICON_WIDTH;
            // For stem series the line ends under the right-aligned marker: with a 9-pixel-wide
            // marker it ends at 20 - (4 + 2) = 14, while the marker spans x 11 to 19.
            if ((oneDimProxy instanceof ChartObjectProxyFactory.StemSeriesProxy) && (fMarkerImg != null))
                lineWidthEnds -= fMarkerImg.getWidth(this) / 2 + 2;
            g2.drawLine(0, ICON_HEIGHT / 2, lineWidthEnds, ICON_HEIGHT / 2);
        }
        // Marker code 13 skips marker drawing; other codes without an image are caught by the null
        // checks in the marker painters.
        if (oneDimProxy.getMarker() != 13)
        {
            if (oneDimProxy instanceof ChartObjectProxyFactory.StemSeriesProxy)
                paintMarkerEnd(g2);
            else
                paintMarkerCenter(g2);
        }
    }

    /**
     * Right-aligns and vertically centres the marker: a 9x9 image is drawn at (20 - 9, 8 - 4) =
     * (11, 4).
     */
    protected void paintMarkerEnd(Graphics2D g2)
    {
        if (fMarkerImg == null) return;
        g2.drawImage(fMarkerImg, ICON_WIDTH - fMarkerImg.getWidth(this), ICON_HEIGHT / 2 - fMarkerImg.getHeight(this) / 2, this);
    }

    /**
     * A 9x9 image is drawn at (10 - 4, 8 - 4) = (6, 4); integer division puts odd sizes half a
     * pixel left and up.
     */
    protected void paintMarkerCenter(Graphics2D g2)
    {
        if (fMarkerImg == null) return;
        g2.drawImage(fMarkerImg, ICON_WIDTH / 2 - fMarkerImg.getWidth(this) / 2, ICON_HEIGHT / 2 - fMarkerImg.getHeight(this) / 2, this);
    }

    /**
     * Marker currently drawn, possibly a recoloured copy; null when the proxy's marker code has no
     * image.
     */
    public Image fMarkerImg = null;
    /**
     * Source of every colour, width, style and marker code that updateFromProxy and paint read.
     */
    public ChartObjectProxyFactory.SeriesProxy fSeriesProxy;

}

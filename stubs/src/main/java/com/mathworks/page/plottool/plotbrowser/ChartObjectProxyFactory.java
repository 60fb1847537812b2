/*
 * Stand-in for MATLAB's ChartObjectProxyFactory (host program): the chart series proxies that the
 * plot browser hands to a legend cell, holding the values that the legend renderers read.
 */
package com.mathworks.page.plottool.plotbrowser;

import java.awt.Color;

public class ChartObjectProxyFactory {

    public static class SeriesProxy {
        private final String name;

        public SeriesProxy(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /** A line series: line colour, width, style (0 solid, 1 dashed, 2 dotted, 3 dash-dot) and marker (0-12, 13 none). */
    public static class OneDimSeriesProxy extends SeriesProxy {
        private final Color lineColor;
        private final double lineWidth;
        private final int lineStyle;
        private final int marker;
        private final Color markerFaceColor;
        private final Color markerEdgeColor;

        public OneDimSeriesProxy(String name, Color lineColor, double lineWidth, int lineStyle, int marker,
                Color markerFaceColor, Color markerEdgeColor) {
            super(name);
            this.lineColor = lineColor;
            this.lineWidth = lineWidth;
            this.lineStyle = lineStyle;
            this.marker = marker;
            this.markerFaceColor = markerFaceColor;
            this.markerEdgeColor = markerEdgeColor;
        }

        public Color getLineColor() {
            return lineColor;
        }

        public double getLineWidth() {
            return lineWidth;
        }

        public int getLineStyle() {
            return lineStyle;
        }

        public int getMarker() {
            return marker;
        }

        public Color getMarkerFaceColor() {
            return markerFaceColor;
        }

        public Color getMarkerEdgeColor() {
            return markerEdgeColor;
        }
    }

    public static class StemSeriesProxy extends OneDimSeriesProxy {
        public StemSeriesProxy(String name, Color lineColor, double lineWidth, int lineStyle, int marker,
                Color markerFaceColor, Color markerEdgeColor) {
            super(name, lineColor, lineWidth, lineStyle, marker, markerFaceColor, markerEdgeColor);
        }
    }

    public static class QuiverSeriesProxy extends OneDimSeriesProxy {
        public QuiverSeriesProxy(String name, Color lineColor, double lineWidth, int lineStyle, int marker,
                Color markerFaceColor, Color markerEdgeColor) {
            super(name, lineColor, lineWidth, lineStyle, marker, markerFaceColor, markerEdgeColor);
        }
    }

    /** A series drawn as a filled face with an edge. */
    public static class FaceEdgeProxy extends SeriesProxy {
        private final Color faceColor;
        private final Color edgeColor;

        public FaceEdgeProxy(String name, Color faceColor, Color edgeColor) {
            super(name);
            this.faceColor = faceColor;
            this.edgeColor = edgeColor;
        }

        public Color getFaceColor() {
            return faceColor;
        }

        public Color getEdgeColor() {
            return edgeColor;
        }
    }

    public static class BarAreaSeriesProxy extends FaceEdgeProxy {
        public BarAreaSeriesProxy(String name, Color faceColor, Color edgeColor) {
            super(name, faceColor, edgeColor);
        }
    }

    public static class PatchProxy extends FaceEdgeProxy {
        public PatchProxy(String name, Color faceColor, Color edgeColor) {
            super(name, faceColor, edgeColor);
        }
    }

    public static class SurfaceProxy extends FaceEdgeProxy {
        public SurfaceProxy(String name, Color faceColor, Color edgeColor) {
            super(name, faceColor, edgeColor);
        }
    }

    public static class ContourSeriesProxy extends SeriesProxy {
        private final Color outerColor;
        private final Color innerColor;

        public ContourSeriesProxy(String name, Color outerColor, Color innerColor) {
            super(name);
            this.outerColor = outerColor;
            this.innerColor = innerColor;
        }

        public Color getOuterColor() {
            return outerColor;
        }

        public Color getInnerColor() {
            return innerColor;
        }
    }

    /** An image series, shown as six colour stripes of its colour map. */
    public static class ImageProxy extends SeriesProxy {
        private final Color[] colors;

        public ImageProxy(String name, Color... colors) {
            super(name);
            this.colors = colors;
        }

        public Color getColor1() {
            return colors[0];
        }

        public Color getColor2() {
            return colors[1];
        }

        public Color getColor3() {
            return colors[2];
        }

        public Color getColor4() {
            return colors[3];
        }

        public Color getColor5() {
            return colors[4];
        }

        public Color getColor6() {
            return colors[5];
        }
    }
}

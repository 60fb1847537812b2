/*
 * Stand-in for MATLAB's PlotBrowser (host program): only its marker images, loaded from the
 * images of the same names that the library ships under resources/.
 */
package com.mathworks.page.plottool;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class PlotBrowser {

    /** The marker image of that name, or null when there is none. */
    public static Image createMarkerImage(String name) {
        URL url = PlotBrowser.class.getResource("/resources/" + name);
        return url == null ? null : new ImageIcon(url).getImage();
    }
}

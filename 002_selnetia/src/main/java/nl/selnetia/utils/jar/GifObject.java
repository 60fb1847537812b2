/*
 * Grabs an image's pixels once at construction and exposes its size, its indexed palette and its
 * raw pixel bytes.
 */
package nl.selnetia.utils.jar;

import java.awt.Image;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;

public class GifObject {

    public GifObject() {
    }
  
    public GifObject(Image img) {
    	// Width and height of -1 grab the whole image; false keeps the pixels in the image's own
    	// color model rather than forcing RGB.
    	pg = new PixelGrabber(img, 0, 0, -1, -1, false);
        try {
            pg.grabPixels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public int getWidth() {
    	return(pg.getWidth());
    }

    public int getHeight() {
    	return(pg.getHeight());
    }
 
    public int[][] getColorMap() {
    	int width = getWidth();
    	int height = getHeight();
    	// The image must use an indexed color model, or this cast fails; each palette entry
    	// becomes {red, green, blue}.
    	IndexColorModel icm = (IndexColorModel)pg.getColorModel();
    	int mapSize = icm.getMapSize();
    	int[][] colorMap = new int[mapSize][3];
    	for (int i=0; i<mapSize; i++) {
    		colorMap[i][0] = icm.getRed(i);
    		colorMap[i][1] = icm.getGreen(i);
    		colorMap[i][2] = icm.getBlue(i);
    	}
    	return(colorMap);
    }
  
    public byte[] getPixels() {
    	Object pix = pg.getPixels();
    	return((byte[])pix);
    }
 
    PixelGrabber pg = null;
}

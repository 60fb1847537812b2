/*
 * Panel that can paint a stretched background image and keeps a titled border built from its own
 * style, color, width and title fields. Every border setter stores its value and then calls
 * createBorder, which builds a fresh inner border for the current style and wraps it in a titled
 * border, so the settings can be changed in any order. A property listener copies font and
 * foreground changes into the title font and color. The scrolling hints let the panel stretch to a
 * viewport that is larger than its preferred size.
 */
package nl.selnetia.jacontrol.panel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.ScrollableSizeHint;
import org.jdesktop.swingx.painter.ImagePainter;

public class Panel extends JXPanel implements Jacontrol {
    /** Border style. */
    private BorderStyle borderStyle = BorderStyle.NONE;
    /** Border title. */
    private String title = "";
    /** Border title position. */
    private int titlePosition = TitledBorder.TOP;
    /** Border title justification. */
    private int titleJustification = TitledBorder.LEFT;
    /** Border title font. */
    private Font titleFont = getFont();
    /** Border title color. */
    private Color titleColor = Color.BLACK;
    /** Border color. */
    private Color borderColor = Color.BLACK;
    /** Border shadow color. */
    private Color shadowColor = Color.GRAY;
    /** Border width. */
    private int borderWidth = 1;

    /**
     * Path last given to setImage(String) or setFimagename; the BufferedImage and byte overloads
     * leave it unchanged.
     */
    private String fimagename = null;

    /**
     * Never installed, since createBorder builds a new titled border each time.
     */
    private TitledBorder fborder = new TitledBorder("");

    public Panel(LayoutManager ll){
        super(ll);
        setScrollableHeightHint(ScrollableSizeHint.PREFERRED_STRETCH);
        setScrollableWidthHint(ScrollableSizeHint.PREFERRED_STRETCH);

        // Added after super(ll), so font or foreground values set while the superclass was being
        // built do not reach the title fields; titleFont still starts from getFont() through its
        // initializer. The constructor itself never calls createBorder.
        this.addPropertyChangeListener(new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent evt){
                // Every property change passes through here, but only the names font and
                // foreground, compared ignoring case, lead to any action.
                if(evt.getPropertyName().equalsIgnoreCase("font"))
                    setTitleFont((Font)evt.getNewValue());
                // A foreground change is copied into the title color, which also rebuilds the border.
                if(evt.getPropertyName().equalsIgnoreCase("foreground"))
                    setTitleColor((Color)evt.getNewValue());
            }
        });
    }

    public Panel(){
        this(new GridBagLayout());
    }

    public void setImage(String imagename){
        fimagename = imagename;

        ImagePainter imagepainter = null;
        try{
            File file =  new File(imagename);
            // ImageIO.read throws on a file it cannot read and returns null when no reader accepts
            // the format.
            imagepainter = new ImagePainter(ImageIO.read(file.toURL()));
            // Scale to fit with Distort stretches the image over the whole panel without keeping
            // its aspect ratio.
            imagepainter.setScaleToFit(true);
            imagepainter.setScaleType(ImagePainter.ScaleType.Distort);
        } catch (Exception e){}
        // On any failure the exception is swallowed and a null painter is installed, which removes
        // the previous background, while fimagename still holds the new path.
        setBackgroundPainter(imagepainter);
    }

    public void setImage(BufferedImage img){
        ImagePainter imagepainter = new ImagePainter(img);
        imagepainter.setScaleToFit(true);
        imagepainter.setScaleType(ImagePainter.ScaleType.Distort);
        setBackgroundPainter(imagepainter);
    }

    /**
     * Decodes the bytes with ImageIO and passes the image to the BufferedImage overload; read
     * errors propagate as IOException.
     */
    public void setImage(byte[] bytes) throws IOException{
        InputStream in = new ByteArrayInputStream(bytes);
        BufferedImage img = ImageIO.read(in);
        setImage(img);
    }

    /**
     * Returns the stored path, not the image, so after the BufferedImage or byte overloads it
     * still names the earlier path, or null.
     */
    public String getImage(){
        return fimagename;
    }

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
        createBorder();
    }

    public BorderStyle getBorderStyle(){
        return this.borderStyle;
    }

    public void setBorderStyle(BorderStyle borderStyle){
        this.borderStyle = borderStyle;
        createBorder();
    }

    public int getTitleJustification(){
        return this.titleJustification;
    }

    public void setTitleJustification(int titleJustification){
        this.titleJustification = titleJustification;
        createBorder();
    }

    public int getTitlePosition(){
        return this.titlePosition;
    }

    public void setTitlePosition(int titlePosition){
        this.titlePosition = titlePosition;
        createBorder();
    }

    public Font getTitleFont(){
        return this.titleFont;
    }

    public void setTitleFont(Font titleFont){
        this.titleFont = titleFont;
        createBorder();
    }

    public Color getTitleColor(){
        return this.titleColor;
    }

    public void setTitleColor(Color titleColor){
        this.titleColor = titleColor;
        createBorder();
    }

    public Color getBorderColor(){
        return this.borderColor;
    }

    public void setBorderColor(Color borderColor){
        this.borderColor = borderColor;
        createBorder();
    }

    public Color getShadowColor(){
        return this.shadowColor;
    }

    public void setShadowColor(Color shadowColor){
        this.shadowColor = shadowColor;
        createBorder();
    }

    public int getBorderWidth(){
        return this.borderWidth;
    }

    public void setBorderWidth(int borderWidth){

        this.borderWidth = borderWidth;

        createBorder();
    }

    public String getFimagename() {
        return fimagename;
    }

    /**
     * Stores the path only; no image is loaded or painted.
     */
    public void setFimagename(String fimagename) {
        this.fimagename = fimagename;
    }

    /**
     * Private method to set the actual border itself after each change.
     */
    private void createBorder(){
        Border border = null;

        // A null borderStyle makes this switch throw a NullPointerException.
        switch(borderStyle){
            case NONE:
                // Example: NONE with width 3 gives an empty inset of 3 pixels on each side before
                // the title is added.
                border = BorderFactory.createEmptyBorder(this.borderWidth, this.borderWidth, this.borderWidth, this.borderWidth);
                break;
            case ETCHEDIN:
                // Etched and bevel styles use borderColor as highlight and shadowColor as shadow
                // and ignore borderWidth; only NONE and LINE use the width.
                border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED, this.borderColor, this.shadowColor);
                break;
            case ETCHEDOUT:
                border = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, this.borderColor, this.shadowColor);
                break;
            case BEVELEDIN:
                border = BorderFactory.createBevelBorder(BevelBorder.LOWERED, this.borderColor, this.shadowColor);
                break;
           case BEVELEDOUT:
                border = BorderFactory.createBevelBorder(BevelBorder.RAISED, this.borderColor, this.shadowColor);
                break;
            case LINE:
                border = BorderFactory.createLineBorder(this.borderColor, this.borderWidth);
                break;
            default:
                border = null;
        }

		// The installed border is a TitledBorder for every style, even when the title is empty.
		Border titledborder = BorderFactory.createTitledBorder(border, this.title, this.titleJustification, this.titlePosition, this.getTitleFont(), this.getTitleColor());
    		this.setBorder(titledborder);
    }

    /**
     * Returns the panel itself as its active component.
     */
    public JComponent getActiveComponent(){
        return this;
    }

}

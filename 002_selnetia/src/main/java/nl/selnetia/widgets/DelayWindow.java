/*
 * Shows a small window with a text, a "Please wait" line and a rotating gear image, but only after
 * a set delay. getInstance hands out one shared window; callers set the delay, text and title,
 * then call start and later stop. start runs one thread that turns the gear and one that shows the
 * window once the delay has passed. stop interrupts the second thread and disposes the window. The
 * volatile active flag, cleared by stop or by closing the window, ends the gear thread.
 */
package nl.selnetia.widgets;

import com.mathworks.mwswing.MJComponent;
import com.mathworks.mwswing.MJPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.AffineTransform;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;

public final class DelayWindow extends JFrame {

	/**
	 * The single instance from getInstance; stop disposes it but leaves it set, so later calls
	 * reuse it.
	 */
	private static DelayWindow ref = null;
	/**
	 * Gear angle in radians; each step adds 2π/80, so with the 80 ms sleep a full turn takes about
	 * 6.4 seconds.
	 */
	private double theta = 0., theta_max = Math.PI*2., theta_change = theta_max/80.;
	private MJComponent gear;
	private Thread iconThread = null;
	private Thread timingThread = null;
	private RenderingHints renderinghints;
	private volatile boolean active = true;
	/**
	 * Kept in milliseconds but set and read in seconds.
	 */
	private int delay;
	private String text = "Processing";
	private String title = ""; 

	JLabel textLabel = new JLabel(text);
	JLabel waitLabel = new JLabel("Please wait...                     ");
    Image image = loadImage("gear.png");
    
    public static DelayWindow getInstance()
    {
    	// Created on the first call; every later call returns the same window.
    	if(ref == null) ref =  new DelayWindow();
    	return ref;
    }	
    
    private DelayWindow() {
      super();

      setDefaultCloseOperation(DISPOSE_ON_CLOSE);

      // Closing the window clears active, which ends the gear thread's loop.
      this.addWindowListener(new WindowAdapter() {
		@Override
		public void windowClosed(WindowEvent e) {
			active = false;
		}
      });

      // Create renderinghints for the gear
	    renderinghints = new RenderingHints(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE));
	    renderinghints.add(new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON));
	    
	    gear = new MJComponent() {
			@Override
			public void paint(Graphics g) {
	    		Graphics2D g2d = (Graphics2D)g.create();
	    		g2d.setRenderingHints(renderinghints);

	  	    	// Rotates the image by theta about the point (24,24) in image coordinates.
	  	    	AffineTransform transform = AffineTransform.getRotateInstance(theta,24.,24.);
	  	    	g2d.drawImage(image, transform, null);
	        }

	    	@Override
		    public Dimension getPreferredSize() {
		        return new Dimension(image.getWidth(null), image.getHeight(null));
		    }
	    	
	    	@Override
	        public Dimension getMinimumSize() {
	            return new Dimension(image.getWidth(null), image.getHeight(null));
	        }

	    	@Override
	        public Dimension getMaximumSize() {
	            return new Dimension(image.getWidth(null), image.getHeight(null));
	        }
	    };

	    Box box = Box.createVerticalBox();
	    box.add(textLabel);
	    box.add(Box.createVerticalStrut(6));
	    box.add(waitLabel);

	    MJPanel panel = new MJPanel(new FlowLayout());

	    panel.add(Box.createHorizontalStrut(6));
	    panel.add(box);
	    panel.add(Box.createHorizontalStrut(6));
	    panel.add(gear);
	    
	    this.getContentPane().setLayout(new BorderLayout());
	    this.getContentPane().add(panel, BorderLayout.NORTH);
	    this.pack();
	    this.setLocationRelativeTo(null);
	    this.setEnabled(true);
	    this.setResizable(false);
	    // Built hidden; only the timing thread in start makes it visible.
	    this.setVisible(false);	    
    }

    public void start() {
	    Point location = this.getLocation();
	    Dimension size = this.getSize();
	    Point wLoc = new Point(location.x + size.width/2,location.y + size.height/2);
	    Dimension dim = this.getSize();
	    this.setLocation(wLoc.x - dim.width/2,wLoc.y - dim.height/2);

	    this.setActive(true);
	    // A new gear thread is made only when none is alive, so repeated starts don't add spinning
	    // threads.
	    if (iconThread == null || !iconThread.isAlive()) {
		    iconThread = new Thread() {
				@Override
				public void run() {
				    while (isActive()) {
					    try {
							sleep(80);
						} catch (Exception e) {}
					    theta += theta_change;
					    // Keeps theta within one turn by wrapping back once it passes 2π.
					    if (theta > theta_max) theta -= theta_max;  
					    gear.repaint();
				    }
				}
		    };
		    iconThread.start();
	    }
	    
	    if (timingThread == null || !timingThread.isAlive()) {
		    timingThread = new Thread() {
			    @Override
				public void run() {
			    	try {
						// If stop interrupts this sleep, setVisible is skipped, so work that
						// finishes within the delay never shows the window.
						sleep(delay);
						setVisible(true);
					} catch (Exception e) { }
			    }
		    };
		    timingThread.start();
	    }
    }
 
    public void stop() {
    	// start must have run first; otherwise timingThread is null here and this throws a
    	// NullPointerException.
    	timingThread.interrupt();
    	// Dropped, so that a start right after this one times its own delay.
    	timingThread = null;
    	this.setActive(false);
    	ref.dispose();
    }
    
    public int getDelay() {
    	// Converts back to seconds: setDelay(2) stores 2000 and this returns 2.
    	return delay/1000;
    }

    public void setDelay(int delay) {
    	this.delay = delay*1000;
    }
    
    public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		this.textLabel.setText(text);
		// Repacks so the window resizes to fit the new text.
		this.pack();
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		super.setTitle(title);
		this.pack();
	}

	@Override
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
	
	public void setImage(String imageName) {
		 image = loadImage(imageName);
	}
	
	private Image loadImage(String imageName) {
		Image image = null;
   	 	// Looked up under resources/ relative to this class's package; on failure the message is
   	 	// printed and null is returned.
   	 	imageName = "resources/" + imageName;
		try          
		{
   	 		image = ImageIO.read(this.getClass().getResource(imageName));
		}
		catch (Exception ioe)
		{
			System.out.println("Unable load a system image "+ imageName);
			System.out.println(ioe.getMessage());
		}    	
		return image;
	}
	
    public static void main(String[] arg) {    
	   DelayWindow W = getInstance();
	   // The window appears two seconds after start unless stop comes first.
	   W.setDelay(2);
	   W.start();
    }
}

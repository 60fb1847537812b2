/*
 * Draws a table cell holding a double[] as a horizontal bar of coloured segments, and turns such
 * arrays into comma-separated text and back. The array is read in pairs: each even index holds a
 * segment's relative width, and the odd index after it holds a key into the colour map passed to
 * the constructor. One PieceBar label serves every cell: getTableCellRendererComponent sets its
 * background and bins, and the table then paints it. The editor side never starts an edit, because
 * isCellEditable returns false and getTableCellEditorComponent returns null.
 */
package nl.selnetia.jacontrol.table.renderers;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class PieceBarEditorRenderer  extends DefaultTableCellRenderer  implements TableCellRenderer, TableCellEditor, StringConverter, ValueConverter {

	private static final long serialVersionUID = 1L;
	/**
	 * The same component is returned for every cell, so each render call overwrites the bins and
	 * background of the cell drawn before.
	 */
	private PieceBar renderercomponent;
	/**
	 * Keyed by Float, while paintComponent casts each odd-index double to float before the lookup,
	 * so a bin value of 1.0 finds key 1.0f.
	 */
	private HashMap<Float,Color> colors;
	
	public PieceBarEditorRenderer(HashMap<Float,Color> colors) {
		this.colors = colors;
		renderercomponent = new PieceBar();
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

		// Any other value, null included, leaves bins null, and the bar then paints only its
		// background.
		double[] bins = null;
		if (value != null && value instanceof double[]) {
			bins = (double[])value; 
		}

		Color background;
		
		if(isSelected){
			background = table.getSelectionBackground();
		}else{
			background = table.getBackground();
		}
		
        // Selected rows use the table's selection colour, and setBackground is called only when
        // the Color object differs from the current one.
        if (background != renderercomponent.getBackground()) {
        	renderercomponent.setBackground(background);
        }
        
		renderercomponent.setBins(bins);
		return renderercomponent;
	}

	public Object getCellEditorValue() {
		return null;
	}

	public boolean isCellEditable(EventObject anEvent) {
		return false;
	}

	public boolean shouldSelectCell(EventObject anEvent) {
		return false;
	}

	public boolean stopCellEditing() {
		return false;
	}

	public void cancelCellEditing() {
	}

	public void addCellEditorListener(CellEditorListener l) {
	}

	public void removeCellEditorListener(CellEditorListener l) {
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		return null;
	}

	private class PieceBar extends JLabel{

		private static final long serialVersionUID = 1L;
		private double[] bins;
		
		public PieceBar() {
			super();
			setOpaque(true);
		}

		public void setBins(double[] bins){
			this.bins = bins;
		}

		/**
		 * The compound assignment truncates the running sum to int after each addition, so widths
		 * 2.5 and 1.5 give 2 and then 3.
		 */
		public int getTotalWidth(){
			int width=0;
			if(bins==null){
				return width;
			}
			// With an odd-length array, the last entry is counted as a width even though no key
			// follows it.
			for (int i = 0; i < bins.length; i+=2) {
				width += bins[i];
			}
			return width;
		}
		
        public void setText(String text) {
        	/*
             * Text is ignored; only the bars are painted.
             */
        }
        
        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            
            // if we are disabled ... paint translucent
            if (!isEnabled()) {
                ((Graphics2D) g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            }

            float totalwidth = getTotalWidth();
            // A total of zero, from null bins or from widths that sum below 1, leaves only the
            // background painted.
            if(totalwidth==0){
            	return;
            }
            // paint each bin in the color mapped to its value
            int x1 = 0;
            int width = 0;
            int height = getHeight();
            
            // A width without a value after it is not painted.
            for (int i = 0; i + 1 < bins.length; i+=2) {
    			// Each width is scaled to the component's width. For {1,k,3,k} on a 100-pixel bar,
    			// the total is 4, so the segments are 25 and 75 pixels. A key with no colour still
    			// advances x1, which leaves a gap.
    			width = (int) (Math.ceil(bins[i]/totalwidth*getWidth()));
    			Color color = colors.get((float)bins[i+1]);
    			if(color!=null){
	    			g.setColor(color);
	    			// The bar leaves 2 pixels free at its top and bottom.
	    			g.fillRect(x1, 2, width, height-4);
    			}
    			x1+=width;
			}
        }
		
	}

	/**
	 * Joins every entry with commas, so {2.0,1.0} gives "2.0,1.0". A null value, a value that is
	 * not a double[], or an empty array makes a step throw, and the exception is swallowed, so the
	 * result is "".
	 */
	public String getString(Object value) {
		StringBuffer str = new StringBuffer();
		try{
			double[] bins = (double[])value;
			for (int i = 0; i < bins.length; i++) {
				str = str.append(bins[i]+",");
			}
			str.deleteCharAt(str.length()-1);
		}catch(Exception e){
		}
		return str.toString();
	}

	/**
	 * Reverses getString. StringTokenizer skips empty tokens, so "2,,1" yields two entries and an
	 * empty string yields an empty array. Any token that Double.valueOf rejects aborts the call
	 * with an exception that quotes the whole input.
	 */
	public Object getValue(String str) throws Exception {
		StringTokenizer st = new StringTokenizer(str,",");
		List<Double> binlist = new LinkedList<Double>();
		while(st.hasMoreTokens()){
			double element;
			try{
				element = Double.valueOf(st.nextToken());
			}catch(Exception e){
				throw new Exception("Unable to convert "+str+" to piecebar");
			}
			binlist.add(binlist.size(),element);
		}
		double[] bins = new double[binlist.size()];
		for (int i = 0; i < bins.length; i++) {
			bins[i] = binlist.get(i);
		}
		return bins;  
	}
}

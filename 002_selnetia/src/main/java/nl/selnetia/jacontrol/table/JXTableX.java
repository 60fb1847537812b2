/*
 * Extends JXTable with per-column formats, matrix-driven cell colors and tooltips, an icon set,
 * stored column widths and extended selection modes. Per-column renderer/editor objects built in
 * setColumnFormats take precedence over the class-based defaults installed in the constructor.
 * Cell colors are two float matrices, indexed by model row and column, whose values are keys into
 * the colors map. CellAttributeHighlighter is handed this table as its CellAttributeProvider, and
 * the color methods here translate view indices to model ones before the lookup. Tooltips come
 * from ToolTipModel per cell, from MyTableModel per header column, or from a cell's own rendered
 * text when it does not fit.
 */
package nl.selnetia.jacontrol.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import nl.selnetia.jacontrol.table.highlighters.CellAttributeHighlighter;
import nl.selnetia.jacontrol.table.highlighters.SelectionHighlighter;
import nl.selnetia.jacontrol.table.highlighters.StripingHighlighter;
import nl.selnetia.jacontrol.table.renderers.CheckBoxEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.NumberEditorRenderer;
import nl.selnetia.jacontrol.table.renderers.StringEditorRenderer;
import nl.selnetia.utils.jar.JarResources;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.CompoundHighlighter;
import org.jdesktop.swingx.table.TableColumnExt;

public class JXTableX extends JXTable implements CellAttributeProvider {
	private static final long serialVersionUID = 1L;

	private ToolTipModel tooltips = new ToolTipModel();
	/**
	 * Maps a float code to a color; the codes are the values stored in the cellBackground and
	 * cellForeground matrices, and the same map is passed to the renderer factory in
	 * setColumnFormats.
	 */
	public HashMap<Float, Color> colors = new HashMap<Float, Color>();
	/**
	 * Indexed by model column: a positive entry is a preferred width, 0 leaves the column alone
	 * and a negative one asks for packing to content.
	 */
	private int columnWidths[] = null;
	/**
	 * Icons by jar entry name, filled by setIconSet and handed to the per-column renderer factory.
	 */
	private HashMap<String,ImageIcon> icons = new HashMap<String,ImageIcon>();
	private boolean notRestoringColumnState = true;
	/**
	 * Float codes per model row and column, looked up in colors; a null or too small matrix just
	 * leaves cells without a color.
	 */
	private float[][] cellBackground;
	private float[][] cellForeground;
	private StripingHighlighter fStripingHighlighter;
	private SelectionHighlighter fSelectionHighlighter;
	private CompoundHighlighter fCompoundHighlighter;
	private String iconsjar = null;
	private NumberEditorRenderer fIntegerEditorRenderer;
	private NumberEditorRenderer fNumberEditorRenderer;
	/**
	 * Raw mode as given to setSelectionMode, which may lie outside the ListSelectionModel range;
	 * getSelectionMode and changeSelection read this value, not the list model's.
	 */
	private int fSelectionMode;


	// Column formats
	private Object[] columnFormats = null;
	/**
	 * Same length and indexing as columnFormats; each entry serves as both renderer and editor,
	 * cast to the needed interface on lookup.
	 */
	private Object[] columnEditorRenderers = null;

	private boolean isColumnHeaderVisible = true;
	
	public Object[] getColumnEditorRenderers() {
		return columnEditorRenderers;
	}
	
	@Override
	public String getStringAt(int row, int column) {
		// Gives the text a cell shows on screen rather than its raw model value.
		return getRendererComponentText(row, column);
	}
	
	public JXTableX() {
		super();
		this.setDoubleBuffered(true);

		// Add the tooltip rollover per column
		MouseMotionAdapter headertooltips = new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent evt) {
				JTableHeader header = (JTableHeader) evt.getSource();
				JTable table = header.getTable();
				TableColumnModel colModel = table.getColumnModel();
				// Header tooltips are looked up by model column, so they follow a column after it
				// is dragged to a new place.
				int vColIndex = colModel.getColumnIndexAtX(evt.getX());
				if (vColIndex < 0)
					return;
				int col = colModel.getColumn(vColIndex).getModelIndex();
				String tooltip = null;
				// Any failure, such as a model that is not a MyTableModel, no tooltip array or an
				// index past its end, clears the tooltip instead of propagating.
				try {
					tooltip = ((MyTableModel) getModel()).getColumnTooltip(col);
					header.setToolTipText(tooltip);
				} catch (Exception e1) {
					header.setToolTipText(null);
				}
			}
		};
		getTableHeader().addMouseMotionListener(headertooltips);

		// Must run before setSelectionMode is used, since that method dereferences
		// fSelectionHighlighter; it also relies on the selection model super() has already set up.
		initHighlighters();

		// Float and Double share fNumberEditorRenderer, so setNumberFormat changes both; the
		// integer types have their own renderer, which setNumberFormat leaves unchanged.
		fIntegerEditorRenderer = new NumberEditorRenderer("%i");
		fNumberEditorRenderer = new NumberEditorRenderer("%g");
		// JXTable is initialise with default Object, Number, Boolean renderers
		// and editors.
		// Use our String renderer instead.
		setDefaultRenderer(String.class, new StringEditorRenderer());
		setDefaultEditor(String.class, new StringEditorRenderer());
		// Use our Boolean renderer instead.
		setDefaultRenderer(Boolean.class, new CheckBoxEditorRenderer());
		setDefaultEditor(Boolean.class, new CheckBoxEditorRenderer());
		// Set default number editors
		setDefaultRenderer(Float.class, fNumberEditorRenderer);
		setDefaultEditor(Float.class, fNumberEditorRenderer);
		setDefaultRenderer(Double.class, fNumberEditorRenderer);
		setDefaultEditor(Double.class, fNumberEditorRenderer);
		setDefaultRenderer(Byte.class, fIntegerEditorRenderer);
		setDefaultEditor(Byte.class, fIntegerEditorRenderer);
		setDefaultRenderer(Short.class, fIntegerEditorRenderer);
		setDefaultEditor(Short.class, fIntegerEditorRenderer);
		setDefaultRenderer(Integer.class, fIntegerEditorRenderer);
		setDefaultEditor(Integer.class, fIntegerEditorRenderer);
		setDefaultRenderer(Long.class, fIntegerEditorRenderer);
		setDefaultEditor(Long.class, fIntegerEditorRenderer);

	}

	/**
	 * Takes a model column index; a null array or an index past its end yields 0, which
	 * adjustColumnWidths treats as leave-as-is.
	 */
	public int getColumnWidth(int column) {
		try {
			return columnWidths[column];
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Each row is {code, red, green, blue} with components in 0..1, as the float Color constructor
	 * requires; for example {2, 1, 0.5, 0} maps code 2 to RGB 255,128,0. A later row with the same
	 * code replaces an earlier one, and null just empties the map.
	 */
	public void setColorSet(float[][] colorset) {
		colors.clear();
		if(colorset!=null){
			for (int i = 0; i < colorset.length; i++) {
				Color color = new Color(colorset[i][1], colorset[i][2],
						colorset[i][3]);
				colors.put(colorset[i][0], color);
			}
		}
		this.repaint();
	}

	@Override
	public int getSelectionMode() {
		return fSelectionMode;
	}

	@Override
	public void setSelectionMode(int selectionMode) {
		fSelectionMode = selectionMode;
		// Codes 4, 5, 6 and 10 extend the ListSelectionModel constants: 10 turns on the selection
		// highlighter and selects a single interval, 4 to 6 are reduced by 4 below (6 becomes
		// MULTIPLE_INTERVAL_SELECTION), and changeSelection inverts their toggle flag.
		if(fSelectionMode==10){
			// Enable selection highlighter
			fSelectionHighlighter.setActive(true);
			selectionMode = ListSelectionModel.SINGLE_INTERVAL_SELECTION;
		}else{
			// Disable selection highlighter
			fSelectionHighlighter.setActive(false);
		}
		// A negative mode clears the selection and leaves the list model's mode unchanged;
		// changeSelection then ignores every selection change.
		if(fSelectionMode<0){
			super.clearSelection();
			return;
		}
		if(selectionMode>3){
			selectionMode = selectionMode - 4;
		}
		super.setSelectionMode(selectionMode);
	}

	/**
	 * Builds the renderer component exactly as for painting and reads the text of a JLabel, button
	 * or text field; any other component, or a negative index, gives an empty string.
	 */
	public String getRendererComponentText(int row, int column) {
		String text = "";
		if(row<0 || column<0)
			return text;
		
		TableCellRenderer renderer = this.getCellRenderer(row, column);
		Component comp = this.prepareRenderer(renderer, row, column);

		if (comp instanceof JLabel)
			text = ((JLabel) comp).getText();
		else if (comp instanceof AbstractButton)
			text = ((AbstractButton) comp).getText();
		else if (comp instanceof JTextField)
			text = (((JTextField) comp).getText());

		return text;
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		// Return tooltip from matrix if found
		Point p = event.getPoint();
		int col = columnAtPoint(p);
		int row = rowAtPoint(p);
		String tip = getCellTooltipText(row, col);
		if (tip != null)
			return tip;

		// Otherwise, return a given tooltip string.
		tip = super.getToolTipText();
		if (tip != null)
			return tip;

		// Otherwise as no row/column has the corresponding focus
		if (col == -1 || row == -1)
			return tip;
		// Otherwise as the cell preferred size is smaller than the cell
		TableCellRenderer renderer = this.getCellRenderer(row, col);
		Component component = this.prepareRenderer(renderer, row, col);
		Rectangle cellRect = this.getCellRect(row, col, false);
		// The cell text is offered only when the renderer wants more width than the cell has, so
		// content that is likely cut off shows in full; a 50-pixel cell whose renderer prefers 80
		// pixels gets its text as tooltip.
		if (cellRect.width >= component.getPreferredSize().width)
			return tip;

		// If none of the above return the cell string value.
		tip = getRendererComponentText(row, col);
		// An empty string becomes null so that Swing shows no tooltip at all.
		if (tip.length() == 0)
			tip = null;
		return tip;
	}

	@Override
	public Point getToolTipLocation(MouseEvent event) {
		// Don't show when no tooltip text is available
		int row = rowAtPoint(event.getPoint());
		// Null lets Swing place the tooltip at its default spot.
		if (row == -1)
			return null;
		int col = columnAtPoint(event.getPoint());
		if (col == -1)
			return null;
		// A cell tooltip is aligned to the top of the cell and 5 pixels right of the mouse; a
		// component-wide tooltip string leaves hasTooltip false, so it keeps the default place.
		boolean hasTooltip = false;
		// A given tooltip string uses the default location
		if (getToolTipText() == null) {
			hasTooltip = getToolTipText(event) != null;
		}

		if (hasTooltip) {
			Point point = getCellRect(row, col, false).getLocation();
			point.x = event.getPoint().x + 5;
			return point;
		}
		return null;
	}

	@Override
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle,
			boolean extend) {

		if (fSelectionMode < 0)
			return;
		
		// Modes 4 to 6 invert toggle, so a plain click adds or removes a row as a control-click
		// would, and a control-click replaces the selection.
		if (fSelectionMode == 4)
			toggle = !toggle;
		if (fSelectionMode == 5)
			toggle = !toggle;
		if (fSelectionMode == 6)
			toggle = !toggle;

		super.changeSelection(rowIndex, columnIndex, toggle, extend);
	}

	public HashMap<String,ImageIcon> getIcons() {
		return icons;
	}

	public String getIconSet() {
		return this.iconsjar;
	}

	/**
	 * Clears and refills the same map rather than replacing it, so anyone holding the map from
	 * getIcons sees the new icons; keys are the entry names the jar reports.
	 */
	public void setIconSet(String iconsjar) {
		this.iconsjar = iconsjar;
		icons.clear();
		JarResources jar = new JarResources(iconsjar);
		String[] iconnames = jar.getContents();
		for (int i = 0; i < iconnames.length; i++) {
			icons.put(iconnames[i], jar.getIcon(iconnames[i]));
		}
	}

	public void setColumnWidths(int[] widths) {
		this.columnWidths = widths;
		adjustColumnWidths();
	}

	/**
	 * Walks visible columns by view index but reads widths by model index; for widths {120, 0,
	 * -1}, model column 0 gets preferred width 120, column 1 is left as is and column 2 is packed
	 * to its content with the default margin and no maximum.
	 */
	public void adjustColumnWidths() {
		for (int i = 0; i < this.getColumnCount(false); i++) {
			TableColumnExt columnExt = this.getColumnExt(i);
			int width = getColumnWidth(convertColumnIndexToModel(i));
			if (width > 0) {
				columnExt.setPreferredWidth(width);
			} else if (width == 0) {
				// Do nothing
			} else {
				packColumn(i, getColumnFactory().getDefaultPackMargin(), -1);
			}
		}
		resizeAndRepaint();
	}

	/**
	 * Reports current pixel widths per view column, except that a stored -1 is kept, so an
	 * auto-pack request survives a get followed by a set.
	 */
	public int[] getColumnWidths() {

		int[] widths = new int[this.getColumnCount()];

		for (int i = 0; i < this.getColumnCount(); i++) {
			if (this.columnWidths != null && i < this.columnWidths.length && this.columnWidths[i] == -1) {
				widths[i] = this.columnWidths[i];
			} else {
				TableColumnExt column = this.getColumnExt(i);
				widths[i] = column.getWidth();
			}
		}
		return widths;
	}

	public Color getHighlighter() {
		return fStripingHighlighter.getColor();
	}

	public void setHighlighter(Color color) {
		fStripingHighlighter.setColor(color);
	}

	/**
	 * Highlighters run in the order added, so cell colors can overwrite striping and the selection
	 * highlighter, added last, is applied last.
	 */
	private void initHighlighters() {
		fCompoundHighlighter = new CompoundHighlighter();
		setHighlighters(fCompoundHighlighter);

		// Row striping
		fStripingHighlighter = new StripingHighlighter();
		fCompoundHighlighter.addHighlighter(fStripingHighlighter);

		// Highlighters for cell colors
		CellAttributeHighlighter cellAttributeHighlighter = new CellAttributeHighlighter(
				this);
		fCompoundHighlighter.addHighlighter(cellAttributeHighlighter);

		// Selection highlighter
		fSelectionHighlighter = new SelectionHighlighter(selectionModel);
		fCompoundHighlighter.addHighlighter(fSelectionHighlighter);

	}

	/**
	 * Inverse of setColorSet: components come back from 0..255 integers, so 0.5 returns as
	 * 128/255, about 0.502; row order follows the HashMap and is unspecified, and an empty map
	 * gives null rather than an empty array.
	 */
	public float[][] getColorSet() {
		HashMap<Float, Color> hm = this.colors;

		Set<Float> keys = hm.keySet();
		if (keys.size() == 0)
			return null;
		float[][] colors = new float[keys.size()][4];
		Iterator<Float> it = keys.iterator();

		int i = 0;
		while (it.hasNext()) {
			Float key = it.next();
			Color color = hm.get(key);
			colors[i][0] = key;
			colors[i][1] = (float) color.getRed() / 255;
			colors[i][2] = (float) color.getGreen() / 255;
			colors[i][3] = (float) color.getBlue() / 255;
			i++;
		}
		return colors;
	}

	public float[][] getCellBackground() {
		return cellBackground;
	}

	/**
	 * The array is stored as given, so later changes to it show on the next repaint; the repaint
	 * here lets the highlighters pick up the new codes.
	 */
	public void setCellBackground(float[][] value) {
		this.cellBackground = value;
		this.repaint();
	}

	public float[][] getCellForeground() {
		return cellForeground;
	}

	public void setCellForeground(float[][] value) {
		this.cellForeground = value;
		this.repaint();
	}

	public void setNumberFormat(String formatString) {
		fNumberEditorRenderer.setFormatString(formatString);
	}

	public String getNumberFormat() {
		return fNumberEditorRenderer.getFormatString();
	}

	public String[][] getCellToolTips() {
		return tooltips.getCellToolTips();
	}

	public void setCellToolTips(String[][] cellToolTips) {
		tooltips.setCellToolTips(cellToolTips);
	}

	public String[] getHeaderToolTips() {
		return tooltips.getHeaderToolTips();
	}

	public void setHeaderToolTips(String[] headerToolTips) {
		tooltips.setHeaderToolTips(headerToolTips);
	}

	public SelectionHighlighter getSelectionHighlighter() {
		return fSelectionHighlighter;
	}

	@Override
	public Color getCellBackgroundColor(int row, int column) {
		Color color = null;
		try{
			// View row and column are turned into model indices first, so colors stay with their
			// data under sorting, filtering and column moves; a code not in colors, no row sorter
			// or indices past the matrix all give null.
			row = this.getRowSorter().convertRowIndexToModel(row);
			 column = this.getColumnModel().getColumn(column).getModelIndex();
			 color = colors.get(this.getCellBackground()[row][column]);
		}catch(Exception e){}
		return color;
	}

	@Override
	public Color getCellForegroundColor(int row, int column) {
		Color color = null;
		try{
			 row = this.getRowSorter().convertRowIndexToModel(row);
			 column = this.getColumnModel().getColumn(column).getModelIndex();
			 color = colors.get(this.getCellForeground()[row][column]);
		}catch(Exception e){}
		return color;
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {

		// A per-column object from setColumnFormats wins; otherwise JXTable's choice by column
		// class applies, including the defaults set in the constructor.
		TableCellRenderer r = getColumnRenderer(column);

		if (r == null) {
			r = super.getCellRenderer(row, column);
		}
		return r;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		TableCellEditor e = getColumnEditor(column);

		if (e == null) {
			e = super.getCellEditor(row, column);
		}

		return e;
	}

	@Override
	public String getCellTooltipText(int row, int column) {
		String tooltipText = null;
		try {
			// Translated to model indices like the color lookups; any exception gives null, so
			// getToolTipText moves on to its next source.
			row = this.getRowSorter().convertRowIndexToModel(row);
			column = this.getColumnModel().getColumn(column).getModelIndex();
			tooltipText = tooltips.getCellToolTipAt(row, column);
		} catch (Exception e) {
		}
		return tooltipText;
	}

	/**
	 * Indexed by model column; a null array or an index past the end gives null.
	 */
	public Object getColumnFormat(int column) {
		try {
			return this.columnFormats[column];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null array is ignored and keeps the previous formats, while a call with no arguments
	 * clears every per-column renderer. Each format gets one object from
	 * CellEditorRendererFactory, built with the current icons and colors maps.
	 */
	public void setColumnFormats(Object... formats) {
		if(formats==null)
			return;
		this.columnFormats = new Object[formats.length];
		this.columnEditorRenderers = new Object[formats.length];
		for (int i = 0; i < formats.length; i++) {
			this.columnFormats[i] = formats[i];
			this.columnEditorRenderers[i] = CellEditorRendererFactory.createInstance(formats[i],icons,colors);
		}
	}

	public Object[] getColumnFormats() {
		return this.columnFormats;
	}

	public TableCellRenderer getColumnRenderer(int column) {
		try {
			// Column arrives as a view index and becomes a model index; a view index with no
			// column, a missing or short array, or an entry that is not a TableCellRenderer all
			// give null, so getCellRenderer falls back to the class default.
			column = this.getColumnModel().getColumn(column).getModelIndex();
			TableCellRenderer r = (TableCellRenderer) this.columnEditorRenderers[column];
			return r;
		} catch (Exception e) {
			return null;
		}
	}

	public TableCellEditor getColumnEditor(int column) {
		try {
			// Same lookup as getColumnRenderer, with the entry cast to TableCellEditor; any
			// failure gives null and getCellEditor falls back.
			column = this.getColumnModel().getColumn(column).getModelIndex();
			TableCellEditor e = (TableCellEditor) this.columnEditorRenderers[column];
			return e;
		} catch (Exception e) {
			return null;
		}
	}
	
	@Override
	protected void configureEnclosingScrollPane() {
		Container p = getParent();
		if (p instanceof JViewport) {
			Container gp = p.getParent();
			if (gp instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) gp;
				// Make certain we are the viewport's view and not, for
				// example, the rowHeaderView of the scrollPane -
				// an implementor of fixed columns might do this.
				JViewport viewport = scrollPane.getViewport();
				if (viewport == null
						|| viewport.getView() != this) {
					return;
				}
				// Differs from JTable's own setup only here: the header view is removed when
				// isColumnHeaderVisible is false.
				if(isColumnHeaderVisible==true)
					scrollPane.setColumnHeaderView(getTableHeader());
				else
					scrollPane.setColumnHeaderView(null);
				scrollPane.setBorder(UIManager
						.getBorder("Table.scrollPaneBorder"));
			}
		}
	}

	public boolean isColumnHeaderVisible() {
		return isColumnHeaderVisible;
	}

	public void setColumnHeaderVisible(boolean isColumnHeaderVisible) {
		this.isColumnHeaderVisible = isColumnHeaderVisible;
		// Takes effect at once when the table already sits in a scroll pane viewport; otherwise
		// JTable runs configureEnclosingScrollPane again when the table is added to one.
		this.configureEnclosingScrollPane();
	}

	@Override
	public Boolean isEnabled(int row, int column) {
		// Every cell reports the enabled state of the whole table.
		return isEnabled();
	}

}

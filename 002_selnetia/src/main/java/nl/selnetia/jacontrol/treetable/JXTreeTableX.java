package nl.selnetia.jacontrol.treetable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

import nl.selnetia.jacontrol.table.CellAttributeProvider;
import nl.selnetia.jacontrol.table.CellEditorRendererFactory;
import nl.selnetia.jacontrol.table.ToolTipModel;
import nl.selnetia.jacontrol.table.highlighters.CellAttributeHighlighter;
import nl.selnetia.jacontrol.table.highlighters.SelectionHighlighter;
import nl.selnetia.jacontrol.table.highlighters.StripingHighlighter;
import nl.selnetia.jacontrol.table.renderers.NumberEditorRenderer;
import nl.selnetia.utils.jar.JarResources;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.decorator.CompoundHighlighter;
import org.jdesktop.swingx.table.ColumnFactory;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * The JXTreeTableX class extends the SwingX JXTreeTable with the functionality
 * needed for JAControl.
 */
public class JXTreeTableX extends JXTreeTable implements CellAttributeProvider {

    private static final long serialVersionUID = 1L;
    private ToolTipModel tooltips = new ToolTipModel(); // ToolTips
    private int fSelectionMode; // Selection mode: multiples, single etc
    /**
     * Maps a colour key to a Color. cellBackground and cellForeground hold these keys rather than
     * colours.
     */
    private HashMap<Float, Color> colors = new HashMap<Float, Color>(); // Table colors
    /**
     * Null or a too-short array is allowed: getColumnWidth then returns -1 and the column is
     * packed to its content instead.
     */
    private int columnWidths[] = null; // Column Widths
    private Object columnFormats[] = null; // Column formats
    private HashMap<String, ImageIcon> icons = new HashMap<String, ImageIcon>(); // icons
    /**
     * Kept false while configureColumnWidths applies stored widths, so the preferredWidth listener
     * does not copy those widths back into columnWidths halfway through.
     */
    private boolean notRestoringColumnState = true;
    private float[][] cellBackground; // Cell background alternative colors
    private float[][] cellForeground; // Cell foreground alternative colors
    private StripingHighlighter fStripingHighlighter;
    private SelectionHighlighter fSelectionHighlighter;
    private CompoundHighlighter fCompoundHighlighter;
    private String iconsjar = null;
    private NumberEditorRenderer fIntegerEditorRenderer;
    private NumberEditorRenderer fNumberEditorRenderer;
    private boolean isColumnHeaderVisible = true;

    /**
     * Get string at row column
     * 
     */
    public String getStringAt(int row, int column) {
        return getRendererComponentText(row, column);
    }

    /** Constructor */
    public JXTreeTableX() {
        super();

        // Set tooltips in header
        MouseMotionAdapter headertooltips = new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {

                // Get column
                JTableHeader header = (JTableHeader) evt.getSource();
                JTable table = header.getTable();
                TableColumnModel colModel = table.getColumnModel();
                // Returns -1 when the mouse is to the right of the last column.
                int vColIndex = colModel.getColumnIndexAtX(evt.getX());
                if (vColIndex < 0)
                    return;
                int col = colModel.getColumn(vColIndex).getModelIndex();

                // Get tooltip
                try {
                    // Any failure, such as no header tooltips or an index past the array, clears
                    // the header tooltip.
                    String tooltip = tooltips.getHeaderToolTipAt(col);
                    header.setToolTipText(tooltip);
                } catch (Exception e) {
                    header.setToolTipText(null);
                }
            }
        };
        getTableHeader().addMouseMotionListener(headertooltips);

        // Initialize highlighters
        initHighlighters();

        // Initialize default renderers and editors
        fIntegerEditorRenderer = new NumberEditorRenderer("%i");
        fNumberEditorRenderer = new NumberEditorRenderer("%g");
        // JTable finds renderers by walking up the class chain. Double and Float fall through to
        // Number, while the integer types have their own entries below.
        setDefaultRenderer(Number.class, fNumberEditorRenderer); // =Double,Float
        setDefaultRenderer(Byte.class, fIntegerEditorRenderer);
        setDefaultRenderer(Short.class, fIntegerEditorRenderer);
        setDefaultRenderer(Integer.class, fIntegerEditorRenderer);
        setDefaultRenderer(Long.class, fIntegerEditorRenderer);

        // Aanmaken column factory
        ColumnFactory columnFactory = new ColumnFactory() {
            public void configureTableColumn(TableModel model, TableColumnExt columnExt) {

                // Basis implementation
                super.configureTableColumn(model, columnExt);

                // Opvragen Format en instantieren van de CellEditorRenderer
                Object object = getColumnFormat(columnExt.getModelIndex());
                // The same object is used as both renderer and editor, so whatever the factory
                // returns must implement both interfaces or the casts below fail.
                Object rendererEditor = CellEditorRendererFactory.createInstance(object, icons, colors);

                // Zetten van de Renderer en de Editor in de column
                columnExt.setCellRenderer((TableCellRenderer) rendererEditor);
                columnExt.setCellEditor((TableCellEditor) rendererEditor);

                // Aanmaken van de Property listener
                PropertyChangeListener pcl = new PropertyChangeListener() {
                    private int columnCount;
                    private int[] width;
                    {
                        // This runs once, when the listener is created. Each configured column
                        // gets its own listener and its own array.
                        columnCount = getColumnCount();
                        width = new int[columnCount];
                    }

                    public void propertyChange(PropertyChangeEvent evt) {
                        // Only preferredWidth changes are recorded, and none while stored widths
                        // are being applied.
                        if (notRestoringColumnState && evt.getPropertyName().equals("preferredWidth")) {
                            TableColumnModel tcm = getColumnModel();
                            int n = getModel().getColumnCount();
                            // The array is reused while the column count stays the same. An array
                            // already returned by getColumnWidths therefore keeps receiving later
                            // changes.
                            if (n != columnCount) {
                                columnCount = n;
                                width = new int[n];
                            }
                            for (int i = 0; i < tcm.getColumnCount(); i++) {
                                width[tcm.getColumn(i).getModelIndex()] = tcm.getColumn(i).getPreferredWidth();
                            }
                            // Widths are written by model index, the index configureColumnWidths
                            // reads them by.
                            columnWidths = width;
                            return;
                        }
                    }
                };

                // Add the property listener, in place of the one an earlier call added
                for (PropertyChangeListener old : columnExt.getPropertyChangeListeners())
                    if (old.getClass() == pcl.getClass())
                        columnExt.removePropertyChangeListener(old);
                columnExt.addPropertyChangeListener(pcl);
            }

            /**
             * Column breedte configureren
             */
            @Override
            public void configureColumnWidths(JXTable table, TableColumnExt columnExt) {

                // Restoring state mode
                notRestoringColumnState = false;

                // Get column width
                int width = getColumnWidth(columnExt.getModelIndex());

                // Column breedte instellen
                if (width > 0) {
                    // Only a positive stored width is used. Zero, negative or missing widths fall
                    // through to packing.
                    columnExt.setPreferredWidth(width);
                } else {
                    // A max width of -1 means packing has no upper limit.
                    packColumn(table, columnExt, getDefaultPackMargin(), -1);
                }

                // Not in restoring state mode
                notRestoringColumnState = true;
            }
        };
        setColumnFactory(columnFactory);

    }

    /**
     * Retourneert de column breedte
     * 
     * @param column
     * @return
     */
    public int getColumnWidth(int column) {
        // Covers both a null array and an index out of range. -1 means "no stored width".
        try {
            return columnWidths[column];
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Retourneert het format voor de column
     * 
     * @param column
     * @return
     */
    public Object getColumnFormat(int column) {
        // Null tells CellEditorRendererFactory that no format was given for this column.
        try {
            return columnFormats[column];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Set the color set
     * 
     * @param colorset
     */
    public void setColorSet(float[][] colorset) {
        // Maak de hashmap
        colors.clear();
        if (colorset != null) {
            for (int i = 0; i < colorset.length; i++) {
                // Each row is {key, r, g, b}, with components from 0 to 1; values outside that
                // range make the Color constructor throw. Example: {3, 1, 0, 0} maps key 3.0 to
                // red.
                Color color = new Color(colorset[i][1], colorset[i][2], colorset[i][3]);
                colors.put(colorset[i][0], color);
            }
        }
        // Cells are coloured at paint time by key lookup, so a repaint is enough and no columns
        // need rebuilding.
        repaint();
    }

    /**
     * getSelectionMode
     */
    @Override
    public int getSelectionMode() {
        return fSelectionMode;
    }

    /**
     * Set the SelectionMode
     * <ul>
     * <li>ListSelectionModel.SINGLE_SELECTION</li>
     * <li>ListSelectionModel.SINGLE_INTERVAL_SELECTION</li>
     * <li>ListSelectionModel.MULTIPLE_INTERVAL_SELECTION(default)</li>
     * <li>ListSelectionModel.SINGLE_SELECTION + 4</li>
     * <li>ListSelectionModel.SINGLE_INTERVAL_SELECTION + 4</li>
     * <li>ListSelectionModel.MULTIPLE_INTERVAL_SELECTION + 4</li>
     * <li>negative - No selection</li>
     * <li>10 - Alterning color selections</li>
     * </ul>
     * 
     * @param selectionMode
     */
    @Override
    public void setSelectionMode(int selectionMode) {

        // Save fSelectionMode
        fSelectionMode = selectionMode;

        // Activeer de fSelectionHighlighter
        if (fSelectionMode == 10) {
            // Mode 10 turns on the selection highlighter and otherwise behaves as
            // SINGLE_INTERVAL_SELECTION.
            fSelectionHighlighter.setActive(true);
            selectionMode = ListSelectionModel.SINGLE_INTERVAL_SELECTION;
        } else
            fSelectionHighlighter.setActive(false);

        // Clear & return
        if (fSelectionMode < 0) {
            // The model's mode is left as it was. changeSelection refuses new selections while
            // fSelectionMode is negative.
            super.clearSelection();
            return;
        }

        // Modes vanaf 4 terugbrengen naar de basis modes
        if (selectionMode >= 4)
            selectionMode -= 4;

        // Set modes
        super.setSelectionMode(selectionMode);
    }

    /**
     * Override the change selection behaviour to support the toggle state from
     * the model
     * 
     * @param rowIndex
     * @param columnIndex
     * @param toggle
     * @param extend
     */
    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend) {

        // Als de selectie mode negatief is mag er niet geselecteerd worden
        if (fSelectionMode < 0)
            return;

        // Reverse toggle selectie mode voor 4, 5 en 6
        if (fSelectionMode == 4)
            toggle = !toggle;
        // In modes 4 to 6 toggle is inverted, so a plain click adds or removes a row and a
        // ctrl-click replaces the selection.
        if (fSelectionMode == 5)
            toggle = !toggle;
        if (fSelectionMode == 6)
            toggle = !toggle;

        super.changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    /**
     * Methode om de tekst van een cell op te halen wat er ook voor renderer
     * voor de cell gebruikt wordt.
     * 
     * @param row
     *            Row posittion
     * @param column
     *            Column posittion
     * @return Tekst
     */
    public String getRendererComponentText(int row, int column) {

        String text = "";

        // rowAtPoint and columnAtPoint return -1 off the grid. That gives empty text, without
        // asking a renderer.
        if (row < 0 || column < 0)
            return text;

        TableCellRenderer renderer = getCellRenderer(row, column);
        Component comp = prepareRenderer(renderer, row, column);

        // The checks are independent and a later match wins. Any other component type gives "".
        if (comp instanceof JLabel) {
            JLabel label = (JLabel) comp;
            text = label.getText();
        }

        if (comp instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) comp;
            text = button.getText();
        }

        if (comp instanceof JTextField) {
            JTextField textField = (JTextField) comp;
            text = textField.getText();
        }

        return text;
    }

    /**
     * Returnes tooltips for the cells
     * 
     */
    @Override
    public String getToolTipText(MouseEvent event) {
        Point p = event.getPoint();
        int col = columnAtPoint(p);
        int row = rowAtPoint(p);
        String tip;

        // Zet eerst de tooltip op basis van de extended cell tool tips
        tip = getCellTooltipText(row, col);
        if (tip != null)
            return tip;

        // Set the Tooltip for te hele control als de CellTip er niet is
        tip = this.getToolTipText();
        if (tip != null)
            return tip;

        // Set the Tooltip uit de cell zelf als de tekst langer is dan de cell
        // breedte
        if (col != -1 && row != -1) {
            TableCellRenderer renderer = getCellRenderer(row, col);
            Component component = prepareRenderer(renderer, row, col);
            Rectangle cellRect = getCellRect(row, col, false);

            // cellRect de breedte van de cell alleeen. component de breedte
            // van de tekst
            if (cellRect.width >= component.getPreferredSize().width)
                return null;
        }

        // Ophalen van de tekst en deze als ToolTip zetten
        tip = getRendererComponentText(row, col);
        // Outside the grid the text is "", which becomes null, meaning no tooltip.
        if (tip.length() == 0)
            tip = null;
        return tip;
    }

    // getToolTipLocation
    @Override
    public Point getToolTipLocation(MouseEvent event) {
        int row = rowAtPoint(event.getPoint());
        if (row == -1) {
            return null;
        }

        int col = columnAtPoint(event.getPoint());
        if (col == -1) {
            return null;
        }

        // The tooltip is anchored to the cell only when there is no table-wide tooltip and
        // this position yields a tip. In every other case null keeps Swing's default location.
        boolean hasTooltip = getToolTipText() == null ? getToolTipText(event) != null : false;
        if (hasTooltip) {
            // y is the top of the cell, so the tooltip lines up with the row it describes.
            Point point = getCellRect(row, col, false).getLocation();

            // setting x value of the ToolTip to be equal with the mouse event
            point.x = event.getPoint().x + 1;

            return point;
        } else
            return null;
    }

    /**
     * Retourneert de Jar Resource icon set die gebruikt wordt in de Table voor
     * het renderen van de icoontjes.
     * 
     * @return
     */
    public HashMap<String, ImageIcon> getIcons() {
        return this.icons;
    }

    /**
     * Package: Haalt het gebruikte icoon-set op
     */
    public String getIconSet() {
        return iconsjar;
    }

    /**
     * Package: Zet het gebruikte icoon-set
     * 
     * @param iconsjar
     */
    public void setIconSet(String iconsjar) {
        this.iconsjar = iconsjar;

        // Lees de iconsjar in en maak de HashMap van icons
        icons.clear();
        // icons is already cleared at this point, so if reading the jar fails, the old icon set is
        // gone too.
        JarResources jar = new JarResources(iconsjar);
        String[] iconnames = jar.getContents();
        for (int i = 0; i < iconnames.length; i++)
            icons.put(iconnames[i], jar.getIcon(iconnames[i]));
    }

    /**
     * Package: Zetten van de column breedtes array, event handling
     * 
     * @param widths
     *            De breedtes array
     */
    public void setColumnWidths(int[] widths) {

        // Set de breedtes
        columnWidths = widths;

        // Ga de columns met de Column Factory opnieuw doorlopen
        for (int i = 0; i < getColumnCount(); i++) {

            // The column to reconfigure
            TableColumnExt column = getColumnExt(i);

            // Reconfigure
            getColumnFactory().configureColumnWidths(this, column);
        }

        // Resize/repaint
        resizeAndRepaint();
    }

    /**
     * Package: Haalt de column breedtes op
     * 
     * @return
     */
    public int[] getColumnWidths() {
        return columnWidths;
    }

    /**
     * Package: Setter column formats. Wordt gebruikt voor het instellen van de
     * CellRenderers en de CellEditors
     * 
     * @param formats
     *            Column formats
     */
    public void setColumnFormats(Object... formats) {

        if (formats == null)
            return;

        // Define the columnFormats
        columnFormats = new Object[formats.length];
        for (int i = 0; i < formats.length; i++) {
            // The format is stored before the column is looked up, so it is also used when the
            // column is created later by the factory.
            columnFormats[i] = formats[i];

            // Attempt to get a existing column
            try {

                // The column to reconfigure
                TableColumnExt columnExt = getColumnExt(i);

                // Reconfigure
                getColumnFactory().configureTableColumn(getModel(), columnExt);
            } catch (Exception e) {
            }
        }

        // Resize/repaint
        resizeAndRepaint();
    }

    /**
     * Package: Getter column formats.
     * 
     * @return Column formats array
     */
    public Object[] getColumnFormats() {
        return columnFormats;
    }

    /**
     * Package: Haalt de column highlighter kleur op
     * 
     * @return
     */
    public Color getHighlighter() {
        return fStripingHighlighter.getColor();
    }

    /**
     * Package: Stelt de column highlighter kleur in
     * 
     * @param color
     */
    public void setHighlighter(Color color) {
        fStripingHighlighter.setColor(color);
    }

    /**
     * Package: Initialiseer, customize de highlighters
     */
    private void initHighlighters() {

        // Aanmaken van de CompundHighlighter
        fCompoundHighlighter = new CompoundHighlighter();
        // The highlighters are applied in the order added: striping, then cell attributes, then
        // selection. Later ones paint over earlier ones.
        setHighlighters(fCompoundHighlighter);

        // Toevoegen van de "Column Highlighter"/StripingHighlighter
        fStripingHighlighter = new StripingHighlighter();
        fCompoundHighlighter.addHighlighter(fStripingHighlighter);

        // Toevoegen van de CellAttributeHighlighter
        CellAttributeHighlighter cellAttributeHighlighter = new CellAttributeHighlighter(this);
        fCompoundHighlighter.addHighlighter(cellAttributeHighlighter);

        // Toevoegen van de SelectionHighlighter
        fSelectionHighlighter = new SelectionHighlighter(selectionModel);
        // This uses JTable's current selectionModel. Replacing the selection model later leaves
        // this highlighter on the old one.
        fCompoundHighlighter.addHighlighter(fSelectionHighlighter);

    }

    /**
     * Package: getColorSet
     */
    public float[][] getColorSet() {

        // Maak de hashmap
        HashMap<Float, Color> hm = colors;

        // Haal de keys op, bereken de afmetingen en maak de array
        Set<Float> keys = hm.keySet();
        int i = 0;
        // An empty map returns null, the same value setColorSet accepts to clear the colours.
        if (keys.size() == 0)
            return null;
        float[][] colors = new float[keys.size()][4];

        // Loop door de HashMap
        Iterator<Float> it = keys.iterator();
        // Row order follows HashMap iteration, not the order given to setColorSet.
        while (it.hasNext()) {
            Float key = it.next();

            // Haal de Color op
            Color color = hm.get(key);

            // Zet in de Double array
            colors[i][0] = key;
            // Components come back rounded to steps of 1/255. For example, 0.5 is returned as
            // 128/255 ≈ 0.502.
            colors[i][1] = color.getRed() / 255f;
            colors[i][2] = color.getGreen() / 255f;
            colors[i][3] = color.getBlue() / 255f;
            i++;
        }

        return colors;
    }

    /**
     * Package: getCellBackground
     */
    public float[][] getCellBackground() {
        return cellBackground;
    }

    /**
     * Setter: setCellBackground
     */
    public void setCellBackground(float[][] colourComponents) {
        cellBackground = colourComponents;

        // Causes repaint of both JTable and JXTable
        repaint();
    }

    /**
     * Package: getCellForeground
     */
    public float[][] getCellForeground() {
        return cellForeground;
    }

    /**
     * Setter: setCellForeground
     */
    public void setCellForeground(float[][] colourComponents) {
        cellForeground = colourComponents;
        repaint();
    }

    /**
     * getCellToolTips
     */
    public String[][] getCellToolTips() {
        return tooltips.getCellToolTips();
    }

    /**
     * setCellToolTips
     */
    public void setCellToolTips(String[][] cellToolTips) {
        tooltips.setCellToolTips(cellToolTips);
    }

    /**
     * getHeaderToolTips
     */
    public String[] getHeaderToolTips() {
        return tooltips.getHeaderToolTips();
    }

    /**
     * setHeaderToolTips
     */
    public void setHeaderToolTips(String[] headerToolTips) {
        tooltips.setHeaderToolTips(headerToolTips);
    }

    /**
     * getCellBackgroundColor
     */
    public Color getCellBackgroundColor(int row, int column) {

        Color color = null;

        try {

            // Ophalen van de column index
            TreePath path = this.getPathForRow(row);
            // The node is the data row number; the column is changed from view to model index.
            row = (Integer) path.getLastPathComponent();
            column = getColumnModel().getColumn(column).getModelIndex();

            // Hacked, KeyValue ophalen uit de hashmap
            color = colors.get(getCellBackground()[row][column]);
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * getCellForegroundColor
     */
    public Color getCellForegroundColor(int row, int column) {
        Color color = null;

        try {

            // Ophalen van de column index
            TreePath path = this.getPathForRow(row);
            row = (Integer) path.getLastPathComponent();
            column = getColumnModel().getColumn(column).getModelIndex();

            // Hacked, KeyValue ophalen uit de hashmap
            color = colors.get(getCellForeground()[row][column]);
        } catch (Exception e) {
        }
        return color;
    }

    /**
     * getCellTooltipText
     */
    public String getCellTooltipText(int row, int column) {

        String tooltipText = null;

        // Any failure gives null, so getToolTipText goes on to the table-wide tooltip.
        try {

            // Ophalen van de column index
            TreePath path = this.getPathForRow(row);
            row = (Integer) path.getLastPathComponent();
            column = getColumnModel().getColumn(column).getModelIndex();

            // Get tooltip
            tooltipText = tooltips.getCellToolTipAt(row, column);
        } catch (Exception e) {
        }
        return tooltipText;

    }

    @Override
    protected void configureEnclosingScrollPane() {
        Container p = getParent();
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                JScrollPane scrollPane = (JScrollPane) gp;
                JViewport viewport = scrollPane.getViewport();
                // Only configure when this table is the viewport's view
                if (viewport == null || viewport.getView() != this) {
                    return;
                }
                // Show or hide the column header
                if (isColumnHeaderVisible)
                    scrollPane.setColumnHeaderView(getTableHeader());
                else
                    scrollPane.setColumnHeaderView(null);
                // The border comes from the current look and feel.
                scrollPane.setBorder(UIManager.getBorder("Table.scrollPaneBorder"));
            }
        }
    }

    public boolean isColumnHeaderVisible() {
        return isColumnHeaderVisible;
    }

    public void setColumnHeaderVisible(boolean isColumnHeaderVisible) {
        this.isColumnHeaderVisible = isColumnHeaderVisible;
        // Applies the change at once if already in a scroll pane. Otherwise JTable applies it when
        // the table is added.
        configureEnclosingScrollPane();
    }

    @Override
    public Boolean isEnabled(int row, int column) {
        // Every cell is enabled exactly when the whole table is.
        return this.isEnabled();
    }

}//!--JXTreeTableX

package nl.selnetia.jacontrol.table;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import nl.selnetia.jacontrol.table.renderers.MultiSortTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.table.TableStringConverter;

import net.coderazzi.filters.gui.AutoChoices;
import net.coderazzi.filters.gui.TableFilterHeader;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.table.event.ColumnControlActionListener;
import nl.selnetia.jacontrol.table.event.KeyPressedEvent;
import nl.selnetia.jacontrol.table.event.KeyPressedListener;
import nl.selnetia.jacontrol.table.event.MouseButtonEvent;
import nl.selnetia.jacontrol.table.event.MouseButtonListener;
import nl.selnetia.jacontrol.table.event.TableChangedEvent;
import nl.selnetia.jacontrol.table.event.TableChangedListener;
import nl.selnetia.jacontrol.table.event.ValueChangedEvent;
import nl.selnetia.jacontrol.table.event.ValueChangedListener;
import nl.selnetia.jacontrol.table.renderers.MultiSortTableCellHeaderRenderer;
import nl.selnetia.widgets.ExtScrollPaneLayout;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * 
 * Table Jacontrol for sending and retrieving tabular data.
 * 
 */
public class Table extends JXLayer<JScrollPane> implements Jacontrol, ActionListener {

    private static final long serialVersionUID = 1L;

    private JXTableX ftable;

    private JScrollPane fscrollPane;

    private InfoLabel flabel = new InfoLabel();

    private JXLabel prompt;

    private ListSelectionModel fselectionModel;

    private JacontrolActionListener fListener = new JacontrolActionListener();

    private EventListenerList flistenerList = new EventListenerList();

    private ColumnHeaderToolTips headertooltips;

    private TableFilterHeader fFilterHeader;
    private RowSorterListener finfolabelUpdater;

    public boolean fireTableChanged = true;

    private ExcelAdapter excelAdapter;

    private EmptyColumnControlButton emptyColumnControlButton;

    private RowFilter<TableModel, Object> compoundRowFilter;

    private MyTableRowSorter fsorter;

    public Table() {
        ftable = new JXTableX() {
            // Key-started edits report a KeyPressedEvent in addition to the normal edit. The
            // report is deferred with invokeLater, so it runs after the editor has received the
            // typed character, and only if the cell is still editable at that moment.
            public boolean editCellAt(int row, int column, EventObject e) {
                if (e instanceof KeyEvent) {
                    // We use invokeLater to get the event after it set the char.
                    final KeyPressedEvent keyPressedEvent = new KeyPressedEvent((KeyEvent) e);
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (ftable.isCellEditable(row, column))
                                fireKeyPressedEvent(keyPressedEvent);
                        }
                    });
                }
                // Editing itself always goes ahead unchanged; the deferred event is only a
                // notification.
                return super.editCellAt(row, column, e);
            }
        };
        fscrollPane = new JScrollPane(ftable);
        fscrollPane.setDoubleBuffered(true);
        fscrollPane.setLayout(new ExtScrollPaneLayout());
        fscrollPane.setPreferredSize(new Dimension(75, 75));

        // enable repositioning
        ftable.setAutoCreateColumnsFromModel(false);

        // follow parent attempt to fill all empty space.
        ftable.setFillsViewportHeight(true);

        // use a layout manager to control label placement, use gridbag so the
        // placement is can also be changed
        ftable.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        // put label inside table to work around scrollpane vertical scrollbar
        // appearing for no reason bug
        prompt = new JXLabel();
        // The prompt fills the whole table area. The property listener below keeps its colours and
        // font in step with the table.
        prompt.setLineWrap(true);
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.insets = new Insets(5, 5, 5, 5); // keep label away from the column headers
        ftable.add(prompt, constraints);

        // update label if the color changes
        ftable.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equalsIgnoreCase("background")) {
                    prompt.setBackground((Color) evt.getNewValue());
                    return;
                } else if (evt.getPropertyName().equalsIgnoreCase("foreground")) {
                    prompt.setForeground((Color) evt.getNewValue());
                    return;
                } else if (evt.getPropertyName().equalsIgnoreCase("font")) {
                    prompt.setFont((Font) evt.getNewValue());
                    return;
                }
            }
        });

        emptyColumnControlButton = new EmptyColumnControlButton(ftable);
        emptyColumnControlButton.addActionListener(this);
        ftable.setColumnControl(emptyColumnControlButton); // show the column control
        ftable.setModel(new MyTableModel());
        // headertooltips is still null at this point.
        ftable.getTableHeader().addMouseMotionListener(headertooltips); // display (custom)
                                                                        // tooltips in table header
        fselectionModel = ftable.getSelectionModel();

        // enable copy paste packages for a table
        excelAdapter = new ExcelAdapter(this);

        /*
         * Create a listener that is passed on to the newly created table row sorter to update the
         * infolabel.
         */
        finfolabelUpdater = new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                flabel.updateInfo();

            }
        };

        // Extend rowsorter to make rowsorter accept matlab filters
        fsorter = new MyTableRowSorter(getModel());
        fsorter.addRowSorterListener(new RowSorterListener() {

            public void sorterChanged(RowSorterEvent e) {
                // After each sort, the empty-table prompt is shown only when no rows are visible.
                // The anchor row is scrolled back into view because sorting moves it.
                if (e.getType() == RowSorterEvent.Type.SORTED) {
                    prompt.setVisible(ftable.getRowCount() == 0);
                    int rowIndex = ftable.getSelectionModel().getAnchorSelectionIndex();
                    ftable.scrollRowToVisible(rowIndex);
                }
            }
        });

        fsorter.setStringConverter(new TableStringConverter() {

            // Null cells are turned into "" so filters and sorting do not call toString on null.
            public String toString(TableModel model, int row, int column) {
                Object obj = model.getValueAt(row, column);
                if (obj == null) {
                    return "";
                } else {
                    return obj.toString();
                }
            }
        });
        ftable.setRowSorter(fsorter);
        addJacontrolListeners();

        /*
         * Configure a header renderer that adds a sort priority list to the header.
         */
        ftable.getTableHeader().setUI(new MultiSortTableHeaderUI());
        TableCellRenderer defaultRenderer = ftable.getTableHeader().getDefaultRenderer();
        ftable.getTableHeader().setDefaultRenderer(new MultiSortTableCellHeaderRenderer(defaultRenderer));

        setView(fscrollPane);

        /*
         * Update default enter key behaviour to mimic the Excel behaviour
         */
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Enter is bound to an action key name; its action commits the edit in progress and
        // moves to the next row.
        ftable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "my-action-key");
        ftable.getActionMap().put("my-action-key", ftable.getActionMap().get("selectNextRow"));
    }

    /**
     * Set the prompt text that is shown inside the table.
     * 
     * @param text
     */
    public void setPrompt(String text) {
        prompt.setText(text);
    }

    public String getPrompt() {
        return prompt.getText();
    }

    /**
     * Create filter heading associated to <code>JXTableX</code>. The filter headings can be used to
     * filter the underlying data according interactively chosen criteria. This method is Swing
     * thread safe.
     */
    private void installFilter() {
        // The early return makes repeated calls harmless. fFilterHeader is assigned inside
        // invokeLater, though, so two calls made before the runnable runs each queue a header.
        if (fFilterHeader != null) {
            return;
        }

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fFilterHeader = new TableFilterHeader(ftable);
                fFilterHeader.setAdaptiveChoices(true);
                fFilterHeader.setAutoChoices(AutoChoices.ENABLED);
                fFilterHeader.setFilterOnUpdates(true);
                fFilterHeader.setSelectionBackground(fFilterHeader.getBackground().darker());
                fFilterHeader.setSelectionForeground(fFilterHeader.getForeground());
                // update font if the table changes
                ftable.addPropertyChangeListener(new PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent evt) {
                        if (evt.getPropertyName().equals("font")) {
                            fFilterHeader.setFont((Font) evt.getNewValue());
                        }
                    }
                });

            }
        });

    }

    /**
     * Remove any filter heading from the associated <code>JXTableX</code>.
     */
    private void uninstallFilter() {
        if (fFilterHeader == null) {
            return;
        }

        // The header is detached from the table first, then the sorter's extra filter is cleared,
        // so rows hidden by the header's filter become visible again.
        fFilterHeader.setTable(null);
        fFilterHeader = null;
        fsorter.setExtraFilter(null);

    }

    /**
     * Return true if the filter heading is visible for the associated <code>JXTableX</code>.
     * 
     * @return
     */
    public boolean isFilterVisible() {
        if (fFilterHeader == null)
            return false;
        if (fFilterHeader.getPosition() != TableFilterHeader.Position.NONE) {
            return true;
        }
        return false;
    }

    /**
     * Enter a Matlab filter expression that is applied on textual data of all the selected columns
     * 
     * @see MyTableRowSorter
     */
    public void setFilterExpression(String expression) {
        fsorter.setFilterExpression(expression);
    }

    /**
     * Make the filter heading available on the <code>JXTableX</code>.
     * 
     * @param visible
     */
    public void setFilterVisible(boolean visible) {
        if (visible)
            installFilter();
        else
            uninstallFilter();
    }

    public TableFilterHeader getFilterHeader() {
        return fFilterHeader;
    }

    /**
     * Get the tablemodel that is associated with the Table.
     * 
     * @return <code>MyTableModel</code>
     */
    private MyTableModel getModel() {
        return (MyTableModel) ftable.getModel();
    }

    /**
     * Set the object to busy or idle mode.
     * 
     * @param b
     *            if true the component is made busy, if false busy is ended.
     */
    public void setBusy(boolean b) {
        // Locking the layer blocks input. The painter then whitens the view at 50% alpha only
        // while the layer is locked, so setBusy(false) restores the normal look.
        setLocked(b);

        // The painter should overpaint the table with a translucent white
        DefaultPainter<JScrollPane> painter = new DefaultPainter<JScrollPane>() {
            public void paint(Graphics2D g2, JXLayer<JScrollPane> layer) {
                super.paint(g2, layer);
                if (layer.isLocked()) {
                    float alpha = 0.5f;
                    int type = AlphaComposite.SRC_OVER;
                    AlphaComposite composite = AlphaComposite.getInstance(type, alpha);
                    g2.setComposite(composite);
                    g2.setColor(Color.WHITE);
                    g2.fillRect(0, 0, layer.getWidth(), layer.getHeight());
                }
            }
        };
        setPainter(painter);
    }

    /**
     * Returns if the component is in busy state
     * 
     * @return boolean on or off
     */
    public boolean isBusy() {
        return isLocked();
    }

    /**
     * Get extended table.
     * 
     * @return <class>JXTableX</class>
     */
    public JXTableX getTable() {
        return ftable;
    }

    /**
     * Get the color set for alternating rows.
     * 
     * @return Array containing the RGB triplets of the colours used.
     */
    public float[][] getColorSet() {
        return ftable.getColorSet();
    }

    /**
     * Set the color set for alternating rows.
     * 
     * @param colorset
     *            A float series of RGB triplets (i.e. [R1 R2 R3;G1 G2 G3;B1 B1 B3]
     */
    public void setColorSet(float[][] colorset) {
        ftable.setColorSet(colorset);
    }

    /**
     * Set the column control button visible
     * 
     * @param b
     *            if true the button is visible
     */
    public void setColumnControlVisible(boolean b) {
        ftable.setColumnControlVisible(b);
    }

    /**
     * Returns if the column control is visible
     * 
     * @return boolean
     */
    public boolean isColumnControlVisible() {
        return ftable.isColumnControlVisible();
    }

    /**
     * Get the color for the header background.
     * 
     * @return header background colour
     */
    public Color getHeaderBackground() {
        return ftable.getTableHeader().getBackground();
    }

    /**
     * Set the color for the header background.
     * 
     * @param color
     */
    public void setHeaderBackground(Color color) {
        ftable.getTableHeader().setBackground(color);
    }

    public Color ColorgetHeaderBackground() {
        JTableHeader header = ftable.getTableHeader();
        Color color = header.getBackground();
        return color;
    }

    /**
     * Set the header of the table visible.
     */
    public void setHeaderVisible(final boolean b) {
        // The header change is queued on the event thread, so getHeaderVisible reports the old
        // state until the runnable has run.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (!b) {
                    fscrollPane.setColumnHeader(null);
                } else {
                    fscrollPane.setColumnHeaderView(ftable.getTableHeader());
                }
            }
        });
    }

    public boolean getHeaderVisible() {
        if (fscrollPane.getColumnHeader() != null)
            return true;
        return false;
    }

    /*
     * Set the foreground colour of the component.
     * 
     * @param color The colour to be used
     */
    public void setForeground(Color color) {
        ftable.setForeground(color);
    }

    /**
     * Get the foreground colour
     * 
     * @return Foreground colour
     */
    public Color getForeground() {
        return ftable.getForeground();
    }

    /**
     * Set the background colour of the table
     * 
     * @param color
     */
    public void setBackground(Color color) {
        ftable.setBackground(color);
    }

    /**
     * Get the background colour of the table
     * 
     * @return background colour
     */
    public Color getBackground() {
        return ftable.getBackground();
    }

    /**
     * Set the header foreground colour.
     * 
     * @param color
     */
    public void setHeaderForeground(Color color) {
        ftable.getTableHeader().setForeground(color);
    }

    /**
     * Get the header foreground colour.
     * 
     * @return header foreground colour
     */
    public Color getHeaderForeground() {
        return ftable.getTableHeader().getForeground();
    }

    /**
     * Set the gridline color
     * 
     * @param color
     */
    public void setGridColor(Color color) {
        ftable.setGridColor(color);
    }

    /**
     * Get the gridline color
     * 
     * @return gridline colour
     */
    public Color getGridColor() {
        return ftable.getGridColor();
    }

    /**
     * Return current grid. Check for both values of the grid options.
     * 
     * @return Array of grid opntion: grid, horizontal, vertical or none.
     */
    public String getGrid() {

        if (ftable.getShowHorizontalLines() && ftable.getShowVerticalLines())
            return "grid";
        else if (ftable.getShowHorizontalLines())
            return "horizontal";
        else if (ftable.getShowVerticalLines())
            return "vertical";
        else
            return "none";
    }

    /**
     * Select the grid vector.
     * 
     * @param show
     *            Set the gridvector. Choose from: grid, horizontal, vertical or none.
     */
    public void setGrid(String show) {

        // Intercell spacing is matched to the lines shown. A hidden direction gets 0 spacing, so
        // no blank gap is left where a grid line would be. Unrecognised options change nothing.
        if (show.equalsIgnoreCase("grid")) {
            ftable.setIntercellSpacing(new Dimension(1, 1));
            ftable.setShowGrid(true);
        } else if (show.equalsIgnoreCase("horizontal")) {
            ftable.setIntercellSpacing(new Dimension(0, 1));
            ftable.setShowGrid(false);
            ftable.setShowHorizontalLines(true);
        } else if (show.equalsIgnoreCase("vertical")) {
            ftable.setIntercellSpacing(new Dimension(1, 0));
            ftable.setShowGrid(false);
            ftable.setShowVerticalLines(true);
        } else if (show.equalsIgnoreCase("none")) {
            ftable.setIntercellSpacing(new Dimension(0, 0));
            ftable.setShowGrid(false);
        } else
            System.out.println("Invalid option vector. Choose from grid, horizontal, vertical or none");
    }

    /**
     * Get the font of the table.
     */
    public Font getFont() {
        return ftable.getFont();
    }

    /**
     * Set the font of the table and adapt the row height.
     */
    public void setFont(Font font) {
        ftable.setFont(font);
        // Get rowheight from font, and make selection possible with checkboxes
        JCheckBox dummy = new JCheckBox();
        // The row height is never less than a checkbox's preferred height, so boolean cells stay
        // clickable even with small fonts. For example, a 10pt font with a 21px checkbox gives
        // 21px rows.
        ftable.setRowHeight(Math.max(font.getSize(), (int) dummy.getPreferredSize().getHeight()));

    }

    /**
     * Get the font of the table header.
     */
    public Font getHeaderFont() {
        return ftable.getTableHeader().getFont();
    }

    /**
     * Set the font of the table header.
     */
    public void setHeaderFont(Font font) {
        ftable.getTableHeader().setFont(font);
    }

    /**
     * Get the font of the info label.
     */
    public Font getInfoLabelFont() {
        return flabel.getFont();
    }

    /**
     * Set the font of the info label.
     */
    public void setInfoLabelFont(Font font) {
        flabel.setFont(font);
    }

    /**
     * Retrieve the selection mode.
     */
    public int getSelectionMode() {

        return ftable.getSelectionMode();
    }

    /**
     * Set selection mode
     * 
     * @param mode
     *            the selection mode. Choose between ListSelectionModel.MULTIPLE_INTERVAL_SELECTION,
     *            ListSelectionModel.SINGLE_SELECTION or ListSelectionModel.SINGLE_INTERVAL_SELECTION
     */

    public void setSelectionMode(int mode) {
        ftable.setSelectionMode(mode);
    }

    /**
     * Return whether row selection is allowed.
     */
    public boolean getRowSelectionAllowed() {

        return ftable.getRowSelectionAllowed();
    }

    /**
     * Set whether row selection is allowed.
     * 
     */
    public void setRowSelectionAllowed(boolean b) {
        ftable.setRowSelectionAllowed(b);
    }

    /**
     * Return whether column selection is allowed.
     */
    public boolean getColumnSelectionAllowed() {
        return ftable.getColumnSelectionAllowed();
    }

    /**
     * Set whether column selection is allowed.
     * 
     */
    public void setColumnSelectionAllowed(boolean b) {
        ftable.setColumnSelectionAllowed(b);
    }

    /**
     * Set tool tips on the column headers.
     */
    public void setColumnTooltips(String[] tooltips) {
        getModel().setColumnTooltips(tooltips);
    }

    /**
     * Get the tool tips of the column headers.
     */
    public String[] getColumnTooltips() {
        return getModel().getColumnTooltips();
    }

    /**
     * Set selected rows. Take care of sorted order as the selection is based on the visual table
     * presentation.
     */
    public void setSelectedRows(int[] rows) {
        int[] columns = getSelectedColumns(); // columns currently selected
        boolean adjustView = true;
        if (Arrays.equals(getSelectedRows(), rows))
            adjustView = false; // selection is not changed by the operation
        ftable.clearSelection(); // remove any traces of the previous
                                 // selection
        setSelection(rows, columns);

        // Adjust view if selection was changed
        if (rows != null && rows.length > 0 && adjustView) {
            int ind = ftable.getSelectedRow();
            if (ind != -1) {
                Rectangle rect = ftable.getVisibleRect();
                Rectangle cellrect = ftable.getCellRect(ind, 0, true);
                rect.y = cellrect.y;
                ftable.scrollRectToVisible(rect);
            }
        }
    }

    /**
     * Get selected rows. Row sorting will be taken into account for the selection index.
     */
    public int[] getSelectedRows() {
        // Returned indices are 1-based model rows, not view rows. For example, with a sort showing
        // model row 4 in view row 0, selecting the top row returns {5}. When row selection is
        // disabled the result is always an empty array.
        int[] rows;
        if (getRowSelectionAllowed())
            rows = ftable.getSelectedRows();
        else
            rows = new int[0];
        // The row sorter is always a MyTableRowSorter, set in the constructor, so this cast holds.
        RowSorter<? extends MyTableModel> filter = (RowSorter<? extends MyTableModel>) ftable.getRowSorter();
        for (int i = 0; i < rows.length; i++)
            rows[i] = filter.convertRowIndexToModel(rows[i]) + 1;
        return rows;
    }

    /**
     * Set selected columns. Take care of sorted order as the selection is based on the visual table
     * presentation.
     */
    public void setSelectedColumns(int[] columns) {
        int[] rows = getSelectedRows(); // rows currently selected
        ftable.clearSelection(); // remove any traces of the previous
                                 // selection
        setSelection(rows, columns);
    }

    /**
     * Get selected columns. Sequence of columns can be different than the natural order.
     */
    public int[] getSelectedColumns() {
        // Like getSelectedRows, this returns 1-based model column indices, in view order. If
        // columns were dragged so model column 2 is shown first, selecting the first visible
        // column gives {3}.
        int[] columns;
        if (getColumnSelectionAllowed())
            columns = ftable.getSelectedColumns();
        else
            columns = new int[0];
        for (int i = 0; i < columns.length; i++)
            columns[i] = ftable.convertColumnIndexToModel(columns[i]) + 1;
        return columns;
    }

    /**
     * Set or change the selection.
     */
    private void setSelection(int[] rows, int[] columns) {
        // Expects 1-based model indices, as produced by getSelectedRows and getSelectedColumns. A
        // null array for either dimension leaves the selection empty, even when the other is
        // given.
        ftable.clearSelection(); // remove any traces of the previous
                                 // selection
        if (rows == null || columns == null) {
            return;
        }

        // Rows are selected according table sorting and filtering
        int rowCount = getModel().getRowCount();
        for (int i = 0; i < rows.length; i++) {
            // Convert back to 0-based. Indices at or beyond the current model row count are
            // skipped, so a stored selection survives a shrinking data set.
            int rowindex = rows[i] - 1;
            if (rowindex < rowCount) {
                int ind = getSorter().convertRowIndexToView(rowindex);
                // convertRowIndexToView returns -1 for rows hidden by a filter; such rows simply
                // stay unselected.
                if (ind > -1)
                    ftable.addRowSelectionInterval(ind, ind);
            }
        }

        // Select column in natural order.
        int columnCount = getModel().getColumnCount();
        for (int i = 0; i < columns.length; i++) {
            int columnindex = columns[i] - 1;
            if (columnindex < columnCount) {
                int ind = ftable.convertColumnIndexToView(columnindex);
                // Columns not present in the column model, for example hidden ones, map to -1 and
                // are skipped.
                if (ind > -1)
                    ftable.addColumnSelectionInterval(ind, ind);
            }
        }
    }

    /**
     * Return the order in which the table rows have been sorted. This is based on the index
     * boundary. The index is based on the unsorted table (so multiples of the original index
     * vector).
     */
    public int[] getOrder() {
        // Entry i holds the 1-based model row shown at view position i. When a filter hides rows,
        // the tail stays 0. For example, 5 model rows with 3 visible give something like {4, 1, 2,
        // 0, 0}.
        RowSorter<? extends TableModel> filters = ftable.getRowSorter();
        int[] order = new int[getModel().getRowCount()];
        Arrays.fill(order, 0);
        for (int i = 0; i < filters.getViewRowCount(); i++) {
            order[i] = filters.convertRowIndexToModel(i) + 1;
        }

        return order;
    }

    /**
     * Get the sorter that is associated with the model.
     * 
     * @return <code>TableRowSorter<MyTableModel></code>
     */
    private TableRowSorter<MyTableModel> getSorter() {
        return (TableRowSorter<MyTableModel>) ftable.getRowSorter();
    }

    /**
     * Get the color set for background cells. -1.0 Indicates that no custom colour was defined.
     * 
     * @return Array containing the RGB triplets of the colours used.
     */
    public float[][] getCellBackground() {
        return ftable.getCellBackground();
    }

    /**
     * Set the colour set for background cells.
     * 
     * @param colourComponents
     *            A float series of RGB (alpha optional) triplets (i.e. [R1 R2 R3;G1 G2 G3;B1 B1
     *            B3]. Use -1.0 to indicate no custom colour is requested.
     */
    public void setCellBackground(float[][] colourComponents) {
        ftable.setCellBackground(colourComponents);
    }

    /**
     * Get the color set for foreground cells. -1.0 Indicates that no custom colour was defined.
     * 
     * @return Array containing the RGB triplets of the colours used.
     */
    public float[][] getCellForeground() {
        return ftable.getCellForeground();
    }

    /**
     * Set the colour set for foreground cells.
     * 
     * @param colourComponents
     *            A float series of RGB (alpha optional) triplets (i.e. [R1 R2 R3;G1 G2 G3;B1 B1
     *            B3]. Use -1.0 to indicate no custom colour is requested.
     */
    public void setCellForeground(float[][] colourComponents) {
        ftable.setCellForeground(colourComponents);
    }

    /**
     * Allow the user to set the entire dataset vector.
     * 
     * @param data
     */
    public void setData(Object[][] data) {
        // Selection and scroll position are captured before the model changes and restored
        // afterward. A null or empty data argument skips the column count check and is passed to
        // the model as is.
        int[] selectedRows = getSelectedRows(); // get currently selected rows
        int[] selectedColumns = getSelectedColumns(); // get currently selected
                                                      // columns
        Rectangle desiredRect = ftable.getVisibleRect();
        // Check for column count.
        if (data != null && data.length > 0 && data[0].length != getModel().getColumnCount()) {
            getModel().setColumnCount(data[0].length);
            ftable.createDefaultColumnsFromModel();
        }

        // Set the data on the table
        getModel().setDataVector(data);

        // Be carefull. Only apply the removeJasontrolListeners mechnism is it has impact on the
        // selection in the table
        if (isFilterVisible()) {
            // The extra data-changed event is fired with the listeners detached. That way, the
            // filter header's refresh does not reach listeners of this control as selection or
            // table changes.
            removeJacontrolListeners();
            getModel().fireTableDataChanged();
            addJacontrolListeners();
        }

        // Restore previous selected columns/rows.
        setSelection(selectedRows, selectedColumns);
        ftable.scrollRectToVisible(desiredRect);
    }

    /**
     * Allow the user to set the entire dataset vector.
     * 
     * @param data
     */
    public void setData1(Object[][] data) {
        // Unlike setData, this variant detaches the listeners for the whole update. It also
        // removes the filter header and reinstalls it, carrying its per-column filter text across
        // by column title.
        boolean filtervisible = isFilterVisible();
        int oldColumnCount = getModel().getColumnCount();
        int newColumnCount = 0;
        HashMap filters = null;

        if (data != null)
            newColumnCount = data[0].length;
        // Int selection of the selected rows of columns.
        int[] selectedRows = getSelectedRows(); // get currently selected rows
        int[] selectedColumns = getSelectedColumns(); // get currently selected
                                                      // columns

        // Turn off the Jacontrol listeners
        removeJacontrolListeners();

        if (filtervisible) {
            // The filter text must be read before uninstallFilter discards the header.
            filters = getFilter();
            uninstallFilter();
        }

        if (data != null)
            getModel().setColumnCount(data[0].length);

        getModel().setDataVector(data);

        // The selection is restored while the listeners are still detached, so restoring it raises
        // no ValueChangedEvent.
        setSelection(selectedRows, selectedColumns);

        // Turn on the Jacontrol listeners again.
        addJacontrolListeners();

        // Update the labels
        flabel.updateInfo();

        // Create columns if column count changes.
        if (newColumnCount != oldColumnCount) {
            ftable.createDefaultColumnsFromModel();
        }

        if (filtervisible) {
            // installFilter creates the header later on the event thread. setFilter is also
            // deferred, and both are queued in this order, so the header exists before its content
            // is set.
            installFilter();
            if (filters != null)
                setFilter(filters);
        }
        ftable.adjustColumnWidths();
    }

    /**
     * Returns a new mutable list with the same keys in the same order.
     */
    public List<RowSorter.SortKey> copySortKeys(List<? extends RowSorter.SortKey> sortKeys) {
        List<RowSorter.SortKey> newKeys = new LinkedList<RowSorter.SortKey>();
        Iterator<? extends RowSorter.SortKey> iterator = sortKeys.iterator();

        while (iterator.hasNext()) {
            RowSorter.SortKey sortKey = iterator.next();
            newKeys.add(newKeys.size(), sortKey);
        }
        return newKeys;
    }

    /**
     * Get the full dataset of the table.
     * 
     * @return Array of objects.
     */
    public Object[][] getData() {
        Object[][] obj = new Object[getModel().getRowCount()][getModel().getColumnCount()];
        for (int i = 0; i < getModel().getRowCount(); i++) {
            for (int j = 0; j < getModel().getColumnCount(); j++) {
                obj[i][j] = getModel().getValueAt(i, j);
            }
        }
        return obj;
    }

    /**
     * Get the column names from the table
     * 
     * @return Object[] containing the column labels.
     */
    public Object[] getColumnNames() {
        return getModel().getColumnNames();
    }
public void setColumnNames(String[] columnNames) {
	// Identical names are a no-op, which leaves both the filter content and the selection
	// untouched.
	if (Arrays.equals(columnNames, getColumnNames())) {
		return;
	}
	//update filter head
	if ((fFilterHeader != null) && (fFilterHeader.isVisible())) {
		fFilterHeader.resetFilter();
	}
    //store current selection
	int[] selectedRows = getSelectedRows();
	int[] selectedColumns = getSelectedColumns();
	// Setting new identifiers can reset the selection, so it is captured first and reapplied.
	// Columns are then rebuilt, because auto-creation is off.
	getModel().setColumnIdentifiers(columnNames);
	setSelection(selectedRows, selectedColumns);
    ftable.createDefaultColumnsFromModel();
    if (fFilterHeader != null) {
		fFilterHeader.resetFilter();
	}
	}

    public void setColumnWidths(int[] widths) {
        ftable.setColumnWidths(widths);
    }

    public int[] getColumnWidths() {
        return ftable.getColumnWidths();
    }

    /**
     * Set readonly or editable table cells. This control by this mechanism is tricky. Assuming that
     * the table model does not return isCellEditable = true, editing might still be allowed by the
     * table. To be sure that the cell is not editable, it must be added/removed to the
     * editableColumns property in the model
     * 
     */
    public void setEditableColumns(boolean[] editable) {
        getModel().setEditableColumns(editable);
    }

    /**
     * Set the given filter on the model.
     * 
     * @param filter
     *            Boolean vector indicating the filter matches. Filtering does not have to be
     *            applied on the underlying model data.
     */
    public void setFilteredRows(boolean[] filter) {
        // The match vector is updated in place. The filters are then set again so the sorter
        // re-evaluates the rows; the extra filter is re-applied after the Matlab filter, in that
        // order.
        fsorter.getMatlabFilter().setMatch(filter);
        fsorter.setMatlabFilter(fsorter.getMatlabFilter());
        fsorter.setExtraFilter(fsorter.getExtraFilter());
    }

    /**
     * Get the filter indicating the rows that are currently visible on the table.
     * 
     * @return Boolean vector indicating the matching index.
     */
    public boolean[] getFilteredRows() {
        // True for every model row that passes the current filters, indexed by 0-based model row.
        // The array length always equals the model row count.
        boolean[] match = new boolean[getModel().getRowCount()];
        for (int i = 0; i < getSorter().getViewRowCount(); i++) {
            match[getSorter().convertRowIndexToModel(i)] = true;
        }
        return match;
    }

    public String getIconSet() {
        return ftable.getIconSet();
    }

    /**
     * Set the icon set through a zip file containing images.
     * 
     * @param iconsjar
     */

    public void setIconSet(String iconsjar) {
        ftable.setIconSet(iconsjar);
    }

    /**
     * Get the row/cell highlighting colour selected for the comboboxes marks in the table
     * 
     * @return highlighting colour
     */
    public Color getHighlighter() {
        return ftable.getHighlighter();
    }

    /**
     * Set the comboboxes highlighting colour
     */
    public void setHighlighter(Color color) {
        ftable.setHighlighter(color);
    }

    /**
     * Get readonly or editable table cells. The range of cells that is returned corresponds to the
     * current table.
     * 
     */
    public boolean[] getEditableColumns() {
        return getModel().getEditableColumns();
    }

    /**
     * Add listeners to the interacting components.
     */
    private void addJacontrolListeners() {
        ftable.addMouseListener(fListener);
        ftable.addKeyListener(fListener);
        fselectionModel.addListSelectionListener(fListener);
        getModel().addTableModelListener(fListener);
    }

    /**
     * Remove listener to avoid interference during the process to change values to the table.
     * Otherwise the response is too long and may cause non-desired behavior.
     */
    private void removeJacontrolListeners() {
        if (fselectionModel != null) {
            fselectionModel.removeListSelectionListener(fListener);
        }
        if (getModel() != null) {
            getModel().removeTableModelListener(fListener);
        }
        ftable.removeMouseListener(fListener);
        ftable.removeKeyListener(fListener);
    }

    /**
     * Set the order in which the table will be sorted. This is based on the index boundary. The
     * index will be based on the original table (so multiples of the original index vector). Only
     * column index inside the matrix boundary will be considered.
     */
    public void setSortOrder(int[] sortorder) {
        // Reset sorting if desired.
        getSorter().setSortKeys(null);
        // Sort keys are cleared first, so a null argument means "unsorted".
        if (sortorder == null)
            return;
        List<RowSorter.SortKey> sortKeys = new LinkedList<RowSorter.SortKey>();
        // Input is a flat list of pairs (1-based column, direction). Direction 1 means ascending,
        // -1 descending, and anything else unsorted. For example, {3, 1, 1, -1} sorts on column 3
        // ascending, then column 1 descending. An odd-length array has no direction for its last
        // column.
        for (int i = 0; i < sortorder.length; i += 2) {
            int column = sortorder[i] - 1;
            if (column >= 0 && column < ftable.getModel().getColumnCount()) {
                SortOrder sortOrder = SortOrder.UNSORTED;
                if (sortorder[i + 1] == 1)
                    sortOrder = SortOrder.ASCENDING;
                else if (sortorder[i + 1] == -1)
                    sortOrder = SortOrder.DESCENDING;
                sortKeys.add(sortKeys.size(), new RowSorter.SortKey(column, sortOrder));
            }
        }
        getSorter().setSortKeys(sortKeys);

    }

    /**
     * Get the sortorder that was defined to the table (not to be confused with sorted data!).
     * Sorting is based on the columns in the Table.
     */
    public int[] getSortOrder() {
        // Produces the same pair format that setSortOrder accepts. Keys that are neither ascending
        // nor descending are written as 0.
        List<? extends RowSorter.SortKey> sortKeys = getSorter().getSortKeys();
        int[] sortorder = new int[2 * sortKeys.size()];
        for (int i = 0; i < sortKeys.size(); i++) {
            RowSorter.SortKey sortKey = sortKeys.get(i);
            sortorder[2 * i] = sortKey.getColumn() + 1;
            sortorder[2 * i + 1] = 0;
            if (sortKey.getSortOrder() == SortOrder.ASCENDING)
                sortorder[2 * i + 1] = 1;
            else if (sortKey.getSortOrder() == SortOrder.DESCENDING)
                sortorder[2 * i + 1] = -1;
        }
        return sortorder;
    }

    /**
     * Change a table value without the table changed notification.
     */
    public void setValueAtNoCallback(Object aValue, int row, int column) {
        // Clearing the public flag makes JacontrolActionListener.tableChanged return early, so
        // this single model write raises no TableChangedEvent. The flag is restored right after
        // the call.
        fireTableChanged = false;
        ftable.getModel().setValueAt(aValue, row, column);
        fireTableChanged = true;
    }

    public void addRowNoCallback(Object[] rowData) {
        // Same suppression as setValueAtNoCallback, applied to adding a row.
        fireTableChanged = false;
        getModel().addRow(rowData);
        fireTableChanged = true;
    }

    /**
     * Add column control action listener
     * 
     * @param actionlistener
     */
    public synchronized void addColumnControlActionListener(ColumnControlActionListener actionlistener) {
        flistenerList.add(ColumnControlActionListener.class, actionlistener);
    }

    /**
     * Remove column control listener
     * 
     * @param actionlistener
     */
    public synchronized void removeColumnControlActionListener(ColumnControlActionListener actionlistener) {
        flistenerList.remove(ColumnControlActionListener.class, actionlistener);
    }

    /**
     * Add a value changed listener
     * 
     * @param valuechangedlistener
     */
    public synchronized void addValueChangeListener(ValueChangedListener valuechangedlistener) {
        flistenerList.add(ValueChangedListener.class, valuechangedlistener);
    }

    /**
     * Remove a value changed listener
     * 
     * @param valuechangedlistener
     */
    public synchronized void removeValueChangeListener(ValueChangedListener valuechangedlistener) {
        flistenerList.remove(ValueChangedListener.class, valuechangedlistener);
    }

    /**
     * Add a cell changed listener
     * 
     * @param tablechangedlistener
     */
    public synchronized void addTableChangeListener(TableChangedListener tablechangedlistener) {
        flistenerList.add(TableChangedListener.class, tablechangedlistener);
    }

    /**
     * Remove a cell changed listener
     * 
     * @param tablechangedlistener
     */
    public synchronized void removeTableChangeListener(TableChangedListener tablechangedlistener) {
        flistenerList.remove(TableChangedListener.class, tablechangedlistener);
    }

    /**
     * Add a mouse button listener
     * 
     * @param mousebuttonlistener
     */
    public synchronized void addMouseButtonListener(MouseButtonListener mousebuttonlistener) {
        flistenerList.add(MouseButtonListener.class, mousebuttonlistener);
    }

    /**
     * Remove a mouse button listener
     * 
     * @param mousebuttonlistener
     */
    public synchronized void removeMouseButtonListener(MouseButtonListener mousebuttonlistener) {
        flistenerList.remove(MouseButtonListener.class, mousebuttonlistener);
    }

    /**
     * Add a key pressed listener
     * 
     * @param keypressedlistener
     */
    public synchronized void addKeyPressedListener(KeyPressedListener keypressedlistener) {
        flistenerList.add(KeyPressedListener.class, keypressedlistener);
    }

    /**
     * Remove a key pressed listener
     * 
     * @param keypressedlistener
     */
    public synchronized void removeKeyPressedListener(KeyPressedListener keypressedlistener) {
        flistenerList.remove(KeyPressedListener.class, keypressedlistener);
    }

    /**
     * Fires a mouse button event to the listeners
     */
    protected void fireMouseButtonEvent(MouseButtonEvent mouseButtonEvent) {
        // Each of these fire methods is silent while the table is disabled.
        if (!isEnabled()) {
            return;
        }

        EventListener[] listeners = flistenerList.getListeners(MouseButtonListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((MouseButtonListener) listeners[i]).ButtonDown(mouseButtonEvent);
        }
    }

    /**
     * Fires a valueChanged event to the listeners
     */
    protected void fireValueChanged(ValueChangedEvent valueChangedEvent) {
        if (!isEnabled()) {
            return;
        }
        EventListener[] listeners = flistenerList.getListeners(ValueChangedListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((ValueChangedListener) listeners[i]).valueChanged(valueChangedEvent);
        }
    }

    /**
     * Fires a tableChanged event to the listeners
     */
    protected void fireTableChanged(TableChangedEvent tableChangedEvent) {
        if (!isEnabled()) {
            return;
        }
        EventListener[] listeners = flistenerList.getListeners(TableChangedListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((TableChangedListener) listeners[i]).tableChanged(tableChangedEvent);
        }
    }

    /**
     * Fire a key pressed event
     */
    protected void fireKeyPressedEvent(KeyPressedEvent keyPressedEvent) {
        if (!isEnabled()) {
            return;
        }
        // Guaranteed to return a non-null array
        EventListener[] listeners = flistenerList.getListeners(KeyPressedListener.class);

        for (int i = 0; i < listeners.length; i++) {
            ((KeyPressedListener) listeners[i]).KeyPressed(keyPressedEvent);
        }
    }

    /**
     * Single listener registered on the table, its selection model and its model. It turns raw
     * Swing events into the 1-based events of this control. addJacontrolListeners and
     * removeJacontrolListeners attach and detach it as one unit.
     */
    public class JacontrolActionListener implements MouseListener, ListSelectionListener,
            KeyListener, TableModelListener {

        /*
         * 
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
         */
        public void mouseClicked(MouseEvent e) {
        }

        /*
         * 
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent
         * )
         */
        public void mousePressed(MouseEvent e) {
            fireMouseButtonEvent(new MouseButtonEvent(e));
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent
         * )
         */
        public void mouseReleased(MouseEvent e) {
            // Filter out the rightclicks. Link this event back to the table
            // controls
            if (e.isMetaDown()) {
                // isMetaDown is true for the right mouse button; those releases produce no
                // ValueChangedEvent.
                return;
            }

            int[] rows = getSelectedRows();
            int[] columns = getSelectedColumns();
            ValueChangedEvent event = new ValueChangedEvent(e.getClickCount(), rows, columns);

            // Now update the clicked cell.
            int clickedRow = ftable.rowAtPoint(e.getPoint());
            int clickedColumn = ftable.columnAtPoint(e.getPoint());
            // A release outside any cell still fires, with the clicked row and column set to 0.
            // Since real clicks are 1-based, 0 reads as "no cell".
            if (clickedRow == -1 || clickedColumn == -1) {
                event.setClickedRow(0);
                event.setClickedColumn(0);
                fireValueChanged(event);
                return;
            }
            RowSorter<? extends MyTableModel> filter = (RowSorter<? extends MyTableModel>) ftable.getRowSorter();
            clickedRow = filter.convertRowIndexToModel(clickedRow);
            clickedColumn = ftable.convertColumnIndexToModel(clickedColumn);

            // Shift to 1-based to match getSelectedRows and getSelectedColumns.
            clickedRow++;
            clickedColumn++;
            event.setClickedRow(clickedRow);
            event.setClickedColumn(clickedColumn);
            fireValueChanged(event);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent
         * )
         */
        public void mouseEntered(MouseEvent e) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
         */
        public void mouseExited(MouseEvent e) {
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event
         * .ListSelectionEvent)
         */
        public void valueChanged(ListSelectionEvent listselectionevent) {
            flabel.updateInfo();
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
         */
        public void keyTyped(KeyEvent e) {
        }

        /*
         * To catch any keypressevent in the table that is not being edited.
         * 
         * 
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
         */
        public void keyPressed(KeyEvent e) {
            try {
                KeyPressedEvent keyPressedEvent = new KeyPressedEvent(e);
                // Keys typed while a cell editor is active are not reported here; the editCellAt
                // override covers the key that starts an edit.
                if (!ftable.isEditing())
                    fireKeyPressedEvent(keyPressedEvent);
            } catch (Exception exception) {
                System.err.println("Failed to create KeyPressedEvent");
                exception.printStackTrace();
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
         */
        public void keyReleased(KeyEvent e) {
            int rows[], columns[];
            int clickCount = 0;

            // Ctrl+A reports the new selection. When a key is both Ctrl-modified and a navigation
            // key, the navigation switch below can fire a second event.
            if (e.isControlDown()) {
                switch (e.getKeyCode()) {
                case KeyEvent.VK_A: { // Check for select all
                    rows = getSelectedRows();
                    columns = getSelectedColumns();
                    ValueChangedEvent event = new ValueChangedEvent(clickCount, rows, columns);
                    fireValueChanged(event);
                }

                }

            }

            // Navigation and commit keys change the selection without a mouse click, so they are
            // reported the same way as clicks, with a click count of 0.
            switch (e.getKeyCode()) {
            case KeyEvent.VK_HOME:
            case KeyEvent.VK_END:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_DOWN:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_PAGE_UP:
            case KeyEvent.VK_PAGE_DOWN:
            case KeyEvent.VK_TAB:
            case KeyEvent.VK_ENTER:
                rows = getSelectedRows();
                columns = getSelectedColumns();
                ValueChangedEvent event = new ValueChangedEvent(clickCount, rows, columns);
                fireValueChanged(event);
            }

        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * javax.swing.event.TableModelListener#tableChanged(javax.swing.event
         * .TableModelEvent)
         */
        public void tableChanged(TableModelEvent tableModelEvent) {
            // Set to false only around the NoCallback writes.
            if (!fireTableChanged) {
                return;
            }
            int tableRow = tableModelEvent.getFirstRow();
            int tableColumn = tableModelEvent.getColumn();

            // A structure change or a full data change reports a first row of
            // TableModelEvent.HEADER_ROW (-1), and those are not forwarded. The row and column
            // passed on are the event's raw 0-based values.
            if (tableRow > -1) {
                TableChangedEvent tableChangedEvent = new TableChangedEvent(tableRow, tableColumn);
                fireTableChanged(tableChangedEvent);
            }
        }

    }

    @Override
    public void grabFocus() {
        // Pass the focuscommand to the table.
        ftable.grabFocus();
    }

    /**
     * Retrieve if the row/column info label is visible.
     * 
     * @return boolean true if the label is visible.
     */
    public boolean isInfoLabelVisible() {
        return flabel.isVisible();
    }

    /**
     * Method to control the horizontall scrolling of the table. The layeredpane scrollpane will
     * also react to this property.
     * 
     * @return True if horizontal scrolling is allowed
     */
    public boolean isHorizontalScrollEnabled() {

        return ftable.isHorizontalScrollEnabled();
    }

    /**
     * Method to control the horizontall scrolling of the table. The layeredpane scrollpane will
     * also react to this property.
     * 
     * @param b Set the property.
     */
    public void setHorizontalScrollEnabled(boolean b) {
        ftable.setHorizontalScrollEnabled(b);
    }

    /**
     * Set the info label visible. A label is present in which the number of selected items, visible
     * items and overall number of items are displayed.
     * 
     * @param b Set the label visible
     */
    public void setInfoLabelVisible(boolean b) {
        // Visibility is checked first, so the label is added and the sorter listener attached at
        // most once. The horizontal scrollbar is always shown while the label sits beside it.
        if (b && !flabel.isVisible()) {
            flabel.setVisible(b);
            fscrollPane.add("HorizontalRight", flabel);
            fscrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            // Sorting or filtering changes the visible count, so the label refreshes on every
            // sorter change.
            getSorter().addRowSorterListener(finfolabelUpdater);
            flabel.updateInfo();
        } else if (!b && flabel.isVisible()) {
            flabel.setVisible(b);
            getSorter().removeRowSorterListener(finfolabelUpdater);
            fscrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            fscrollPane.getLayout().removeLayoutComponent(flabel);
        }
    }

    /**
     * Ask the user to which column he wants to scroll to.
     */
    public void scrollToColumn() {
        List<TableColumn> columns = ftable.getColumns(false);
        Object[] columnNames = new Object[columns.size()];
        for (int i = 0; i < columns.size(); i++)
            columnNames[i] = columns.get(i).getIdentifier();
        Arrays.sort(columnNames);
        // Column identifiers are listed sorted, including hidden columns. Opening this with no
        // columns fails, because columnNames[0] is read.
        Object selection = JOptionPane.showInputDialog(null, "Scroll to column:", "",
                JOptionPane.PLAIN_MESSAGE, null, columnNames, columnNames[0]);
        if (selection == null)
            return;

        // Map table identifier back to column index.
        scrollToColumn(ftable.getColumnExt(selection).getModelIndex());
    }

    /**
     * Scroll so column index is aligned left
     * 
     * @param column
     *            ModelIndex
     */
    public void scrollToColumn(int column) {
        Rectangle visibleRect = ftable.getVisibleRect();
        // The row index is 0 and only the x position is used; the vertical scroll position is
        // kept.
        Rectangle columnRect = ftable.getCellRect(0, ftable.convertColumnIndexToView(column), true);
        Rectangle desiredRect = new Rectangle(columnRect.x, visibleRect.y, visibleRect.width,
                visibleRect.height);
        ftable.scrollRectToVisible(desiredRect);
    }

    /**
     * Private class representing the info label next to the horizontal scrollbar. Labels contain:
     * #selected/#visible/#total items.
     * 
     */
    private class InfoLabel extends JXLabel {

        public InfoLabel() {
            setVisible(false);
        }

        /**
         * Update selected/visible row label
         */
        public void updateInfo() {
            // The counts are selected rows, rows passing the filters, and all model rows. For
            // example, "2 / 40 / 100 rows".
            if (isVisible()) {
                int selectedCount = ftable.getSelectedRows().length;
                int viewCount = getSorter().getViewRowCount();
                int modelCount = getSorter().getModelRowCount();
                setText(String.format("%d / %d / %d rows", selectedCount, viewCount, modelCount));
            }
        }

    }

    @Override
    public void setPreferredSize(final Dimension dimension) {
        // Apply the size later on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Table.this.fscrollPane.setPreferredSize(dimension);
            }
        });
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(75, 75);
    }

    /**
     * Enable disable the table scrollbars and the filter
     */
    public void setEnabled(boolean enabled) {
        fscrollPane.setEnabled(enabled);

        ftable.setEnabled(enabled);
        ftable.getTableHeader().setEnabled(enabled);
        if (fFilterHeader != null)
            fFilterHeader.setEnabled(enabled);
    }

    public boolean isEnabled() {
        return ftable.isEnabled();
    }

    /**
     * Return the component that receives the user interaction.
     * 
     * @return
     */
    public JComponent getActiveComponent() {
        return ftable;
    }

    public boolean isPasteEnabled() {
        return excelAdapter.isPasteEnabled();
    }

    public void setPasteEnabled(boolean pasteEnabled) {
        excelAdapter.setPasteEnabled(pasteEnabled);

    }

    /**
     * Set the border of the table behind the optional filterheader.
     * 
     * @param b
     */
    public void setBorderVisible(boolean b) {
        if (b) {
            // Check xp / windows border UI
            Border border = (Border) UIManager.get("ScrollPane.border");
            fscrollPane.setBorder(border);

        } else {
            fscrollPane.setBorder(null);
        }
    }

    public boolean getBorderVisible() {
        return fscrollPane.getBorder() != null;
    }

    /**
     * Get the logical column order.
     */

    public int[] getColumnOrder() {
        // The enumeration is used up by Collections.list, so it is fetched a second time to fill
        // the array. The values are 1-based model indices in view order, covering visible columns
        // only.
        Enumeration<TableColumn> cols = ftable.getTableHeader().getColumnModel().getColumns();

        int n = Collections.list(cols).size();
        int[] order = new int[n];
        cols = ftable.getTableHeader().getColumnModel().getColumns();
        for (int i = 0; cols.hasMoreElements(); i++) {
            order[i] = cols.nextElement().getModelIndex() + 1;
        }
        return order;
    }

    /**
     * Sets the new column order
     * 
     * @param index
     */
    public void setColumnOrder(int[] index) {
        // Input is 1-based model indices in the desired view order. Listed columns are made
        // visible and moved to position i. Every other column, including any beyond the model's
        // column count, is hidden.
        if (Arrays.equals(getColumnOrder(), index))
            return;
        // Hidden columns are included, so listed columns that were hidden can be brought back.
        // Whatever is left in this list afterward gets hidden.
        List<TableColumn> remaining = ftable.getColumns(true);
        int columnCount = ftable.getModel().getColumnCount();
        if (index != null) {

            int count = Math.min(index.length, columnCount);
            for (int i = 0; i < count; i++) {
                // Columns are looked up by model column name, so the lookup assumes names are
                // unique.
                String identifier = ftable.getModel().getColumnName(index[i] - 1);
                TableColumnExt column = ftable.getColumnExt(identifier);
                if (column != null) {
                    column.setVisible(true);
                    final int ind = ftable.getColumnModel().getColumnIndex(identifier);
                    // Clamped, because the visible column count can be smaller than i while
                    // columns are still being un-hidden.
                    final int destination = Math.min(i, ftable.getColumnCount() - 1);
                    ftable.getColumnModel().moveColumn(ind, destination);
                    remaining.remove(column);

                }
            }

        }
        for (Iterator it = remaining.iterator(); it.hasNext();) {
            TableColumnExt column = ftable.getColumnExt(((TableColumn) it.next()).getIdentifier());
            column.setVisible(false);
        }
    }

    /**
     * Forward event to the table listeners.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        // Guaranteed to return a non-null array
        EventListener[] listeners = flistenerList.getListeners(ColumnControlActionListener.class);
        for (int i = 0; i < listeners.length; i++) {
            ((ColumnControlActionListener) listeners[i]).actionPerformed(actionEvent);
        }
    }

    /**
     * The map is keyed by column title and holds only columns whose filter editor shows something
     * other than "<All>". With no filter header it is empty.
     */
    public HashMap<String, String> getFilter() {
        HashMap<String, String> editorContent = new HashMap<String, String>();
        if (fFilterHeader != null) {
            for (int i = 0; i < ftable.getColumnCount(); i++) {
                TableColumnExt column = ftable.getColumnExt(i);
                String value = fFilterHeader.getFilterEditor(column.getModelIndex()).getContent()
                        .toString();
                if (!value.equals("<All>")) {
                    editorContent.put(column.getTitle(), value);
                }
            }
            return editorContent;
        }
        return editorContent;
    }

    /**
     * Set the filter on the table according to the text entered int the given columns.
     */
    public void setFilter(final HashMap<String, String> editorContent) {
        // Deferred to the event thread, so it runs after an installFilter queued before it. A
        // title missing from the map sets null content for that column.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int i = 0; i < ftable.getColumnCount(); i++) {
                    TableColumnExt column = ftable.getColumnExt(i);
                    // Header values are looked up as keys, so they must match the titles getFilter
                    // stored.
                    String content = editorContent.get(column.getHeaderValue().toString());

                    int modelIndex = ftable.getColumnModel().getColumn(i).getModelIndex();
                    if (fFilterHeader != null)
                        fFilterHeader.getFilterEditor(modelIndex).setContent(content);
                }
            }
        });
    }


}

/*
 * Builds one window of the library's controls and prints each event they raise. controls() creates
 * and configures each control, then hands it to listen with a label and the names of its event
 * sets. listen finds those event sets by JavaBeans introspection and attaches a dynamic proxy that
 * prints the label, the listener method name and the event's class. The small controls go into a
 * three-column grid and the large ones into tabs, and a vertical split pane stacks the grid over
 * the tabs. main builds and shows the frame on the Swing event thread.
 */
package nl.selnetia.examples;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import nl.selnetia.jacontrol.button.Button;
import nl.selnetia.jacontrol.checkbox.CheckBox;
import nl.selnetia.jacontrol.combobox.ComboBox;
import nl.selnetia.jacontrol.countdown.CountDown;
import nl.selnetia.jacontrol.datepicker.DatePicker;
import nl.selnetia.jacontrol.editorpane.EditorPane;
import nl.selnetia.jacontrol.hyperlink.HyperLink;
import nl.selnetia.jacontrol.label.Label;
import nl.selnetia.jacontrol.listener.MouseListener;
import nl.selnetia.jacontrol.panel.BorderStyle;
import nl.selnetia.jacontrol.panel.Panel;
import nl.selnetia.jacontrol.passwordfield.PasswordField;
import nl.selnetia.jacontrol.progressbar.ProgressBar;
import nl.selnetia.jacontrol.radiobutton.RadioButton;
import nl.selnetia.jacontrol.scrollpane.ScrollPane;
import nl.selnetia.jacontrol.slider.Slider;
import nl.selnetia.jacontrol.spinner.Spinner;
import nl.selnetia.jacontrol.splitpane.SplitPane;
import nl.selnetia.jacontrol.tabbedpane.TabbedPane;
import nl.selnetia.jacontrol.table.Table;
import nl.selnetia.jacontrol.tree.Tree;
import nl.selnetia.jacontrol.treetable.TreeTable;
import nl.selnetia.jacontrol.texteditor.TextEditor;
import nl.selnetia.utils.MatlabAction;

/**
 * Plays MATLAB's figure: one window holding the controls, each with a callback on its event sets
 * that prints the event, the way MATLAB turns each event set into a callback.
 */
public class ControlsExample {

    /** Adds a printing listener to the named event sets of a control, found as MATLAB finds them. */
    static void listen(final Object bean, final String label, String... eventSets) {
        // Introspection, proxy creation and the reflective add call can each throw checked
        // exceptions, so all of them are caught in one place and rethrown unchecked.
        try {
            // Only event sets that the bean's class exposes are visited. A requested name with no
            // matching descriptor, such as a misspelling, attaches nothing and raises no error.
            for (EventSetDescriptor d : Introspector.getBeanInfo(bean.getClass()).getEventSetDescriptors()) {
                if (!Arrays.asList(eventSets).contains(d.getName())) {
                    continue;
                }
                // One proxy is built per matching event set. It implements just that set's
                // listener interface, so every method of that interface ends up in the handler
                // below.
                Object listener = Proxy.newProxyInstance(d.getListenerType().getClassLoader(),
                        new Class<?>[] { d.getListenerType() }, (proxy, method, args) -> {
                            // Methods inherited from Object are answered here rather than printed.
                            // equals compares identity and hashCode uses the identity hash, so a
                            // listener list can still find and remove the proxy. toString returns
                            // the label. These methods must not reach the print line: hashCode and
                            // toString take no arguments, so args is null there.
                            if (method.getDeclaringClass() == Object.class) {
                                return method.getName().equals("equals") ? proxy == args[0]
                                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : label;
                            }
                            // Assumes each listener method's first argument is a non-null event
                            // object. For a button click this prints something like "Button
                            // actionPerformed: ActionEvent".
                            System.out.println(label + " " + method.getName() + ": " + args[0].getClass().getSimpleName());
                            return null;
                        });
                // Calls the bean's add method for this event set, for example addActionListener,
                // with the proxy.
                d.getAddListenerMethod().invoke(bean, listener);
            }
        } catch (Exception e) {
            // Any failure surfaces as a RuntimeException wrapping the original cause. When called
            // from main, this propagates out of the invokeAndWait task.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the whole content: the grid of small controls on top and the tabbed large controls
     * below. The Table, TreeTable, Tree, TextEditor and Panel go only into tabs, never into the
     * grid.
     */
    static JComponent controls() throws Exception {
        // Zero rows lets the grid grow to as many rows as needed, with three columns and 6-pixel
        // gaps. The twelve controls added below fill four rows of three.
        JPanel grid = new JPanel(new GridLayout(0, 3, 6, 6));

        Button button = new Button();
        button.setText("Button");
        listen(button, "Button", "action");
        grid.add(button);

        CheckBox checkBox = new CheckBox();
        checkBox.setText("CheckBox");
        listen(checkBox, "CheckBox", "action");
        grid.add(checkBox);

        RadioButton radioButton = new RadioButton();
        radioButton.setText("RadioButton");
        listen(radioButton, "RadioButton", "action");
        grid.add(radioButton);

        ComboBox comboBox = new ComboBox();
        comboBox.setModel(new String[] { "o", "x", "square", "*", "diamond", "^", "v", "hexagram", "pentagram" });
        comboBox.setFormat("markerstyle");
        listen(comboBox, "ComboBox", "actionPerformed");
        grid.add(comboBox);

        Spinner spinner = new Spinner();
        spinner.setModel(5, 0, 10, 1);
        listen(spinner, "Spinner", "actionPerformed");
        grid.add(spinner);

        Slider slider = new Slider();
        listen(slider, "Slider", "actionPerformed");
        grid.add(slider);

        DatePicker datePicker = new DatePicker();
        // Starts the picker at Date(0), the Java epoch, before listen is attached.
        datePicker.setDateNoCallback(new Date(0));
        listen(datePicker, "DatePicker", "dateChanged");
        grid.add(datePicker);

        PasswordField passwordField = new PasswordField(10);
        listen(passwordField, "PasswordField", "actionPerformed");
        grid.add(passwordField);

        CountDown countDown = new CountDown();
        countDown.setString("CountDown");
        listen(countDown, "CountDown", "actionPerformed");
        // The countdown is started while the window is still being built, before it is shown.
        countDown.start(30);
        grid.add(countDown);

        HyperLink hyperLink = new HyperLink();
        MatlabAction action = new MatlabAction("HyperLink");
        // The printing listener goes on the MatlabAction, not on the link. Link clicks are
        // therefore seen only through the action that the link is given next.
        listen(action, "HyperLink", "matlabActionPerformed");
        hyperLink.setAction(action);
        hyperLink.setText("HyperLink");
        grid.add(hyperLink);

        Label label = new Label();
        label.setText("Label with a MouseListener");
        MouseListener mouse = new MouseListener();
        // The proxy listens to the MouseListener object's own MouseEvent event set. The label then
        // receives that MouseListener, so the label's events are printed only via this object.
        listen(mouse, "Label", "MouseEvent");
        label.addMouseListener(mouse);
        grid.add(label);

        // The progress bar has no listener: it only displays value 40 with its text painted.
        ProgressBar progressBar = new ProgressBar();
        progressBar.setValue(40);
        progressBar.setStringPainted(true);
        grid.add(progressBar);

        // The panel, with its editor pane inside a scroll pane, is not put into the grid. It is
        // shown later as the Panel tab.
        Panel panel = new Panel(new BorderLayout());
        panel.setBorderStyle(BorderStyle.LINE);
        panel.setTitle("Panel");
        panel.setForeground(Color.BLUE);
        EditorPane editorPane = new EditorPane();
        editorPane.setText("EditorPane in a ScrollPane");
        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setViewportView(editorPane);
        panel.add(scrollPane);

        TextEditor textEditor = new TextEditor();
        textEditor.getEditor().setContentType("text/java");
        textEditor.setText("public class Example {\n    // a TextEditor with Java highlighting\n}\n");
        textEditor.setInfoLabelVisible(true);
        // Two event sets are requested for the text editor, so listen attaches two separate
        // proxies.
        listen(textEditor, "TextEditor", "documentChanged", "actionPerformed");

        Table table = new Table();
        // The table has seven columns. Every per-column array below has exactly seven entries in
        // this order: each data row, the formats, each background row and the editable flags.
        // Adding a column means extending all of them.
        table.setColumnNames(new String[] { "name", "value", "kind", "ok", "colour", "share", "date" });
        table.setData(new Object[][] {
                { "alpha", 3.14159, "a", true, new double[] { 0.9, 0.2, 0.2 }, 0.8, 738000.5 },
                { "beta", 2.71828, "b", false, new double[] { 0.2, 0.6, 0.2 }, 0.3, 738100.25 },
                { "gamma", 1.41421, "a", true, new double[] { 0.2, 0.3, 0.9 }, 0.55, 738200.0 } });
        // The formats go one per column in name order. The kind column gets a choice list of "a"
        // and "b", matching the kind values in the data.
        table.getTable().setColumnFormats("string", "%6.3f", new String[] { "a", "b" }, "logical", "color", "bar",
                "dd-mmm-yyyy HH:MM");
        table.setColorSet(new float[][] { { 1, 0.8f, 0.9f, 1 }, { 2, 1, 0.9f, 0.8f } });
        // There is one background row per data row, three in all, each with seven entries.
        table.setCellBackground(new float[][] { { 1, 1, 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2, 2, 2 } });
        // The colour and share columns, positions five and six, are the only ones that cannot be
        // edited.
        table.setEditableColumns(new boolean[] { true, true, true, true, false, false, true });
        table.setSortOrder(new int[] { 3, 1, 2, -1 });
        table.setFilterVisible(true);
        listen(table, "Table", "valueChanged", "tableChanged", "ButtonDown", "KeyPressed", "actionPerformed");

        TreeTable treeTable = new TreeTable();
        // The marker-circle.gif image must be on the classpath under /resources. The name "circle"
        // is what setIconNames refers to below.
        treeTable.getTable().getIcons().put("circle", new ImageIcon(ControlsExample.class.getResource("/resources/marker-circle.gif")));
        treeTable.getModel().setColumnNames(new String[] { "node", "size" });
        // This array, the hierarchy and the data rows each have five entries, one per tree-table
        // row.
        treeTable.getModel().setIconNames(new String[] { "circle", "", "", "circle", "" });
        treeTable.getModel().setHierarchy(new int[] { 0, 1, 1, 0, 4 });
        treeTable.getModel().setData(new Object[][] { { "fruit", 3.0 }, { "apple", 1.0 }, { "pear", 2.0 },
                { "vegetables", 1.0 }, { "leek", 1.0 } });
        treeTable.getModel().setEditableColumns(new boolean[] { false, true });
        listen(treeTable, "TreeTable", "valueChanged", "tableChanged", "ButtonDown", "KeyPressed", "RowChecked",
                "actionPerformed");

        Tree tree = new Tree();
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("controls");
        DefaultMutableTreeNode tables = new DefaultMutableTreeNode("tables");
        tables.add(new DefaultMutableTreeNode("Table"));
        tables.add(new DefaultMutableTreeNode("TreeTable"));
        root.add(tables);
        root.add(new DefaultMutableTreeNode("Tree"));
        tree.setModel(new DefaultTreeModel(root));
        // With the root shown as row 0, row 1 is the tables node, so expanding it reveals the
        // Table and TreeTable leaves.
        tree.expandRow(1);
        listen(tree, "Tree", "MatlabSelection", "MatlabChecking");

        TabbedPane tabbedPane = new TabbedPane();
        tabbedPane.addTab("Table", table);
        tabbedPane.addTab("TreeTable", treeTable);
        tabbedPane.addTab("Tree", tree);
        tabbedPane.addTab("TextEditor", textEditor);
        tabbedPane.addTab("Panel", panel);

        // The grid built above goes in the top half and the tabbed pane in the bottom half.
        SplitPane splitPane = new SplitPane(JSplitPane.VERTICAL_SPLIT, true);
        splitPane.setTopComponent(grid);
        splitPane.setBottomComponent(tabbedPane);
        return splitPane;
    }

    public static void main(String[] args) throws Exception {
        // invokeAndWait runs the whole construction on the event dispatch thread and blocks main
        // until the frame is visible. An exception thrown inside comes out of main wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                JFrame frame = new JFrame("selnetia controls");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                // controls() is called inside the task so that every control is created on the
                // event thread.
                frame.getContentPane().add(controls());
                frame.setSize(900, 700);
                frame.setVisible(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}

/*
 * JSpinner subclass that reports edits as ActionEvents to listeners kept in its own
 * EventListenerList. Change, key and document callbacks in SpinnerListener set the fDirty flag,
 * and commitChange fires one action only when fDirty and dofire are both true, clearing fDirty
 * first. setValueNoCallback clears dofire around a model update so programmatic values are not
 * reported. Two setModel overloads build number or list models, and a property listener on the
 * spinner copies font, foreground and background onto the editor's text field.
 */
package nl.selnetia.jacontrol.spinner;

import com.mathworks.hg.peer.FigureEditableComponent;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;

/**
 * Spinner is a wrapped JSpinner
 *
 */
public class Spinner extends JSpinner implements Jacontrol, PropertyChangeListener {

    /**
     * Builds a dot-decimal format with grouping off that writes NaN and infinity as NaN and Inf;
     * 1234.5 formats as 1234.5, not 1,234.5, whatever the default locale. The anonymous subclass
     * only delegates parse and parseObject to DecimalFormat.
     */
    private static NumberFormat initFormat() {
        DecimalFormat format = new DecimalFormat() {

            public Object parseObject(String source) throws ParseException {
                return super.parseObject(source);
            }

            public Number parse(String text) throws ParseException {
                return super.parse(text);
            }
        };
        // Starts from the default locale's symbols and overrides NaN, infinity and the decimal
        // separator; other symbols, such as the minus sign, still follow the locale.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setNaN("NaN");
        dfs.setInfinity("Inf");
        dfs.setDecimalSeparator('.');
        format.setDecimalFormatSymbols(dfs);
        format.setGroupingUsed(false);

        return format;
    }
    /**
     * Holds only the ActionListeners added through addActionListener.
     */
    private EventListenerList flistenerList = new EventListenerList();
    private SpinnerListener fListener;
    /**
     * Set by edit callbacks and cleared by commitChange just before it fires, so one edit yields
     * at most one action.
     */
    private boolean fDirty;
    /**
     * Cleared only while setValueNoCallback runs; both commitChange and fireActionPerformed check
     * it.
     */
    private boolean dofire = true;

    /**
     * Constructor
     */
    public Spinner() {
        super();

        this.setFocusable(true);
        addListeners();
    }

    /**
     * Reuses an existing SpinnerListener and attaches it here only in its ChangeListener role.
     */
    private void addListeners() {
        if (fListener == null) {
            fListener = new SpinnerListener();
        }
        addChangeListener(fListener);
        addPropertyChangeListener(this);
    }

    /**
     * Detaches only the change listener; the property listener stays registered.
     */
    private void removeListeners() {
        if (fListener == null) {
            return;
        }
        removeChangeListener(fListener);
    }

    /**
     * Example: an arrow click fires stateChanged, which sets fDirty and calls here; fDirty is
     * cleared and one ActionEvent goes out. During setValueNoCallback, stateChanged sets fDirty
     * but dofire is false, so fDirty stays true until the next commit.
     */
    void commitChange() {
        if (fDirty && dofire) {
            fDirty = false;

            fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        }
    }

    /**
     * A value the model rejects, such as a non-number for a SpinnerNumberModel, is swallowed, and
     * dofire is restored in either case.
     */
    public void setValueNoCallback(Object val) {
        dofire = false;

        try {
            super.setValue(val);
        } catch (Exception e) {
            // a value rejected by the model is ignored
        }
        dofire = true;
    }

    /**
     * The doubles are boxed, so getValue returns a Double. SpinnerNumberModel throws
     * IllegalArgumentException unless begin <= value <= end: (5, 0, 10, 0.5) is accepted, (12, 0,
     * 10, 1) is not.
     */
    public void setModel(double value, double begin, double end, double step) {
        setModel(new SpinnerNumberModel(value, begin, end, step));
    }

    /**
     * SpinnerListModel throws IllegalArgumentException for a null or empty array; the spinner
     * steps through the elements in array order.
     */
    public void setModel(Object[] data) {
        setModel(new SpinnerListModel(data));
    }

    /**
     * One object serves as change, focus, key and document listener, so every edit path shares the
     * outer fDirty flag; the focus and changedUpdate callbacks do nothing.
     */
    private final class SpinnerListener extends KeyAdapter implements ChangeListener, FocusListener, DocumentListener {

        public void focusGained(FocusEvent focusEvent) {
        }

        public void focusLost(FocusEvent focusEvent) {
        }

        public void stateChanged(ChangeEvent changeEvent) {
            fDirty = true;
            commitChange();
        }

        /**
         * Enter marks the edit dirty, passes focus from the spinner to the next component, then
         * commits; other keys are ignored.
         */
        public void keyPressed(KeyEvent keyEvent) {
            if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                fDirty = true;
                transferFocus();
                commitChange();
            }
        }

        /**
         * Text insertions and removals only mark the edit dirty; the action is fired later by a
         * change event or by Enter.
         */
        public void insertUpdate(DocumentEvent documentEvent) {
            fDirty = true;
        }

        public void removeUpdate(DocumentEvent documentEvent) {
            fDirty = true;
        }

        public void changedUpdate(DocumentEvent documentEvent) {
        }

    }

    /**
     * commitEditAction, required by FigureEditableComponent, routes into the outer spinner's
     * commitChange, so it fires only when that spinner is dirty and dofire is set.
     */
    class FigureEditableSpinner extends JSpinner implements FigureEditableComponent {

        public void commitEditAction() {
            commitChange();
        }

        private static final long serialVersionUID = 1;
    }

    // Event handling code
    public synchronized void addActionListener(ActionListener l) {
        flistenerList.add(ActionListener.class, l);
    }

    public synchronized void removeActionListener(ActionListener l) {
        flistenerList.remove(ActionListener.class, l);
    }

    /**
     * Returns without notifying while dofire is false; otherwise calls every registered
     * ActionListener synchronously on the caller's thread.
     */
    public void fireActionPerformed(ActionEvent actionEvent) {
        if (!dofire) {
            return;
        }

        // Notify all listeners that have registered interest for
        // notification on this event type.

        EventListener[] listeners = flistenerList.getListeners(ActionListener.class);

        for (int i = 0; i < listeners.length; i++) {
            ((ActionListener) listeners[i]).actionPerformed(actionEvent);

        }

    }

    /**
     * Returns the editor rather than the spinner, so callers get the component that holds the text
     * field.
     */
    public JComponent getActiveComponent() {
        return getEditor();
    }

    /**
     * Copies the new font, foreground or background from the event onto the editor's text field;
     * other properties are ignored.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equalsIgnoreCase("font")) {
            // The cast needs a JSpinner.DefaultEditor, which the number and list editors JSpinner
            // creates are; any other editor throws ClassCastException.
            JTextField tf = ((JSpinner.DefaultEditor) getEditor()).getTextField();

            tf.setFont((Font) evt.getNewValue());
        }
        if (evt.getPropertyName().equalsIgnoreCase("foreground")) {
            JTextField tf = ((JSpinner.DefaultEditor) getEditor()).getTextField();

            tf.setForeground((Color) evt.getNewValue());
        }
        if (evt.getPropertyName().equalsIgnoreCase("background")) {
            JTextField tf = ((JSpinner.DefaultEditor) getEditor()).getTextField();

            tf.setBackground((Color) evt.getNewValue());
        }
    }
}

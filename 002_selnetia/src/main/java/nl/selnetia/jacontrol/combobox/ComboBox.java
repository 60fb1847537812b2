/*
 * SwingX combo box that reports selection changes through its own listener list instead of
 * Swing's, so setValue calls can change the selection silently. A private ComboBoxListener is the
 * only listener registered with the superclass; it turns the relevant Swing action commands into
 * commitChange, which fires a new ActionEvent to listeners added through addActionListener unless
 * dofire is cleared. setFormat picks a plain, line-style, marker-style or icon renderer.
 * Background and foreground are stored rather than painted and reach a cell highlighter through
 * CellAttributeProvider. getValue and setValue(int) use 1-based indices.
 */
package nl.selnetia.jacontrol.combobox;

import com.mathworks.hg.peer.FigureEditableComponent;
import com.mathworks.mwswing.SynchronousInvokeUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.combobox.renderer.IconRenderer;
import nl.selnetia.jacontrol.combobox.renderer.LineStyleRenderer;
import nl.selnetia.jacontrol.combobox.renderer.MarkerStyleRenderer;
import nl.selnetia.jacontrol.table.CellAttributeProvider;
import nl.selnetia.jacontrol.table.highlighters.CellAttributeHighlighter;
import nl.selnetia.utils.SynchronousInvokeRunnable;
import nl.selnetia.utils.jar.JarResources;

import org.jdesktop.swingx.JXComboBox;
import org.jdesktop.swingx.decorator.CompoundHighlighter;
import org.jdesktop.swingx.prompt.PromptSupport;

public class ComboBox
extends JXComboBox
implements CellAttributeProvider, 
FigureEditableComponent, 
Jacontrol
{
    
    @Override
	public void setSelectedItem(Object anObject) {
    	// Clearing the inherited selectedItemReminder makes the superclass treat each call as a
    	// new selection, even when the same item is chosen again.
    	selectedItemReminder = null;
		super.setSelectedItem(anObject);
	}

	private String prompt = "";
    /**
     * True only while doLayout runs, which is how getSize tells layout from other callers.
     */
    private boolean layingOut = false;
    private ComboBoxListener fListener = new ComboBoxListener();
	/**
	 * Listeners added through the overridden addActionListener live here, not in Swing's own list.
	 */
	private EventListenerList flistenerList = new EventListenerList();
    /**
     * Cleared by setValue so commitChange fires nothing for selection changes made in code.
     */
    private boolean dofire = true;
    private String format = "none";
    private String iconsjar;
    /**
     * setIconSet clears and refills this same map rather than replacing it.
     */
    private HashMap<String, ImageIcon> icons = new HashMap<String, ImageIcon>();
	private CompoundHighlighter fCompoundHighlighter;
    private CellAttributeHighlighter cellAttributeHighlighter;
    private Color cellbackground;
    private Color cellforeground;
    
    public ComboBox()  {
    	super();
    	setModel(new SimpleComboBoxModel());
        addListener();
		// Puts the combo box into Swing's table-cell-editor mode, which changes how key navigation
		// commits a selection.
		putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        initHighlighters();
    }
    
    private void initHighlighters() {
        fCompoundHighlighter = new CompoundHighlighter();
        setHighlighters(fCompoundHighlighter);

        // The highlighter reads the stored cell colours back from this combo box through
        // CellAttributeProvider.
        cellAttributeHighlighter = new CellAttributeHighlighter(this); 
        fCompoundHighlighter.addHighlighter(cellAttributeHighlighter);
    }
    
    @Override
	public void setBackground(Color bg) {
    	// Only stored; getCellBackgroundColor returns it to the highlighter instead of it being
    	// painted directly.
    	cellbackground = bg;
    }
    
    @Override
	public void setForeground(Color fg) {
    	cellforeground = fg;
    }  
    
    public String getIconSet() {
    	return iconsjar;
    }
    
    /**
     * Every entry listed by the jar is loaded as an icon keyed by its entry name.
     */
    public void setIconSet(final String iconsjar) {
    	this.iconsjar = iconsjar;
    	icons.clear();
		JarResources jar = new JarResources(iconsjar);
		String[] iconnames = jar.getContents();
		for (int i=0; i<iconnames.length; i++) {
			icons.put(iconnames[i], jar.getIcon(iconnames[i]));
		}	
	}
	
	/**
	 * Any value other than the three names, compared case-insensitively, gives a plain
	 * DelegatingRenderer and records none.
	 */
	public void setFormat(final String format) {
		if (format.equalsIgnoreCase("linestyle")) {
			this.setRenderer(new DelegatingRenderer(new LineStyleRenderer()));
			this.format = "linestyle";
		}
		else if (format.equalsIgnoreCase("markerstyle")) {
			this.setRenderer(new DelegatingRenderer(new MarkerStyleRenderer()));
			this.format = "markerstyle";
		}
		else if (format.equalsIgnoreCase("icons")) {
			this.setRenderer(new DelegatingRenderer(new IconRenderer(icons)));
			this.format = "icons";
		}
		else {
			this.setRenderer(new DelegatingRenderer() {
				@Override
				public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
					Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					return comp;
				}
			});
			this.format = "none";
		}
	}
	
	public String getFormat() {
		return this.format;
	}
	
    /**
     * Goes through commitChange, so it still fires nothing while dofire is false.
     */
    public void commitEditAction() {
    	this.commitChange();
    }
   
    /**
     * Mark if this component is laying out so we can determine
     * if the size is the actual size of our container or the preferred size.
     */
    @Override
	public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }
   
    /**
     * This returns the preferred size when not laying out -- 
     * when actually laying out, it returns the actual size.
     * This allows us to trick the layout manager into thinking the 
     * component is wider than it prefers to be, but still acting at 
     * its size when actually drawn.
     */
    @Override
	public Dimension getSize() {
        // Example: actual width 80 and preferred width 120 give 120 here outside layout but 80
        // during doLayout.
        Dimension dim = super.getSize();
        if (!layingOut)
            dim.width = Math.max(dim.width, getPreferredSize().width);
        return dim;
    }

	/**
	 * Returns the selected index plus one, so no selection gives 0. Off the event thread the read
	 * is handed to SynchronousInvokeUtility and the result is then taken from the runnable.
	 */
	public Integer getValue() {
		SynchronousInvokeRunnable synchronousinvokerunnable = new SynchronousInvokeRunnable() {
			@Override
			public void run() {
				setResult(ComboBox.this.getSelectedIndex()+1);
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			synchronousinvokerunnable.run();
		} 
		else {
			SynchronousInvokeUtility.queueSynchronousEvent(new SynchronousInvokeUtility.SynchronousEventAdapter(synchronousinvokerunnable));
		}
		return (Integer) synchronousinvokerunnable.getResult();
	}
	
	public void setPrompt(String prompt) {
		this.prompt = prompt;
		PromptSupport.setPrompt(prompt, (JTextField)this.getEditor().getEditorComponent());
	}
	
	public String getPrompt() {
		return this.prompt;
	}
	
	/**
	 * setValue(3) selects index 2 and setValue(0) clears the selection; dofire is off so listeners
	 * hear nothing.
	 */
	public void setValue(int value) {
		dofire = false;
		this.setSelectedIndex(value-1);
		dofire = true;
	}

	/**
	 * Uses the overridden setSelectedItem, so reselecting the current item is still treated as a
	 * change, though silently.
	 */
	public void setValue(String value) {
		dofire = false;
		this.setSelectedItem(value);
		dofire = true;
	}
	
    /**
     * The new model is built later on the event thread, so it isn't in place yet when this
     * returns; null data gives an empty model.
     */
    public synchronized void setModel(final String data[])
    {
    	
    	SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
		    	if (data!=null) {
			    	SimpleComboBoxModel model = new SimpleComboBoxModel(data);
			    	setModel(model);
		    	}
		    	else {
			    	SimpleComboBoxModel model = new SimpleComboBoxModel();
			    	setModel(model);
		    	}
			}
		});

    }
    
    /**
     * The prototype is applied later on the event thread, where it sets the width the combo box
     * asks for.
     */
    public void adjustPrototypeDisplayValue(final String value) {
    	// make sure this value can be used to adjust the default width.
    	SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
		    	setPrototypeDisplayValue(value);
			}
		});

    }
    
    protected void addListener() {
    	super.addActionListener(fListener);
    }

    /**
     * After this, selection changes no longer reach commitChange, so registered listeners stop
     * hearing them.
     */
    public void removeListener() {
    	super.removeActionListener(fListener);
    	getEditor().getEditorComponent().removeKeyListener(fListener);
    }
    
	@Override
	public synchronized void addActionListener(ActionListener actionlistener) {
		flistenerList.add(ActionListener.class, actionlistener);
	}

	@Override
	public synchronized void removeActionListener(ActionListener actionlistener) {
		flistenerList.remove(ActionListener.class, actionlistener);
	}
	
	private class ComboBoxListener
       implements KeyListener, ActionListener
	{

		/**
		 * When editable, a comboBoxChanged counts only while the popup is open, and comboBoxEdited
		 * always counts; when not editable, every comboBoxChanged counts.
		 */
		public void actionPerformed(ActionEvent actionevent) {
            JComboBox cb = (JComboBox)actionevent.getSource();
			if (cb.isEditable()) {
				if (cb.isPopupVisible() && actionevent.getActionCommand().equals("comboBoxChanged")) {
					commitChange();
				}     
				if (actionevent.getActionCommand().equals("comboBoxEdited")) {
					commitChange();
				}              					
			}
			else {
				if (actionevent.getActionCommand().equals("comboBoxChanged")) {
					commitChange();
				} 
			}
		}
		public void keyTyped(KeyEvent e) {}
		public void keyPressed(KeyEvent e) {}

		public void keyReleased(KeyEvent e)
		{}
       
	}

	public void commitChange() {
		if (dofire) {
			// The event has this combo box as source and a null command, so listeners can't tell
			// what caused it.
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
		}
	}
	
	/**
	 * Works on the editor's text field, so it needs an editor whose component is a JTextField.
	 */
	public void setHorizontalAlignment(int horizontalAlignment) {
		((JTextField)getEditor().getEditorComponent()).setHorizontalAlignment(horizontalAlignment);
	}
	
	public int getHorizontalAlignment() {
		return ((JTextField)getEditor().getEditorComponent()).getHorizontalAlignment();
	}
	
    /**
     * Sends the event to each listener in flistenerList, bypassing dofire.
     */
    public  void fireActionPerformed(ActionEvent actionEvent) {
		EventListener[] listeners = flistenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++) {
			((ActionListener) listeners[i]).actionPerformed(actionEvent);
		}
	}

	@Override
	public JComponent getActiveComponent() {
		// The editor text field, not the combo box, is the component that takes input.
		return (JTextField)this.getEditor().getEditorComponent();
	}

	@Override
	public Color getCellBackgroundColor(int row, int column) {
		return cellbackground;
	}

	@Override
	public Color getCellForegroundColor(int row, int column) {
		return cellforeground;
	}

	@Override
	public String getCellTooltipText(int row, int column) {
		// Every cell gets an empty tooltip.
		return "";
	}

	@Override
	public Boolean isEnabled(int row, int column) {
		// Every cell follows the combo box's own enabled state.
		return isEnabled();
	}    
}

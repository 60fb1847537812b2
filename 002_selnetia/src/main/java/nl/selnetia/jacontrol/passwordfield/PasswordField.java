package nl.selnetia.jacontrol.passwordfield;

import com.mathworks.hg.peer.FigureEditableComponent;
import com.mathworks.hg.peer.FigureEditableComponentManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.prompt.PromptSupport;

/**
 * A Swing password field implementation that is FigureEditable.
 * 
 * 
 */
public class PasswordField extends JPasswordField implements FigureEditableComponent, Jacontrol {

	private TextFieldListener fListener;

	/**
	 * Action listeners live in this private list, not in the one JPasswordField keeps, so only
	 * fireActionPerformed below reaches them.
	 */
	private EventListenerList flistenerList = new EventListenerList();

	/**
	 * Indicates that the text has changed since the last commit
	 */
	public boolean fDirty = false;

	// used to suppress action event firing in setText
	private boolean dofire = true;

	private String prompt;

	/**
	 * Creates a password field with no text.
	 */
	public PasswordField() {
		// Zero columns lets the preferred width follow from the component implementation.
		this(0);
	}

	/**
	 * Creates a text field with an empty string for text, and the specified
	 * number of columns.
	 * 
	 * @param columns
	 *            the number of columns to use to calculate the preferred width;
	 *            if columns is set to zero, the preferred width will be whatever
	 *            naturally results from the component implementation.
	 */
	public PasswordField(int columns) {
		super(columns);
		// Kept non-null so getPrompt returns an empty string until setPrompt is called.
		this.prompt = "";
		setFocusable(true);
		addListeners();
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
		PromptSupport.setPrompt(prompt, this);
	}
	
	public String getPrompt() {
		return this.prompt;
	}
	
	/**
	 * @see com.mathworks.hg.peer.FigureEditableComponent#commitEditAction()
	 */
	public void commitEditAction() {
		// Action is called on 'enter' or lose focus
		commitChange();
	}

	public void setText(String t) {
		// no event firing wanted when changing value
		dofire = false;
		super.setText(t);
		// Text set by code is no edit of the user's to commit.
		fDirty = false;
		dofire = true;
	}

	/**
	 * Registers the focus, key and document listeners of this component.
	 */
	private void addListeners() {
		// Cache the listener (so we don't create a new one each time).
		if (fListener == null) {
			fListener = new TextFieldListener();
		}

		// Install listeners.
		this.addFocusListener(fListener);
		this.addKeyListener(fListener);
		this.getDocument().addDocumentListener(fListener);
	}

	/**
	 * Remove any listeners that were added.
	 */
	private void removeListeners() {
		// Nothing was installed if the listener was never created.
		if (fListener == null) {
			return;
		}

		this.getDocument().removeDocumentListener(fListener);
		this.removeKeyListener(fListener);
		this.removeFocusListener(fListener);
	}

	/**
	 * Its commitEditAction and setText act on the outer field's state, not on this instance's own
	 * document.
	 */
	class FigureEditablePasswordField extends JPasswordField implements FigureEditableComponent {

		private static final long serialVersionUID = 1L;

		public FigureEditablePasswordField(int columns) {
			super(columns);
		}

		public void commitEditAction() {
			commitChange();
		}

		public void setText(String t) {
			// no event firing wanted when changing value
			PasswordField.this.dofire = false;
			super.setText(t);
			PasswordField.this.dofire = true;
		}
	}

	/**
	 * Commit changes to peer/model.
	 */
	void commitChange() {
		// A commit needs both an edit since the last commit and no setText in progress; clearing
		// fDirty first means a re-entrant call from the manager does nothing.
		if (fDirty && dofire) {
			fDirty = false;
			FigureEditableComponentManager.commitCurrentEditableComponent(this);
			fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
		}
	}

	public synchronized void addActionListener(ActionListener listener) {
		flistenerList.add(ActionListener.class, listener);
	}

	public synchronized void removeActionListener(ActionListener listener) {
		flistenerList.remove(ActionListener.class, listener);
	}

	public void fireActionPerformed(ActionEvent actionEvent) {
		// Listeners are called in the order EventListenerList returns them; adding one twice calls
		// it twice.
		EventListener[] listeners = flistenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++) {
			ActionListener listener = (ActionListener) listeners[i];
			listener.actionPerformed(actionEvent);
		}
	}

	/**
	 * This class is defined in order to gain proper function of the
	 * FigureEditableComponentManager.
	 * 
	 * 
	 */
	private class TextFieldListener extends KeyAdapter implements FocusListener, DocumentListener {
		public void focusGained(FocusEvent focusEvent) {
			// Mark the current component as having focus.
			FigureEditableComponentManager.setCurrentEditableComponent(PasswordField.this);
		}

		public void focusLost(FocusEvent focusEvent) {
			// Only commit when focus moves to another component
			if (focusEvent.getOppositeComponent() != null) {
				FigureEditableComponentManager.commitCurrentEditableComponent();
			}
			FigureEditableComponentManager.clearCurrentEditableComponent(PasswordField.this);
		}

		public void keyPressed(KeyEvent keyEvent) {
			switch (keyEvent.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				// Enter counts as a change even with unchanged text, so the focus move that
				// follows commits it.
				fDirty = true;
				transferFocus();
				break;
			}
		}

		public void changedUpdate(DocumentEvent documentEvent) {
		}

		public void insertUpdate(DocumentEvent documentEvent) {
			fDirty = true;
		}

		public void removeUpdate(DocumentEvent documentEvent) {
			fDirty = true;
		}
	}

	public void setString(String string) {
		setText(string);
		
	}

	public String getString() {
		return getText();
	}

	public JComponent getActiveComponent() {
		return this;
	}
}

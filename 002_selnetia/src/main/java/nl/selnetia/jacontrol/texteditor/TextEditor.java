/*
 * Puts a syntax-highlighting JEditorPane inside a JScrollPane and wraps that in a JXLayer that can
 * be locked and dimmed. One EditorListener handles both focus and document events. Edits mark the
 * editor dirty and notify DocumentChangedListeners. Gaining focus registers the pane with
 * FigureEditableComponentManager, and losing it commits and then clears that registration.
 * commitChange, reached through the pane's commitEditAction, fires an ActionEvent only if text was
 * inserted or removed since the last commit. Both listener types share one EventListenerList.
 * Several setters defer their work to the event dispatch thread, so a getter called right after
 * one of them can still return the old value.
 */
package nl.selnetia.jacontrol.texteditor;

import com.mathworks.hg.peer.FigureEditableComponent;
import com.mathworks.hg.peer.FigureEditableComponentManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.net.URL;
import java.util.EventListener;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.Utilities;

import jsyntaxpane.DefaultSyntaxKit;
import jsyntaxpane.syntaxkits.JavaSyntaxKit;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.texteditor.event.DocumentChangedEvent;
import nl.selnetia.jacontrol.texteditor.event.DocumentChangedListener;
import nl.selnetia.widgets.ExtScrollPaneLayout;

import org.jdesktop.swinghelper.layer.JXLayer;
import org.jdesktop.swinghelper.layer.painter.DefaultPainter;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.prompt.PromptSupport;

public class TextEditor extends JXLayer<JScrollPane> implements Jacontrol{
	private FigureEditableEditorPane fEditorPane;
	/**
	 * Created hidden and placed in the scroll pane only while setInfoLabelVisible(true) is in
	 * effect.
	 */
	private InfoLabel flabel = new InfoLabel();
	private JScrollPane fScrollPane;
	/**
	 * Kept so that getPrompt returns whatever setPrompt last received.
	 */
	private String prompt="";

	private EventListenerList flistenerList = new EventListenerList();
	/**
	 * Initialised with the field, before the constructor builds the pane, so the listener that the
	 * pane's setDocument adds is already non-null.
	 */
	private EditorListener fListener = new EditorListener();
	/**
	 * Set by insertUpdate and removeUpdate and cleared only by commitChange. Attribute-only
	 * changes through changedUpdate leave it unchanged.
	 */
	private boolean fDirty = false;
	/**
	 * False only while setText replaces the content, which silences DocumentChanged events. Dirty
	 * marking still happens during that time.
	 */
	private boolean dofire = true;
	
	public TextEditor() throws IOException{
		super();
		// The syntax kit is initialised before the editor pane is created. The Java kit's
		// insert-date action runs a Rhino script, which no JVM's own script engine runs.
		DefaultSyntaxKit.initKit();
		DefaultSyntaxKit.getConfig(JavaSyntaxKit.class).remove("Action.insert-date");

		fEditorPane = new FigureEditableEditorPane();
		fScrollPane = new JScrollPane(fEditorPane);
		// The info label is later added under the "HorizontalRight" key, which this layout is
		// expected to place.
		fScrollPane.setLayout(new ExtScrollPaneLayout());
		setView(fScrollPane);
		
		addListeners();
	}
	
	/**
	 * Adds only the focus listener.
	 */
	private void addListeners() {
		if(fListener==null){
			fListener = new EditorListener();
		}
		fEditorPane.addFocusListener(fListener);
		// The document listener is attached by the pane's setDocument, for its first document too.
	}

	/**
	 * Detaches from the document the pane holds now, so any earlier document keeps its listener.
	 */
	private void removeListeners() {
		if(fListener==null){
			return;
		}
		fEditorPane.getDocument().removeDocumentListener(fListener);
		fEditorPane.removeFocusListener(fListener);
	}
	
	private class EditorListener implements FocusListener, DocumentListener {

		@Override
		public void focusGained(FocusEvent fe) 
		{
			FigureEditableComponentManager.setCurrentEditableComponent(fEditorPane);  
		}

		/**
		 * Commits the current edit only when focus moves to another component.
		 * A null opposite component means focus went to a window outside Swing,
		 * which is left to the default handling of FigureEditableComponentManager.
		 */
		@Override
		public void focusLost(FocusEvent fe) 
		{
			if (fe.getOppositeComponent() != null) {
				// Commits before the registration is cleared, so that the commit still finds this
				// pane current.
				FigureEditableComponentManager.commitCurrentEditableComponent(this);
			}
			// Dispose the editing session
			FigureEditableComponentManager.clearCurrentEditableComponent(fEditorPane);
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			fireDocumentChanged(new DocumentChangedEvent());
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			fDirty = true;
			fireDocumentChanged(new DocumentChangedEvent());
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			fDirty = true;
			fireDocumentChanged(new DocumentChangedEvent());
		}
	}

	/**
	 * Installs a fresh painter on every call. That painter draws at half opacity only while the
	 * layer is locked, so setBusy(false) unlocks the layer and brings back full opacity.
	 */
	public void setBusy(boolean b) {
		setLocked(b);
		DefaultPainter<JScrollPane> painter = new DefaultPainter<JScrollPane>() {
			@Override
			public void paint(Graphics2D g2, JXLayer<JScrollPane> layer) {
				if (layer.isLocked()) {
					float alpha = 0.5f;
					int type = AlphaComposite.SRC_OVER;
					AlphaComposite composite = AlphaComposite.getInstance(type, alpha);
					g2.setComposite(composite);
				}
				super.paint(g2, layer);
			}
		};
		setPainter(painter);
	}
	
	public boolean isBusy(){
		return isLocked();
	}
	
	public void setText(final String text) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Because setText removes and then inserts text, fDirty becomes true even though
				// listeners are not told, so the next commit still fires an ActionEvent.
				dofire = false;
				fEditorPane.setText(text);
				dofire = true;
			}
		});
	}

	/**
	 * The flag is cleared before firing, so a listener that commits again during the event does
	 * not cause a second ActionEvent.
	 */
	void commitChange() {
		if (fDirty) {
			fDirty = false;
			fireActionPerformed(new ActionEvent(fEditorPane,ActionEvent.ACTION_FIRST,null));
		}
	}
	
	public synchronized void addActionListener(ActionListener actionlistener) {
		flistenerList.add(ActionListener.class, actionlistener);
	}

	public synchronized void removeActionListener(ActionListener actionlistener) {
		flistenerList.remove(ActionListener.class, actionlistener);
	}

	/**
	 * Only ActionListeners are called, in the order they were added.
	 */
	public void fireActionPerformed(ActionEvent actionEvent) {
		EventListener[] listeners = flistenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++) {
			((ActionListener) listeners[i]).actionPerformed(actionEvent);
		}
	}

	public class FigureEditableEditorPane extends JEditorPane implements FigureEditableComponent{
		/**
		 * The TextEditor getters return these live tables themselves, so changes made through them
		 * show up directly here.
		 */
		public Hashtable<Float,Color> colorSet = new Hashtable<Float, Color>();
		private Hashtable<Float,String> tooltipSet = new Hashtable<Float, String>();

		@Override
		public void setDocument(Document doc) {
			super.setDocument(doc);
			doc.addDocumentListener(fListener);
		}
		
		public String getTooltip(Float key){
			return tooltipSet.get(key);
		}
		
		public Color getColor(Float key){
			return colorSet.get(key);
		}
		
		public void commitEditAction() {
			commitChange();
		}
		
		/**
		 * Clears the old set before adding anything. A null key array empties the set, and keys
		 * are paired with tooltips by index. If tooltip is shorter than key, the loop fails part
		 * way and keeps only the pairs added before the failure.
		 */
		public void setTooltipSet(float[] key, String[] tooltip) {
			tooltipSet.clear();
			if (key==null) {
				repaint();
				return;
			}
			for (int i = 0; i < key.length; i++) {
				tooltipSet.put(new Float(key[i]), tooltip[i]);
			}
			repaint();
		}
		
		/**
		 * Each row of rgbcolor holds float components from 0 to 1, so {1,0,0} gives red. Color
		 * rejects values outside that range with IllegalArgumentException.
		 */
		public void setColorSet(float[] key, float[][] rgbcolor) {
			colorSet.clear();
			if (key==null) {
				fScrollPane.repaint();
				return;
			}
			for (int i = 0; i < key.length; i++) {
				Color color = new Color(rgbcolor[i][0],rgbcolor[i][1],rgbcolor[i][2]);
				colorSet.put(new Float(key[i]), color);
			}
			fScrollPane.repaint();
		}
		
		public Hashtable<Float,String> getTooltipSet(){
			return tooltipSet;
		}
		
		public Hashtable<Float,Color> getColorSet(){
			return colorSet;
		}
	}
	
	public FigureEditableEditorPane getEditor() {
		return fEditorPane;
	}

	@Override
	public boolean isEnabled() {
		// Reads the pane directly, while setEnabled is queued, so this can return the old state
		// for a short time.
		return fEditorPane.isEnabled();
	}
	
	@Override
	public void setEnabled(final boolean b) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				fEditorPane.setEnabled(b);
			}
		});
	}

	public void setPreferredSize(final Dimension dimension) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				fEditorPane.setPreferredSize(dimension);
			}
		});
	}

	/**
	 * The editor's preferred size follows the inner pane's, not the layer's own.
	 */
	public Dimension getPreferredSize() {
		return fEditorPane.getPreferredSize();
	}
	
	public Hashtable<Float,Color> getColorSet() {
		return fEditorPane.getColorSet();
	}

	public void setColorSet(float[] key, float[][] rgbcolor) {
		fEditorPane.setColorSet(key,rgbcolor);
	}

	public Hashtable<Float,String> getTooltipSet() {
		return fEditorPane.getTooltipSet();
	}

	public void setTooltipSet(float[] key, String[] tooltip) {
		fEditorPane.setTooltipSet(key, tooltip);
	}

	/**
	 * Get Row number of offset in JTextComponent<br>
	 * Row numbers start with 1
	 * 
	 * @param pos Offset in the text
	 * @param editor JtextComponent
	 * @return row
	 */
	public static int getRow(int pos, JTextComponent editor) 
	{
		// Steps back one row at a time, from each row's start to the offset just before it. In
		// "ab\ncd" at offset 4, the row start 3 gives offset 2 and then row start 0 gives -1, so
		// the result is row 2. getRowStart works from view positions, so each wrapped piece of a
		// line counts as a row.
		int rn = (pos==0) ? 1 : 0;
		try {
			int offs=pos;
			while( offs > 0) {
				offs=Utilities.getRowStart(editor, offs)-1;
				rn++;
			}
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
		return rn;
	}

	public static int getColumn(int pos, JTextComponent editor) 
	{
		try{
			// In "ab\ncd" at offset 4 this gives 4 - 3 + 1 = 2. A bad offset gives -1.
			return pos-Utilities.getRowStart(editor, pos)+1;
		} catch(BadLocationException e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	private class InfoLabel extends JXLabel implements CaretListener
	{
		public InfoLabel() {
			setVisible(false);
		}
		
		public void updateInfo(String text){
			setText(text);
		}
		public void caretUpdate(CaretEvent e) {
			int dot = e.getDot();
			int row = getRow(dot,fEditorPane);
			int col = getColumn(dot,fEditorPane);
			// For example " line: 2 col: 2 ".
			String str = String.format(" line: %d col: %d ",row,col);
			flabel.updateInfo(str);
		}
	}
	
	public void setPage(String url) throws IOException{
		fEditorPane.setPage(url);
	}

	/**
	 * Returns "" when no page is loaded, for example when the text came from setText.
	 */
	public String getPage(){
		URL page =  fEditorPane.getPage();
		if(page==null){
			return "";
		}
		return page.toString();
	}
	
	public void setFont(Font font) {
		fEditorPane.setFont(font);
	}

	public Font getFont(){
		return fEditorPane.getFont();
	}
	
	public JComponent getActiveComponent(){
		return fEditorPane;
	}

	public Font getInfoLabelFont() {
		return flabel.getFont();
	}

	public void setInfoLabelFont(Font font) {
		flabel.setFont(font);
	}
	
	public boolean isInfoLabelVisible(){
		return flabel.isVisible();
	}
	
	public void setPrompt(String prompt) {
		this.prompt = prompt;
		PromptSupport.setPrompt(prompt,getEditor());
	}

	public String getPrompt() {
		return prompt;
	}

	/**
	 * Acts only when the requested state differs from the current one, so calling it twice does
	 * not add the label or the caret listener twice. While the label is shown, the horizontal
	 * scroll bar is forced on. Hiding the label sets the scroll bar back to as-needed.
	 */
	public void setInfoLabelVisible(boolean b) {
		if(b && !flabel.isVisible()){
			flabel.setVisible(b);
			fScrollPane.add("HorizontalRight",flabel);
			fScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			fEditorPane.addCaretListener(flabel);
		}else if(!b && flabel.isVisible()){
			flabel.setVisible(b);
			fEditorPane.removeCaretListener(flabel);
			fScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			fScrollPane.getLayout().removeLayoutComponent(flabel);
		}
	}
	
	protected void fireDocumentChanged(DocumentChangedEvent documentChangedEvent) {
		// Events caused by setText are dropped here.
		if(!dofire){
			return;
		}
	    // Guaranteed to return a non-null array
	    EventListener[] listeners = flistenerList.getListeners(DocumentChangedListener.class);
	    // Notify the listeners in registration order
	    for (int i = 0; i < listeners.length; i++) {
	    	((DocumentChangedListener) listeners[i]).documentChanged(documentChangedEvent);
	    }
	}

	public synchronized void addDocumentChangedListener(DocumentChangedListener documentchangedlistener) {
		flistenerList.add(DocumentChangedListener.class, documentchangedlistener);
	}

	public synchronized void removeDocumentChangedListener(DocumentChangedListener documentchangedlistener) {
		flistenerList.remove(DocumentChangedListener.class, documentchangedlistener);
	}
	
	/**
	 * The colours are passed to the inner pane, so the layer's own background is never set.
	 */
	@Override
	public void setBackground(Color color) {
		fEditorPane.setBackground(color);
	}

	@Override
	public Color getBackground(){
		return fEditorPane.getBackground();
	}

	@Override
	public void setForeground(Color color) {
		fEditorPane.setForeground(color);
	}

	@Override
	public Color getForeground(){
		return fEditorPane.getForeground();
	}

}

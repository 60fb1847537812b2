package nl.selnetia.jacontrol.texteditor.event;

import java.util.EventListener;

/**
 * Listener for the documentChanged event declared in TextEditorBeanInfo.
 */
public interface DocumentChangedListener extends EventListener {

	public void documentChanged(DocumentChangedEvent e);

}

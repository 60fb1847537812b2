package nl.selnetia.jacontrol.texteditor.event;

/**
 * Carries no data; it only signals that the text of the editor changed.
 */
public class DocumentChangedEvent {

	public DocumentChangedEvent() {
		super();
	}

}

package nl.selnetia.utils.event;

import java.util.EventObject;

/**
 * Tells that a worker made progress, was canceled or completed; listeners read the progress from
 * the source worker.
 */
public class ProgressEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	public enum Type {
		PROGRESS, CANCELED, COMPLETED
	}

	private Type type;

	public ProgressEvent(Object source, Type type) {
		super(source);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

}

package nl.selnetia.utils.io.event;

import java.util.EventObject;

/**
 * Tells what one check of a watched directory found: the names of the files added, removed and
 * changed since the check before.
 */
public class DirChangedEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private String[] added;
	private String[] removed;
	private String[] changed;

	public DirChangedEvent(Object source, String[] added, String[] removed, String[] changed) {
		super(source);
		this.added = added;
		this.removed = removed;
		this.changed = changed;
	}

	public String[] getAdded() {
		return added;
	}

	public String[] getRemoved() {
		return removed;
	}

	public String[] getChanged() {
		return changed;
	}
}

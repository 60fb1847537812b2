/*
 * Polls a directory on a daemon timer thread and turns the difference between successive listings
 * into at most one event per poll. start() takes a first snapshot into lastSeen, then the timer
 * calls check() every INTERVAL ms. check() lists again, sorts names into added, removed and
 * changed, swaps the new snapshot in, and fires only when some list is non-empty. A second start()
 * while running does nothing, and stop() cancels the timer so that start() can schedule a new one.
 */
package nl.selnetia.utils.io;

import java.io.File;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.event.EventListenerList;

import nl.selnetia.utils.io.event.DirChangedEvent;
import nl.selnetia.utils.io.event.DirChangedListener;

/**
 * Checks a directory in the background, once a second, and tells its listeners when files were
 * added, removed or changed. Listeners are called on the watcher's thread.
 */
public class DirWatcher {

	/**
	 * Milliseconds both before the first check and between checks.
	 */
	private static final long INTERVAL = 1000;

	private EventListenerList listenerList = new EventListenerList();
	private File directory;
	private Map<String, Long> lastSeen;
	private Timer timer;

	public DirWatcher(String directory) {
		this.directory = new File(directory);
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		// The snapshot is taken before scheduling so that files already present at start() are not
		// reported as added by the first check.
		lastSeen = list();
		// The true flag makes this a daemon thread, so a running watcher does not keep the JVM
		// alive.
		timer = new Timer("DirWatcher " + directory, true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				check();
			}
		}, INTERVAL, INTERVAL);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** Each file's name with its last modification time and length. */
	private Map<String, Long> list() {
		Map<String, Long> files = new HashMap<String, Long>();
		File[] list = directory.listFiles();
		if (list != null) {
			for (File f : list) {
				// Time and length are folded into one Long so that one equals call in check()
				// compares both; for example, time 1000 and length 5 give 31005.
				files.put(f.getName(), f.lastModified() * 31 + f.length());
			}
		}
		return files;
	}

	private void check() {
		Map<String, Long> now = list();
		List<String> added = new ArrayList<String>();
		List<String> changed = new ArrayList<String>();
		for (Map.Entry<String, Long> e : now.entrySet()) {
			// Removing each current name from lastSeen leaves only the names that disappeared,
			// which then form the removed list.
			Long before = lastSeen.remove(e.getKey());
			if (before == null) {
				added.add(e.getKey());
			} else if (!before.equals(e.getValue())) {
				changed.add(e.getKey());
			}
		}
		List<String> removed = new ArrayList<String>(lastSeen.keySet());
		lastSeen = now;
		if (!added.isEmpty() || !removed.isEmpty() || !changed.isEmpty()) {
			fireDirChanged(new DirChangedEvent(this, added.toArray(new String[0]), removed.toArray(new String[0]),
					changed.toArray(new String[0])));
		}
	}

	public synchronized void addDirChangedListener(DirChangedListener listener) {
		listenerList.add(DirChangedListener.class, listener);
	}

	public synchronized void removeDirChangedListener(DirChangedListener listener) {
		listenerList.remove(DirChangedListener.class, listener);
	}

	private void fireDirChanged(DirChangedEvent e) {
		EventListener[] listeners = listenerList.getListeners(DirChangedListener.class);
		for (int i = 0; i < listeners.length; i++) {
			((DirChangedListener) listeners[i]).dirChanged(e);
		}
	}
}

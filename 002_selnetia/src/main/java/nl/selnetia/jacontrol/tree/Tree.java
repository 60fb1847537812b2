package nl.selnetia.jacontrol.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeSelectionModel;

import nl.selnetia.jacontrol.Jacontrol;
import nl.selnetia.jacontrol.tree.event.MatlabCheckingEvent;
import nl.selnetia.jacontrol.tree.event.MatlabCheckingListener;
import nl.selnetia.jacontrol.tree.event.MatlabSelectionEvent;
import nl.selnetia.jacontrol.tree.event.MatlabSelectionListener;

/**
 * A tree whose nodes can be selected and checked: each node shows a check box before it, and
 * clicking the box checks or unchecks the node in the tree's checking model. MATLAB gives it its
 * TreeModel through setModel.
 */
public class Tree extends JTree implements Jacontrol {

	private static final long serialVersionUID = 1L;

	private EventListenerList flistenerList = new EventListenerList();
	private TreeSelectionModel checkingModel = new DefaultTreeSelectionModel();

	public Tree() {
		super();
		checkingModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		final CheckBoxNodeRenderer renderer = new CheckBoxNodeRenderer(getCellRenderer(), checkingModel);
		setCellRenderer(renderer);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				renderer.toggle(Tree.this, getPathForLocation(e.getX(), e.getY()), e.getX());
			}
		});
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				EventListener[] listeners = flistenerList.getListeners(MatlabSelectionListener.class);
				for (int i = 0; i < listeners.length; i++) {
					((MatlabSelectionListener) listeners[i]).selectionEvent(new MatlabSelectionEvent(e));
				}
			}
		});
		checkingModel.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				EventListener[] listeners = flistenerList.getListeners(MatlabCheckingListener.class);
				for (int i = 0; i < listeners.length; i++) {
					((MatlabCheckingListener) listeners[i]).checkingEvent(new MatlabCheckingEvent(e));
				}
			}
		});
	}

	public synchronized void addMatlabSelectionListener(MatlabSelectionListener listener) {
		flistenerList.add(MatlabSelectionListener.class, listener);
	}

	public synchronized void removeMatlabSelectionListener(MatlabSelectionListener listener) {
		flistenerList.remove(MatlabSelectionListener.class, listener);
	}

	public synchronized void addMatlabCheckingListener(MatlabCheckingListener listener) {
		flistenerList.add(MatlabCheckingListener.class, listener);
	}

	public synchronized void removeMatlabCheckingListener(MatlabCheckingListener listener) {
		flistenerList.remove(MatlabCheckingListener.class, listener);
	}

	public JComponent getActiveComponent() {
		return this;
	}
}

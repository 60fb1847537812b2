/*
 * Checks that bean introspection of Tree reports exactly two event sets, each with its listener
 * method name, and that driving a shown tree fires them. Selecting a path fires a MatlabSelection
 * event. Pressing twice near a node's left edge checks and then unchecks it. Pressing near the
 * right edge of another row's label only selects that row. Listeners are attached through the
 * BeanInfo add methods, and every Swing call runs on the event thread.
 */
package nl.selnetia.jacontrol.tree;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static nl.selnetia.utils.MatlabEventsTest.listen;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JFrame;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import nl.selnetia.jacontrol.tree.event.MatlabCheckingEvent;
import nl.selnetia.jacontrol.tree.event.MatlabSelectionEvent;

import org.junit.Test;

public class TreeTest {

	@Test
	public void introspectionGivesBothEventSets() throws Exception {
		// A TreeMap keeps the names sorted, so the toString below has a fixed order whatever order
		// introspection returns the sets in.
		Map<String, String> sets = new TreeMap<String, String>();
		for (EventSetDescriptor d : Introspector.getBeanInfo(Tree.class).getEventSetDescriptors()) {
			// Only the first listener method of each set is recorded; the expected string allows
			// one per set.
			sets.put(d.getName(), d.getListenerMethods()[0].getName());
		}
		assertEquals("{MatlabChecking=checkingEvent, MatlabSelection=selectionEvent}", sets.toString());
	}

	@Test
	public void selectingAndCheckingFireTheirEvents() throws Exception {
		Tree tree = new Tree();
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		DefaultMutableTreeNode leaf = new DefaultMutableTreeNode("leaf");
		root.add(leaf);
		root.add(new DefaultMutableTreeNode("other"));
		TreePath path = new TreePath(new Object[] { root, leaf });
		List<Object> selections = listen(tree, "MatlabSelection");
		List<Object> checks = listen(tree, "MatlabChecking");
		// A one-element array lets the lambda store the frame, because captured locals must be
		// effectively final.
		JFrame[] frame = new JFrame[1];
		onEdt(() -> {
			tree.setModel(new DefaultTreeModel(root));
			frame[0] = new JFrame();
			frame[0].add(tree);
			frame[0].setSize(300, 200);
			// Showing the frame lays the tree out, so the getPathBounds and getPathForRow calls
			// below read real row geometry.
			frame[0].setVisible(true);
		});
		try {
			onEdt(() -> tree.setSelectionPath(path));
			assertEquals(path, ((TreeSelectionEvent) ((MatlabSelectionEvent) selections.get(0)).getEvent()).getPath());

			Rectangle bounds = tree.getPathBounds(path);
			// Two presses 4 px inside the leaf's bounds give two checking events: the first has
			// isAddedPath true, the second false.
			for (int i = 0; i < 2; i++) {
				onEdt(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, bounds.x + 4,
						bounds.y + 4, 1, false, MouseEvent.BUTTON1)));
			}
			TreeSelectionEvent checked = (TreeSelectionEvent) ((MatlabCheckingEvent) checks.get(0)).getEvent();
			TreeSelectionEvent unchecked = (TreeSelectionEvent) ((MatlabCheckingEvent) checks.get(1)).getEvent();
			assertEquals(path, checked.getPath());
			assertTrue(checked.isAddedPath());
			assertFalse(unchecked.isAddedPath());

			// Row 2 is "other": the root is row 0, leaf row 1, and the root is expanded once a
			// model with children is set.
			TreePath other = tree.getPathForRow(2);
			Rectangle label = tree.getPathBounds(other);
			// This press lands 3 px inside the right end of the label, away from the spot the
			// earlier presses hit, so it changes the selection but adds no third checking event.
			onEdt(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0,
					label.x + label.width - 3, label.y + 4, 1, false, MouseEvent.BUTTON1)));
			assertEquals(other, tree.getSelectionPath());
			assertEquals(2, checks.size());
		} finally {
			// Runs in finally so the frame is disposed even when an assertion fails.
			onEdt(() -> frame[0].dispose());
		}
	}
}

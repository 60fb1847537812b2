/*
 * Tests when several Swing controls fire their callbacks, using onEdt to run each step on the
 * event dispatch thread and wait for it to finish. The lists returned by listen are read to count
 * the events fired under each name. Most tests pair a setter that should fire with one that should
 * not, or repeat a commit to show that it fires only once. Other tests cover marker icon symmetry,
 * syntax highlighting, panel and tab colours, and mouse events.
 */
package nl.selnetia.jacontrol;

import static nl.selnetia.utils.MatlabEventsTest.listen;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import nl.selnetia.jacontrol.combobox.ComboBox;
import nl.selnetia.jacontrol.countdown.CountDown;
import nl.selnetia.jacontrol.datepicker.DatePicker;
import nl.selnetia.jacontrol.hyperlink.HyperLink;
import nl.selnetia.jacontrol.listener.MouseListener;
import nl.selnetia.jacontrol.panel.BorderStyle;
import nl.selnetia.jacontrol.panel.Panel;
import nl.selnetia.jacontrol.passwordfield.PasswordField;
import nl.selnetia.jacontrol.slider.Slider;
import nl.selnetia.jacontrol.spinner.Spinner;
import nl.selnetia.jacontrol.tabbedpane.TabbedPane;
import nl.selnetia.jacontrol.texteditor.TextEditor;
import nl.selnetia.utils.MatlabAction;

import jsyntaxpane.SyntaxDocument;
import jsyntaxpane.TokenType;

import org.junit.Test;

import com.mathworks.hg.peer.FigureEditableComponentManager;

public class ControlsTest {

	/**
	 * A Runnable whose body may throw a checked exception, so that test steps can be written as
	 * lambdas.
	 */
	public interface Step {
		void run() throws Exception;
	}

	/**
	 * Blocks until the step ends on the event dispatch thread; a checked exception is wrapped in a
	 * RuntimeException, which invokeAndWait then reports as an InvocationTargetException that
	 * fails the test.
	 */
	public static void onEdt(Step step) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void comboBoxFiresOnSelectionOnlyAndShowsMarkers() throws Exception {
		ComboBox combo = new ComboBox();
		List<Object> events = listen(combo, "actionPerformed");
		combo.setModel(new String[] { "o", "x", "square" });
		// A programmatic setValue must not fire actionPerformed, as the empty list below shows.
		onEdt(() -> combo.setValue(2));
		assertEquals(Integer.valueOf(2), combo.getValue());
		assertTrue(events.isEmpty());
		onEdt(() -> combo.setSelectedIndex(2));
		assertEquals(1, events.size());
		// The value is one more than the zero-based index, so index 2 reads back as 3.
		assertEquals(Integer.valueOf(3), combo.getValue());
		// After removeListener, further selection changes fire nothing, so the count stays at 1.
		combo.removeListener();
		onEdt(() -> combo.setSelectedIndex(0));
		assertEquals(1, events.size());

		combo.setFormat("markerstyle");
		Component cell = combo.getRenderer().getListCellRendererComponent(new JList(), "o", 0, false, false);
		assertNotNull(((JLabel) cell).getIcon());
		// These markers are whole when their two halves mirror each other.
		for (String marker : new String[] { "x", "*", "diamond", "^", "v", "hexagram", "pentagram" }) {
			cell = combo.getRenderer().getListCellRendererComponent(new JList(), marker, 0, false, false);
			// Each icon is painted into an 11 by 11 image, and column x is compared with column 10
			// - x for x from 0 to 4; the middle column 5 has no partner.
			BufferedImage image = new BufferedImage(11, 11, BufferedImage.TYPE_INT_ARGB);
			((ImageIcon) ((JLabel) cell).getIcon()).paintIcon(null, image.getGraphics(), 0, 0);
			for (int y = 0; y < 11; y++)
				for (int x = 0; x < 5; x++)
					assertEquals(marker, image.getRGB(x, y), image.getRGB(10 - x, y));
		}
	}

	@Test
	public void textEditorFiresOncePerEditAndActionOnCommit() throws Exception {
		TextEditor editor = new TextEditor();
		List<Object> changes = listen(editor, "documentChanged");
		List<Object> actions = listen(editor, "actionPerformed");
		// One insertString of three characters must count as a single document change, not one
		// change per character.
		onEdt(() -> editor.getEditor().getDocument().insertString(0, "abc", null));
		assertEquals(1, changes.size());
		// Committing twice with no edit in between fires actionPerformed only once.
		editor.getEditor().commitEditAction();
		editor.getEditor().commitEditAction();
		assertEquals(1, actions.size());
	}

	@Test
	public void textEditorHighlightsJava() throws Exception {
		TextEditor editor = new TextEditor();
		onEdt(() -> {
			editor.getEditor().setContentType("text/java");
			editor.setText("public class A {}");
		});
		// An empty step queued behind the first lets any work that the first posted to the EDT run
		// before the token is read.
		onEdt(() -> {});
		assertEquals(TokenType.KEYWORD, ((SyntaxDocument) editor.getEditor().getDocument()).getTokenAt(0).type);
	}

	@Test
	public void setFiresAndNoCallbackSettersDoNot() throws Exception {
		DatePicker picker = new DatePicker();
		List<Object> dates = listen(picker, "dateChanged");
		onEdt(() -> picker.setDateNoCallback(new Date(0)));
		// 86400000 ms is one day, so this date differs from the one set silently; only this
		// setDate fires.
		onEdt(() -> picker.setDate(new Date(86400000L)));
		assertEquals(1, dates.size());
		// The user goes to another application and comes back.
		onEdt(() -> {
			// Losing and regaining focus must not stop the next setDate from firing, so the count
			// reaches 2.
			for (FocusListener l : picker.getEditor().getFocusListeners()) {
				l.focusLost(new FocusEvent(picker.getEditor(), FocusEvent.FOCUS_LOST, false, null));
				l.focusGained(new FocusEvent(picker.getEditor(), FocusEvent.FOCUS_GAINED, false, null));
			}
			picker.setDate(new Date(2 * 86400000L));
		});
		assertEquals(2, dates.size());

		Slider slider = new Slider();
		List<Object> slides = listen(slider, "actionPerformed");
		onEdt(() -> slider.setValueNoCallback(10));
		onEdt(() -> slider.setValue(20));
		assertEquals(1, slides.size());

		Spinner spinner = new Spinner();
		spinner.setModel(5, 0, 10, 1);
		List<Object> spins = listen(spinner, "actionPerformed");
		onEdt(() -> spinner.setValueNoCallback(6.0));
		assertEquals(0, spins.size());
		onEdt(() -> spinner.setValue(7.0));
		assertEquals(1, spins.size());
	}

	@Test
	public void passwordFieldCommitsAnEditOnce() throws Exception {
		PasswordField field = new PasswordField(8);
		List<Object> events = listen(field, "actionPerformed");
		onEdt(() -> {
			// The field is made the current editable component so that the manager's commit
			// reaches it; the second commit, with no new edit, must not fire again.
			FigureEditableComponentManager.setCurrentEditableComponent(field);
			field.getDocument().insertString(0, "secret", null);
			FigureEditableComponentManager.commitCurrentEditableComponent();
			FigureEditableComponentManager.commitCurrentEditableComponent();
		});
		assertEquals(1, events.size());
		assertEquals("secret", field.getString());
	}

	@Test
	public void countDownFiresWhenItRunsOut() throws Exception {
		CountDown countDown = new CountDown();
		List<Object> events = listen(countDown, "actionPerformed");
		onEdt(() -> countDown.start(1));
		// Waits up to 40 × 100 ms, four seconds in total, for the one-second countdown to fire.
		for (int i = 0; i < 40 && events.isEmpty(); i++) Thread.sleep(100);
		assertEquals(1, events.size());
		// started again after it ran out, it counts the same second again
		onEdt(() -> countDown.start());
		assertEquals(" 00:00:01", countDown.getText());
	}

	@Test
	public void hyperLinkKeepsItsTextAndRunsTheAction() throws Exception {
		HyperLink link = new HyperLink();
		link.setText("open");
		MatlabAction action = new MatlabAction("name");
		List<Object> events = listen(action, "matlabActionPerformed");
		onEdt(() -> {
			// Setting the action must keep the text set earlier, and doClick must reach the
			// action's own listeners.
			link.setAction(action);
			link.doClick();
		});
		assertEquals("open", link.getText());
		assertEquals(1, events.size());
	}

	@Test
	public void panelBorderAndTabbedPaneColours() throws Exception {
		Panel panel = new Panel();
		panel.setBorderStyle(BorderStyle.LINE);
		panel.setTitle("Title");
		panel.setForeground(Color.RED);
		TitledBorder border = (TitledBorder) panel.getBorder();
		assertEquals("Title", border.getTitle());
		assertEquals(Color.RED, border.getTitleColor());

		TabbedPane tabs = new TabbedPane();
		tabs.addTab("a", new JLabel());
		tabs.addTab("b", new JLabel());
		tabs.setForeground(Color.BLUE);
		assertEquals(Color.BLUE, tabs.getForegroundAt(1));
		tabs.setSelectedIndex(1);
		// The tabbed pane remembers the index that was selected before the last change, here 0.
		assertEquals(0, tabs.getPreviousSelectedIndex());
	}

	@Test
	public void mouseListenerReachesItsMethods() throws Exception {
		MouseListener mouse = new MouseListener();
		List<Object> events = listen(mouse, "MouseEvent");
		JLabel label = new JLabel("x");
		label.addMouseListener(mouse);
		// Two clicks with different buttons, plus enter and exit, give four events of different
		// kinds that all reach the one listener name.
		int[][] kinds = { { MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1 }, { MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON3 },
				{ MouseEvent.MOUSE_ENTERED, 0 }, { MouseEvent.MOUSE_EXITED, 0 } };
		for (int[] k : kinds) {
			label.dispatchEvent(new MouseEvent(label, k[0], 0, 0, 1, 1, 1, false, k[1]));
		}
		assertEquals(4, events.size());
		// Events keep their order, so the second one is the right-button click.
		assertEquals(MouseEvent.BUTTON3, ((MouseEvent) events.get(1)).getButton());
	}
}

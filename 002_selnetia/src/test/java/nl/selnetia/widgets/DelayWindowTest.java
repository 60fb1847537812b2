/*
 * Drives the shared DelayWindow instance with a delay of 1. A start followed at once by stop must
 * never show it. A start alone must show it after the delay, and stop must hide it at once. A
 * start, stop and start run together on the event thread must still show the window.
 */
package nl.selnetia.widgets;

import static nl.selnetia.jacontrol.ControlsTest.onEdt;
import static org.junit.Assert.*;

import org.junit.Test;

public class DelayWindowTest {

	@Test
	public void showsAfterItsDelayAndNeverWhenStoppedFirst() throws Exception {
		DelayWindow window = DelayWindow.getInstance();
		window.setDelay(1);
		window.start();
		window.stop();
		// 1.5 s passes the delay, so the window staying hidden shows that stop cancelled the
		// pending show.
		Thread.sleep(1500);
		assertFalse(window.isVisible());

		window.start();
		// At 300 ms the delay has not run out, so the window is still hidden; the loop then polls
		// for up to 3 s.
		Thread.sleep(300);
		assertFalse(window.isVisible());
		for (int i = 0; i < 30 && !window.isVisible(); i++) Thread.sleep(100);
		assertTrue(window.isVisible());
		window.stop();
		assertFalse(window.isVisible());

		// A job that starts right after the last one stopped gets the window after its delay.
		onEdt(() -> {
			// The three calls run in one event-thread task, so the stop's effect cannot be split
			// from the restart; the second start must still bring the window up.
			window.start();
			window.stop();
			window.start();
		});
		for (int i = 0; i < 30 && !window.isVisible(); i++) Thread.sleep(100);
		assertTrue(window.isVisible());
		window.stop();
	}
}

/*
 * Provides listen, which subscribes to a bean the way MATLAB does, and tests MatlabAction and
 * MatlabCallback with it. Each call finds the event set by name through Introspector and builds a
 * dynamic proxy of that listener type. It registers the proxy through the set's add method and
 * returns a list that collects the first argument of every listener call. The other test classes
 * rely on it to capture events.
 */
package nl.selnetia.utils;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class MatlabEventsTest {

	/** Adds a listener the way MATLAB does: through the add method the BeanInfo names. */
	public static List<Object> listen(Object bean, String eventSet) throws Exception {
		List<Object> received = new ArrayList<Object>();
		// The match is on the event set name reported by the BeanInfo, not on the listener class.
		for (EventSetDescriptor d : Introspector.getBeanInfo(bean.getClass()).getEventSetDescriptors()) {
			if (d.getName().equals(eventSet)) {
				// The proxy's handler records args[0] for any method called, so the list fills
				// with event objects whichever listener method fires.
				Object listener = Proxy.newProxyInstance(d.getListenerType().getClassLoader(),
						new Class<?>[] { d.getListenerType() }, (p, m, args) -> received.add(args[0]));
				d.getAddListenerMethod().invoke(bean, listener);
				return received;
			}
		}
		// With no set of that name, the calling test fails at once.
		throw new AssertionError("no event set " + eventSet);
	}

	@Test
	public void actionAndCallbackReachTheirListeners() throws Exception {
		MatlabAction action = new MatlabAction("go");
		List<Object> actions = listen(action, "matlabActionPerformed");
		ActionEvent event = new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "go");
		action.actionPerformed(event);
		// assertSame requires the very same ActionEvent object to reach the listener, unwrapped.
		assertSame(event, actions.get(0));

		MatlabCallback callback = new MatlabCallback();
		List<Object> callbacks = listen(callback, "callback");
		callback.callback(event);
		// The callback listener receives a CallbackEvent whose getEvent returns the original
		// event.
		assertSame(event, ((nl.selnetia.utils.event.CallbackEvent) callbacks.get(0)).getEvent());
	}
}

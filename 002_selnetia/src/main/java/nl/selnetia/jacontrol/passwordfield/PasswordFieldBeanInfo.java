/*
 * Describes PasswordField to JavaBeans introspection. It names the bean class, adds the
 * superclass's bean info as extra info, and declares one action event set that is bound to
 * PasswordField's own listener methods.
 */
package nl.selnetia.jacontrol.passwordfield;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/*****************************************************************
 * Class implements the BeanInfo methods for PasswordField,
 * exposing its action events.
 *****************************************************************/
public class PasswordFieldBeanInfo extends SimpleBeanInfo {

	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(PasswordField.class);
	}

	/**
	 * This inherits from JPasswordField
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// The superclass is JPasswordField, so its properties and events are merged in through the
		// returned array; if introspection fails, null is returned and no extra info is added.
		Class superc = PasswordField.class.getSuperclass();
		BeanInfo superbi;
		try {
			superbi = Introspector.getBeanInfo(superc);
		} catch (IntrospectionException ex) {
			return null;
		}
		return new BeanInfo[] { superbi };
	}

	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// The add and remove methods named here are PasswordField's overrides, which keep
			// listeners in its own list.
			EventSetDescriptor ESD = new EventSetDescriptor(PasswordField.class, "actionPerformed",
					ActionListener.class, new String[] { "actionPerformed" }, "addActionListener", "removeActionListener");
			EventSetDescriptor[] a = { ESD };
			return a;
		} catch (IntrospectionException e) {
			e.printStackTrace();
		}
		// If the descriptor cannot be built, the stack trace is printed and SimpleBeanInfo's
		// default is used, which leaves event discovery to normal introspection.
		return super.getEventSetDescriptors();
	}
}

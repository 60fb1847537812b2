/*
 * Describes URLCallable to the JavaBeans Introspector: its bean class, the features inherited from
 * its superclass, and its three listener event sets.
 */
package nl.selnetia.utils;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import nl.selnetia.utils.event.CompletionListener;
import nl.selnetia.utils.event.ExceptionListener;
import nl.selnetia.utils.event.InitializationListener;

public class URLCallableBeanInfo extends SimpleBeanInfo {

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(URLCallable.class);
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		Class<?> superclass = URLCallable.class.getSuperclass();
		try {
			// Merges the introspected features of PropertyChangeSupport; returning null on failure
			// tells the Introspector there is no additional info.
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
			return new BeanInfo[] {superBeanInfo};
		} catch (IntrospectionException ex) {
			return null;
		} 		
	}
	
	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// Each descriptor names the event set, the listener interface, its callback method,
			// and URLCallable's add and remove methods; a name with no matching method raises
			// IntrospectionException.
			EventSetDescriptor initializedDescriptor = new EventSetDescriptor(URLCallable.class, 
					"initialized", 
					InitializationListener.class, 
					new String[] {"initialized"}, 
					"addInitializationListener", 
					"removeInitializationListener");
			EventSetDescriptor completedDescriptor = new EventSetDescriptor(URLCallable.class, 
					"completed", 
					CompletionListener.class, 
					new String[] {"completed"}, 
					"addCompletionListener", 
					"removeCompletionListener");
			EventSetDescriptor exceptionOccurredDescriptor = new EventSetDescriptor(URLCallable.class, 
					"exceptionOccurred", 
					ExceptionListener.class, 
					new String[] {"exceptionOccurred"}, 
					"addExceptionListener", 
					"removeExceptionListener");
			EventSetDescriptor descriptors[] = new EventSetDescriptor[] {initializedDescriptor,completedDescriptor, exceptionOccurredDescriptor};
			return descriptors;
		} catch (IntrospectionException e) {
			e.printStackTrace();
			// SimpleBeanInfo returns null here, so the Introspector falls back to discovering
			// event sets by reflection.
			return super.getEventSetDescriptors();
		}
	}
	
	

}

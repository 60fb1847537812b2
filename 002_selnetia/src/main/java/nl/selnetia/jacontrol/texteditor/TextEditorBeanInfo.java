/*
 * Describes TextEditor to JavaBeans introspection. The bean descriptor names TextEditor.
 * getAdditionalBeanInfo adds the introspected info of the JXLayer superclass, so that its
 * properties are listed too. getEventSetDescriptors declares the documentChanged and
 * actionPerformed event sets, each tied to TextEditor's add and remove methods.
 */
package nl.selnetia.jacontrol.texteditor;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import nl.selnetia.jacontrol.texteditor.event.DocumentChangedListener;

/**
 * BeanInfo for TextEditor that includes the superclass properties and the editor's events
 *
 */
public class TextEditorBeanInfo extends SimpleBeanInfo{
	
	@Override
	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(TextEditor.class);			
	}
	
	/**
	 * Introspect the superclass to get the properties of the superclass
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superclass = TextEditor.class.getSuperclass();		
		try {
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[]{superBeanInfo};			
		} catch (IntrospectionException e) {
			// Null here means that no additional info is supplied.
			return null;
		}
	}

	/**
	 * Declare the documentChanged and actionPerformed event sets
	 */
	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// EventSetDescriptor finds the add and remove methods by name through reflection on
			// TextEditor, and throws IntrospectionException if one of them cannot be found.
			EventSetDescriptor documentChangedDescriptor = 
				new EventSetDescriptor(TextEditor.class, "documentChanged",DocumentChangedListener.class, new String[] {"documentChanged"}, "addDocumentChangedListener","removeDocumentChangedListener"); 

			EventSetDescriptor actionPerformedDescriptor = 
					new EventSetDescriptor(TextEditor.class, "actionPerformed",ActionListener.class, new String[] {"actionPerformed"}, "addActionListener","removeActionListener"); 
				
			EventSetDescriptor[] descriptors =
			{
				documentChangedDescriptor,actionPerformedDescriptor
			};

			return descriptors;
			
		} catch (IntrospectionException introspectionexception) {
			introspectionexception.printStackTrace();
		}
		// Reached only when building a descriptor fails. SimpleBeanInfo returns null here, which
		// leaves the Introspector to find event sets by itself.
		return super.getEventSetDescriptors();
	}
}

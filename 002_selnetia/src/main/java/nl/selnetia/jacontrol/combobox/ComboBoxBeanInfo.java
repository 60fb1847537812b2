/*
 * Bean metadata for ComboBox that declares a single actionPerformed event set bound to its
 * addActionListener and removeActionListener, and adds the superclass's introspected info as extra
 * bean info.
 */
package nl.selnetia.jacontrol.combobox;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

public class ComboBoxBeanInfo extends SimpleBeanInfo {

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(ComboBox.class);
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Introspects the superclass; a failure returns null, meaning no extra bean info.
		Class superclass = ComboBox.class.getSuperclass();
		try {
			BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
			superBeanInfo.getEventSetDescriptors();
			
			return new BeanInfo[]{superBeanInfo};
		} catch (IntrospectionException ex) {
			return null;
		}
	}

	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
        try {
	        EventSetDescriptor actionPerformedDescriptor = new EventSetDescriptor(
	        		ComboBox.class, 
	        		"actionPerformed", 
	        		ActionListener.class, 
	        		new String[] { "actionPerformed" }, 
	        		"addActionListener", 
	        		"removeActionListener");
		        EventSetDescriptor descriptors[] = { actionPerformedDescriptor };
		        return descriptors;
		}
		catch(IntrospectionException introspectionexception)
		{
		    introspectionexception.printStackTrace();
		}
        // Reached only when building the descriptor fails; the default from SimpleBeanInfo is
        // null, which leaves event sets to ordinary introspection.
        return super.getEventSetDescriptors();
	}
}

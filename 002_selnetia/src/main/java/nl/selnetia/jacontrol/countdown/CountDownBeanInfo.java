/*
 * Supplies JavaBeans introspection data for CountDown: a bean descriptor naming the class, the
 * JLabel superclass's BeanInfo as additional info, and an event set for action events. If
 * introspection fails, the affected method returns null.
 */
package nl.selnetia.jacontrol.countdown;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/** 
 * Bean information for the CountDown
 *
 */
public class CountDownBeanInfo extends SimpleBeanInfo {
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(CountDown.class);
    }

    @Override
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        // The superclass is JLabel, so its inherited properties and events are exposed through the
        // additional BeanInfo.
        Class superclass = CountDown.class.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[]{superBeanInfo};
        } catch (IntrospectionException ex) {
            return null;
        }
    }

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        EventSetDescriptor[] descriptors = null;
        try {
            descriptors = Introspector.getBeanInfo(CountDown.class.getSuperclass()).getEventSetDescriptors();
            // The constructor looks up addActionListener and removeActionListener on CountDown by
            // name and throws IntrospectionException if they are missing.
            EventSetDescriptor descriptor = new EventSetDescriptor(CountDown.class, "actionPerformed", ActionListener.class, new String[] {"actionPerformed"}, "addActionListener", "removeActionListener");
            // The returned array holds only the action event set.
            descriptors = new EventSetDescriptor[] {descriptor};
            return descriptors;
        } catch (IntrospectionException e) {
            return null;
        }
    }
}

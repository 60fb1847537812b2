/*
 * Describes DatePicker for JavaBeans introspection: a bean descriptor, the JXDatePicker
 * superclass's BeanInfo as additional info, and a single dateChanged event set. The event set is
 * bound to the picker's add and remove listener methods.
 */
package nl.selnetia.jacontrol.datepicker;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import nl.selnetia.jacontrol.datepicker.event.DateChangedListener;

/**
 * Bean information for datepicker
 * 
 */
public class DatePickerBeanInfo extends SimpleBeanInfo {
    @Override
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(DatePicker.class);
    }

    @Override
    public java.beans.BeanInfo[] getAdditionalBeanInfo() {
        Class superclass = DatePicker.class.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[] {superBeanInfo};
        } catch (IntrospectionException ex) {
            // Null tells the Introspector there is no additional BeanInfo.
            return null;
        }
    }

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Renaming addDateChangedListener or removeDateChangedListener makes this constructor
            // throw IntrospectionException.
            EventSetDescriptor descriptor = new EventSetDescriptor(DatePicker.class, "dateChanged", DateChangedListener.class, new String[] {"dateChanged"}, "addDateChangedListener", "removeDateChangedListener");
            EventSetDescriptor[] descriptors = new EventSetDescriptor[] {descriptor};
            return descriptors;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            // SimpleBeanInfo returns null here, so the Introspector falls back to its own analysis
            // of event sets.
            return super.getEventSetDescriptors();
        }
    }
}

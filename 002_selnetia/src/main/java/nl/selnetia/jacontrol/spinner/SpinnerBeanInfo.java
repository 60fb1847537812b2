/*
 * Gives JavaBeans introspection its view of Spinner: its class, the introspected BeanInfo of
 * JSpinner as additional info, and a single actionPerformed event set wired to Spinner's
 * addActionListener and removeActionListener.
 */
package nl.selnetia.jacontrol.spinner;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for Spinner
 */
public class SpinnerBeanInfo extends SimpleBeanInfo {


    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(Spinner.class);
        return bd;
    }

    /**
     * Spinner's direct superclass is JSpinner; if introspecting it fails, null is returned and no
     * additional BeanInfo is merged.
     */
    public BeanInfo[] getAdditionalBeanInfo() {

        Class superclass = Spinner.class.getSuperclass();
        try {
            BeanInfo bi = Introspector.getBeanInfo(superclass);
            BeanInfo bis[] = {bi};

            return bis;

        } catch (IntrospectionException ex) {
            return null;
        }
    }

    /**
     * Both listener methods are found by name when the descriptor is built; if either is missing,
     * the stack trace is printed and SimpleBeanInfo's null return makes the Introspector derive
     * event sets by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {

        try {
            EventSetDescriptor eds =
                    new EventSetDescriptor(Spinner.class,
                                           "actionPerformed",
                                           ActionListener.class,
                                           new String[]{"actionPerformed"},
                                           "addActionListener",
                                           "removeActionListener");

            EventSetDescriptor eds_array[] = {eds};
            return eds_array;
        } catch (IntrospectionException ex) {
            ex.printStackTrace();
            return super.getEventSetDescriptors();
        }
    }
}

/*
 * Describes Slider to JavaBeans introspection: the bean class, JSlider's own BeanInfo as
 * additional info so inherited properties stay visible, and one actionPerformed event set bound to
 * Slider's addActionListener and removeActionListener.
 */
package nl.selnetia.jacontrol.slider;

import java.awt.event.ActionListener;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for Slider
 */
public class SliderBeanInfo extends SimpleBeanInfo {


    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd = new BeanDescriptor(Slider.class);
        return bd;
    }

    /**
     * Introspects the direct superclass, JSlider; on IntrospectionException it returns null,
     * meaning no additional BeanInfo.
     */
    public BeanInfo[] getAdditionalBeanInfo() {

        Class superclass = Slider.class.getSuperclass();
        try {
            BeanInfo bi = Introspector.getBeanInfo(superclass);
            BeanInfo bis[] = {bi};

            return bis;

        } catch (IntrospectionException ex) {
            return null;
        }
    }

    /**
     * The descriptor constructor looks up both listener methods by name, so renaming them raises
     * IntrospectionException; then the trace is printed and SimpleBeanInfo's default of null lets
     * the Introspector derive event sets by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {

        try {
            EventSetDescriptor eds =
                    new EventSetDescriptor(Slider.class,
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

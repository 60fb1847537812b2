/*
 * Describes the custom mouse event set to the JavaBeans introspector, so tools can find the four
 * MatlabMouseListener callbacks and the matching add and remove methods on MouseListener.
 */
package nl.selnetia.jacontrol.listener;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

import nl.selnetia.jacontrol.listener.event.MatlabMouseListener;

public class MouseListenerBeanInfo extends SimpleBeanInfo {

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            EventSetDescriptor eventSetDescriptor = new EventSetDescriptor(
                    MouseListener.class,
                    "MouseEvent",
                    MatlabMouseListener.class,
                    new String[] { "matlabLeftMouseClicked",
                                   "matlabRightMouseClicked",
                                   "matlabMouseEntered",
                                   "matlabMouseExited" },
                    "addMatlabMouseListener",
                    "removeMatlabMouseListener"
                    );
            EventSetDescriptor[] eventSetDescriptors = { eventSetDescriptor };
            return eventSetDescriptors;
        } catch (IntrospectionException exception) {
            // Introspection fails if a named callback or the add/remove pair cannot be found; the
            // trace is printed and the SimpleBeanInfo default, null, is returned.
            exception.printStackTrace();
            return super.getEventSetDescriptors();
        }
    }
}

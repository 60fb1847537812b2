/*
 * Describes HttpRequest to the JavaBeans Introspector, chiefly by declaring its four event sets so
 * bean tools can wire initialization, completion, exception and progress listeners through the
 * matching add and remove methods.
 */
package nl.selnetia.web.client;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

public class HttpRequestBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(HttpRequest.class);
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // HttpRequest extends no class, so this is Object's bean info.
        Class superclass = HttpRequest.class.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[]{superBeanInfo};
        } catch (IntrospectionException ex) {
        }
        // Null tells the Introspector there is no additional bean info.
        return null;
    }

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {

            // Each descriptor names the listener method and the add and remove methods, which are
            // found by reflection; a missing one raises IntrospectionException.
            EventSetDescriptor descriptor1 = new EventSetDescriptor(HttpRequest.class, "initialized", InitializationListener.class, new String[]{"initialized"}, "addInitializationListener", "removeInitializationListener");
            EventSetDescriptor descriptor2 = new EventSetDescriptor(HttpRequest.class, "completed", CompletionListener.class, new String[]{"completed"}, "addCompletionListener", "removeCompletionListener");
            EventSetDescriptor descriptor3 = new EventSetDescriptor(HttpRequest.class, "exceptionOccurred", ExceptionListener.class, new String[]{"exceptionOccurred"}, "addExceptionListener", "removeExceptionListener");
            EventSetDescriptor descriptor4 = new EventSetDescriptor(HttpRequest.class, "progressUpdated", ProgressListener.class, new String[]{"progressUpdated"}, "addProgressListener", "removeProgressListener");
            EventSetDescriptor ret[] = {descriptor1, descriptor2, descriptor3, descriptor4};
            return ret;

        } catch (IntrospectionException e) {
            e.printStackTrace();
        }

        // SimpleBeanInfo returns null here, so the Introspector falls back to its own analysis.
        return super.getEventSetDescriptors();

    }
}

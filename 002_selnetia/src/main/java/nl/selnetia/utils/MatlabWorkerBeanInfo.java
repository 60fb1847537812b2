/*
 * Gives bean introspection its view of MatlabWorker: the bean descriptor names MatlabWorker, the
 * superclass's properties and events are merged in as additional bean info, and one event set
 * exposes updateProgress with its add and remove methods.
 */
package nl.selnetia.utils;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import nl.selnetia.utils.event.ProgressListener;

public class MatlabWorkerBeanInfo extends SimpleBeanInfo {

  public MatlabWorkerBeanInfo() {
  }

  @Override
  public BeanDescriptor getBeanDescriptor() {
    return new BeanDescriptor(MatlabWorker.class);
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    // The superclass is SwingWorker; if introspecting it fails, null is returned and nothing is
    // merged.
    Class superclass = MatlabWorker.class.getSuperclass();
    try {
      BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
      return new BeanInfo[]{superBeanInfo};
    }
    catch (IntrospectionException ex) {
      return null;
    }
  }

  @Override
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // Listener and add/remove method names must match MatlabWorker and ProgressListener, or
      // construction throws and SimpleBeanInfo's default of null is returned.
      EventSetDescriptor eventSetDescriptor =
          new EventSetDescriptor(MatlabWorker.class,
        "updateProgress",
        ProgressListener.class,
        new String[]{"updateProgress"},
        "addProgressListener",
        "removeProgressListener");

      EventSetDescriptor[] descriptors = {
          eventSetDescriptor
      };
      return descriptors;
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      return super.getEventSetDescriptors();
    }
  }
}

/*
 * Describes the single event set of MatlabCallback for bean introspection: CallbackListener's
 * callback method with addCallbackListener and removeCallbackListener.
 */
package nl.selnetia.utils;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

import nl.selnetia.utils.event.CallbackListener;

public class MatlabCallbackBeanInfo extends SimpleBeanInfo {

  public MatlabCallbackBeanInfo() {
  }

  @Override
  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      // These names must match MatlabCallback and CallbackListener exactly; a mismatch makes the
      // constructor throw, and SimpleBeanInfo's null is returned instead.
      EventSetDescriptor eventSetDescriptor = new EventSetDescriptor(MatlabCallback.class,
        "callback",
        CallbackListener.class,
        new String[]{"callback"},
        "addCallbackListener",
        "removeCallbackListener");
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

/*
 * Gives bean introspection one event set for MatlabAction, tying the matlabActionPerformed
 * listener method to its add and remove methods so tools can discover the event.
 */
package nl.selnetia.utils;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

import nl.selnetia.utils.event.MatlabActionListener;

public class MatlabActionBeanInfo extends SimpleBeanInfo {

  public MatlabActionBeanInfo() {
  }

    @Override
   public EventSetDescriptor[] getEventSetDescriptors() {
     try {
       // If any of the named methods cannot be found, the exception is printed and
       // SimpleBeanInfo's default of null is returned.
       EventSetDescriptor eventSetDescriptor = new EventSetDescriptor(MatlabAction.class,
         "matlabActionPerformed",
         MatlabActionListener.class,
         new String[]{"matlabActionPerformed"},
         "addMatlabActionListener",
         "removeMatlabActionListener");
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

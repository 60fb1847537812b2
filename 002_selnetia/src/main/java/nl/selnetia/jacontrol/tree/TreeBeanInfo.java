/*
 * Describes two event sets on Tree for bean introspection: MatlabSelection, which delivers
 * selectionEvent to MatlabSelectionListener, and MatlabChecking, which delivers checkingEvent to
 * MatlabCheckingListener, each with its add and remove method names.
 */
package nl.selnetia.jacontrol.tree;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

import nl.selnetia.jacontrol.tree.event.MatlabCheckingListener;
import nl.selnetia.jacontrol.tree.event.MatlabSelectionListener;

public class TreeBeanInfo
  extends SimpleBeanInfo {


  public TreeBeanInfo() {
  }

  public EventSetDescriptor[] getEventSetDescriptors() {
    try {
      EventSetDescriptor selectionDescriptor = new EventSetDescriptor(Tree.class,
          "MatlabSelection",
          MatlabSelectionListener.class,
          new String[] {
          "selectionEvent"}, "addMatlabSelectionListener",
          "removeMatlabSelectionListener");

      EventSetDescriptor checkingDescriptor = new EventSetDescriptor(Tree.class,
          "MatlabChecking",
          MatlabCheckingListener.class,
          new String[] {
          "checkingEvent"}, "addMatlabCheckingListener",
          "removeMatlabCheckingListener");

      EventSetDescriptor[] descriptors = new EventSetDescriptor[] {selectionDescriptor, checkingDescriptor};
      return descriptors;
    }
    catch (IntrospectionException introspectionexception) {
      // Building either descriptor fails if, for example, a named add or remove method is missing
      // on Tree. The trace is then printed and SimpleBeanInfo's default is returned, so
      // introspection falls back to its own analysis.
      introspectionexception.printStackTrace();
      return super.getEventSetDescriptors();
    }
  }

}

/*
 * Describes a bean of class TreeTable to JavaBeans introspection. It supplies the bean descriptor,
 * the superclass's BeanInfo as additional info, and six event sets. Each event set ties a listener
 * interface to named add and remove methods on TreeTable.
 */
package nl.selnetia.jacontrol.treetable;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for the bean.
 *
 */
public class TreeTableBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(TreeTable.class);
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // The superclass's BeanInfo is returned as additional info, so introspection merges the
        // inherited properties and events with the ones declared here.
        Class superclass = TreeTable.class.getSuperclass();
        try {
            BeanInfo superBeanInfo = Introspector.getBeanInfo(superclass);
            return new BeanInfo[] { superBeanInfo };
        } catch (IntrospectionException ex) {
            // Null tells introspection there is no additional BeanInfo, so inherited features are
            // not merged in from here.
            return null;
        }
    }

    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Each descriptor is resolved by reflection: the listener method names are looked up
            // on the listener interface, and the add and remove methods on TreeTable. An
            // IntrospectionException is thrown if any of them is missing.
            EventSetDescriptor valuechanged = new EventSetDescriptor(TreeTable.class, "valueChanged",
                    nl.selnetia.jacontrol.treetable.event.ValueChangedListener.class, new String[] { "valueChanged" },
                    "addValueChangeListener", "removeValueChangeListener");
            EventSetDescriptor tablechanged = new EventSetDescriptor(TreeTable.class, "tableChanged",
                    nl.selnetia.jacontrol.treetable.event.TableChangedListener.class, new String[] { "tableChanged" },
                    "addTableChangeListener", "removeTableChangeListener");
            EventSetDescriptor buttondown = new EventSetDescriptor(TreeTable.class, "ButtonDown",
                    nl.selnetia.jacontrol.treetable.event.MouseButtonListener.class, new String[] { "ButtonDown" },
                    "addMouseButtonListener", "removeMouseButtonListener");
            EventSetDescriptor keypressed = new EventSetDescriptor(TreeTable.class, "KeyPressed",
                    nl.selnetia.jacontrol.treetable.event.KeyPressedListener.class, new String[] { "KeyPressed" },
                    "addKeyPressedListener", "removeKeyPressedListener");
            EventSetDescriptor rowchecked = new EventSetDescriptor(TreeTable.class, "RowChecked",
                    nl.selnetia.jacontrol.treetable.event.RowCheckedListener.class, new String[] { "rowChecked" },
                    "addRowCheckedListener", "removeRowCheckedListener");
            EventSetDescriptor colcontrol = new EventSetDescriptor(TreeTable.class, "actionPerformed",
                    nl.selnetia.jacontrol.treetable.event.ColumnControlActionListener.class,
                    new String[] { "actionPerformed" }, "addColumnControlActionListener", "removeColumnControlActionListener");
            EventSetDescriptor[] eventSetDescriptors = new EventSetDescriptor[] { valuechanged, tablechanged, buttondown,
                    keypressed, rowchecked, colcontrol };

            return eventSetDescriptors;

        } catch (IntrospectionException introspectionexception) {
            introspectionexception.printStackTrace();
            // If any one descriptor fails, none of the six is used. The SimpleBeanInfo default is
            // returned instead, which leaves event discovery to ordinary introspection.
            return super.getEventSetDescriptors();
        }
    }

}

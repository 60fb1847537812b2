package nl.selnetia.jacontrol.table;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.SimpleBeanInfo;

import nl.selnetia.jacontrol.table.event.ColumnControlActionListener;
import nl.selnetia.jacontrol.table.event.KeyPressedListener;
import nl.selnetia.jacontrol.table.event.MouseButtonListener;
import nl.selnetia.jacontrol.table.event.TableChangedListener;
import nl.selnetia.jacontrol.table.event.ValueChangedListener;

/**
 *
 * Bean info class for Table class.
 *
 * Tells what events are "intended" to be used.
 *
 */


public class TableBeanInfo extends SimpleBeanInfo {

    /** Implement to provide information about the class
     * @return a BeanDescriptor for Table
     * @see BeanDescriptor
     *
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor( Table.class );
    } // getBeanDescriptor

    /** Required to tell the IDE that also the superclass of Table is
     * a source of BeanInfo on.
     *
     * @return the Bean info for the class's superclass. Can be 'null'
     * if no extra info is available.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // The superclass of Table is introspected so its own properties and events stay visible
        // beside the ones declared here.
        Class superClass = Table.class.getSuperclass();
        try {
            BeanInfo superInfo = Introspector.getBeanInfo( superClass );
            return new BeanInfo[]{superInfo};
        } catch( IntrospectionException ex ) {
            // Null here means no additional BeanInfo is offered, which the BeanInfo contract
            // allows.
            return null;
        } // catch
    } // getAdditionalBeanInfo


/** Defines this Table's events as properties for the IDE.
 *
 * @return array of event set descriptors.
 */

    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {

        try {
            // Each descriptor names the event set, the listener type, the listener method names
            // and the add/remove methods; an IntrospectionException is thrown if any of these
            // cannot be found on Table or the listener.
            EventSetDescriptor valueChanged = new EventSetDescriptor(
                    Table.class,
                    "valueChanged",
                    ValueChangedListener.class,
                    new String[]{
                        "valueChanged"
                    },
                    "addValueChangeListener",
                    "removeValueChangeListener"
                    );
            EventSetDescriptor tChanged = new EventSetDescriptor(
                    Table.class,
                    "tableChanged",
                    TableChangedListener.class,
                    new String[]{
                        "tableChanged"
                    },
                    "addTableChangeListener",
                    "removeTableChangeListener"
                    );

            // The event set and listener method names must match MouseButtonListener exactly,
            // including the capital B of ButtonDown.
            EventSetDescriptor ButtonDown = new EventSetDescriptor(
                    Table.class,
                    "ButtonDown",
                    MouseButtonListener.class,
                    new String[] {
                        "ButtonDown"
                    },
                    "addMouseButtonListener",
                    "removeMouseButtonListener"
                    );

            // The method name is KeyPressed with a capital K, as declared in KeyPressedListener.
            EventSetDescriptor KeyPressed = new EventSetDescriptor(
                    Table.class,
                    "KeyPressed",
                    KeyPressedListener.class,
                    new String[] {
                        "KeyPressed"
                    },
                    "addKeyPressedListener",
                    "removeKeyPressedListener"
                    );



            // ColumnControlActionListener inherits actionPerformed from ActionListener, so that is
            // the method name used.
            EventSetDescriptor columnControlAction = new EventSetDescriptor(
                    Table.class,
                    "actionPerformed",
                    ColumnControlActionListener.class,
                    new String[]{
                        "actionPerformed"
                    },
                    "addColumnControlActionListener",
                    "removeColumnControlActionListener"
                    );

            EventSetDescriptor[] esd = new EventSetDescriptor[]{
                valueChanged,
                tChanged,
                ButtonDown,
                KeyPressed,
                columnControlAction
            };

            return esd;

        } catch( IntrospectionException ex ) {
            ex.printStackTrace();
            // If any single descriptor fails, none of the five are returned; the default event
            // sets from SimpleBeanInfo are used.
            return super.getEventSetDescriptors();
        } // catch
    } // getEventSetDescriptors

} // TableBeanInfo

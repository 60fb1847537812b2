package nl.selnetia.utils.io;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;

import nl.selnetia.utils.io.event.DirChangedListener;

public class DirWatcherBeanInfo extends SimpleBeanInfo {

	/**
     * Returns the EventSetDescriptor for the dirChanged event of the DirWatcher class.
     * 
     * @return an array holding the dirChanged EventSetDescriptor.
     */
    @Override
    public EventSetDescriptor[] getEventSetDescriptors() {
	    try {
            // Declares the dirChanged event set so bean tools find the add and remove listener
            // methods by these exact names.
            EventSetDescriptor e = new EventSetDescriptor(DirWatcher.class, "dirChanged", DirChangedListener.class,
                    new String[] { "dirChanged" }, "addDirChangedListener", "removeDirChangedListener");
               
   	        EventSetDescriptor[] events = { e };
   	        return events;
	    } catch (IntrospectionException ex) {
	        ex.printStackTrace();
	        // On introspection failure, falls back to SimpleBeanInfo, which leaves event discovery
	        // to normal introspection.
	        return super.getEventSetDescriptors();
	    }
    }
}

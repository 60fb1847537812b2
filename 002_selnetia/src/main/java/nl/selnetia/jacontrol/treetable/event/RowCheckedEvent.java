/*
 * Wraps a Swing TreeSelectionEvent as a MatlabEvent, the argument that
 * RowCheckedListener.rowChecked receives; getEvent hands it back typed only as Object.
 */
package nl.selnetia.jacontrol.treetable.event;

import javax.swing.event.TreeSelectionEvent;

import nl.selnetia.jacontrol.MatlabEvent;

/**
 * A row has been checked on the treetable.
 */
public class RowCheckedEvent implements MatlabEvent {

    private TreeSelectionEvent _event;

    public RowCheckedEvent(TreeSelectionEvent event) {
        _event = event;
    }

    @Override
    public Object getEvent() {
        return _event;
    }

}

/*
 * Scroll pane usable as a Jacontrol, giving itself as the component to act on.
 */
package nl.selnetia.jacontrol.scrollpane;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import nl.selnetia.jacontrol.Jacontrol;

public class ScrollPane extends JScrollPane implements Jacontrol{

    public JComponent getActiveComponent() {
        return this;
    }
}

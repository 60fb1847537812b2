/*
 * Wraps a SwingX label as a Jacontrol whose active component is the label itself.
 */
package nl.selnetia.jacontrol.label;

import javax.swing.JComponent;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.JXLabel;

public class Label extends JXLabel implements Jacontrol {

    public Label(){
    
    }

    public JComponent getActiveComponent(){
        return this;
    }

}

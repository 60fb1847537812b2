/*
 * Wraps a SwingX editor pane as a Jacontrol whose active component is the pane itself.
 */
package nl.selnetia.jacontrol.editorpane;

import javax.swing.JComponent;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.JXEditorPane;

public class EditorPane extends JXEditorPane implements Jacontrol {

    public EditorPane(){
    
    }

    public JComponent getActiveComponent(){
        return this;
    }

}

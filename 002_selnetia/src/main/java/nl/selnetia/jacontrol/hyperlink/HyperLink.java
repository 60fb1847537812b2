/*
 * SwingX hyperlink that is opaque and focusable, exposed as a Jacontrol with itself as the active
 * component.
 */
package nl.selnetia.jacontrol.hyperlink;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import nl.selnetia.jacontrol.Jacontrol;

import org.jdesktop.swingx.JXHyperlink;

public class HyperLink extends JXHyperlink implements Jacontrol {

    public HyperLink(){
        super();
        this.setOpaque(true);
        this.setFocusable(true);
    }

    /**
     * Installing an action normally overwrites the text and tooltip with the action's values, so
     * both are saved first and restored afterwards.
     */
    public void setAction(Action a){
        String text = this.getText();
        String tooltiptext = this.getToolTipText();
        super.setAction(a);
        this.setText(text);
        this.setToolTipText(tooltiptext);
    }

    public Action getAction(){
        return super.getAction();
    }

    public void setString(String text){
        // The text update is queued on the event dispatch thread, so getString may still return
        // the old text until that runnable has run.
        final String s = text;
        SwingUtilities.invokeLater(new Runnable(){public void run(){setText(s);}});
    }

    public String getString(){
        return getText();
    }

    public JComponent getActiveComponent(){
        return this;
    }

}

package nl.selnetia.jacontrol.table.highlighters;

import java.awt.Color;
import java.awt.Component;

import org.jdesktop.swingx.decorator.AbstractHighlighter;
import org.jdesktop.swingx.decorator.ComponentAdapter;

/**
 * Stripes every second row in 'color' color
 * 
 * 
 *
 */
public class StripingHighlighter extends AbstractHighlighter {
    private Color color = null;


    protected Component doHighlight(Component component, ComponentAdapter adapter) {
 
        // Selected rows return untouched so the selection color wins over the stripe.
        if ( adapter.isSelected() ) { return component; }

        // Only odd rows are striped, so row 0 keeps its normal background; a null color turns
        // striping off.
        if ( adapter.row % 2 == 1 && color != null ) {
            component.setBackground( color );
        } // if
        
        return component;
    } // doHighlight
 
    
    /**
     * @return The color for every second row.
     */
    public Color getColor() {
        return color;
    }


    /**
     * @param color The color for every second row.
     */
    public void setColor(Color color) {
        this.color = color;
        fireStateChanged();
    }


} // class

/*
 * Keeps the rows whose Integer identifier indexes a true entry in the match mask; a null mask
 * keeps every row.
 */
package nl.selnetia.jacontrol.treetable;

import javax.swing.RowFilter;

/**
 * Row Filter for Matlab use of TreeTable.
 *
 */
public class MatlabFilter extends RowFilter<Object, Object> {

    private boolean[] match;

    public MatlabFilter(boolean[] match) {
        this.match = match;
    }

    public boolean[] getMatch() {
        return match;
    }

    @Override
    public boolean include(Entry<? extends Object, ? extends Object> entry) {
        if (match == null) {
            return true;
        }
        Integer index = (Integer) entry.getIdentifier();
        // Indexes past the mask's end are dropped rather than throwing; for example, with mask
        // {true, false}, row 0 is kept and rows 1 and 2 are dropped.
        if (index < match.length && match[index]) {
            return true;
        }
        return false;
    }

}

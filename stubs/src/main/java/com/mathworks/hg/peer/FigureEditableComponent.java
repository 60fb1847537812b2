/*
 * Stand-in for MATLAB's FigureEditableComponent (host program, not served by any registry):
 * a component in a figure whose pending edit MATLAB commits.
 */
package com.mathworks.hg.peer;

public interface FigureEditableComponent {

    void commitEditAction();
}

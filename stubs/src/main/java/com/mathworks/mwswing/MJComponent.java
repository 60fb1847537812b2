/* Stand-in for MATLAB's MJComponent (host program): a plain JComponent. */
package com.mathworks.mwswing;

import javax.swing.JComponent;

public class MJComponent extends JComponent {
}

/* Stand-in for MATLAB's MJLabel (host program): a plain JLabel. */
package com.mathworks.mwswing;

import javax.swing.JLabel;

public class MJLabel extends JLabel {
}

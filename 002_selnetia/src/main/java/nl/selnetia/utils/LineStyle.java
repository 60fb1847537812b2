/*
 * Lists dash patterns, each of which builds a BasicStroke of a requested width with butt caps,
 * bevel joins and zero dash phase.
 */
package nl.selnetia.utils;

import java.awt.BasicStroke;
import java.awt.Stroke;

// LineStyle is an "enum" - it defines possible values for a parameter
public enum LineStyle {
  /**
   * One unit on and zero off, which draws a solid line.
   */
  LINE(new float[]{1, 0}, 0f),
  DASHED(new float[]{9}, 0f),
  DOTTED(new float[]{3}, 0f),
  DASHDOT(new float[]{9, 3, 3, 3}, 0f),
  /**
   * A zero-length dash with butt caps and a one-unit gap draws nothing visible at any width.
   */
  NONE(new float[]{0, 1}, 0f);

  private int cap = BasicStroke.CAP_BUTT;
  private int join = BasicStroke.JOIN_BEVEL;
  /**
   * A miter limit of 0 is accepted only because the join is bevel; BasicStroke rejects a limit
   * below 1 for miter joins.
   */
  private float miterlimit = 0f;
  private float[] dash;
  private float dash_phase;

  private LineStyle(float[] dash, float dash_phase) {
    this.dash = dash;
    this.dash_phase = dash_phase;
  }

  private LineStyle(int cap, int join, float miterlimit, float[] dash, float dash_phase) {
    this.cap = cap;
    this.join = join;
    this.miterlimit = miterlimit;
    this.dash = dash;
    this.dash_phase = dash_phase;
  }

  public Stroke makeStroke(float width) {
    return new BasicStroke(width, cap, join, miterlimit, dash, dash_phase);
  }
}

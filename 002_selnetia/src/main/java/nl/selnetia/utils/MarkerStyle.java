/*
 * Names the marker shapes: none, circle, square and four triangle directions.
 */
package nl.selnetia.utils;

public enum MarkerStyle {

  NONE,
  CIRCLE,
  SQUARE,
  TRIANGLEUP,
  TRIANGLERIGHT,
  TRIANGLEDOWN,
  TRIANGLELEFT

}

/*
 * An empty border that insets content by one pixel on each side without drawing anything.
 */
package nl.selnetia.jacontrol.table.renderers;

import javax.swing.border.EmptyBorder;

public class NoFocusBorder extends EmptyBorder
{

  public NoFocusBorder()
  {
    super(1, 1, 1, 1);
  }
}

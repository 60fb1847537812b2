package nl.selnetia.jacontrol.tree.event;

import java.util.EventListener;

/**
 * Listener for the {@link TreeChangedEvent}.
 *
 */
public interface TreeChangedListener
    extends EventListener {

  /**
   * Called with the rows affected by a change in tree structure.
   */
  public abstract void treeChanged(TreeChangedEvent event);

}

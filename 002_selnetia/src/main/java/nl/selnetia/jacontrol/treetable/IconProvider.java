/*
 * Lets a node carry a named icon as a settable string.
 */
package nl.selnetia.jacontrol.treetable;

/**
 * <p>JaControl Package: nl.selnetia.jacontrol.treetable</p>
 */
public interface IconProvider {

  public String getIconName();

  public void setIconName(String iconName);

}

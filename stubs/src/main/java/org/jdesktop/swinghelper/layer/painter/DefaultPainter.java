/*
 * Stand-in for the old swing-helper DefaultPainter (no registry serves it): paints a JXLayer as it
 * is, with the Graphics2D it is given, and repaints the layers it painted when told that its
 * look changed.
 */
package org.jdesktop.swinghelper.layer.painter;

import java.awt.Graphics2D;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComponent;

import org.jdesktop.swinghelper.layer.JXLayer;

public class DefaultPainter<V extends JComponent> {

    private final Set<JXLayer<V>> layers = Collections.newSetFromMap(new WeakHashMap<JXLayer<V>, Boolean>());

    public void paint(Graphics2D g2, JXLayer<V> l) {
        layers.add(l);
        l.paint(g2);
    }

    public void fireLayerItemChanged() {
        for (JXLayer<V> l : layers.toArray(new JXLayer[0])) {
            l.repaint();
        }
    }
}

/*
 * Stand-in for the old JXLayer of swing-helper (no registry serves it): a component that holds one
 * view, paints it through a DefaultPainter and, while locked, passes no mouse or key input to it.
 */
package org.jdesktop.swinghelper.layer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.jdesktop.swinghelper.layer.painter.DefaultPainter;

public class JXLayer<V extends JComponent> extends JComponent {

    private V view;
    private DefaultPainter<V> painter;
    private boolean locked;
    private boolean painting;
    /** Lies over the view and takes its input while the layer is locked. */
    private JComponent blocker;

    public JXLayer() {
    }

    public void setView(V view) {
        if (this.view != null) {
            remove(this.view);
        }
        this.view = view;
        if (view != null) {
            add(view);
        }
        revalidate();
        repaint();
    }

    public void setPainter(DefaultPainter<V> painter) {
        this.painter = painter;
        repaint();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (blocker == null) {
            blocker = new JComponent() {
            };
            blocker.addMouseListener(new MouseAdapter() {
            });
            blocker.addMouseMotionListener(new MouseAdapter() {
            });
            blocker.addMouseWheelListener(new MouseAdapter() {
            });
            blocker.addKeyListener(new KeyAdapter() {
            });
            add(blocker, 0);
        }
        blocker.setVisible(locked);
        blocker.setFocusable(locked);
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        if (locked && owner != null && SwingUtilities.isDescendingFrom(owner, this)) {
            blocker.requestFocusInWindow();
        }
        doLayout();
        repaint();
    }

    @Override
    public void doLayout() {
        for (Component c : getComponents()) {
            c.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public java.awt.Dimension getPreferredSize() {
        if (isPreferredSizeSet() || view == null) {
            return super.getPreferredSize();
        }
        return view.getPreferredSize();
    }

    @Override
    public boolean isOptimizedDrawingEnabled() {
        return false;
    }

    /** Repaints of the view pass through the layer, so its painter always takes part. */
    @Override
    protected boolean isPaintingOrigin() {
        return true;
    }

    /** Paints through the painter; called again from inside the painter, it paints the layer as it is. */
    @Override
    public void paint(Graphics g) {
        if (painter == null || painting) {
            super.paint(g);
            return;
        }
        painting = true;
        try {
            painter.paint((Graphics2D) g, this);
        } finally {
            painting = false;
        }
    }
}

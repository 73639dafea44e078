/*
 * Drawable realizer collection that registers a primary and a secondary component when it is
 * built. It paints by walking the node cursor and asking each node's realizer to paint, either
 * fully or through paintSloppy. Bounds come from getBoundingBox, and findAt hit-tests nodes at a
 * point.
 */
package app.graph;

import app.core.DataProvider;
import app.reflect.GroupNode;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

final class RealizerGroup extends RealizerBase implements RealizerCollection
{
    RealizerGroup() {
        this.addComponent(new PrimaryComponent());
        this.addComponent(new SecondaryComponent());
    }
    
    public void paint(final Graphics2D graphics) {
        final boolean alternate = BuildFlags.alternateFlow;
        final DataProvider cursor = this.nodes();
        // The cursor advances after each node's realizer paints and the loop stops once hasCurrent
        // is false, so a graph with no nodes paints nothing.
        while (true) {
            if (cursor.hasCurrent()) {
                this.getNodeRealizer(cursor.current()).paint(graphics);
                cursor.next();
                if (!alternate) {
                    continue;
                }
            }
            return;
        }
    }
    
    /**
     * Follows the same traversal as paint, but each realizer draws through paintSloppy instead.
     */
    public void paintSloppy2(final Graphics2D graphics) {
        final boolean alternate = BuildFlags.alternateFlow;
        final DataProvider cursor = this.nodes();
        while (true) {
            if (cursor.hasCurrent()) {
                this.getNodeRealizer(cursor.current()).paintSloppy(graphics);
                cursor.next();
                if (!alternate) {
                    continue;
                }
            }
            return;
        }
    }
    
    public Rectangle getBounds() {
        return this.getBoundingBox();
    }
    
    /**
     * Splits the point into its x and y coordinates for findNodeAt.
     */
    GroupNode findAt(final Point2D point) {
        return this.findNodeAt(point.getX(), point.getY());
    }
}

/*
 * Drawable that paints the first node's realizer and then the first edge's realizer on top of it,
 * and takes its bounds from getBoundingBox.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class CompositeRealizer extends RealizerBase implements Drawable
{
    public void paint(final Graphics2D graphics) {
        this.getNodeRealizer(this.firstNode()).paint(graphics);
        this.getEdgeRealizer(this.firstEdge()).paint(graphics);
    }
    
    public Rectangle getBounds() {
        return this.getBoundingBox();
    }
}

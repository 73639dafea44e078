/*
 * Creates the ArrowInfo of an edge about to be painted into a graphics context.
 */
package app.graph;

import java.awt.Graphics2D;

final class PaintContextFactory
{
    private PaintContextFactory() {
    }

    static ArrowInfo create(final EdgeRealizerContext edge, final Graphics2D graphics) {
        return new ArrowInfo(edge.getSourceLineType(), edge.getTargetLineType(), graphics.getStroke());
    }
}

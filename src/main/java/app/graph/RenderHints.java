/*
 * Rendering hints read by the edge painter.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

final class RenderHints
{
    private RenderHints() {
    }

    /**
     * Whether the graphics ask for speed, so lines are drawn as plain segments.
     */
    static boolean isLineSegmented(final Graphics2D graphics) {
        return RenderingHints.VALUE_RENDER_SPEED.equals(graphics.getRenderingHint(RenderingHints.KEY_RENDERING));
    }
}

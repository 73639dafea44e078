/*
 * Rendering hints read by the edge painter: P is the antialiasing key, a its off value and d its
 * on value.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

final class R2
{
    static final RenderingHints.Key P = RenderingHints.KEY_ANTIALIASING;
    static final Object a = RenderingHints.VALUE_ANTIALIAS_OFF;
    static final Object d = RenderingHints.VALUE_ANTIALIAS_ON;

    private R2() {
    }

    /**
     * Whether the graphics ask for speed, so lines are drawn as plain segments.
     */
    static boolean isLineSegmented(final Graphics2D graphics) {
        return RenderingHints.VALUE_RENDER_SPEED.equals(graphics.getRenderingHint(RenderingHints.KEY_RENDERING));
    }
}

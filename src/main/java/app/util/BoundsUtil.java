/*
 * Bounds arithmetic shared by the realizers.
 */
package app.util;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public final class BoundsUtil
{
    private BoundsUtil() {
    }

    /**
     * Sets out to the integer box that encloses the given rectangle after the transform.
     */
    public static void transformBounds(final double x, final double y, final double width, final double height,
            final AffineTransform transform, final Rectangle out) {
        out.setBounds(transform.createTransformedShape(new Rectangle2D.Double(x, y, width, height)).getBounds());
    }
}

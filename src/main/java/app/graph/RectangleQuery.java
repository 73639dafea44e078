/*
 * Single-method contract that returns the Drawable found within a given rectangle.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

interface RectangleQuery
{
    Drawable findInRectangle(final Rectangle2D rectangle);
}

/*
 * Something painted into a graphics context within its bounds.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Drawable
{
    void paint(final Graphics2D graphics);

    Rectangle getBounds();
}

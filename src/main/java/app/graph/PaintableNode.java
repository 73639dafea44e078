/*
 * A node that paints itself inside its bounds.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface PaintableNode
{
    Rectangle getBounds();

    void paint(final Graphics2D graphics);

    void paintBackground(final Graphics2D graphics);
}

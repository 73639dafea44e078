/*
 * The edge painter slot of a routing profile.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface LabelHandler
{
    /**
     * Both methods take the edge, a cursor over its bends, the path to draw and the target
     * graphics; selected says whether the edge should look selected.
     */
    void paintEdge(EdgeRealizerContext currentRealizer, EdgeGraphCursor edgeCursor, GeneralPath pathShape,
            Graphics2D paintGraphics, boolean selected);

    void drawEdgePath(EdgeRealizerContext realizerContext, EdgeGraphCursor edgeCursor, GeneralPath path,
            Graphics2D paintGraphics, boolean selected);
}

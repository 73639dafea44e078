/*
 * Runs straight from the source point through each bend to the target point.
 */
package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.Iterator;

public class DefaultPathCalculator implements PathCalculator
{
    /**
     * The path starts and ends at the node centres that Graph.x and Graph.y give, so it reaches
     * into both boxes; with no bends it is one straight line. It needs createEdge to have run,
     * because getSourcePoint reads the graph that createEdge sets.
     */
    public GeneralPath calculatePath(final EdgeRealizerContext edge) {
        final GeneralPath path = new GeneralPath();
        final Point2D source = edge.getSourcePoint();
        // GeneralPath stores single precision, hence the casts to float.
        path.moveTo((float) source.getX(), (float) source.getY());
        for (Iterator it = edge.bends.iterator(); it.hasNext();) {
            final PointCoords bend = (PointCoords) it.next();
            path.lineTo((float) bend.x(), (float) bend.y());
        }
        final Point2D target = edge.getTargetPoint();
        path.lineTo((float) target.getX(), (float) target.getY());
        return path;
    }
}

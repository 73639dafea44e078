/*
 * A bend of an edge.
 */
package app.graph;

import java.awt.geom.Point2D;

class PointCoords extends Point2D.Double
{
    PointCoords(final double x, final double y) {
        super(x, y);
    }

    /**
     * Plain accessors for the inherited x and y fields, used when calculating paths.
     */
    double x() {
        return this.x;
    }

    double y() {
        return this.y;
    }
}

/*
 * Path helpers for the edge painter.
 */
package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;

final class PathUtil
{
    private PathUtil() {
    }

    /**
     * A new path like the given one, without lines to the point they start from.
     */
    static GeneralPath simplify(final GeneralPath path) {
        // Keeps the input's winding rule, so fills of the result match the input.
        final GeneralPath result = new GeneralPath(path.getWindingRule());
        // Six floats hold the largest segment, a cubic with three points; currentSegment fills
        // only as many as the segment type needs.
        final float[] coords = new float[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    result.moveTo(coords[0], coords[1]);
                    break;
                case PathIterator.SEG_LINETO:
                    // Compares with the last point already written, so moveTo(10,10),
                    // lineTo(10,10), lineTo(30,10) becomes moveTo(10,10), lineTo(30,10). Only
                    // lines are dropped; curves are copied as they are.
                    if (!result.getCurrentPoint().equals(new Point2D.Float(coords[0], coords[1]))) {
                        result.lineTo(coords[0], coords[1]);
                    }
                    break;
                case PathIterator.SEG_QUADTO:
                    result.quadTo(coords[0], coords[1], coords[2], coords[3]);
                    break;
                case PathIterator.SEG_CUBICTO:
                    result.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                    break;
                // The only other segment type is SEG_CLOSE.
                default:
                    result.closePath();
            }
        }
        return result;
    }
}

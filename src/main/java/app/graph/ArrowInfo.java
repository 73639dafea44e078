/*
 * What an edge's ends look like when it is painted: the line types at both ends and the stroke.
 */
package app.graph;

import java.awt.Stroke;

final class ArrowInfo
{
    final LineType sourceType;
    final LineType targetType;
    final Stroke stroke;

    ArrowInfo(final LineType sourceType, final LineType targetType, final Stroke stroke) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.stroke = stroke;
    }
}

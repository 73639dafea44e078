/*
 * The strokes used when nothing else is set.
 */
package app.graph;

import java.awt.BasicStroke;
import java.awt.Stroke;

final class StrokeDefaults
{
    static final Stroke DEFAULT = new BasicStroke(1);

    private StrokeDefaults() {
    }
}

/*
 * The path calculator slot of a routing profile: computes the path an edge is painted along.
 */
package app.graph;

import java.awt.geom.GeneralPath;

public interface PathCalculator
{
    GeneralPath calculatePath(EdgeRealizerContext edge);
}

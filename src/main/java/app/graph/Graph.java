/*
 * Gives the coordinates of a node realizer: its centre.
 */
package app.graph;

public class Graph
{
    public double x(final BuildFlags node) {
        return ((NodeRealizer) node).box.getCenterX();
    }

    public double y(final BuildFlags node) {
        return ((NodeRealizer) node).box.getCenterY();
    }
}

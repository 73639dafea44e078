/*
 * How an edge's line ends: NONE stops at its path, LINE carries it on to the node's centre.
 */
package app.graph;

public final class LineType
{
    public static final LineType NONE = new LineType();
    public static final LineType LINE = new LineType();

    private LineType() {
    }
}

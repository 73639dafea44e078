/*
 * Edge piece that passes its value to EdgeBase with a null second argument and keeps its graph, an
 * x/y offset and a parent segment; only pathLayout can change after construction.
 */
package app.graph;

final class EdgeSegment extends EdgeBase
{
    final double offsetX;
    final double offsetY;
    final EdgeSegment parent;
    final Graph graph;
    app.layout.PathLayout pathLayout;
    
    public EdgeSegment(final Graph graph, final double value, final double offsetX, final double offsetY, final EdgeSegment parent) {
        super(value, null);
        this.graph = graph;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.parent = parent;
    }
}

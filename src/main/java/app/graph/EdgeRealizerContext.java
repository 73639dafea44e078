/*
 * An edge realizer: the two node realizers it joins, its bends, line paint and stroke, the
 * selected flag, the line type at each end and the graph it was added to. The mark painters draw
 * small squares on the ends or the bends; those that take no paint of their own draw with the one
 * the graphics hold.
 */
package app.graph;

import app.reflect.ElementCursor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class EdgeRealizerContext implements EdgeGraphCursor
{
    NodeRealizer source;
    NodeRealizer target;
    Graph graph;
    final List bends = new ArrayList();
    Paint paint = Color.BLACK;
    Stroke stroke = StrokeDefaults.DEFAULT;
    boolean selected;
    LineType sourceLineType = LineType.NONE;
    LineType targetLineType = LineType.NONE;

    public abstract void paint(Graphics2D graphics);

    public void addBend(final double x, final double y) {
        this.bends.add(new PointCoords(x, y));
    }

    /**
     * A path through bends may repeat a point, so it is simplified before it is painted.
     */
    boolean needsCopy() {
        return !this.bends.isEmpty();
    }

    public Paint getPaint() {
        return this.paint;
    }

    public Stroke getStroke() {
        return this.stroke;
    }

    /**
     * The highlight paint of a selected edge.
     */
    static Paint createDefaultPaint() {
        return new Color(255, 200, 0);
    }

    static Stroke createDefaultStroke() {
        return StrokeDefaults.DEFAULT;
    }

    public BuildFlags getSource() {
        return this.source;
    }

    public BuildFlags getTarget() {
        return this.target;
    }

    Graph getSourceCoords() {
        return this.graph;
    }

    Graph getTargetCoords() {
        return this.graph;
    }

    Point2D getSourcePoint() {
        return new Point2D.Double(this.graph.x(this.source), this.graph.y(this.source));
    }

    Point2D getTargetPoint() {
        return new Point2D.Double(this.graph.x(this.target), this.graph.y(this.target));
    }

    LineType getSourceLineType() {
        return this.sourceLineType;
    }

    LineType getTargetLineType() {
        return this.targetLineType;
    }

    public ElementCursor getBendCursor() {
        return bendCursor(0);
    }

    private ElementCursor bendCursor(final int index) {
        if (index >= this.bends.size()) {
            return null;
        }
        return new ElementCursor() {
            public Object current() {
                return bends.get(index);
            }

            public ElementCursor next() {
                return bendCursor(index + 1);
            }
        };
    }

    void paintEndpointMarkers(final Graphics2D graphics) {
        paintMarks(graphics, ends(), 4, true);
    }

    /**
     * Selection handles on both ends of a selected edge.
     */
    void paintHandles(final Graphics2D graphics) {
        if (this.selected) {
            paintMarks(graphics, ends(), 8, false);
        }
    }

    void paintHighlightedBends(final Graphics2D graphics) {
        graphics.setPaint(createDefaultPaint());
        paintMarks(graphics, this.bends, 8, true);
    }

    void paintBends(final Graphics2D graphics) {
        graphics.setPaint(this.paint);
        paintMarks(graphics, this.bends, 4, true);
    }

    /**
     * Outlines the bends of a selected edge.
     */
    void paintSelectionLayer(final Graphics2D graphics) {
        if (this.selected) {
            paintMarks(graphics, this.bends, 6, false);
        }
    }

    private List ends() {
        return Arrays.asList(new Object[] {getSourcePoint(), getTargetPoint()});
    }

    private static void paintMarks(final Graphics2D graphics, final List points, final int size, final boolean filled) {
        for (int i = 0; i < points.size(); i++) {
            final Point2D point = (Point2D) points.get(i);
            final Rectangle2D mark = new Rectangle2D.Double(point.getX() - size / 2.0, point.getY() - size / 2.0, size, size);
            if (filled) {
                graphics.fill(mark);
            } else {
                graphics.draw(mark);
            }
        }
    }
}

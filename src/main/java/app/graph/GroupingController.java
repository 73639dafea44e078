/*
 * Tracks the drop point while nodes are dragged over a graph and marks the node under it as the
 * drop target, through its one GroupingDropTargetPainter.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

class GroupingController implements GraphHolder
{
    private static final int MARKER_GAP = 3;

    private final RealizerBase graph;
    private final GroupingDropTargetPainter dropTargetPainter = new GroupingDropTargetPainter(this);
    private int dropX;
    private int dropY;

    GroupingController(final RealizerBase graph) {
        this.graph = graph;
    }

    public RealizerBase getGraph() {
        return this.graph;
    }

    static int getDropX(final GroupingController controller) {
        return controller.dropX;
    }

    static int getDropY(final GroupingController controller) {
        return controller.dropY;
    }

    /**
     * Moves the drop point as the drag goes on.
     */
    void dragTo(final int x, final int y) {
        this.dropX = x;
        this.dropY = y;
    }

    Object getGroupingDropTarget(final int x, final int y) {
        return this.graph.findNodeAt(x, y);
    }

    /**
     * The marker outline: the box grown by a few pixels on every side.
     */
    Shape toShape(final Rectangle box) {
        final Rectangle outline = new Rectangle(box);
        outline.grow(MARKER_GAP, MARKER_GAP);
        return outline;
    }

    void paintDropTarget(final Graphics2D graphics, final Rectangle box) {
        final Graphics2D g = (Graphics2D) graphics.create();
        g.setPaint(Color.BLUE);
        g.draw(toShape(box));
        g.dispose();
    }

    /**
     * The Drawable that marks the drop target.
     */
    Drawable getDropTargetPainter() {
        return this.dropTargetPainter;
    }
}

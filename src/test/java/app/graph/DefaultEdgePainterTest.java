/*
 * Paints one routed edge on a Canvas and checks chosen pixels. The edge runs from node centre (10,
 * 10) over the bend (100, 60) to (190, 10). Selection adds the highlight beside the line and the
 * handles, while the line, end marks and bend marks are drawn either way, and the graphics' paint
 * and stroke come back unchanged. Other tests call applyHighlight, applyFill, isAntialiasing and
 * drawEdgePath directly to pin the highlight widths, the null-paint cases, line-type extension and
 * the segmented mode picked by the speed rendering hint.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.GroupNode;
import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DefaultEdgePainterTest {
    /**
     * Pixel value expected wherever the selection highlight shows.
     */
    static final int HIGHLIGHT = 0xFFC800;
    final DefaultEdgePainter painter = new DefaultEdgePainter();
    final Canvas canvas = new Canvas();

    /** An edge from the centre (10, 10) through the bend (100, 60) to the centre (190, 10). */
    final RoutingGraph edge = new RoutingGraph();
    {
        RealizerGroup group = new RealizerGroup();
        GroupNode a = group.createNode(new NodeRealizer(0, 0, 20, 20));
        GroupNode b = group.createNode(new NodeRealizer(180, 0, 20, 20));
        group.createEdge(a, b, edge);
        edge.addBend(100, 60);
    }

    void paint(boolean selected) {
        // A fresh path from the default calculator on each call, bypassing the edge's profile.
        painter.paintEdge(edge, edge, new DefaultPathCalculator().calculatePath(edge), canvas.g, selected);
    }

    @Test
    void paintsTheSelectedEdgeThroughItsProfile() {
        Map handlers = ProfileManager.getInstance().getHandlerMap();
        // The manager's own handler map, with this painter put in as LabelHandler so that
        // RoutingGraph.paint reaches it.
        handlers.put(LabelHandler.class, painter);
        ProfileManager.getInstance().createProfile("painter", handlers);
        ProfileManager.getInstance().applyProfile(edge, "painter");
        edge.selected = true;
        // Captured to prove that painting restores both.
        Paint paint = canvas.g.getPaint();
        Stroke stroke = canvas.g.getStroke();

        edge.paint(canvas.g);
        // The first segment runs from (10, 10) to (100, 60). At x = 55 it is halfway, so y = 10 +
        // 25 = 35.
        assertEquals(Canvas.BLACK, canvas.rgb(55, 35));      // line
        // Two pixels off the line, only the wider highlight stroke reaches.
        assertEquals(HIGHLIGHT, canvas.rgb(55, 37));         // highlight beside it
        assertEquals(Canvas.BLACK, canvas.rgb(8, 11));       // end mark
        assertEquals(Canvas.BLACK, canvas.rgb(6, 10));       // handle
        assertEquals(HIGHLIGHT, canvas.rgb(97, 63));         // highlighted bend
        assertEquals(Canvas.BLACK, canvas.rgb(101, 61));     // bend
        assertSame(paint, canvas.g.getPaint());
        assertSame(stroke, canvas.g.getStroke());
        ProfileManager.getInstance().removeProfile("painter");
    }

    @Test
    void unselectedEdgeHasNoHighlightNorHandles() {
        paint(false);
        assertEquals(Canvas.BLACK, canvas.rgb(55, 35));
        // The same pixels unselected: highlight, handle and bend highlight are white, while the
        // line, end mark and bend mark stay black.
        assertEquals(Canvas.WHITE, canvas.rgb(55, 37));
        assertEquals(Canvas.BLACK, canvas.rgb(8, 11));
        assertEquals(Canvas.WHITE, canvas.rgb(6, 10));
        assertEquals(Canvas.WHITE, canvas.rgb(97, 63));
        assertEquals(Canvas.BLACK, canvas.rgb(101, 61));
    }

    @Test
    void highlightWidensOnlyStrokesNotNarrowerThanTheDefault() {
        edge.stroke = new BasicStroke(3);
        // Width 3 becomes 7, four wider, with square caps and bevel joins.
        assertTrue(painter.applyHighlight(edge, canvas.g, true));
        BasicStroke wide = (BasicStroke) canvas.g.getStroke();
        assertEquals(7, wide.getLineWidth());
        assertEquals(BasicStroke.CAP_SQUARE, wide.getEndCap());
        assertEquals(BasicStroke.JOIN_BEVEL, wide.getLineJoin());

        edge.stroke = new BasicStroke(0.5f);
        painter.applyHighlight(edge, canvas.g, true);
        // 0.5 becomes 4.5, the same four wider.
        assertEquals(4.5f, ((BasicStroke) canvas.g.getStroke()).getLineWidth());

        edge.stroke = new BasicStroke(0);
        painter.applyHighlight(edge, canvas.g, true);
        // Width zero is not widened. The default stroke is set instead.
        assertSame(EdgeRealizerContext.createDefaultStroke(), canvas.g.getStroke());

        edge.stroke = (s) -> s;
        painter.applyHighlight(edge, canvas.g, true);
        // A stroke that is not a BasicStroke also falls back to the default.
        assertSame(EdgeRealizerContext.createDefaultStroke(), canvas.g.getStroke());

        assertFalse(painter.applyHighlight(edge, canvas.g, false));
    }

    @Test
    void nullPaintsDrawNothing() {
        // With a null highlight paint, applyHighlight reports false and drawEdgePath still runs.
        DefaultEdgePainter noHighlight = new DefaultEdgePainter() {
            protected Paint getDefaultPaint(EdgeRealizerContext realizer, boolean selected) {
                return null;
            }
        };
        assertFalse(noHighlight.applyHighlight(edge, canvas.g, true));
        Stroke stroke = canvas.g.getStroke();
        GeneralPath path = new DefaultPathCalculator().calculatePath(edge);
        noHighlight.drawEdgePath(edge, edge, path, canvas.g, true);

        edge.paint = null;
        // With no paint on the edge, nothing is filled and the line pixel at (55, 35) stays white.
        assertFalse(painter.applyFill(edge, canvas.g, false));
        painter.drawEdgePath(edge, edge, path, canvas.g, false);
        assertEquals(Canvas.WHITE, canvas.rgb(55, 35));
        assertSame(stroke, canvas.g.getStroke());
    }

    @Test
    void antialiasingIsStrictOnlyWhenAsked() {
        // The canvas hint is the default: a strict check says false, a lenient one true.
        assertFalse(DefaultEdgePainter.isAntialiasing(canvas.g, true));
        assertTrue(DefaultEdgePainter.isAntialiasing(canvas.g, false));
        canvas.g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        assertTrue(DefaultEdgePainter.isAntialiasing(canvas.g, true));
        canvas.g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        // An explicit off hint is false even for a lenient check.
        assertFalse(DefaultEdgePainter.isAntialiasing(canvas.g, false));
    }

    @Test
    void drawEdgePathExtendsOnlyTheEndsWithALineType() {
        GeneralPath shortPath = new GeneralPath();
        shortPath.moveTo(50, 10);
        shortPath.lineTo(150, 10);
        edge.sourceLineType = LineType.LINE;
        // Only the source has a line type. The line reaches back from x = 50 towards the source
        // centre at 10, so x = 30 is black, while the target end stops at 150, so x = 170 stays
        // white.
        painter.drawEdgePath(edge, edge, shortPath, canvas.g, false);
        assertEquals(Canvas.BLACK, canvas.rgb(30, 10));
        assertEquals(Canvas.BLACK, canvas.rgb(100, 10));
        assertEquals(Canvas.WHITE, canvas.rgb(170, 10));

        edge.targetLineType = LineType.LINE;
        painter.drawEdgePath(edge, edge, shortPath, canvas.g, false);
        assertEquals(Canvas.BLACK, canvas.rgb(170, 10));
    }

    @Test
    void segmentedModeDrawsStraightFromSourceThroughBendsToTarget() {
        // The speed hint makes RenderHints.isLineSegmented true.
        canvas.g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
        // The path given is empty, so all that is drawn comes from the edge's source, bend and
        // target.
        painter.drawEdgePath(edge, edge, new GeneralPath(), canvas.g, false);
        assertEquals(Canvas.BLACK, canvas.rgb(55, 35));
        assertEquals(Canvas.BLACK, canvas.rgb(145, 35));
        // (55, 35) and (145, 35) are the midpoints of the two segments. (100, 10) lies on the
        // straight source-to-target line, which is not drawn.
        assertEquals(Canvas.WHITE, canvas.rgb(100, 10));
    }
}

/*
 * Checks that a group of node realizers paints, outlines, bounds and hit-tests its nodes, and does
 * the same for a composite that also holds an edge. It also covers the drop-target marker a
 * controller derives from the node under a drag point, and which graph events repaint the views.
 * The fixture adds two overlapping 40x40 squares, red at the origin and then blue at (20,20). The
 * shared square 20..40 shows which node is on top.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.event.GraphEvent;
import app.reflect.GroupNode;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Map;
import javax.swing.JComponent;
import org.junit.jupiter.api.Test;

class RealizerGroupTest {
    final RealizerGroup group = new RealizerGroup();
    final NodeRealizer red = new NodeRealizer(0, 0, 40, 40);
    final NodeRealizer blue = new NodeRealizer(20, 20, 40, 40);
    final GroupNode redNode;
    final GroupNode blueNode;
    final Canvas canvas = new Canvas();

    RealizerGroupTest() {
        red.fill = Color.RED;
        red.updateState();
        blue.fill = Color.BLUE;
        blue.updateState();
        // Red is created before blue, so blue is painted later and wins the overlap.
        redNode = group.createNode(red);
        blueNode = group.createNode(blue);
    }

    @Test
    void paintsNodesInOrderOutlinesBoundsAndFindsNodes() {
        group.paint(canvas.g);
        assertEquals(0xFF0000, canvas.rgb(10, 10));
        // (30,30) lies in both squares and reads blue, so nodes are painted in creation order.
        assertEquals(0x0000FF, canvas.rgb(30, 30));

        Canvas outlines = new Canvas();
        group.paintSloppy2(outlines.g);
        // Outline painting marks only the edges: (0,10) is on red's left border, while its
        // interior at (10,10) stays white.
        assertEquals(Canvas.BLACK, outlines.rgb(0, 10));
        assertEquals(Canvas.WHITE, outlines.rgb(10, 10));

        // The union of (0,0,40,40) and (20,20,40,40) spans 0..60 on both axes.
        assertEquals(new Rectangle(0, 0, 60, 60), group.getBounds());
        // In the overlap, findAt returns the later node, matching what is painted on top.
        assertSame(blueNode, group.findAt(new Point2D.Double(30, 30)));
        assertSame(redNode, group.findAt(new Point2D.Double(5, 5)));
        assertNull(group.findAt(new Point2D.Double(100, 100)));

        Map parts = RealizerConfigRegistry.getInstance().createMap();
        parts.put(HitTester.class, new HitTester() {
            public boolean hitTest(BuildFlags realizer, double x, double y, double width, double height, Point2D cursor) {
                return cursor.distance(x, y) == 0 && width == 0 && x < 200;
            }
        });
        // findAt consults the HitTester in the configuration applied to red, so red is reported at
        // (100,100) though no square covers that point.
        RealizerConfigRegistry.applyNewConfiguration(red, "everywhere", parts);
        assertSame(redNode, group.findAt(new Point2D.Double(100, 100)));
    }

    @Test
    void emptyGroupPaintsNothingAndHasEmptyBounds() {
        RealizerGroup empty = new RealizerGroup();
        empty.paint(canvas.g);
        // An empty group leaves the white background untouched.
        assertEquals(Canvas.WHITE, canvas.rgb(10, 10));
        assertTrue(empty.getBounds().isEmpty());
    }

    @Test
    void compositePaintsTheFirstEdgeOverTheFirstNode() {
        CompositeRealizer composite = new CompositeRealizer();
        GroupNode a = composite.createNode(red);
        // Placed at (100,0) and 40 wide, this node stretches the composite bounds to x=140.
        GroupNode b = composite.createNode(new NodeRealizer(100, 0, 40, 40));
        RoutingGraph edge = new RoutingGraph();
        composite.createEdge(a, b, edge);
        Map handlers = ProfileManager.getInstance().getHandlerMap();
        handlers.put(LabelHandler.class, new DefaultEdgePainter());
        // The profile manager is a singleton shared across tests, so the profile is removed again
        // at the end.
        ProfileManager.getInstance().createProfile("composite", handlers);
        ProfileManager.getInstance().applyProfile(edge, "composite");

        composite.paint(canvas.g);
        // (30,20) lies on the row through red's centre and reads black, so the edge is painted
        // over red. (30,30), off that row, stays red.
        assertEquals(Canvas.BLACK, canvas.rgb(30, 20));
        assertEquals(0xFF0000, canvas.rgb(30, 30));
        assertEquals(Canvas.WHITE, canvas.rgb(120, 30));
        assertEquals(new Rectangle(0, 0, 140, 40), composite.getBounds());
        ProfileManager.getInstance().removeProfile("composite");
    }

    @Test
    void dropMarkerFollowsTheNodeUnderTheDropPoint() {
        GroupingController controller = new GroupingController(group);
        Drawable marker = controller.getDropTargetPainter();
        controller.dragTo(50, 50);
        // Only blue covers (50,50). The marker is blue's (20,20,40,40) grown by 3 on each side.
        assertEquals(new Rectangle(17, 17, 46, 46), marker.getBounds());
        marker.paint(canvas.g);
        // (17,30) is on the marker's left edge, drawn in the target node's colour.
        assertEquals(0x0000FF, canvas.rgb(17, 30));

        controller.dragTo(100, 100);
        // With no node under the point, the marker's bounds become empty and painting it draws
        // nothing.
        assertTrue(marker.getBounds().isEmpty());
        Canvas untouched = new Canvas();
        marker.paint(untouched.g);
        assertEquals(Canvas.WHITE, untouched.rgb(17, 30));
    }

    @Test
    void onlyTypeFourEventsRepaintTheViews() {
        final int[] repaints = new int[1];
        group.addComponent(new JComponent() {
            public void repaint() {
                repaints[0]++;
            }
        });
        GraphEventListener listener = new GraphEventListener(new GroupingController(group), group);
        listener.onGraphEvent(new GraphEvent(group, 3));
        assertEquals(0, repaints[0]);
        // Type 3 is ignored, and type 4 repaints each registered component once.
        listener.onGraphEvent(new GraphEvent(group, 4));
        assertEquals(1, repaints[0]);
    }
}

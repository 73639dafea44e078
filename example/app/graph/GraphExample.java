/*
 * Example: builds a graph of three nodes and two routed edges, configures a node and the edges,
 * selects one edge and paints the whole into the PNG file named on the command line.
 */
package app.graph;

import app.reflect.GroupNode;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * args[0], the output PNG path, is read only at the end, so a missing argument fails only after
 * all other output has been printed.
 */
public class GraphExample
{
    @SuppressWarnings("unchecked")
    public static void main(final String[] args) throws Exception {
        final RealizerGroup group = new RealizerGroup();
        // NodeRealizer's constructor lays out each box at once, so bounds are valid straight away.
        final GroupNode first = group.createNode(new NodeRealizer(40, 40, 80, 40));
        final GroupNode second = group.createNode(new NodeRealizer(280, 60, 80, 40));
        final GroupNode third = group.createNode(new NodeRealizer(160, 220, 80, 40));
        final RoutingGraph upper = new RoutingGraph();
        // Bends are kept in the order added, which is the order a path runs through them between
        // the two node centres.
        upper.addBend(200, 20);
        final RoutingGraph lower = new RoutingGraph();
        lower.addBend(320, 180);
        lower.addBend(200, 160);
        final Object upperEdge = group.createEdge(first, second, upper);
        final Object lowerEdge = group.createEdge(second, third, lower);
        System.out.println("graph: 3 nodes, 2 edges, bounds " + group.getBounds());

        // A node configuration that widens and colours the node, with a hit test that also
        // counts the margin of 10 pixels around it.
        final RealizerConfigRegistry configs = RealizerConfigRegistry.getInstance();
        final Map parts = configs.createMap();
        parts.put(ContextPart.class, new ContextPart() {
            // Only fields are set here; the updateState and updateLayout that follow carry width
            // and fill into the drawn box and paint.
            public void apply(final NodeRealizer realizer) {
                realizer.width = 120;
                realizer.fill = new Color(150, 200, 255);
            }
        });
        parts.put(HitTester.class, new HitTester() {
            // NodeRealizer.contains passes the point both as x, y and as cursor, with zero width
            // and height, so only cursor is read.
            public boolean hitTest(final BuildFlags realizer, final double x, final double y, final double width,
                    final double height, final Point2D cursor) {
                final Rectangle box = ((NodeRealizer) realizer).getBounds();
                // For the third node, widened to 120, the box 160,220 120x40 grows to 150,210
                // 140x60.
                box.grow(10, 10);
                return box.contains(cursor);
            }
        });
        configs.addConfiguration("wide", parts);
        System.out.println("configuration names: " + configs.getConfigurationNames());
        final NodeRealizer configured = group.getNodeRealizer(third);
        configs.setConfiguration(configured, "wide");
        System.out.println("third node after \"wide\": bounds " + configured.getBounds());
        // (155, 240) lies 5 pixels left of the third box, which starts at x 160, so only the grown
        // hit area catches it.
        final Point2D margin = new Point2D.Double(155, 240);
        System.out.println("findAt(155, 240), in the margin of the third node: " + (group.findAt(margin) == third ? "third node" : "no node"));
        try {
            // A name never added throws IllegalArgumentException; catching it lets the run go on
            // to painting.
            configs.setConfiguration(configured, "missing");
        } catch (final IllegalArgumentException e) {
            System.out.println("unknown configuration rejected: " + e.getMessage());
        }

        // A routing profile that paints edges with the DefaultEdgePainter.
        final ProfileManager profiles = ProfileManager.getInstance();
        final Map handlers = profiles.getHandlerMap();
        handlers.put(LabelHandler.class, new DefaultEdgePainter());
        handlers.put(ProfileListener.class, new ProfileListener() {
            // Reports 1 bend for the upper edge and 2 for the lower.
            public void onProfileChanged(final RoutingGraph edge) {
                System.out.println("profile changed for the edge with " + edge.bends.size() + " bend(s)");
            }
        });
        profiles.createProfile("painted", handlers);
        System.out.println("profile names: " + profiles.getProfileNames());
        profiles.applyProfile(upper, "painted");
        profiles.applyProfile(lower, "painted");
        // paintHandles and paintSelectionLayer draw only when this flag is set.
        upper.selected = true;
        System.out.println("selected: the upper edge");

        final Rectangle bounds = group.getBounds();
        // Graph coordinates are painted unshifted, so the image spans from 0 to the bounds' far
        // edges plus 40: bounds of 40,40 320x220 give 400 by 300.
        final BufferedImage image = new BufferedImage(bounds.x + bounds.width + 40, bounds.y + bounds.height + 40,
                BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // A new TYPE_INT_RGB image starts black, which would hide black lines and borders.
        g.setPaint(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Edges first and nodes after, so node boxes are drawn over the edge lines where they
        // meet.
        group.getEdgeRealizer(upperEdge).paint(g);
        group.getEdgeRealizer(lowerEdge).paint(g);
        group.paint(g);
        g.dispose();
        ImageIO.write(image, "png", new File(args[0]));
        System.out.println("painted " + image.getWidth() + "x" + image.getHeight() + " into " + args[0]
                + ", graph bounds " + bounds);
    }
}

/*
 * The profile-driven edge: its routing profile computes its path and paints it. The static Class
 * fields cache the handler classes that ProfileManager resolves through loadClass.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class RoutingGraph extends EdgeRealizerContext
{
    /**
     * Each starts null and matches one handler slot of RoutingProfile and one case of loadClass,
     * sixteen in all.
     */
    static Class obstacleHandlerClass;
    static Class connectorHandlerClass;
    static Class labelHandlerClass;
    static Class portHandlerClass;
    static Class routeHandlerClass;
    static Class pathCalculatorClass;
    static Class routeCostHandlerClass;
    static Class shapeHandlerClass;
    static Class shapeBoundsHandlerClass;
    static Class spacingHandlerClass;
    static Class bendHandlerClass;
    static Class connectionRouterClass;
    static Class shapeRouterClass;
    static Class profileListenerClass;
    static Class nodeSelectionClass;
    static Class routeFinderClass;

    /**
     * Every new edge starts with the manager's default profile, so refresh and paint never see a
     * null profile. This initializer runs ProfileManager.getInstance() during construction, so the
     * manager must be usable before any edge is built.
     */
    private RoutingProfile profile = ProfileManager.getInstance().getDefaultProfile();
    /**
     * Null until refresh runs. paint fills it on first use.
     */
    private GeneralPath path;

    static RoutingProfile getProfile(final RoutingGraph graph) {
        return graph.profile;
    }

    /**
     * Only swaps the profile. The cached path stays as it was until refresh is called.
     */
    static void setProfile(final RoutingGraph graph, final RoutingProfile profile) {
        graph.profile = profile;
    }

    /**
     * Recomputes the path with the profile's PathCalculator.
     */
    public void refresh() {
        // Calls the PathCalculator with no null check. ProfileManagerTest shows that createProfile
        // refuses a map without one.
        this.path = this.profile.pathCalculator.calculatePath(this);
    }

    /**
     * Hands the path to the profile's LabelHandler; without one the edge is not painted.
     */
    public void paint(final Graphics2D graphics) {
        final LabelHandler painter = this.profile.labelHandler;
        // Without a LabelHandler the edge is neither painted nor is its path computed.
        if (painter != null) {
            if (this.path == null) {
                refresh();
            }
            // The edge goes in both of the first two positions. selected decides whether the
            // painter adds the highlight and handles.
            painter.paintEdge(this, this, this.path, graphics, this.selected);
        }
    }

    /**
     * Each known name maps to its handler interface. Any other name throws
     * IllegalArgumentException naming it, and a null name throws NullPointerException from the
     * string switch.
     */
    static Class loadClass(final String name) {
        switch (name) {
            case "s.l.MI": return ObstacleHandler.class;
            case "s.l.MW": return ConnectorHandler.class;
            case "s.l.M0": return LabelHandler.class;
            case "s.l.xM": return PortHandler.class;
            case "s.l.lr": return RouteHandler.class;
            case "s.l.l8": return PathCalculator.class;
            case "s.l.Mk": return RouteCostHandler.class;
            case "s.l.Md": return ShapeHandler.class;
            case "s.l.Mp": return ShapeBoundsHandler.class;
            case "s.l.MM": return SpacingHandler.class;
            case "s.l.Ga": return BendHandler.class;
            case "s.l.Gq": return ConnectionRouter.class;
            case "s.l.Gm": return ShapeRouter.class;
            case "s.l.Gt": return ProfileListener.class;
            case "s.l.tl": return NodeSelection.class;
            case "s.l.jt": return RouteFinder.class;
            default: throw new IllegalArgumentException("Unknown handler class: " + name);
        }
    }
}

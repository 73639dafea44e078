/*
 * A named routing profile: one handler per slot, filled by ProfileManager.createProfile.
 */
package app.graph;

final class RoutingProfile
{
    /**
     * Only the name is fixed. Each handler slot starts null and is filled afterwards, so readers
     * such as RoutingGraph.paint test labelHandler for null.
     */
    final String name;
    ObstacleHandler obstacleHandler;
    ConnectorHandler connectorHandler;
    LabelHandler labelHandler;
    PortHandler portHandler;
    RouteHandler routeHandler;
    /**
     * RoutingGraph.refresh calls this slot without checking it. createProfile rejects a map
     * lacking it.
     */
    PathCalculator pathCalculator;
    RouteCostHandler routeCostHandler;
    ShapeHandler shapeHandler;
    ShapeBoundsHandler shapeBoundsHandler;
    SpacingHandler spacingHandler;
    BendHandler bendHandler;
    ConnectionRouter connectionRouter;
    ShapeRouter shapeRouter;
    ProfileListener profileListener;
    NodeSelection nodeSelection;
    RouteFinder routeFinder;

    RoutingProfile(final String name) {
        this.name = name;
    }
}

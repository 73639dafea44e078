/*
 * Marker for the route cost slot of a routing profile.
 */
package app.graph;

public interface RouteCostHandler
{
}

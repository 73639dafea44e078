/*
 * Marker for the route finder slot of a routing profile.
 */
package app.graph;

public interface RouteFinder
{
}

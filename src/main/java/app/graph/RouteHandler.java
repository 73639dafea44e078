/*
 * Marker for the route slot of a routing profile.
 */
package app.graph;

public interface RouteHandler
{
}

/*
 * Marker for the shape bounds slot of a routing profile.
 */
package app.graph;

public interface ShapeBoundsHandler
{
}

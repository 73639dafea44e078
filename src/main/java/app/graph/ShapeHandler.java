/*
 * Marker for the shape slot of a routing profile.
 */
package app.graph;

public interface ShapeHandler
{
}

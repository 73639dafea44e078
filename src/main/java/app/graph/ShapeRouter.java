/*
 * Marker for the shape router slot of a routing profile.
 */
package app.graph;

public interface ShapeRouter
{
}

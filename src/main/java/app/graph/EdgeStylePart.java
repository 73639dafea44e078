/*
 * Marker for the edge style part of a node realizer configuration.
 */
package app.graph;

public interface EdgeStylePart
{
}

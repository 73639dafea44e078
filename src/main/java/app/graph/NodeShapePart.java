/*
 * Marker for the node shape part of a node realizer configuration.
 */
package app.graph;

public interface NodeShapePart
{
}

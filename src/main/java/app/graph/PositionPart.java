/*
 * Marker for the position part of a node realizer configuration.
 */
package app.graph;

public interface PositionPart
{
}

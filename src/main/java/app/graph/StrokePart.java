/*
 * Marker for the stroke part of a node realizer configuration.
 */
package app.graph;

public interface StrokePart
{
}

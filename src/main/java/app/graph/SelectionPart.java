/*
 * Marker for the selection part of a node realizer configuration.
 */
package app.graph;

public interface SelectionPart
{
}

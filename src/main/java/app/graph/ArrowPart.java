/*
 * Marker for the arrows part of a node realizer configuration.
 */
package app.graph;

public interface ArrowPart
{
}

/*
 * Marker for the size part of a node realizer configuration.
 */
package app.graph;

public interface SizePart
{
}

/*
 * Marker for the fill part of a node realizer configuration.
 */
package app.graph;

public interface FillPart
{
}

/*
 * Marker for the extra facets part of a node realizer configuration.
 */
package app.graph;

public interface ExtraPart
{
}

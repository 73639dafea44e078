/*
 * Marker for the value part of a node realizer configuration.
 */
package app.graph;

public interface ValuePart
{
}

/*
 * Marker for the listeners part of a node realizer configuration.
 */
package app.graph;

public interface ListenerPart
{
}

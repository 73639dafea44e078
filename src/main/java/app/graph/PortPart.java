/*
 * Marker for the ports part of a node realizer configuration.
 */
package app.graph;

public interface PortPart
{
}

/*
 * Marker for the port slot of a routing profile.
 */
package app.graph;

public interface PortHandler
{
}

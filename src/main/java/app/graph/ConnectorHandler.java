/*
 * Marker for the connector slot of a routing profile.
 */
package app.graph;

public interface ConnectorHandler
{
}

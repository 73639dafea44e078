/*
 * Marker for the spacing slot of a routing profile.
 */
package app.graph;

public interface SpacingHandler
{
}

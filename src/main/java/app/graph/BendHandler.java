/*
 * Marker for the bend handler slot of a routing profile.
 */
package app.graph;

public interface BendHandler
{
}

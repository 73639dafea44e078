/*
 * Marker for the node selection slot of a routing profile.
 */
package app.graph;

public interface NodeSelection
{
}

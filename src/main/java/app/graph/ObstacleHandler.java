/*
 * Marker for the obstacle slot of a routing profile.
 */
package app.graph;

public interface ObstacleHandler
{
}

/*
 * Marker for the connection router slot of a routing profile.
 */
package app.graph;

public interface ConnectionRouter
{
}

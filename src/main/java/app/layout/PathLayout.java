/*
 * Marker for the layout of an edge segment's path.
 */
package app.layout;

public interface PathLayout
{
}

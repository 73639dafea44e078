/*
 * Marker for the secondary part of a ClassCache configuration.
 */
package app.graph;

public interface SecondaryPart
{
}

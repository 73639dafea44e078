/*
 * Marker for the primary part of a ClassCache configuration.
 */
package app.graph;

public interface PrimaryPart
{
}

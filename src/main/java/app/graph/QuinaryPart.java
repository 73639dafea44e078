/*
 * Marker for the quinary part of a ClassCache configuration.
 */
package app.graph;

public interface QuinaryPart
{
}

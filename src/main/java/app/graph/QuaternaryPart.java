/*
 * Marker for the quaternary part of a ClassCache configuration.
 */
package app.graph;

public interface QuaternaryPart
{
}

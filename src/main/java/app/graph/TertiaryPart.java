/*
 * Marker for the tertiary part of a ClassCache configuration.
 */
package app.graph;

public interface TertiaryPart
{
}

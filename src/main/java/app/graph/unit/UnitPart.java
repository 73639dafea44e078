/*
 * Marker for the unit part of a node realizer configuration.
 */
package app.graph.unit;

public interface UnitPart
{
}

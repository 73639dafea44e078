/*
 * Marker for the constraints part of a node realizer configuration.
 */
package app.graph;

public interface ConstraintPart
{
}

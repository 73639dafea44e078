/*
 * Marker for the label model part of a node realizer configuration.
 */
package app.graph;

public interface LabelModelPart
{
}

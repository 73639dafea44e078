/*
 * The context part of a node realizer configuration; applying the configuration runs it on the
 * realizer before the realizer updates its state and layout.
 */
package app.graph;

public interface ContextPart
{
    void apply(NodeRealizer realizer);
}

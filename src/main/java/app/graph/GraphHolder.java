/*
 * Something that works on a graph.
 */
package app.graph;

interface GraphHolder
{
    RealizerBase getGraph();
}

/*
 * A Drawable made of the realizers of a graph.
 */
package app.graph;

interface RealizerCollection extends Drawable
{
}

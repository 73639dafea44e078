/*
 * Base of the edge pieces: a value and a second, optional object.
 */
package app.graph;

class EdgeBase
{
    final double value;
    final Object second;

    EdgeBase(final double value, final Object second) {
        this.value = value;
        this.second = second;
    }
}

/*
 * Gives a cursor over an edge's bends.
 */
package app.graph;

import app.reflect.ElementCursor;

public interface EdgeGraphCursor
{
    /**
     * A cursor at the first bend, or null when there are no bends.
     */
    ElementCursor getBendCursor();
}

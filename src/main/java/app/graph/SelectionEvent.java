/*
 * Tells that the selection of a graph changed.
 */
package app.graph;

import java.util.EventObject;

public class SelectionEvent extends EventObject
{
    public SelectionEvent(final Object source) {
        super(source);
    }
}

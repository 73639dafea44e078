/*
 * Event raised by a graph, told apart by its int type.
 */
package app.event;

import java.util.EventObject;

public class GraphEvent extends EventObject
{
    private final int type;

    public GraphEvent(final Object source, final int type) {
        super(source);
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}

/*
 * Forwards graph events to the given RealizerBase, calling updateViews only when the event type
 * equals 4; every other type is ignored.
 */
package app.graph;

import app.event.GraphEvent;
import app.event.GraphListener;

class GraphEventListener implements GraphListener
{
    private final GraphHolder holder;
    private final RealizerBase graph;
    
    GraphEventListener(final GraphHolder holder, final RealizerBase graph) {
        this.holder = holder;
        this.graph = graph;
    }
    
    public void onGraphEvent(final GraphEvent event) {
        if (event.getType() == 4) {
            this.graph.updateViews();
        }
    }
}

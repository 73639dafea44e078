/*
 * Callback for SelectionEvent notifications, typed as an EventListener for standard listener
 * lists.
 */
package app.graph;

import java.util.EventListener;

public interface GraphSelectionListener extends EventListener
{
    void onGraph2DSelectionEvent(final SelectionEvent event);
}

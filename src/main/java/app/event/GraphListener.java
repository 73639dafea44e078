/*
 * Receives the events a graph raises.
 */
package app.event;

import java.util.EventListener;

public interface GraphListener extends EventListener
{
    void onGraphEvent(final GraphEvent event);
}

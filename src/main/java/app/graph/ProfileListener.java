/*
 * The listener slot of a routing profile: told when a graph switches to that profile.
 */
package app.graph;

public interface ProfileListener
{
    void onProfileChanged(RoutingGraph graph);
}

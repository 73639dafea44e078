/*
 * Exercises the ProfileManager singleton. A handler map whose painter, path calculator and
 * listener log to calls is registered as a profile, applied to an edge in a two-node group, and
 * removed. Applying runs the listener before the path calculation, reapplying does nothing and
 * unknown names throw. createProfile demands both a PathCalculator and a BendHandler, and a
 * rejected create keeps the earlier profile of that name.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.GroupNode;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ProfileManagerTest {
    final ProfileManager manager = ProfileManager.getInstance();
    final List calls = new ArrayList();

    RoutingGraph edgeInGraph() {
        RealizerGroup group = new RealizerGroup();
        GroupNode a = group.createNode(new NodeRealizer(0, 0, 20, 20));
        GroupNode b = group.createNode(new NodeRealizer(100, 0, 20, 20));
        RoutingGraph edge = new RoutingGraph();
        group.createEdge(a, b, edge);
        return edge;
    }

    Map handlers() {
        // The map arrives prefilled, with a DefaultBendHandler for one, so only these three slots
        // are overridden.
        Map handlers = manager.getHandlerMap();
        handlers.put(LabelHandler.class, new DefaultEdgePainter());
        handlers.put(PathCalculator.class, new DefaultPathCalculator() {
            public GeneralPath calculatePath(EdgeRealizerContext edge) {
                calls.add("path");
                return super.calculatePath(edge);
            }
        });
        handlers.put(ProfileListener.class, new ProfileListener() {
            public void onProfileChanged(RoutingGraph graph) {
                calls.add("listener");
            }
        });
        return handlers;
    }

    @Test
    void profileIsCreatedAppliedOnceAndRemoved() {
        Map handlers = handlers();
        assertTrue(handlers.get(BendHandler.class) instanceof DefaultBendHandler);
        manager.createProfile("routed", handlers);
        assertTrue(manager.getProfileNames().contains("routed"));
        assertSame(handlers.get(LabelHandler.class), manager.getHandler("routed", LabelHandler.class));

        RoutingGraph edge = edgeInGraph();
        manager.applyProfile(edge, "routed");
        // One listener call, then one path calculation.
        assertEquals(List.of("listener", "path"), calls);
        manager.applyProfile(edge, "routed");
        // The same profile again calls nothing.
        assertEquals(2, calls.size());
        assertThrows(IllegalArgumentException.class, () -> manager.applyProfile(edge, "unknown"));

        manager.removeProfile("routed");
        assertFalse(manager.getProfileNames().contains("routed"));
        // After removal, the handler lookup gives null rather than throwing.
        assertNull(manager.getHandler("routed", LabelHandler.class));
    }

    @Test
    void bothRequiredSlotsAreCheckedAndAFailedCreateKeepsTheEarlierProfile() {
        Map handlers = handlers();
        manager.createProfile("kept", handlers);

        // Each failing map is built fresh, so it lacks just one required slot.
        Map noCalculator = handlers();
        noCalculator.remove(PathCalculator.class);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> manager.createProfile("kept", noCalculator));
        assertEquals("Need PathCalculator instance!", e.getMessage());

        Map noBends = handlers();
        noBends.remove(BendHandler.class);
        e = assertThrows(IllegalArgumentException.class, () -> manager.createProfile("kept", noBends));
        assertEquals("Need BendHandler instance!", e.getMessage());

        assertSame(handlers.get(LabelHandler.class), manager.getHandler("kept", LabelHandler.class));
        // A class that names no slot gives null.
        assertNull(manager.getHandler("kept", String.class));
        manager.removeProfile("kept");
    }
}

/*
 * Tests RealizerConfigRegistry with a map from createMap holding a counting ContextPart and a
 * HitTester that always hits; the part sets width 50 and a red fill. Named configurations are
 * added, looked up per part class, applied once per name and removed, and a name added again
 * counts as new. applyNewConfiguration runs on every call without listing the name. Unknown
 * classes and unset parts look up as null, and a wrongly typed part is refused with
 * ClassCastException while the earlier configuration stays.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.Map;
import org.junit.jupiter.api.Test;

class RealizerConfigRegistryTest {
    final RealizerConfigRegistry registry = RealizerConfigRegistry.getInstance();
    /**
     * A new test instance per test method starts this at zero.
     */
    int applied;

    /** A context part that counts its runs and widens and colours the realizer. */
    final ContextPart context = new ContextPart() {
        public void apply(NodeRealizer realizer) {
            applied++;
            realizer.width = 50;
            realizer.fill = Color.RED;
        }
    };
    final HitTester hitTester = new HitTester() {
        public boolean hitTest(BuildFlags realizer, double x, double y, double width, double height, Point2D cursor) {
            return true;
        }
    };

    Map parts() {
        Map parts = registry.createMap();
        parts.put(ContextPart.class, context);
        parts.put(HitTester.class, hitTester);
        return parts;
    }

    @Test
    void namedConfigurationIsAppliedOnceAndRemoved() {
        registry.addConfiguration("wide", parts());
        assertTrue(registry.getConfigurationNames().contains("wide"));
        assertSame(context, registry.getConfiguration("wide", ContextPart.class));
        assertSame(hitTester, registry.getConfiguration("wide", HitTester.class));

        NodeRealizer realizer = new NodeRealizer(0, 0, 20, 20);
        registry.setConfiguration(realizer, "wide");
        assertEquals(1, applied);
        // updateLayout and updateState ran after the context part
        assertEquals(50, realizer.getBounds().width);
        Canvas canvas = new Canvas();
        realizer.paintBackground(canvas.g);
        // The realizer began 20 wide, so x = 40 lies inside only after widening to 50. The red
        // pixel proves both the width and the fill took effect.
        assertEquals(0xFF0000, canvas.rgb(40, 10));

        registry.setConfiguration(realizer, "wide");
        // The same name again does not run the context part.
        assertEquals(1, applied);

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.setConfiguration(realizer, "nope"));
        // The message quotes the unknown name.
        assertTrue(e.getMessage().contains("\"nope\""));

        registry.removeConfiguration("wide");
        assertFalse(registry.getConfigurationNames().contains("wide"));
        assertNull(registry.getConfiguration("wide", ContextPart.class));
    }

    @Test
    void reAddedNameIsANewConfigurationAndAppliesAgain() {
        NodeRealizer realizer = new NodeRealizer(0, 0, 20, 20);
        registry.addConfiguration("again", parts());
        registry.setConfiguration(realizer, "again");
        registry.removeConfiguration("again");
        registry.addConfiguration("again", parts());
        registry.setConfiguration(realizer, "again");
        // Removing and re-adding makes a new configuration, so the second set runs the part again,
        // two runs in all.
        assertEquals(2, applied);
        registry.removeConfiguration("again");
    }

    @Test
    void unnamedConfigurationAppliesEveryTimeAndStaysUnlisted() {
        NodeRealizer realizer = new NodeRealizer(0, 0, 20, 20);
        RealizerConfigRegistry.applyNewConfiguration(realizer, "own", parts());
        RealizerConfigRegistry.applyNewConfiguration(realizer, "own", parts());
        // No name check applies here, so both calls run the part.
        assertEquals(2, applied);
        assertEquals(50, realizer.getBounds().width);
        assertFalse(registry.getConfigurationNames().contains("own"));
    }

    @Test
    void getConfigurationOfAnUnhandledClassOrAMissingPartIsNull() {
        registry.addConfiguration("partial", parts());
        assertNull(registry.getConfiguration("partial", String.class));
        // The map has no FillPart, so that slot is empty and reads as null.
        assertNull(registry.getConfiguration("partial", FillPart.class));
        registry.removeConfiguration("partial");
    }

    @Test
    void wronglyTypedPartKeepsTheEarlierConfiguration() {
        registry.addConfiguration("typed", parts());
        Map bad = registry.createMap();
        bad.put(ContextPart.class, "not a part");
        assertThrows(ClassCastException.class, () -> registry.addConfiguration("typed", bad));
        // The failed add left the earlier parts under this name in place.
        assertSame(context, registry.getConfiguration("typed", ContextPart.class));
        registry.removeConfiguration("typed");
    }
}

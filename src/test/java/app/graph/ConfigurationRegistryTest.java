/*
 * Runs the ConfigurationRegistry from ClassCache.getRegistry end to end. getDefaults hands out a
 * detached map, and an entry falls back to ClassCache.defaults for classes it lacks. Applying an
 * entry names the target's configuration and repaints and revalidates it once, and a repeat of the
 * same name adds no revalidate. A null name selects DEFAULT, and an unknown name throws.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ConfigurationRegistryTest {
    final ConfigurationRegistry registry = ClassCache.getRegistry();

    /** Counts the repaint of configurationChanged and the revalidate that follow an apply. */
    static class Component extends ClassCache {
        /**
         * Counters that replace the real repaint and revalidate, so the applies can be counted.
         */
        int repaints;
        int revalidates;

        public void repaint() {
            repaints++;
        }

        public void revalidate() {
            revalidates++;
        }
    }

    @Test
    void entriesAreAppliedLookedUpAndRemoved() {
        Map defaults = registry.getDefaults();
        defaults.put(PrimaryPart.class, "changed copy");
        // Writing to the returned map does not reach the registry.
        assertFalse(registry.getDefaults().containsKey(PrimaryPart.class));

        // The static defaults are shared, so they are cleared in finally to keep this value out of
        // other tests.
        ClassCache.defaults.put(SecondaryPart.class, "default");
        try {
            Map values = new HashMap();
            values.put(PrimaryPart.class, "primary");
            registry.addConfiguration("entry", values);
            assertTrue(registry.getEntryNames().contains("entry"));
            assertEquals("primary", registry.lookupValue("entry", PrimaryPart.class));
            // The entry has no SecondaryPart, so the lookup falls back to the shared defaults.
            assertEquals("default", registry.lookupValue("entry", SecondaryPart.class));
            // A class found in neither map gives null, not an exception.
            assertNull(registry.lookupValue("entry", String.class));
        } finally {
            ClassCache.defaults.clear();
        }

        Component target = new Component();
        // Zeroed so the counts below reflect only the applies.
        target.repaints = 0;
        target.revalidates = 0;
        registry.applyConfiguration(target, "entry");
        assertEquals("entry", target.configuration.name);
        assertEquals(1, target.repaints);
        assertEquals(1, target.revalidates);
        registry.applyConfiguration(target, "entry");
        // Same name again, so there is no second revalidate.
        assertEquals(1, target.revalidates);

        registry.applyConfiguration(target, null);
        assertEquals("DEFAULT", target.configuration.name);
        assertEquals(2, target.revalidates);

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> registry.applyConfiguration(target, "missing"));
        assertEquals("Unregistered configuration: missing", e.getMessage());

        registry.removeConfiguration("entry");
        assertFalse(registry.getEntryNames().contains("entry"));
        // After removal, the lookup gives null rather than throwing.
        assertNull(registry.lookupValue("entry", PrimaryPart.class));
        assertThrows(NullPointerException.class, () -> registry.addConfiguration(null, new HashMap()));
    }
}

/*
 * Keeps named configuration entries, each built from its own value map plus the shared defaults,
 * and installs them on a ClassCache target. applyConfiguration assigns either the target's default
 * configuration (for a null name) or the registered entry, then calls configurationChanged and
 * revalidate on the target. Applying the entry the target already holds skips both calls.
 * lookupValue picks one of five values stored on an entry by comparing the requested class against
 * classes held in static ClassCache fields.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigurationRegistry
{
    Map entries;
    private final Map defaults;
    Set entryNames;

    ConfigurationRegistry(Map defaults) {
        this.entries = new HashMap();
        // A read-only live view of the key set, so it follows later adds and removals, and callers
        // cannot change the entries through it.
        this.entryNames = Collections.unmodifiableSet(this.entries.keySet());
        this.defaults = defaults;
    }

    public Map getDefaults() {
        // Returns a fresh copy, so a caller editing the result cannot alter the defaults that
        // every later entry is built from.
        final Map copy = new HashMap();
        copy.putAll(this.defaults);

        return copy;
    }

    public void addConfiguration(final String name, final Map values) {
        final ConfigEntry entry;
        // A null name is rejected before any entry is built; a repeated name replaces the earlier
        // entry through put.
        if (name == null) {
            throw new NullPointerException("description");
        }
        entry = new ConfigEntry(values, this.defaults, name);
        this.entries.put(name, entry);
    }

    // A null name selects the target's default configuration.
    public void applyConfiguration(final ClassCache target, final String name) {
        final boolean alternate = BuildFlags.alternateFlow;
        applied: {
            if (name == null) {
                target.configuration = target.getDefaultConfiguration();
                if (!alternate) {
                    break applied;
                }
            }
            // A name with no registered entry falls through to the IllegalArgumentException below.
            final ConfigEntry entry = (ConfigEntry) this.entries.get(name);
            if (entry != null) {
                // The same entry is already installed, so the change notification and revalidation
                // are skipped.
                if (target.configuration == entry) {
                    return;
                }
                target.configuration = entry;
                if (!alternate) {
                    break applied;
                }
            }
            throw new IllegalArgumentException("Unregistered configuration: " + name);
        }
        // Reached only after the target's configuration was assigned.
        target.configurationChanged();
        target.revalidate();
    }

    public Set getEntryNames() {
        return this.entryNames;
    }

    /**
     * Removing an unknown name does nothing, and a target that already holds the removed entry
     * keeps it.
     */
    public void removeConfiguration(final String name) {
        this.entries.remove(name);
    }

    // Returns the entry's value for the requested type; the type classes are resolved by name once and cached.
    public Object lookupValue(final String name, final Class type) {
        // Yields null both for an unknown name and for a class that matches none of the five
        // checks below.
        final ConfigEntry entry = (ConfigEntry) this.entries.get(name);
        if (entry == null) {
            return null;
        }
        // The match uses ==, so only the exact cached Class object selects a value, and a subclass
        // falls through to the next check.
        if (type == (ClassCache.primaryType != null ? ClassCache.primaryType
                : (ClassCache.primaryType = ClassCache.loadClass("s.l.lD")))) {
            return entry.primaryValue;
        }
        if (type == (ClassCache.secondaryType != null ? ClassCache.secondaryType
                : (ClassCache.secondaryType = ClassCache.loadClass("s.l.sM")))) {
            return entry.secondaryValue;
        }
        if (type == (ClassCache.tertiaryType != null ? ClassCache.tertiaryType
                : (ClassCache.tertiaryType = ClassCache.loadClass("s.l.x7")))) {
            return entry.tertiaryValue;
        }
        if (type == (ClassCache.quaternaryType != null ? ClassCache.quaternaryType
                : (ClassCache.quaternaryType = ClassCache.loadClass("s.l.VU")))) {
            return entry.quaternaryValue;
        }
        if (type == (ClassCache.quinaryType != null ? ClassCache.quinaryType
                : (ClassCache.quinaryType = ClassCache.loadClass("s.l.jQ")))) {
            return entry.quinaryValue;
        }
        return null;
    }
}

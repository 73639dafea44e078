/*
 * A named configuration of a ClassCache: each part comes from its own values, or from the
 * defaults when the values have no such key.
 */
package app.graph;

import java.util.Map;

final class ConfigEntry
{
    final String name;
    final Object primaryValue;
    final Object secondaryValue;
    final Object tertiaryValue;
    final Object quaternaryValue;
    final Object quinaryValue;

    ConfigEntry(final Map values, final Map defaults, final String name) {
        this.name = name;
        this.primaryValue = pick(values, defaults, PrimaryPart.class);
        this.secondaryValue = pick(values, defaults, SecondaryPart.class);
        this.tertiaryValue = pick(values, defaults, TertiaryPart.class);
        this.quaternaryValue = pick(values, defaults, QuaternaryPart.class);
        this.quinaryValue = pick(values, defaults, QuinaryPart.class);
    }

    private static Object pick(final Map values, final Map defaults, final Class type) {
        return values.containsKey(type) ? values.get(type) : defaults.get(type);
    }
}

/*
 * A Swing component configured through the one ConfigurationRegistry. Its five part types are
 * resolved through loadClass and cached in the static Class fields; the shared defaults fill every
 * part that an entry leaves out.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class ClassCache extends JComponent
{
    static Class primaryType;
    static Class secondaryType;
    static Class tertiaryType;
    static Class quaternaryType;
    static Class quinaryType;

    static final Map defaults = new HashMap();
    private static final ConfigurationRegistry registry = new ConfigurationRegistry(defaults);

    ConfigEntry configuration = getDefaultConfiguration();

    public static ConfigurationRegistry getRegistry() {
        return registry;
    }

    /**
     * An entry made of the shared defaults alone.
     */
    ConfigEntry getDefaultConfiguration() {
        return new ConfigEntry(defaults, defaults, "DEFAULT");
    }

    void configurationChanged() {
        repaint();
    }

    static Class loadClass(final String name) {
        switch (name) {
            case "s.l.lD": return PrimaryPart.class;
            case "s.l.sM": return SecondaryPart.class;
            case "s.l.x7": return TertiaryPart.class;
            case "s.l.VU": return QuaternaryPart.class;
            case "s.l.jQ": return QuinaryPart.class;
            default: throw new IllegalArgumentException("Unknown part class: " + name);
        }
    }
}

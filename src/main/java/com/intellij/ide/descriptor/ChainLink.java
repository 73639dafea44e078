package com.intellij.ide.descriptor;

// Links fingerprints into a chain while enabled; subclasses supply the prepare and register steps.
public abstract class ChainLink {
    private static boolean enabled;

    static void setEnabled(boolean value) {
        ChainLink.enabled = value;
    }

    static Fingerprint resolve(Fingerprint first, Fingerprint second) {
        if(ChainLink.enabled) {
            first.link(second);
        }

        return first;
    }

    abstract void prepare();

    abstract void register();
}

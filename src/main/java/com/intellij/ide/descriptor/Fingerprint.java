/*
 * The contract ChainLink.resolve uses: it calls link only while chaining is enabled.
 */
package com.intellij.ide.descriptor;

public interface Fingerprint {
    long advance(long x);

    void setMask(long x);

    void link(Fingerprint other);

    boolean precedes(Fingerprint other);
}

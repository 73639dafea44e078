/*
 * Exercises BitFingerprint's static helpers: chain setup, fingerprint creation and equality,
 * advancing linked fingerprints, and the precedes ordering.
 */
package com.intellij.ide.descriptor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class BitFingerprintTest {
    final List steps = new ArrayList();
    final ChainLink chain = new ChainLink() {
        void prepare() {
            steps.add("prepare");
        }

        void register() {
            steps.add("register");
        }
    };

    @Test
    void createdFingerprintAdvancesItsChain() {
        assertNotNull(BitFingerprint.getLock());
        BitFingerprint.initialize(chain);
        BitFingerprint.fillRotations(chain);
        // Together, the two calls record register before prepare.
        assertEquals(List.of("register", "prepare"), steps);

        Fingerprint first = BitFingerprint.create(5, 9, "attachment");
        // The third argument plays no part in equality or hash.
        Fingerprint same = BitFingerprint.create(5, 9, null);
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        Fingerprint tail = BitFingerprint.create(-3, 0, null);
        Fingerprint tailCopy = BitFingerprint.create(-3, 0, null);
        // Linking makes tail advance along with first, so tail drifts from its unlinked copy.
        first.link(tail);

        first.advance(12345);
        assertNotEquals(first, same);
        assertNotEquals(tail, tailCopy);
        same.advance(12345);
        tailCopy.advance(12345);
        // Advancing by the same value restores equality, so advance depends only on the state and
        // the value.
        assertEquals(first, same);
        assertEquals(tail, tailCopy);
    }

    @Test
    void precedesIsATotalOrderThatEqualFingerprintsShare() {
        // Each test gets a fresh instance and chain, so the rotations are filled again here.
        BitFingerprint.fillRotations(chain);
        List prints = new ArrayList();
        // Twenty-two values from -400 step 37; each is also shifted into the top byte, so the high
        // bits differ between fingerprints.
        for (long value = -400; value < 400; value += 37) {
            prints.add(BitFingerprint.create(-1, 0, null));
            ((Fingerprint) prints.get(prints.size() - 1)).advance(value << 56 | value);
        }
        boolean strict = false;
        for (Object p : prints) {
            for (Object q : prints) {
                Fingerprint a = (Fingerprint) p;
                Fingerprint b = (Fingerprint) q;
                // Totality: for every pair, at least one precedes the other.
                assertTrue(a.precedes(b) || b.precedes(a));
                strict |= a.precedes(b) && !b.precedes(a);
                if (a.equals(b)) {
                    assertEquals(a.hashCode(), b.hashCode());
                }
            }
        }
        // At least one strict pair shows the order is not trivially all-equal.
        assertTrue(strict);
        Fingerprint a = BitFingerprint.create(-7, 0, null);
        assertTrue(a.precedes(a));
        assertEquals(a, BitFingerprint.create(-7, 0, null));
        // precedes is reflexive and also holds between equal but distinct instances.
        assertTrue(a.precedes(BitFingerprint.create(-7, 0, null)));
    }
}

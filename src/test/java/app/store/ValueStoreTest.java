/*
 * ValueStore keeps one value per key behind typed setters and getters. Each set replaces the
 * previous value whatever its type, and clear drops all entries.
 */
package app.store;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ValueStoreTest {
    final ValueStore store = new ValueStore();
    final StoreKey key = new StoreKey();

    @Test
    void typedValuesAreStoredAndCleared() {
        store.setBool(key, true);
        assertTrue(store.getBool(key));
        store.setDouble(key, 2.5);
        assertEquals(2.5, store.getDouble(key));
        store.setInt(key, 7);
        assertEquals(7, store.getInt(key));
        store.setValue(key, "text");
        assertEquals("text", store.get(key));
        store.clear();
        assertNull(store.get(key));
    }

    @Test
    void absentOrNullKeysGiveZeroValuesAndOtherTypesThrow() {
        assertFalse(store.getBool(key));
        assertEquals(0.0, store.getDouble(key));
        // A key that was never stored reads as zero.
        assertEquals(0, store.getInt(new StoreKey()));
        store.setValue(key, null);
        // A stored null also reads as zero.
        assertEquals(0, store.getInt(key));

        store.setInt(key, 1);
        // The typed getters do not convert an int, so reading it as bool or double throws.
        assertThrows(ClassCastException.class, () -> store.getBool(key));
        assertThrows(ClassCastException.class, () -> store.getDouble(key));
    }
}

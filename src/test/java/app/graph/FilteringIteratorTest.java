/*
 * Drives FilteringIterator over stub elements named by strings, with an extractValue that maps b
 * and d to values and all others to null while counting its calls. Null values are skipped, next
 * past the end throws NoSuchElementException and remove is unsupported. hasNext extracts ahead
 * just once and buffers what it found.
 */
package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import app.reflect.ElementVertex;
import java.util.NoSuchElementException;
import org.junit.jupiter.api.Test;

class FilteringIteratorTest {
    /**
     * JUnit makes a new instance per test, so the count starts at zero each time.
     */
    int extracted;

    /** Elements by name; b maps to "x", d to "y", the others to null. */
    FilteringIterator iterator(String... names) {
        ElementCollection elements = new ElementCollection();
        for (final String name : names) {
            elements.add(new ElementVertex() {
                public void undo() {
                }

                public void redo() {
                }

                public String toString() {
                    return name;
                }
            });
        }
        return new FilteringIterator(elements) {
            Object extractValue(ElementVertex element) {
                extracted++;
                return element.toString().equals("b") ? "x" : element.toString().equals("d") ? "y" : null;
            }
        };
    }

    @Test
    void yieldsOnlyNonNullValuesThenEnds() {
        FilteringIterator it = iterator("a", "b", "c", "d");
        assertEquals("x", it.next());
        assertEquals("y", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    void hasNextBuffersOneValueWithoutSkipping() {
        FilteringIterator it = iterator("a", "b", "c");
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        // Two extractions: a gives null and is skipped, and b gives x, which the second hasNext
        // reuses.
        assertEquals(2, extracted);
        assertEquals("x", it.next());
        assertFalse(it.hasNext());
        // The third extraction is c, which gives null, and the elements end there.
        assertEquals(3, extracted);
    }
}

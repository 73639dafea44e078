/*
 * An ordered collection of ElementVertex steps.
 */
package app.graph;

import app.reflect.ElementVertex;
import java.util.ArrayList;
import java.util.List;

class ElementCollection
{
    private final List elements = new ArrayList();

    void add(final ElementVertex element) {
        this.elements.add(element);
    }

    /**
     * Returns the live list, not a copy, so callers see later adds and can change its contents.
     */
    static List elements(final ElementCollection collection) {
        return collection.elements;
    }
}

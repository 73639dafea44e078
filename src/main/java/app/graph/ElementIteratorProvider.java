/*
 * Supplies iterators over a realizer's items, either all of them or only the selected ones,
 * filtered by an int type argument. The type constants are distinct powers of two, so they can be
 * combined with bitwise OR, and ANY is -1, which has every bit set.
 */
package app.graph;

import java.util.Iterator;

public interface ElementIteratorProvider
{
    public static final int ANY = -1;
    public static final int NODES = 1;
    public static final int EDGES = 2;
    public static final int PORTS = 4;
    public static final int LABELS = 8;
    public static final int BENDS = 16;
    public static final int GROUPS = 32;
    public static final int BOUNDS = 64;
    
    Iterator getSelectedItems(final RealizerBase graph, final int types);
    
    Iterator getItems(final RealizerBase graph, final int types);
}

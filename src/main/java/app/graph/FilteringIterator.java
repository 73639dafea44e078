/*
 * Lazily walks an ElementCollection's elements, passes each one to the subclass's extractValue and
 * hands out only the non-null results. nextValue and hasValue buffer one result between hasNext
 * and next. So next works without a prior hasNext, and repeated hasNext calls never skip a value.
 */
package app.graph;

import app.reflect.ElementVertex;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class FilteringIterator implements Iterator {
	private final Iterator sourceIterator;
	private Object nextValue;
	private boolean hasValue = false;
	
	FilteringIterator( final ElementCollection elements ) {
		this.sourceIterator = ElementCollection.elements(elements).iterator();
	}

	@Override
        public boolean hasNext() {
            if ( ! hasValue ) {
            	advance();
            }
	    return hasValue;
	}

	@Override
        public Object next() {
            if ( ! hasValue ) {
            	advance();
            }
            if(hasValue) {
		    hasValue = false;
		    return nextValue;
            }
            throw new NoSuchElementException();
	}

	@Override
        public void remove() {
	    throw new UnsupportedOperationException();
	}
	
	abstract Object extractValue( final ElementVertex element );

	// skips elements whose extracted value is null
	private void advance() {
            boolean enabled = BuildFlags.enabled;
            // Stops at the first non-null value or when the source runs out. If a source [a, b, c]
            // maps to null, "x", null, only "x" is yielded, and the following hasNext consumes c
            // and returns false.
            while(sourceIterator.hasNext() && ! hasValue) {
		    final ElementVertex element = (ElementVertex) sourceIterator.next();
		    final Object value = extractValue(element);
		    if ( value == null ) {
		    continue;
            }
            nextValue = value;
            hasValue = true;
            if (enabled) break;
            }
	}
}

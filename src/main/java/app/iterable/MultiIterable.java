/*
 * Produces an iterator over the stored source object, where the way of iterating depends on kind.
 */
package app.iterable;

import sequences.CountingIterator;
import sequences.IterableSource;

import iterators.PairIterator;

import java.util.Iterator;

public final class MultiIterable implements IterableSource {
    // Selects how iterator() treats the source object
    public final int kind;
    public final Object source;

    public MultiIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 needs an Iterable source, and kinds 1 and 2 wrap this object. Any other kind
        // casts the source itself to Iterator, so each call returns that same iterator.
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return new PairIterator(this);
            case 2:
                return new CountingIterator(this);
            default:
                return (Iterator) this.source;
        }
    }
}

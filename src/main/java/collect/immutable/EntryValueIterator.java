/*
 * Adapts an iterator over map entries into an iterator over their values, passing hasNext and
 * remove straight to the wrapped iterator.
 */
package collect.immutable;

import java.util.Iterator;
import java.util.Map;

public abstract class EntryValueIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    public EntryValueIterator(Iterator<? extends F> it) {
        // Calling getClass rejects a null iterator with a NullPointerException at construction.
        it.getClass();
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final T next() {
        return (T) ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}

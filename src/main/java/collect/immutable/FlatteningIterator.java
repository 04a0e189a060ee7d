/*
 * Walks every value of an ImmutableMultimap by iterating its map's value collections in order,
 * draining each before moving on.
 */
package collect.immutable;

public final class FlatteningIterator extends UnmodifiableIterator<Object> {
    public final UnmodifiableIterator outerIterator;
    public UnmodifiableIterator currentIterator = EmptyIterator.INSTANCE;

    public FlatteningIterator(ImmutableMultimap immutableMultimap) {
        this.outerIterator = immutableMultimap.map.values().createIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.currentIterator.hasNext() || this.outerIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.currentIterator.hasNext()) {
            // Moves to the next collection only once the current one is exhausted; the empty
            // starting iterator makes the first call fetch the first collection.
            this.currentIterator = ((ImmutableCollection) this.outerIterator.next()).createIterator();
        }
        return this.currentIterator.next();
    }
}

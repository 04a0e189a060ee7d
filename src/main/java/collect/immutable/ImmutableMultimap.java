/*
 * Read-only multimap backed by an immutable map from each key to its collection of values, with
 * the total value count stored separately in size. Iterating all values chains the per-key
 * collections through FlatteningIterator. asMap exposes the backing map directly, so the key-set
 * and map-view factories are never expected to run.
 */
package collect.immutable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableMultimap<K, V> extends AbstractMultimap<K, V> implements Serializable {
    public final transient ImmutableMap<K, ? extends ImmutableCollection<V>> map;
    public final transient int size;

    public ImmutableMultimap(RegularMap map, int size) {
        this.map = map;
        this.size = size;
    }

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        // A null key is answered false before reaching the inherited lookup.
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final Set<K> createKeySet() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Iterator valueIterator() {
        return new FlatteningIterator(this);
    }

    @Override
    public final Map<K, Collection<V>> createAsMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map asMap() {
        return this.map;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public static class Builder<K, V> {
        public final ValueListMap builderMap = new ValueListMap();
    }
}

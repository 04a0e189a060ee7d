/*
 * Base for read-only maps: reads go through the abstract get and size and through the entry, key
 * and value views, each view built once by its create method and cached in a transient field.
 * Every mutating Map method throws UnsupportedOperationException. copyOf either returns an
 * existing non-sorted instance after trimming it or copies entries into a Builder, which stores
 * keys and values interleaved in one array and hands them to RegularMap.create. Duplicate keys
 * surface as an IllegalArgumentException built from the builder's failure record.
 */
package collect.immutable;

import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import javax.annotation.CheckForNull;

import checks.Preconditions;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
    /**
     * Filled lazily by entrySet and hashCode; being transient, a deserialized map rebuilds it on
     * first use.
     */
    @CheckForNull
    @RetainedWith
    public transient ImmutableSet<Map.Entry<K, V>> entrySetCache;
    @CheckForNull
    @RetainedWith
    public transient ImmutableSet<K> keySetCache;
    @CheckForNull
    @RetainedWith
    public transient ImmutableCollection<V> valuesCache;

    @Override
    @CheckForNull
    public abstract V get(@CheckForNull Object key);

    /**
     * Immutable non-sorted maps are reused after trim; any other map, sorted ones included, is
     * copied entry by entry, so a null key or value in the source fails in put2.
     */
    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
            ImmutableMap<K, V> immutableMap = (ImmutableMap<K, V>) map;
            immutableMap.trim();
            return immutableMap;
        }
        Set<? extends Map.Entry<? extends K, ? extends V>> entrySet = map.entrySet();
        boolean z = entrySet instanceof Collection;
        int size = z ? entrySet.size() : 4;
        Builder builder = new Builder(size);
        if (z) {
            int i = builder.size;
            // Slots needed for existing plus incoming entries; the array grows only when this
            // exceeds its current length.
            int size2 = (entrySet.size() + i) * 2;
            Object[] objArr = builder.entries;
            if (size2 > objArr.length) {
                builder.entries = Arrays.copyOf(objArr, ImmutableCollection.Builder.expandedCapacity(objArr.length, size2));
            }
        }
        for (Map.Entry<? extends K, ? extends V> entry : entrySet) {
            builder.put2(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public final int hashCode() {
        ImmutableSet<Map.Entry<K, V>> immutableSet = this.entrySetCache;
        if (immutableSet == null) {
            immutableSet = createEntrySet();
            this.entrySetCache = immutableSet;
        }
        // Hashes the entry set, creating and caching it first if entrySet has not been called yet.
        return SetUtils.hashCodeImpl(immutableSet);
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        return MapUtils.equalsImpl(this, object);
    }

    @Override
    public final String toString() {
        int size = size();
        Preconditions.checkNonnegative(size, "size");
        // Reserves 8 characters per entry, computed in long arithmetic and capped at 1073741824 so
        // a huge size cannot overflow int; 3 entries start the buffer at 24.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean z = true;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (!z) {
                sb.append(", ");
            }
            z = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    public abstract RegularMap.EntrySet createEntrySet();

    public abstract RegularMap.KeySet createKeySet();

    public abstract RegularMap.Values createValues();

    @Override
    public final boolean containsKey(@CheckForNull Object obj) {
        // Presence is judged by get returning a non-null value; entries added through Builder.put2
        // never hold null.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object obj) {
        return values().contains(obj);
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    @CheckForNull
    public final V getOrDefault(@CheckForNull Object obj, @CheckForNull V v) {
        V v2 = get(obj);
        return v2 != null ? v2 : v;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull
    public final V remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        ImmutableSet<Map.Entry<K, V>> immutableSet = this.entrySetCache;
        if (immutableSet != null) {
            return immutableSet;
        }
        ImmutableSet<Map.Entry<K, V>> createEntrySet = createEntrySet();
        this.entrySetCache = createEntrySet;
        return createEntrySet;
    }

    @Override
    public final Set keySet() {
        ImmutableSet<K> immutableSet = this.keySetCache;
        if (immutableSet != null) {
            return immutableSet;
        }
        ImmutableSet<K> createKeySet = createKeySet();
        this.keySetCache = createKeySet;
        return createKeySet;
    }

    @Override // java.util.Map
    public final ImmutableCollection<V> values() {
        ImmutableCollection<V> immutableCollection = this.valuesCache;
        if (immutableCollection != null) {
            return immutableCollection;
        }
        ImmutableCollection<V> createValues = createValues();
        this.valuesCache = createValues;
        return createValues;
    }

    public abstract void trim();

    /**
     * Collects entries in insertion order as one flat array, key at index 2i and value at 2i+1,
     * and turns them into a RegularMap in build.
     */
    public static final class Builder<K, V> {
        public int size;
        public Object[] entries;
        /**
         * Duplicate-key record; build throws its exception whenever it is non-null.
         */
        public DuplicateKeys failure = null;

        public Builder(int i) {
            // Room for i entries at two slots each, so new Builder(4) allocates 8.
            this.entries = new Object[i * 2];
            this.size = 0;
        }

        public static final class DuplicateKeys {
            public final Object conflictKey;
            public final Object existingValue;
            public final Object newValue;

            public DuplicateKeys(Object obj, Object obj2, Object obj3) {
                this.conflictKey = obj;
                this.existingValue = obj2;
                this.newValue = obj3;
            }

            /**
             * The message names the key with both values, for key k giving "k=1 and k=2".
             */
            public final IllegalArgumentException createException() {
                return new IllegalArgumentException("Multiple entries with same key: " + this.conflictKey + "=" + this.existingValue + " and " + this.conflictKey + "=" + this.newValue);
            }
        }

        public final void put2(Object obj, Object obj2) {
            // Slots required after adding this entry: with size 2 and a 4-slot array, 6 > 4, so
            // the array grows via expandedCapacity(4, 6).
            int i = (this.size + 1) * 2;
            Object[] objArr = this.entries;
            if (i > objArr.length) {
                this.entries = Arrays.copyOf(objArr, ImmutableCollection.Builder.expandedCapacity(objArr.length, i));
            }
            // The null check runs after any growth but before writing, so a rejected entry leaves
            // size unchanged.
            Preconditions.checkEntryNotNull(obj, obj2);
            Object[] objArr2 = this.entries;
            int i2 = this.size;
            objArr2[i2 * 2] = obj;
            objArr2[(i2 * 2) + 1] = obj2;
            this.size = i2 + 1;
        }

        public final RegularMap build() {
            DuplicateKeys duplicateKeys = this.failure;
            if (duplicateKeys != null) {
                throw duplicateKeys.createException();
            }
            // The builder itself is passed to create, so failure is read again afterwards and a
            // duplicate recorded during creation still throws instead of returning the map.
            RegularMap create = RegularMap.create(this.size, this.entries, this);
            DuplicateKeys duplicateKeys2 = this.failure;
            if (duplicateKeys2 == null) {
                return create;
            }
            throw duplicateKeys2.createException();
        }
    }
}

/*
 * Read-only set whose main path is construct: elements are hashed into an open-addressing table
 * sized by chooseTableSize, duplicates are dropped while survivors are packed to the front of the
 * input array, and the result becomes an empty, single-element or RegularSet instance. copyOf and
 * the Builder both feed into construct, and asList caches a list view built from toArray.
 */
package collect.immutable;

import com.google.j2objc.annotations.RetainedWith;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    public static final int emptyHash = 0;

    @CheckForNull
    @RetainedWith
    public transient ImmutableList<E> asListCache;

    /**
     * Picks a power of two whose 70% load still covers the count: for 5, highestOneBit(4) << 1 = 8
     * and 8 * 0.7 = 5.6 ≥ 5, giving 8; for 6, 5.6 < 6 doubles it to 16. Counts below 2 are treated
     * as 2; at or above the upper threshold, counts under 1073741824 get exactly 1073741824 and
     * larger ones throw.
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        boolean z = true;
        if (max >= 751619276) {
            if (max >= 1073741824) {
                z = false;
            }
            if (z) {
                return 1073741824;
            }
            throw new IllegalArgumentException("collection too large");
        }
        int highestOneBit = Integer.highestOneBit(max - 1) << 1;
        while (highestOneBit * 0.7d < max) {
            highestOneBit <<= 1;
        }
        return highestOneBit;
    }

    /**
     * Overwrites the first n slots of elements in place, so callers pass an array they own; kept
     * elements stay in first-occurrence order.
     */
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        if (n == 0) {
            return (ImmutableSet<E>) RegularSet.EMPTY;
        }
        if (n == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingletonSet(single);
        }
        int tableSize = chooseTableSize(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniqueCount = 0;
        for (int index = 0; index < n; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException(com.google.android.gms.auth.api.accounttransfer.a_2.b(20,
                        "at index ", index));
            }
            int elementHash = element.hashCode();
            int probe = HashMixer.mix(elementHash);
            // Open addressing with linear probing; duplicates are skipped
            while (true) {
                // Masking works because the table size is a power of two; each collision advances
                // probe by one, wrapping through the mask.
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    elements[uniqueCount] = element;
                    table[slot] = element;
                    // The set hash is the sum of the unique elements' own hashes, not of the mixed
                    // probe values.
                    hashCode += elementHash;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                probe++;
            }
        }
        // Clears the leftover tail so dropped duplicates are not retained.
        Arrays.fill(elements, uniqueCount, n, null);
        if (uniqueCount == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingletonSet(single);
        }
        // Many duplicates can leave the table oversized: n = 10 gives a 16-slot table, but 2
        // unique elements need only 4, and 4 < 8 triggers a rebuild at the smaller size.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, elements);
        }
        int length = elements.length;
        // Trims the array when under three quarters of it is used: length 8 gives a limit of 6, so
        // 5 unique elements are copied into a 5-slot array.
        Object[] uniqueElements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements;
        return new RegularSet<>(uniqueElements, hashCode, table, mask, uniqueCount);
    }

    public static ImmutableSet copyOf(Set set) {
        if (!(set instanceof ImmutableSet) || (set instanceof SortedSet)) {
            Object[] array = set.toArray();
            return construct(array.length, array);
        } else if (true ^ ((ImmutableSet) set).isPartialView()) {
            return (ImmutableSet) set;
        } else {
            Object[] array2 = set.toArray();
            return construct(array2.length, array2);
        }
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // A cheap reject applies only when both sides are RegularSet and their hashes differ; all
        // other cases go through the full comparison.
        if ((obj instanceof ImmutableSet) && (this instanceof RegularSet) && (obj instanceof RegularSet) && ((ImmutableSet) obj).hashCode() != hashCode()) {
            return false;
        }
        return SetUtils.equalsImpl(this, obj);
    }

    @Override
    public int hashCode() {
        return SetUtils.hashCodeImpl(this);
    }

    @Override // collect.immutable.ImmutableCollection
    public Iterator iterator() {
        return createIterator();
    }

    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        ImmutableList<E> createAsList = createAsList();
        this.asListCache = createAsList;
        return createAsList;
    }

    public ImmutableList<E> createAsList() {
        Object[] array = toArray();
        ImmutableList.Builder builder = ImmutableList.EMPTY;
        return ImmutableList.construct(array.length, array);
    }

    public static final class Builder<E> extends ImmutableCollection.ArrayBuilder<E> {
        @Override
        public final ImmutableCollection.Builder addElement(Object obj) {
            obj.getClass();
            addInternal(obj);
            return this;
        }

        public final void add(Object obj) {
            obj.getClass();
            addInternal(obj);
        }

        public final ImmutableSet<E> build() {
            int i = this.size;
            Object[] objArr = this.entries;
            if (i == 0) {
                return (ImmutableSet<E>) RegularSet.EMPTY;
            }
            if (i != 1) {
                ImmutableSet<E> construct = ImmutableSet.construct(i, objArr);
                // construct compacts the shared entries array in place, so size is reset to the
                // unique count and forceCopy is set.
                this.size = construct.size();
                this.forceCopy = true;
                return construct;
            }
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            return new SingletonSet(obj);
        }
    }
}

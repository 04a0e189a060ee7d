/*
 * Presents a slice of an int array as a fixed-size list of Integers. View index i maps to
 * values[fromIndex + i], and size is toIndex - fromIndex. Reads and set go straight to the shared
 * array, so changes show up in the array and in every other view over it. subList returns another
 * view over the same array with shifted bounds. add and remove are not overridden, so
 * AbstractList's versions throw UnsupportedOperationException.
 */
package app.util.ints;

import app.checks.ImageLoader;
import app.arrays.Analytics;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * List view over the range [fromIndex, toIndex) of an int array.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {

    public final int fromIndex;
    public final int toIndex;
    public final int[] values;

    /**
     * The bounds are not checked here, so callers must pass 0 <= fromIndex <= toIndex <=
     * values.length.
     */
    public IntArrayView(final int fromIndex, final int toIndex, final int[] values) {
        this.values = values;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final boolean contains(Object obj) {
        // Scans the range as indexOf does, so any order and repeated values work.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two views are compared element by element across their own offsets without boxing. For
        // example, [2,4) and [0,2) over arrays holding the same two numbers are equal. Any other
        // list falls back to AbstractList's iterator comparison.
        if (obj instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView) obj;
            int size = size();
            if (intArrayView.size() != size) {
                return false;
            }
            for (int i2 = 0; i2 < size; i2++) {
                if (this.values[this.fromIndex + i2] != intArrayView.values[intArrayView.fromIndex + i2]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public final Object get(int i) {
        ImageLoader.checkIndex(i, size());
        // Indexes are relative to the view, so with fromIndex 2, get(1) reads values[3].
        return Integer.valueOf(this.values[this.fromIndex + i]);
    }

    @Override
    public final int hashCode() {
        // This uses List.hashCode's formula with each int as its own hash, so it matches an equal
        // ArrayList. For example, {3,4} gives 31*(31+3)+4 = 1058.
        int hash = 1;
        for (int i = this.fromIndex; i < this.toIndex; i++) {
            hash = 31 * hash + this.values[i];
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        int binarySearch = -1;
        if (obj instanceof Integer) {
            // This is a linear scan from the front. A non-Integer or null argument skips it and
            // returns -1.
            for (int i = this.fromIndex; i < this.toIndex; i++) {
                if (this.values[i] == ((Integer) obj).intValue()) {
                    binarySearch = i;
                    break;
                }
            }
        }
        // The array position is converted back to a view index, so a match at values[5] with
        // fromIndex 2 returns 3.
        return binarySearch < 0 ? -1 : binarySearch - this.fromIndex;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int i = -1;
        if (obj instanceof Integer) {
            // Scanning backward from toIndex - 1 means the first hit is the last occurrence within
            // the view.
            int i2 = this.toIndex - 1;
            while (true) {
                if (i2 < this.fromIndex) {
                    break;
                } else if (this.values[i2] == ((Integer) obj).intValue()) {
                    i = i2;
                    break;
                } else {
                    i2--;
                }
            }
            if (i >= 0) {
                return i - this.fromIndex;
            }
        }
        return -1;
    }

    @Override
    public final Object set(int i, Object obj) {
        // A non-Integer argument fails this cast before the index is checked.
        Integer num = (Integer) obj;
        ImageLoader.checkIndex(i, size());
        int i2 = this.fromIndex + i;
        int i3 = this.values[i2];
        // A null argument throws NullPointerException here, before the array is written, so the
        // array stays unchanged. The old value is returned.
        num.getClass();
        this.values[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override
    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    @Override
    public final List subList(int i, int i2) {
        ImageLoader.checkRange(i, i2, size());
        // Equal bounds return the shared empty list instead of a view. Otherwise the bounds shift
        // by fromIndex, so subList(1,3) of a view starting at 2 covers values[3] to values[4].
        return i == i2 ? Collections.EMPTY_LIST : new IntArrayView(this.fromIndex + i, this.fromIndex + i2, this.values);
    }

    @Override
    public final String toString() {
        // The capacity assumes about five characters per element. The first element is appended
        // before the loop so that separators fall only between elements.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        sb.append(this.values[this.fromIndex]);
        for (int i = this.fromIndex + 1; i < this.toIndex; i++) {
            sb.append(", ").append(this.values[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}

/*
 * Provides int helpers: narrowing a long with a range check or by clamping, clamping an int into a
 * range with a fixed top, and copying a collection of numbers into an int array. IntArrayAsList
 * presents the slice array[start, end) of an int array as a fixed-size List of Integer. It boxes
 * values on read and unboxes them on write, so changes made through set land in the shared array.
 * toArray recognises that view and copies its slice directly instead of converting each element.
 */
package app.primitives;

import base.IndexChecks;
import base.Messages;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public final class Ints extends android.support.v4.media.a_2 {
    /**
     * Narrows by casting and comparing back. The cast keeps only the low 32 bits, so any
     * out-of-range value differs after widening: 4294967296L becomes 0 and throws, while -5L
     * round-trips and is returned.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        if (result == value) {
            return result;
        }
        throw new IllegalArgumentException(Messages.format("Out of range: %s", Long.valueOf(value)));
    }

    // The upper bound of the range is fixed at 1073741823.
    public static int constrainToRange(int value, int min) {
        // Accepts min only when it does not exceed the fixed upper bound; otherwise it throws with
        // both numbers in the message.
        boolean validRange;
        if (min <= 1073741823) {
            validRange = true;
        } else {
            validRange = false;
        }
        if (validRange) {
            // Clamps low first, then high: value 5 with min 10 gives 10, and value 2000000000 with
            // min 0 gives 1073741823.
            return Math.min(Math.max(value, min), 1073741823);
        }
        throw new IllegalArgumentException(Messages.format("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(1073741823)));
    }

    public static int saturatedCast(long value) {
        // Clamps instead of throwing: 3000000000L gives Integer.MAX_VALUE, -3000000000L gives
        // Integer.MIN_VALUE, and any in-range value is cast unchanged.
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static int[] toArray(Collection<? extends Number> collection) {
        // Fast path for the view type: it copies just the slice, so a view with start 2 and end 5
        // yields a three-element array independent of the backing array.
        if (collection instanceof IntArrayAsList) {
            IntArrayAsList intArrayAsList = (IntArrayAsList) collection;
            int start = intArrayAsList.start;
            int end = intArrayAsList.end;
            return Arrays.copyOfRange(intArrayAsList.array, start, end);
        }
        // Takes a snapshot array, then converts each element with intValue, which truncates other
        // number types (a Double 3.9 becomes 3). A null element throws NullPointerException.
        Object[] array = collection.toArray();
        int length = array.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            result[index] = ((Number) array[index]).intValue();
        }
        return result;
    }

    /**
     * Element i of the list is array[start + i] and the size is end - start; no elements can be
     * added or removed.
     */
    public static final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Keeps the array reference without checking bounds, so callers must pass 0 <= start <=
         * end <= array.length.
         */
        public IntArrayAsList(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(@CheckForNull Object obj) {
            // Only Integer arguments can match; a Long with the same numeric value is reported
            // absent.
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                for (int index = this.start; index < this.end; index++) {
                    if (this.array[index] == intValue) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final boolean equals(@CheckForNull Object obj) {
            if (obj == this) {
                return true;
            }
            // Compares two views element by element over their own slices, without boxing, and
            // returns false early on a size mismatch. Any other list falls back to the inherited
            // comparison.
            if (obj instanceof IntArrayAsList) {
                IntArrayAsList intArrayAsList = (IntArrayAsList) obj;
                int end = this.end;
                int start = this.start;
                int size = end - start;
                if (intArrayAsList.end - intArrayAsList.start != size) {
                    return false;
                }
                for (int offset = 0; offset < size; offset++) {
                    if (this.array[start + offset] != intArrayAsList.array[intArrayAsList.start + offset]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public final Object get(int index) {
            IndexChecks.checkElementIndex(index, this.end - this.start);
            return Integer.valueOf(this.array[this.start + index]);
        }

        @Override
        public final int hashCode() {
            // Uses the List hash recurrence with each int standing in for its Integer hash, so the
            // result matches other lists of the same Integers: elements 1, 2 give (31 + 1) * 31 +
            // 2 = 994.
            int hash = 1;
            for (int index = this.start; index < this.end; index++) {
                int element = this.array[index];
                hash = (hash * 31) + element;
            }
            return hash;
        }

        /**
         * Searches the slice forward and converts the array index back to a list index: with start
         * 2 and a match at array[4], the result is 2. No match, or a non-Integer argument, gives
         * -1.
         */
        @Override
        public final int indexOf(@CheckForNull Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int start = this.start;
                int end = this.end;
                int index = start;
                while (true) {
                    if (index < end) {
                        if (this.array[index] == intValue) {
                            break;
                        }
                        index++;
                    } else {
                        index = -1;
                        break;
                    }
                }
                if (index >= 0) {
                    return index - this.start;
                }
                return -1;
            }
            return -1;
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Works like indexOf but scans backward from end - 1 down to start, so it returns the last
         * matching position.
         */
        @Override
        public final int lastIndexOf(@CheckForNull Object obj) {
            if (obj instanceof Integer) {
                int intValue = ((Integer) obj).intValue();
                int start = this.start;
                int index = this.end - 1;
                while (true) {
                    if (index < start) {
                        index = -1;
                        break;
                    } else if (this.array[index] == intValue) {
                        break;
                    } else {
                        index--;
                    }
                }
                if (index >= 0) {
                    return index - this.start;
                }
                return -1;
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object obj) {
            // The cast throws ClassCastException for a non-Integer; the index is checked before
            // anything is read.
            Integer element = (Integer) obj;
            IndexChecks.checkElementIndex(index, this.end - this.start);
            int[] values = this.array;
            int position = this.start + index;
            int previous = values[position];
            // Dereferences the element so that a null argument throws NullPointerException before
            // the array is written.
            element.getClass();
            values[position] = element.intValue();
            return Integer.valueOf(previous);
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            // Bounds are relative to this view and must satisfy 0 <= fromIndex <= toIndex <= size.
            IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.end - this.start);
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int[] values = this.array;
            int start = this.start;
            // The new view shares the same array, with its bounds shifted by start. A view
            // starting at 3 asked for subList(1, 4) covers array[4, 7), so writes through either
            // view show in both.
            return new IntArrayAsList(fromIndex + start, start + toIndex, values);
        }

        @Override
        public final String toString() {
            int end = this.end;
            int index = this.start;
            // Reserves five characters per element as an initial capacity; the builder grows if
            // the numbers are longer.
            StringBuilder builder = new StringBuilder((end - index) * 5);
            builder.append('[');
            int[] values = this.array;
            builder.append(values[index]);
            while (true) {
                index++;
                if (index < end) {
                    builder.append(", ");
                    builder.append(values[index]);
                } else {
                    builder.append(']');
                    return builder.toString();
                }
            }
        }
    }
}

package app.util3;

import android.util.SparseBooleanArray;

/**
 * A fixed set of int flags, built with DialogActionHandler.put/build.
 */
public final class SparseBooleanSet {

    private final SparseBooleanArray flags;

    public SparseBooleanSet(SparseBooleanArray flags) {
        this.flags = flags;
    }
}

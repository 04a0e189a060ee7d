package com.google.android.gms.measurement.internal;

/**
 * The app's string helper that the shrinker moved under this package: a builder holding the two
 * parts, for the caller to go on appending.
 */
public final class StringBuilders {
    public static StringBuilder of(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}

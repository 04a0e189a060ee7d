package com.google.android.gms.measurement.internal;

/**
 * The app's string helper that the shrinker placed in this package: a builder already holding
 * both parts, for callers that keep appending.
 */
public final class a_2 {
    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}

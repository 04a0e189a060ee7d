package com.google.android.gms.measurement.internal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list helper that the shrinker moved under this package: gives a list a linear layout
 * in the given orientation (0 horizontal, 1 vertical).
 */
public final class RecyclerLayouts {
    public static void setLinear(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}

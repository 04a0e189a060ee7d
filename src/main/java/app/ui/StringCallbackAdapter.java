package app.ui;

import sheets.ArtistSortSheet;

/**
 * Carries an OnStringResult as an artist-sort listener and adds no behaviour.
 */
public final class StringCallbackAdapter implements ArtistSortSheet.SortListener {
    public final DialogLauncher.OnStringResult listener;

    public StringCallbackAdapter(DialogLauncher.OnStringResult listener) {
        this.listener = listener;
    }
}

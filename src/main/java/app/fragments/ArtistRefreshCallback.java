/*
 * Answers each search text change from the search toolbar by calling FileManagerFragment.refresh
 * on the fragment it was built with.
 */
package app.fragments;

import app.ui.SearchToolbar;

public final class ArtistRefreshCallback implements SearchToolbar.ResetCallback {
    public final FileManagerFragment fragment;
    public ArtistRefreshCallback(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearchTextChanged() {
        FileManagerFragment.refresh(fragment);
    }
}

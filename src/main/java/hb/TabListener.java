/*
 * Implements SearchTabAdapter's click listener type and keeps the SearchResultFragment that
 * created it.
 */
package hb;

import app.ui.adapters.SearchTabAdapter;

public final class TabListener implements SearchTabAdapter.OnTabClickListener {
    public final SearchResultFragment fragment;

    public TabListener(final SearchResultFragment fragment) {
        this.fragment = fragment;
    }
}

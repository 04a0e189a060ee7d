/*
 * Deletes one search-history entry when its remove control is tapped, keeping the stored history,
 * the fragment's list and its adapter in step. Only kinds other than 1 act, and they need a
 * SearchHistoryFragment target.
 */
package app.ui.lists;

import android.view.View;

import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import net.welretro.android.struct.SearchGroup;

public final class SearchRemoveClickListener implements View.OnClickListener {
    public final SearchResultsAdapter listState;
    public final int position;

    public SearchRemoveClickListener(SearchResultsAdapter searchResultsAdapter, int position) {
        this.listState = searchResultsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CallbackHolder callbackHolder = this.listState.listener;
        switch (callbackHolder.kind) {
            // The tap does nothing for kind 1.
            case 1:
                break;
            default:
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                // The bound check skips positions that are already past the end of the list, for
                // example a listener left over from earlier removals.
                if (this.position < searchHistoryFragment.historyItems.size()) {
                    // The stored row is deleted by id first, then removed from the list before the
                    // adapter is notified, so the adapter sees the shorter list.
                    AppQueries.deleteSearchHistoryById(((SearchGroup) searchHistoryFragment.historyItems.get(this.position)).getId());
                    searchHistoryFragment.historyItems.remove(this.position);
                    searchHistoryFragment.historyAdapter.notifyItemRemoved(this.position);
                    // Later rows are rebound, so each new listener carries its shifted position.
                    searchHistoryFragment.historyAdapter.notifyItemRangeChanged(this.position, searchHistoryFragment.historyItems.size());
                    searchHistoryFragment.updateEmptyState();
                    break;
                }
                break;
        }
    }
}

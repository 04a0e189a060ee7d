package app.history;

import androidx.fragment.app.FragmentManager;

import app.query.AppQueries;

/** The search history under the name the search screens use; the store itself is AppQueries. */
public final class SearchHistoryStore {
    private SearchHistoryStore() {
    }

    /** Saves a picked search result (track, collection, artist, ...) to the search history. */
    public static void saveSearchHistory(Object element, FragmentManager manager) {
        AppQueries.saveSearchHistory(element, manager);
    }
}

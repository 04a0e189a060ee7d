package app.ui2;

import net.welretro.android.struct.SearchGroupResponse;

/**
 * Receives the outcome of loading one page of a search group.
 */
public interface SearchGroupListener {
    void onLoadStarted();

    void onSearchGroupLoaded(SearchGroupResponse response);

    void onLoadFailed();

    /** The loader finished a request (loaded, empty or failed): the group's loading state ends. */
    default void onDataChanged() {
        onLoadStarted();
    }
}

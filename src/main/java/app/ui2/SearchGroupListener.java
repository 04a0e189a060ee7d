package app.ui2;

import net.welretro.android.struct.SearchGroupResponse;

/**
 * Receives the outcome of loading one page of a search group.
 */
public interface SearchGroupListener {
    void onLoadStarted();

    void onSearchGroupLoaded(SearchGroupResponse response);

    void onLoadFailed();
}

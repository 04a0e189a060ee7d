package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A search feed screen that pages by offset. PagingScrollListener type 7 asks for the next page
 * once five or fewer rows are left below the last visible one; each screen of this kind loads its
 * pages itself.
 */
public abstract class SearchFeedFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public final ArrayList items = new ArrayList();
    public boolean isLoading;

    /**
     * Loads the page that starts at offset; showProgress shows the load-more indicator, useCache
     * shows a cached page first.
     */
    public abstract void loadItems(int offset, boolean showProgress, boolean useCache);
}

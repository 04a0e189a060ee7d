package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

/**
 * A search results screen that pages by offset (not the search tabs' host, app.search.
 * SearchFragment). PagingScrollListener type 5 keeps lastVisiblePosition and asks for the next page
 * once five or fewer rows are left below it; each screen of this kind loads its pages itself.
 */
public abstract class SearchFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public AppBarLayout appBar;
    public final ArrayList items = new ArrayList();
    public boolean isLoading;
    public int lastVisiblePosition;

    // The track search's page state, as ResponseCallback type 2 keeps it: the tracks found so far,
    // their count after the last network page, the running request and the shimmer it hides.
    public final ArrayList tracks = new ArrayList();
    public int previousSize;
    public boolean loading;
    public ShimmerFrameLayout shimmerLayout;

    /** Loads the page that starts at offset; showProgress shows the load-more indicator meanwhile. */
    public abstract void loadItems(int offset, boolean showProgress);
}

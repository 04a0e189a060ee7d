package app.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The song list of a screen that does not page: PagingScrollListener type 6 only hands it the last
 * fully visible row.
 */
public class SongAdapter {
    public View rootView;
    public RecyclerView recyclerView;
    public AppBarLayout appBar;
    /** The last fully visible row, or -1 before the first scroll. */
    public int visiblePosition = -1;

    public void updateVisiblePosition(int position) {
        visiblePosition = position;
    }
}

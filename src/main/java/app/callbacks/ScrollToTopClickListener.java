/*
 * Click listener that jumps the list straight back to its first item without animation, then
 * expands the app bar with animation when one was supplied.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ScrollToTopClickListener implements View.OnClickListener {

    public final RecyclerView recyclerView;
    public final AppBarLayout appBarLayout;

    public ScrollToTopClickListener(RecyclerView recyclerView, AppBarLayout appBarLayout) {
        this.recyclerView = recyclerView;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onClick(View v) {
        this.recyclerView.scrollToPosition(0);
        // The app bar is optional; with null, the click only scrolls the list.
        if (this.appBarLayout != null)
            this.appBarLayout.setExpanded(true, true);
    }
}

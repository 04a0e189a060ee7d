/*
 * Click listener the file manager's FAB uses to smoothly scroll the fragment's NestedScrollView
 * back to its top-left corner.
 */
package app.screens;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopListener implements View.OnClickListener {
    public final FileManagerFragment fragment;

    public ScrollToTopListener(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        NestedScrollView scrollView = fragment.scrollView;
        // Scrolling by the negated offsets lands at (0, 0) from any position.
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
    }
}

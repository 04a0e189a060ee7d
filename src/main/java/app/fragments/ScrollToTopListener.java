/*
 * Click handler that smoothly scrolls the file manager's nested scroll view back to its origin.
 */
package app.fragments;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopListener implements View.OnClickListener {
    public final FileManagerFragment fragment;

    public ScrollToTopListener(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Scroll back to the top-left corner
        NestedScrollView scroll = this.fragment.mainScroll;
        // Example: at scrollX 0 and scrollY 900, the view scrolls by 0 horizontally and -900
        // vertically.
        scroll.smoothScrollBy(0 - scroll.getScrollX(), 0 - scroll.getScrollY());
    }
}

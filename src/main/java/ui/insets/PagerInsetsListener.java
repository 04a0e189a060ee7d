/*
 * Lets a ViewPager apply window insets to itself, then passes the same insets to every page so
 * that no single page consumes them, and returns the smallest inset left on each side.
 */
package ui.insets;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager pager;
    public final Rect insetRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        this.insetRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        insets = ViewCompat.onApplyWindowInsets(v, insets);
        // Insets that are already consumed leave nothing for the pages, so they are returned
        // unchanged.
        if (insets.isConsumed()) return insets;

        Rect innerRect = this.insetRect;
        innerRect.left = insets.getSystemWindowInsetLeft();
        innerRect.top = insets.getSystemWindowInsetTop();
        innerRect.right = insets.getSystemWindowInsetRight();
        innerRect.bottom = insets.getSystemWindowInsetBottom();

        // Dispatch to every child and keep the smallest inset seen on each side
        ViewPager viewPager = this.pager;
        for (int i = 0, count = viewPager.getChildCount(); i < count; ++i) {
            // Each child receives the pager's insets rather than the previous child's result, so
            // overlapping pages all see the full insets.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), insets);
            innerRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), innerRect.left);
            innerRect.top = Math.min(childInsets.getSystemWindowInsetTop(), innerRect.top);
            innerRect.right = Math.min(childInsets.getSystemWindowInsetRight(), innerRect.right);
            innerRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), innerRect.bottom);
        }

        // For example, a system top inset of 24, with one page returning 0 and another returning
        // 24, gives a returned top of 0, and with no children the starting values come back
        // unchanged.
        return insets.replaceSystemWindowInsets(innerRect.left, innerRect.top, innerRect.right, innerRect.bottom);
    }
}

/*
 * Measures and places a scrolling child of a CoordinatorLayout against an AppBarLayout header that
 * a subclass picks from the child's dependencies through findAppBar. Measuring adds the header's
 * scroll range to the available height, so the child can still fill the space once the header
 * scrolls away. Layout starts the child at the header's bottom, applies gravity and horizontal
 * insets, then moves it up by a share of maxVerticalOffset. childRect and outRect are scratch
 * rects reused on every layout, and overlapOffset keeps the gap between the child's top and the
 * header's bottom.
 */
package behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.o_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;

import l0.r_2;
import l0.w0_2;
import l0.w2_2;

public abstract class AppBarScrollingViewBehavior extends ViewOffsetBehavior<View> {

    public final Rect childRect = new Rect();
    public int overlapOffset = 0;
    public final Rect outRect = new Rect();
    public int maxVerticalOffset;

    public AppBarScrollingViewBehavior() {
    }

    public AppBarScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean i(final CoordinatorLayout coordinatorLayout, final View child,
                           final int parentWidthMeasureSpec, final int widthUsed,
                           final int parentHeightMeasureSpec) {
        // Only MATCH_PARENT and WRAP_CONTENT heights are measured here; a fixed height, or no
        // header among the dependencies, returns false without measuring.
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            final ArrayList dependencies =
                    coordinatorLayout.e(child);
            final AppBarLayout header = findAppBar(dependencies);
            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A spec size of 0 falls back to the coordinator's current height. Otherwise the
                // insets' e() and b() are added back when w0_2.d_2.b(header) holds.
                if (availableHeight > 0) {
                    if (w0_2.d_2.b(header)) {
                        final w2_2 insets = coordinatorLayout.getLastWindowInsets();
                        if (insets != null) {
                            availableHeight += insets.e() + insets.b();
                        }
                    }
                } else {
                    availableHeight = coordinatorLayout.getHeight();
                }
                // Example: available 1000 and a header measured at 200 give 1200, since the
                // default scroll range is the full header height. A plain behavior then subtracts
                // the header to get 1000, while SearchBar's keeps 1200 and shifts the child up by
                // 200.
                int height = availableHeight + getScrollRange(header);
                int headerHeight = header.getMeasuredHeight();

                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    // Keep the full height and shift the child up behind the header instead
                    child.setTranslationY(-headerHeight);
                } else {
                    child.setTranslationY(0);
                    height -= headerHeight;
                }
                // MATCH_PARENT becomes EXACTLY and WRAP_CONTENT becomes AT_MOST, so a wrapped
                // child may come out shorter than the computed height.
                final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
                        childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                                ? View.MeasureSpec.EXACTLY
                                : View.MeasureSpec.AT_MOST);
                coordinatorLayout.s(child, parentWidthMeasureSpec,
                        widthUsed, heightMeasureSpec);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void layoutChild(final CoordinatorLayout parent, final View child,
                                  final int layoutDirection) {
        final AppBarLayout header = findAppBar(parent.e(child));
        if (header != null) {
            final CoordinatorLayout.f_2 lp =
                    (CoordinatorLayout.f_2) child.getLayoutParams();
            final Rect available = childRect;
            // The top is the header's bottom, and the bottom is pushed down by the same amount, so
            // the rect stays as tall as the padded parent.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final w2_2 parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null
                    && w0_2.d_2.b(parent)
                    && !w0_2.d_2.b(child)) {
                // If we're set to handle insets but this child isn't, then it has been measured as
                // if there are no insets. We need to lay it out to match horizontally.
                // Top and bottom and already handled in the logic above
                available.left += parentInsets.c();
                available.right -= parentInsets.d();
            }

            final Rect out = outRect;
            r_2.b(
                    resolveGravity(lp.c),
                    child.getMeasuredWidth(),
                    child.getMeasuredHeight(),
                    available,
                    out,
                    layoutDirection);

            // With the default ratio of 1.0 and maxVerticalOffset 50, the value 50 goes through
            // o_2.b with bounds 0 and 50. A maxVerticalOffset of 0 skips this and gives no shift.
            final int offset = maxVerticalOffset == 0 ? 0 : o_2.b((int) (getOverlapRatio(header) * (float) maxVerticalOffset), 0, maxVerticalOffset);
            child.layout(out.left, out.top - offset, out.right, out.bottom - offset);
            // This is taken from out.top before the shift, so with top gravity and a top margin of
            // 8 it is 8.
            overlapOffset = out.top - header.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            overlapOffset = 0;
        }
    }

    /**
     * At the default ratio of 1.0, the whole of maxVerticalOffset is applied in layout.
     */
    public float getOverlapRatio(View child) {
        return 1.0f;
    }

    public int getScrollRange(View view) {
        return view.getMeasuredHeight();
    }

    /**
     * A null result makes measuring return false and layout fall back to the superclass.
     */
    public abstract AppBarLayout findAppBar(ArrayList dependencies);

    /**
     * NO_GRAVITY is read as TOP | START.
     */
    private static int resolveGravity(final int gravity) {
        return gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
    }
}

package app.search;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fast-scroll bar state of a list, as PagingScrollListener type 11 keeps it up to date on each
 * scroll: whether the content needs a vertical or horizontal bar, the thumb sizes and centres, and
 * the bar's state (0 hidden, 1 shown). The library's own FastScroller is not public, so the
 * listener works on this one.
 */
public final class FastScroller {
    public final int mScrollbarMinimumRange;
    public final RecyclerView mRecyclerView;
    public int mRecyclerViewWidth;
    public int mRecyclerViewHeight;
    public boolean mNeedVerticalScrollbar;
    public boolean mNeedHorizontalScrollbar;
    public int mVerticalThumbCenterY;
    public int mVerticalThumbHeight;
    public int mHorizontalThumbCenterX;
    public int mHorizontalThumbWidth;
    public int mState;

    public FastScroller(RecyclerView recyclerView, int scrollbarMinimumRange) {
        this.mRecyclerView = recyclerView;
        this.mScrollbarMinimumRange = scrollbarMinimumRange;
        this.mRecyclerViewWidth = recyclerView.getWidth();
        this.mRecyclerViewHeight = recyclerView.getHeight();
    }

    /** Keeps the new state and redraws the list, which draws the bar for it. */
    public void setState(int state) {
        mState = state;
        mRecyclerView.invalidate();
    }
}

/*
 * Stand-in, written for this app, for the CardSlider library's pager, which no registry here serves.
 * Only what the app uses: setAdapter (any RecyclerView adapter), setAutoSlideTime and getAutoSlideTime.
 * A horizontal list that settles on one card at a time; while attached, with more than one card, it moves
 * on to the next card every autoSlideTime seconds (back to the first after the last), and waits again
 * after the user drags it. A time of 0 or less stops the sliding.
 */
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardSliderViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final Runnable slide = this::slideToNext;
    // seconds between two slides
    private int autoSlideTime = 5;

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    removeCallbacks(slide);
                } else if (newState == SCROLL_STATE_IDLE) {
                    scheduleSlide();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        scheduleSlide();
    }

    public int getAutoSlideTime() {
        return autoSlideTime;
    }

    public void setAutoSlideTime(int autoSlideTime) {
        this.autoSlideTime = autoSlideTime;
        scheduleSlide();
    }

    /** The position of the card the pager has settled on, 0 when none is laid out yet. */
    private int currentPosition() {
        View card = snapHelper.findSnapView(getLayoutManager());
        return card == null ? 0 : Math.max(0, getChildAdapterPosition(card));
    }

    private void scheduleSlide() {
        removeCallbacks(slide);
        if (autoSlideTime > 0 && isAttachedToWindow()) {
            postDelayed(slide, autoSlideTime * 1000L);
        }
    }

    private void slideToNext() {
        Adapter adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 1) {
            int next = (currentPosition() + 1) % adapter.getItemCount();
            if (next == 0) {
                scrollToPosition(0);
            } else {
                smoothScrollToPosition(next);
            }
        }
        scheduleSlide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slide);
        super.onDetachedFromWindow();
    }
}

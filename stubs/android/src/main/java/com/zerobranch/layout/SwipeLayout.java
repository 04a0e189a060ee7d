/*
 * Stand-in, written for this app, for the SwipeLayout library, which no registry here serves.
 * Only what the app uses: setEnabledSwipe, setOnActionsListener and the view itself.
 * The last child is the surface that follows a horizontal drag; the children before it are the side views
 * laid out beneath it (a side view at the left edge is revealed by a drag to the right, one at the right edge
 * by a drag to the left; with no side view on that side the surface can be dragged the whole width away).
 * Released past half the way, the surface opens and the listener's onOpen runs; otherwise, or on a drag
 * back or a tap on the open surface, it closes and onClose runs.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /** Directions given to onOpen: the side whose view the swipe revealed. */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    /** Told when a swipe opens the layout and when it closes again. */
    public interface SwipeActionsListener {
        default void onOpen(int direction) {
        }

        default void onClose() {
        }
    }

    private final int touchSlop;
    private boolean enabledSwipe = true;
    private SwipeActionsListener actionsListener;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private boolean open;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnabledSwipe(boolean enabledSwipe) {
        this.enabledSwipe = enabledSwipe;
        if (!enabledSwipe) {
            close();
        }
    }

    public void setOnActionsListener(SwipeActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * How far the surface may move to reveal the left (or right) side, in px: the width of the side view
     * lying at that edge, none if only the other edge has one, the whole width if there is no side view.
     */
    private float reach(boolean leftSide) {
        boolean anySide = false;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View side = getChildAt(i);
            anySide = true;
            boolean atLeft = side.getLeft() <= getPaddingLeft();
            boolean atRight = side.getRight() >= getWidth() - getPaddingRight();
            if (atLeft != atRight && atLeft == leftSide) {
                return side.getWidth();
            }
        }
        return anySide ? 0 : getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enabledSwipe || surface() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                }
                return dragging;
            default:
                return false;
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View surface = surface();
        if (!enabledSwipe || surface == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = surface.getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    float x = Math.max(-reach(false), Math.min(reach(true), startTranslation + dx));
                    surface.setTranslationX(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    settle(surface);
                } else if (open) {
                    close();
                } else {
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(surface);
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    /** Opens towards the side the surface was dragged past half its reach; else closes. */
    private void settle(View surface) {
        float x = surface.getTranslationX();
        float left = reach(true);
        float right = reach(false);
        if (x > 0 && left > 0 && x > left / 2f) {
            openTo(surface, left, LEFT);
        } else if (x < 0 && right > 0 && -x > right / 2f) {
            openTo(surface, -right, RIGHT);
        } else {
            close();
        }
    }

    private void openTo(View surface, float x, int direction) {
        surface.animate().translationX(x).setDuration(200L).start();
        open = true;
        if (actionsListener != null) {
            actionsListener.onOpen(direction);
        }
    }

    private void close() {
        View surface = surface();
        if (surface == null) {
            return;
        }
        surface.animate().translationX(0f).setDuration(200L).start();
        if (open) {
            open = false;
            if (actionsListener != null) {
                actionsListener.onClose();
            }
        }
    }
}

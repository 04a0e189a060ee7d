/*
 * Moves a view sideways for a SwipeDismissBehavior and decides on release whether it leaves.
 * Capture records the pointer and the start left, and every clamp, fade and settle step measures
 * from that start. On release a target is chosen. If the drag helper then starts settling, a
 * DismissRunnable finishes the motion frame by frame and reports the dismissal; otherwise the
 * dismissal is reported at once. Drag state changes are also passed to PendingMessenger for the
 * bar's timeout.
 */
package ui.motion;

import compat.ViewStyleApplier;

import android.view.View;
import android.view.ViewParent;

import bar.BarCallback;
import bar.BarDismissListener;
import bar.BarRecord;
import bar.TransientBar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.database.PendingMessenger;

// Drag callback for swipe-to-dismiss.
public final class SwipeDismissDragCallback extends com.bumptech.glide.AppHelpers {
    /**
     * -1 means no pointer holds the view, so g0 accepts any pointer; X puts it back to -1 on
     * release.
     */
    public int activePointerId;
    public final SwipeDismissBehavior behavior;
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    // Horizontal drag range of the view.
    @Override
    public final int J(View view) {
        return view.getWidth();
    }

    // The view was captured: remember the pointer and the start position.
    @Override
    public final void U(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            // behavior.d is true only while requestDisallowInterceptTouchEvent runs and is cleared
            // straight after.
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    // Drag state changed: idle reschedules the timeout, dragging or settling cancels it.
    @Override
    public final void V(int state) {
        BarDismissListener listener = this.behavior.b;
        if (listener != null) {
            TransientBar target = listener.bar;
            if (state == 0) {
                PendingMessenger messenger = PendingMessenger.getInstance();
                BarCallback current = target.callback;
                // The current-record check and the scheduling run together under messenger.lock.
                synchronized (messenger.lock) {
                    if (messenger.isCurrent(current)) {
                        messenger.scheduleTimeout((BarRecord) messenger.current);
                    }
                }
                return;
            }
            // States other than 0, 1 and 2 do nothing.
            if (state == 1 || state == 2) {
                PendingMessenger.getInstance().cancel(target.callback);
            }
        }
    }

    // Fades the view out as it moves away from its start position.
    @Override
    public final void W(int left, int top, int dx, View view) {
        float width = view.getWidth();
        SwipeDismissBehavior behavior = this.behavior;
        // Both thresholds are fractions of the width. Example: width 400, f 0.1 and g 0.6 give 40
        // and 240; at distance 140 the offset is 100, so alpha is 1 - 100/200 = 0.5.
        float fadeStart = width * behavior.f;
        float fadeEnd = view.getWidth() * behavior.g;
        float distance = Math.abs(left - this.startLeft);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
            return;
        }
        if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
            return;
        }
        float offset = distance - fadeStart;
        view.setAlpha(Math.min(Math.max(0.0f, 1.0f - (offset / (fadeEnd - fadeStart))), 1.0f));
    }

    // The view was released: settle it back or off screen and dismiss when it left.
    @Override
    public final void X(View view, float xVelocity, float yVelocity) {
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior behavior = this.behavior;
        int targetLeft;
        settle: {
            if (xVelocity != 0.0f) {
                WeakHashMap viewTags = ViewStyleApplier.viewTags;
                boolean rtl = view.getLayoutDirection() == 1;
                int swipeDirection = behavior.e;
                // With a fling, e equal to 2 dismisses in either direction. With 0, only a fling
                // toward the end side dismisses (positive velocity in LTR, negative in RTL), and 1
                // is the mirror of that. Any other value always sends the view back.
                if (swipeDirection != 2 && (swipeDirection == 0 ? rtl ? !(xVelocity < 0.0f) : !(xVelocity > 0.0f)
                        : swipeDirection != 1 || (rtl ? !(xVelocity > 0.0f) : !(xVelocity < 0.0f)))) {
                    targetLeft = this.startLeft;
                    break settle;
                }
            } else {
                // Without velocity the view must have moved at least half its width, rounded.
                // Example: width 300 gives 150, so 149 goes back and 150 leaves.
                int moved = view.getLeft() - this.startLeft;
                int round = Math.round(view.getWidth() * 0.5f);
                if (Math.abs(moved) < round) {
                    targetLeft = this.startLeft;
                    break settle;
                }
            }
            // A negative velocity always leaves to the left by a full width. Otherwise the view
            // leaves on the side it is on: start 0, width 300, released at -160 with no velocity
            // gives -300.
            if (!(xVelocity < 0.0f)) {
                int left = view.getLeft();
                int start = this.startLeft;
                if (left >= start) {
                    targetLeft = start + width;
                } else {
                    targetLeft = this.startLeft - width;
                }
            } else {
                targetLeft = this.startLeft - width;
            }
            dismiss = true;
        }
        // When settleAt returns true, the remaining motion and the dismiss call go to the posted
        // DismissRunnable. When it returns false, the listener is called here.
        if (behavior.a.settleAt(targetLeft, view.getTop())) {
            DismissRunnable runnable = new DismissRunnable(behavior, view, dismiss);
            WeakHashMap viewTags = ViewStyleApplier.viewTags;
            view.postOnAnimation(runnable);
            return;
        }
        if (dismiss) {
            BarDismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    // Whether the view may be captured by this pointer.
    @Override
    public final boolean g0(View view, int pointerId) {
        int captured = this.activePointerId;
        // A second pointer cannot take a view that another pointer holds, and the behavior's s
        // check must also pass.
        return (captured == -1 || captured == pointerId) && this.behavior.s(view);
    }

    // Clamps the horizontal position to the allowed swipe directions.
    @Override
    public final int j(View view, int left, int dx) {
        int min;
        int max;
        WeakHashMap viewTags = ViewStyleApplier.viewTags;
        boolean rtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.e;
        // For e equal to 0, LTR allows [start, start+width] and RTL [start-width, start]; 1
        // mirrors that, and any other value allows both sides. Example: start 0, width 300, e 0 in
        // LTR clamps -50 to 0 and 350 to 300.
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                min = this.startLeft - view.getWidth();
                max = view.getWidth() + this.startLeft;
            } else if (rtl) {
                min = this.startLeft;
                max = view.getWidth() + min;
            } else {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            }
        } else if (rtl) {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        } else {
            min = this.startLeft;
            max = view.getWidth() + min;
        }
        return Math.min(Math.max(min, left), max);
    }

    // The view does not move vertically.
    @Override
    public final int k(View view, int top) {
        return view.getTop();
    }
}

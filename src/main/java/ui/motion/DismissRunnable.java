/*
 * Runnable whose behaviour is fixed by the constructor used: the SwipeDismissBehavior constructor
 * sets kind 0 and the r0_2 constructor sets kind 1. For kind 0 it reposts itself on the next
 * animation frame until settling ends. Kind 1 makes one call to g0_2.a with the c fields of both
 * objects and the flag.
 */
package ui.motion;

import compat.ViewStyleApplier;

import drag.DragHelper;

import android.view.View;

import androidx.fragment.app.g0_2;
import androidx.fragment.app.r0_2;

import bar.BarDismissListener;

import collection.ViewNameMap;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

// Kind 0 keeps settling a swiped view and reports the dismissal once it is done.
public final class DismissRunnable implements Runnable {

    /**
     * For kind 0, decides whether the listener is called once settling ends.
     * SwipeDismissDragCallback passes false when the view was sent back to its start position.
     */
    public final boolean dismissed;

    public final Object view;
    public final int kind;

    public final Object owner;

    public DismissRunnable(SwipeDismissBehavior owner, View view, boolean dismissed) {
        this.kind = 0;
        this.owner = owner;
        this.view = view;
        this.dismissed = dismissed;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean dismissed = this.dismissed;
        Object owner = this.owner;
        Object view = this.view;
        switch (kind) {
            case 0:
                View target = (View) view;
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) owner;
                DragHelper dragHelper = behavior.a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap viewTags = ViewStyleApplier.viewTags;
                    // The same instance is posted again, so the loop runs frame by frame until
                    // continueSettling returns false or the drag helper is null.
                    target.postOnAnimation(this);
                } else if (dismissed) {
                    BarDismissListener listener = behavior.b;
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
                return;
            default:
                g0_2.a(((r0_2) view).c, ((r0_2) owner).c, dismissed);
                return;
        }
    }

    public DismissRunnable(r0_2 view, r0_2 owner, boolean dismissed, ViewNameMap nameMap) {
        this.kind = 1;
        this.view = view;
        this.owner = owner;
        this.dismissed = dismissed;
    }
}

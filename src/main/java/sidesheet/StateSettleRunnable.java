/*
 * Calls behavior.t(sheet, state, false) on the sheet held by behavior.o when run. Because the
 * runnable may be posted and run later, it does nothing if that reference has been cleared by
 * then.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateSettleRunnable implements Runnable {

    public final SideSheetBehavior behavior;
    public final int state;

    public StateSettleRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final void run() {
        final SideSheetBehavior behavior = this.behavior;
        final View sheet = (View) behavior.o.get();
        if (sheet != null) {
            behavior.t(sheet, this.state, false);
        }

    }
}

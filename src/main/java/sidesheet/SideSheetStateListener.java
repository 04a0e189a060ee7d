/*
 * Moves a SideSheetBehavior to the state given at construction when its a callback fires, and
 * always returns true. States 1 and 2 throw IllegalArgumentException, whose message names DRAGGING
 * or SETTLING. When the behavior's reference o holds a sheet view, a StateSettleRunnable does the
 * move. It is posted to the sheet if the sheet's parent has a layout requested and
 * w0_2.g_2.b(sheet) holds, and runs at once otherwise. With no sheet, behavior.s(state) is called
 * instead.
 */
package sidesheet;

import android.view.View;
import android.view.ViewParent;


import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import l0.w0_2;

import m0.w_2;

public final class SideSheetStateListener implements w_2 {

    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateListener(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        SideSheetBehavior behavior = this.behavior;
        int state = this.state;
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(A2.StringUtils.join(new StringBuilder("STATE_"),
                    state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = behavior.o;
        if (viewRef != null && viewRef.get() != null) {
            View sheet = (View) behavior.o.get();
            StateSettleRunnable settleRunnable = new StateSettleRunnable(behavior, state);
            ViewParent parent = sheet.getParent();
            // Settle after the pending layout pass if one is requested
            boolean postToSheet = parent != null && parent.isLayoutRequested() && w0_2.g_2.b(sheet);
            if (postToSheet) {
                sheet.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        } else {
            behavior.s(state);
        }
        return true;
    }
}

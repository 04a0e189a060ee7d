/*
 * Runs the first button's action from the inactive-session screen's error response when the button
 * is clicked, passing that screen, the string IN_ACTIVE_SESSIONS and null to AppUtils.openAction.
 */
package app.dialogs;

import android.view.View;

import app.callbacks.AppUtils;

import net.welretro.android.activities.InActiveSessionActivity;

public final class InActiveSessionBtn1Listener implements View.OnClickListener {

    public final InActiveSessionActivity activity;

    public InActiveSessionBtn1Listener(InActiveSessionActivity inActiveSessionActivity) {
        this.activity = inActiveSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        InActiveSessionActivity inActiveSessionActivity = this.activity;
        // errorResponse is read on each click, so it must be set before the button can be pressed.
        AppUtils.openAction(inActiveSessionActivity, inActiveSessionActivity.errorResponse.getBtn1Action(), "IN_ACTIVE_SESSIONS", null);
    }
}

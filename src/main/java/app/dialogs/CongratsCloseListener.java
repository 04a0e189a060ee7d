/*
 * Closes the congratulations screen when the view this listener is set on is clicked, by calling
 * finish() on that activity.
 */
package app.dialogs;

import android.view.View;

import net.welretro.android.activities.CongratsActivity;

public final class CongratsCloseListener implements View.OnClickListener {

    public final CongratsActivity activity;

    public CongratsCloseListener(CongratsActivity congratsActivity) {
        this.activity = congratsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

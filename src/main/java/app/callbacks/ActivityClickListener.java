/*
 * Click listener that turns any click into a goBack call on the activity it was built with.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import net.welretro.android.activities.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity must be a BaseActivity, or the cast throws ClassCastException on the first
     * click.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) this.activity).goBack();
    }
}

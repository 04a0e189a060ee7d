/*
 * On each click, hides the keyboard for the stored activity and then calls its goBack. The stored
 * activity has to be a BaseActivity, or the cast throws.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import net.welretro.android.activities.BaseActivity;

public final class BaseActivityExitListener implements View.OnClickListener {

    public final Activity activity;

    public BaseActivityExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(activity);
        ((BaseActivity) activity).goBack();
    }
}

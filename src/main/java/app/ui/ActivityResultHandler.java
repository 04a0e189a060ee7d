/*
 * Routes an activity result to the controller in the shared ActivityLaunchers. Mode 0 reopens the
 * camera, and any other mode hands the returned Intent to onMediaPicked. Both branches act only on
 * RESULT_OK, so a cancelled result does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult and is fixed at construction.
     */
    public final int mode;
    public final ActivityLaunchers owner;

    public ActivityResultHandler(ActivityLaunchers owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {

        switch (mode) {
            case 0:
                ActivityResult result1 = (ActivityResult) obj;
                if (result1.getResultCode() == Activity.RESULT_OK) {
                    result1.getData();
                    owner.controller.openCamera();
                }
                return;
            default:
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // getData() may be null when the launched activity set no result Intent, and
                    // it is passed on as it is.
                    Intent data = result.getData();
                    owner.controller.onMediaPicked(data);
                }
                return;
        }
    }
}

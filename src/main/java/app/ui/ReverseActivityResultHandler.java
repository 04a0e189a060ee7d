/*
 * Routes an activity result to the controller in the shared ActivityLaunchers, with the mode
 * mapping swapped from ActivityResultHandler. Mode 0 hands the returned Intent to onMediaPicked,
 * and any other mode reopens the camera. Both branches act only on RESULT_OK.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ReverseActivityResultHandler implements ActivityResultCallback {
    /**
     * Picks the branch in onActivityResult and is fixed at construction.
     */
    public final int mode;
    public final ActivityLaunchers owner;

    public ReverseActivityResultHandler(ActivityLaunchers owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {

        switch (mode) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // getData() may be null when the launched activity set no result Intent, and
                    // it is forwarded as it is.
                    Intent data = result.getData();
                    owner.controller.onMediaPicked(data);
                }
                return;
            default:
                ActivityResult result1 = (ActivityResult) obj;
                if (result1.getResultCode() == Activity.RESULT_OK) {
                    result1.getData();
                    owner.controller.openCamera();
                }
                return;
        }
    }
}

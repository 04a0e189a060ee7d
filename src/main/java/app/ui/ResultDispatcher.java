/*
 * Result callback for TrackDeleter's intent-sender launcher. Kind 0 marks a fragment registration
 * and kind 1 an activity registration, but both branches act alike: RESULT_OK calls onDeleteResult
 * and any other result is ignored.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final TrackDeleter owner;

    public ResultDispatcher(TrackDeleter TrackDeleter, int arg) {
        kind = arg;
        owner = TrackDeleter;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int resultCode = kind;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (resultCode) {
            case 0:
            {
                TrackDeleter TrackDeleter = owner;
                // getClass() throws NullPointerException if the owner is null; -1 is
                // Activity.RESULT_OK, which the system delete request returns when the user
                // confirms.
                TrackDeleter.getClass();
                int i = -1;
                if (activityResult.getResultCode() == i) {
                    TrackDeleter.onDeleteResult();
                    return;
                }
                return;
            }
            default: {
                TrackDeleter TrackDeleter2 = owner;
                TrackDeleter2.getClass();
                int i2 = -1;
                if (activityResult.getResultCode() == i2) {
                    TrackDeleter2.onDeleteResult();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}

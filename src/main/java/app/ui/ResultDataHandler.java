/*
 * Activity-result callback that, only for result code -1 (RESULT_OK), gives the returned Intent to
 * onFilesPicked on the owner's listener, cast to MediaPickResultHandler. Any other code does
 * nothing.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultDataHandler implements ActivityResultCallback {
    public final ResultLauncherHolder owner;

    public ResultDataHandler(ResultLauncherHolder owner) {
        this.owner = owner;
    }


    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;

        if (result.getResultCode() == -1) {
            ((MediaPickResultHandler) owner.listener).onFilesPicked(result.getData());
        }
    }
}

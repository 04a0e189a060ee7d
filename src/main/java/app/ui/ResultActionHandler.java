/*
 * Activity-result callback that, only for result code -1 (RESULT_OK), passes the returned Intent
 * to the owner's listener, cast to MediaPickResultHandler, through onFilesPicked. Other results
 * are ignored.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ResultActionHandler implements ActivityResultCallback {
    public final ResultLauncherHolder owner;

    public ResultActionHandler(ResultLauncherHolder owner) {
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

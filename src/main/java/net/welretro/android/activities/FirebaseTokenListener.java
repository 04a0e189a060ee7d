/*
 * Receives the outcome of a messaging-token request and, when it succeeded, uploads the token to
 * the backend through the shared API client; failures are dropped without retry or logging.
 */
package net.welretro.android.activities;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.EmptyResponseCallback;
import network.ApiClient;
import utils.AppUtils;

public final class FirebaseTokenListener implements OnCompleteListener<String> {
    public final SplashScreenActivity splashActivity;
    public final SplashScreenActivity.Marker listener;

    public FirebaseTokenListener(SplashScreenActivity splashScreenActivity, SplashActivityHolder holder) {
        this.splashActivity = splashScreenActivity;
        this.listener = holder;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // Only a successful task carries a result, since getResult on a failed task throws instead
        // of returning.
        if (task.isSuccessful()) {
            String result = task.getResult();
            SplashActivityHolder splashActivityHolder = (SplashActivityHolder) this.listener;
            splashActivityHolder.getClass();
            int i = SplashScreenActivity.DEFAULT_TYPE;
            splashActivityHolder.splashActivity.getClass();
            // The empty callback discards whatever the server sends back.
            AppUtils.executeRequest(ApiClient.getApi().updateFirebaseToken(result), new EmptyResponseCallback(), null);
        }
    }
}

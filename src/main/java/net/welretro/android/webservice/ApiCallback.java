/*
 * Base Retrofit callback that sorts every outcome of a request. A successful ApiResponse body goes
 * to onApiSuccess or onSuccessWithoutBody, a 5xx status goes to handleServerError, and any other
 * status goes to onHttpError. Network exceptions go to onFailure. A retry re-enqueues a clone with
 * this same object, so retryCount is shared by all attempts and by both the 400 and the timeout
 * retries. Subclasses must supply onApiSuccess and may override onMessage and getSource. onMessage
 * receives "" on success and an error code or exception message otherwise.
 */
package net.welretro.android.webservice;

import app.callbacks.AppUtils;
import app.screens.FileManagerFragment;
import app.ui.IpAlertBanner;
import app.ui.SnackbarAnimator;
import app.animation.ViewEffects;
import com.google.gson.Gson;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.InActiveSessionActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.UserAccessErrorResponse;

import okhttp3.Headers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback implements Callback {
    /**
     * Set by the caller and may be null; stopLoading and the failure caption then skip all UI
     * work.
     */
    public FragmentActivity activity;
    /**
     * Never reset. For example, after three 400 retries a later timeout gets no retry, because
     * timeout retries need retryCount below 1.
     */
    public int retryCount = 0;
    public final MyApplication app = MyApplication.instance;

    public void onMessage(String message) {
    }

    /**
     * Read by handleServerError to tag the stored retry action; override to report another source.
     */
    public String getSource() {
        return "in-app";
    }

    /**
     * Called with the 5xx status from onResponse and with 0 at the start of every onFailure. It
     * registers a retry action bound to this callback in the shared app config.
     */
    public void handleServerError(int errorCode) {
        app.appConfig.retryAction = new io.sentry.android.replay.util.TargetCallbackHolder(this, 17);
        app.appConfig.setSource(getSource());
    }

    /**
     * The snackbar is touched only while the activity is alive and is a BaseActivity with a
     * layoutHolder. The empty message is sent in every case.
     */
    public void dismissLoading() {
        if (AppUtils.isActivityAlive(this.activity)) {
            if (this.activity instanceof BaseActivity) {
                SnackbarAnimator snackbarAnimator = ((BaseActivity) this.activity).layoutHolder;

                if (snackbarAnimator != null) {
                    snackbarAnimator.showSnackbar();
                }
            }
        }
        onMessage("");
    }

    /**
     * Reached when a successful body is an ApiResponse whose isDone() is false. It ends loading
     * without the error snackbar.
     */
    public void onSuccessWithoutBody(Call call, Response response) {
        stopLoading(false);
        onMessage("");
    }

    /**
     * Drops the login state on the shared application object and refreshes the IP alert banner to
     * match.
     */
    public void clearSession() {
        MyApplication app = this.app;

        app.loggedIn = false;
        app.sessionKey = null;

        new IpAlertBanner(this.activity).refresh();
        onMessage("");
    }

    /**
     * Gives the HTTP status as text for an ExoPlayer response-code exception and null for any
     * other IOException.
     */
    public static String errorCodeOf(IOException e) {
        if (e instanceof InvalidResponseCodeException) {
            return String.valueOf(((InvalidResponseCodeException) e).responseCode);
        }
        return null;
    }

    /**
     * Handles every non-5xx code, including a 2xx response whose body is null or not an
     * ApiResponse. For example, a 200 with no body reaches onMessage("200") and then
     * stopLoading(true).
     */
    public void onHttpError(Call call, Response response) {
        int errorCode = response.code();

        if (String.valueOf(errorCode).equals("400")) {
            String messageError = String.valueOf(errorCode);

            // Retry up to three times
            if (retryCount < 3) {
                // A Retrofit Call runs only once, so a clone is sent. With retryCount at 0, 1 and
                // 2 the request is re-sent, giving at most four attempts; the fourth 400 ends
                // loading with the error shown.
                call.clone().enqueue(this);
                retryCount++;
                return;
            }

            stopLoading(true);
            onMessage(messageError);
            return;
        }

        // Each non-400 code is reported here first, including a 406, before any of its early
        // returns.
        onMessage(String.valueOf(errorCode));

        // 406: user access error, handled only once
        if (errorCode == 406) {
            MyApplication app = MyApplication.instance;
            // Once a 406 message has been parsed, this flag makes every later 406, from any
            // callback, return without opening a screen. Nothing shown here clears it.
            if (app.enabledFlag) {
                return;
            }

            String userAccessErrorJson = null;

            // The error body is parsed into Error through ApiCallback$2's type, and its message is
            // itself JSON for UserAccessErrorResponse. With no body or a null message the flag
            // stays unset and the method returns without stopLoading.
            if (response.errorBody() != null) {
                net.welretro.android.struct.Error error = (net.welretro.android.struct.Error) new Gson()
                        .fromJson(response.errorBody().charStream(), new ApiCallback$2().getType());
                userAccessErrorJson = error != null ? error.getMessage() : null;
            }

            if (userAccessErrorJson != null) {
                app.enabledFlag = true;

                UserAccessErrorResponse errorResponse = (UserAccessErrorResponse) AppUtils.deserialize(UserAccessErrorResponse.class, userAccessErrorJson);
                String type = errorResponse.getType();
                Action logoutAction = errorResponse.getLogoutAction();
                Context context = MyApplication.instance.getApplicationContext();

                // Types not listed here do nothing beyond setting the flag.
                switch (type) {
                    case "invalid_user_credential":
                    case "invalid_token":
                        // Nothing opens unless the payload carries a logout action.
                        if (logoutAction != null) {
                            logoutAction.setLoginType(56);
                            AppUtils.openAction(context, logoutAction, "API_CALLBACK_LOG_OUT_DIALOG", null);
                        }
                        break;
                    case "inactive_session":
                        Context inactive_session = MyApplication.instance.getApplicationContext();
                        Intent inactive_session_intent = new Intent(inactive_session, InActiveSessionActivity.class);
                        inactive_session_intent.putExtra("userAccessErrorJson", userAccessErrorJson);
                        // Starting from the application context needs NEW_TASK. The clear flags
                        // drop the existing task, so back cannot return to the failed screen.
                        inactive_session_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        inactive_session.startActivity(inactive_session_intent);
                        break;
                    case "banned":
                        Context ban = MyApplication.instance.getApplicationContext();
                        Intent ban_intent = new Intent(ban, TicketActivity.class);
                        ban_intent.putExtra("userAccessErrorJson", userAccessErrorJson);
                        ban_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ban.startActivity(ban_intent);
                        break;
                    case "illegal_downgrade":
                        // A restart is requested through the same openAction path, using a fresh
                        // action with no payload.
                        Action illegal_downgrade = new Action();
                        illegal_downgrade.setTargetType("restart");
                        AppUtils.openAction(context, illegal_downgrade, "API_CALLBACK_LOG_OUT_DIALOG", null);
                }
            }
            return;
        }

        // Codes other than 400 and 406 end loading with the error snackbar shown.
        stopLoading(true);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        handleServerError(0);

        // Handle Timeout
        if (t instanceof SocketTimeoutException) {
            final String message = t.getMessage();
            // A timeout is retried only once, and only if this callback has made no earlier retry.
            if (retryCount < 1) {
                call.clone().enqueue(this);
                retryCount++;
                return;
            }

            stopLoading(true);
            onMessage(message);
            return;
        }

        // Other failures do not call stopLoading. The message may be null when the throwable has
        // none.
        String message = t.getMessage();
        // Handle other failure types
        onMessage(message);

        FragmentActivity activity = this.activity;

        if (activity != null) {
            TextView txtCaption = (TextView) activity.findViewById(R.id.txtCaption);

            // The caption must exist in the current layout and be hidden, so repeated failures do
            // not restart its animation. The delayed task runs 3000 ms later.
            if (txtCaption != null && txtCaption.getVisibility() != View.VISIBLE) {
                txtCaption.setText(activity.getString(R.string.error_fetching_text));
                ViewEffects.showAnimated(txtCaption);

                new Handler().postDelayed(new B.DelayedCollapse(txtCaption, 2), 3000);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // IP range alert (1 = enabled, otherwise disabled)
            Headers headers = response.headers();
            // Checked on every successful response, before the body. "1" enables the alert, while
            // "0", "2", blank or absent disable it. A non-blank value that is not an integer makes
            // parseInt throw.
            String rangeIpAlert = headers.get("range-ip-alert");
            boolean alertEnable = false;

            if (AppUtils.isNotBlank(rangeIpAlert)) {
                alertEnable = (Integer.parseInt(rangeIpAlert) == 1);
            }

            app.adsEnabled = alertEnable;

            // When the alert is off, the login state is cleared before the banner refresh.
            if (!app.adsEnabled) {
                app.loggedIn = false;
                app.sessionKey = null;
            }

            new IpAlertBanner(this.activity).refresh();

            Object body = response.body();

            // A successful response with a null body or a body that is not an ApiResponse falls
            // through to the status handling below.
            if (body != null) {
                if (body instanceof ApiResponse) {
                    if (((ApiResponse) body).isDone()) {
                        onApiSuccess(call, response);
                    } else {
                        onSuccessWithoutBody(call, response);
                    }
                    return;
                }
            }
        }

        int errorCode = response.code();

        // A 5xx status only registers the retry; neither onMessage nor stopLoading runs for it.
        if (errorCode >= 500 && errorCode <= 599) {
            handleServerError(response.code());
            return;
        }

        onHttpError(call, response);
    }

    /**
     * Called only for a successful response whose body is an ApiResponse with isDone() true.
     */
    public abstract void onApiSuccess(Call call, Response response);

    /**
     * Returns without effect when the activity is null, is not a BaseActivity, or has no
     * layoutHolder.
     */
    public final void stopLoading(boolean showErrorMessage) {
        FragmentActivity activity = this.activity;

        if (activity != null) {
            if (this.activity instanceof BaseActivity) {
                SnackbarAnimator snackbarAnimator = ((BaseActivity) this.activity).layoutHolder;

                if (snackbarAnimator != null) {
                    snackbarAnimator.showAnimated();
                } else {
                    return;
                }

                if (showErrorMessage) {
                    snackbarAnimator.showSnackbar();
                }

                // For example, on an error while the browser_fragment slot holds a
                // FileManagerFragment, the navbar is hidden. In every other case it is shown.
                if (this.activity instanceof MainActivity) {
                    Fragment fragment = ((MainActivity) this.activity).getSupportFragmentManager().findFragmentById(R.id.browser_fragment);

                    if (showErrorMessage) {
                        ((MainActivity) this.activity).setNavbarVisible(!(fragment instanceof FileManagerFragment));
                    } else {
                        ((MainActivity) this.activity).setNavbarVisible(true);
                    }
                }
            }
        }
    }

    /**
     * Show alert message
     * @param msg String
     */
    public void showAlertMessage(String msg) {
        // Marks the user as logged in and stores msg as the session key, then refreshes the banner
        // and passes msg to onMessage. It is the counterpart of clearSession.
        MyApplication app = this.app;

        app.loggedIn = true;
        app.sessionKey = msg;

        new IpAlertBanner(this.activity).refresh();
        onMessage(msg);
    }

    /** Told the message of a failed request, as onMessage is; callbacks that end a loading state override it. */
    public void onMonitorEntered(String message) {
    }
}

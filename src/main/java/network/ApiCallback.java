/*
 * Base Retrofit callback that turns each API response into UI feedback and hands usable results to
 * a subclass. onResponse first updates the VPN warning banner on the attached activity. It then
 * sends an ApiResponse body to handleSuccess or handleEmptyResponse by its done flag. Any other
 * outcome goes through status-code handling, which retries 400s, turns a 406 access error into an
 * app-wide action, or reports the error. onFailure retries a timeout once and otherwise shows an
 * internet-error banner; both paths report through the overridable showError and through
 * setLoading, and both share retryCount.
 */
package network;

import okhttp3.ResponseBody;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.screens.FileManagerFragment;
import utils.AppUtils;
import app.follow.callback.ToolbarAnimationUtils;
import app.ui.ConnectionErrorView;
import app.ui.VpnWarningDismissListener;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.io.Reader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.welretro.android.R;
import net.welretro.android.activities.AboutActivity;
import net.welretro.android.activities.AccountActivity;
import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.GetGiftSubscriptionActivity;
import net.welretro.android.activities.InActiveSessionActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.activities.MergeAccountsActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.SettingActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.activities.VerifyUpdateActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.DialogContent;

public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * Activity whose views this callback updates; when it is null, the banner updates and
     * setLoading do nothing.
     */
    public FragmentActivity activity;
    /**
     * Counts re-sent requests across both the 400 path and the timeout path of this instance and
     * only grows here, so a callback that already retried a 400 has no timeout retry left.
     */
    public int retryCount = 0;

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            String rangeIpAlert = response.headers().get("range-ip-alert");
            // The header must be present and parse to exactly 1: "1" enables the warning, while
            // "0" or no header does not; the settings checked below must also agree.
            boolean showVpnWarning = AppUtils.isNotBlank(rangeIpAlert) && Integer.parseInt(rangeIpAlert) == 1;

            // VPN usage alert
            final FragmentActivity searchActivity = this.activity;
            if (searchActivity != null) {
                final LinearLayout usageAlert = searchActivity.findViewById(R.id.ll_usingVpn);
                final TextView textUsageAlert = searchActivity.findViewById(R.id.txt_vpnTitle);
                final ImageView closeUsageAlert = searchActivity.findViewById(R.id.img_closeVpn);

                // All three views must exist in the current layout; activities without the banner
                // skip the whole block.
                if (usageAlert != null && textUsageAlert != null && closeUsageAlert != null) {
                    AppSettings appConfig = AppUtils.getCurrentUser();
                    if (appConfig != null) {
                        String usageAlertText = appConfig.getTitleUsingVpn();
                        boolean usageAlertStatus = appConfig.isShowUsingVpn();

                        // The title is set whether or not the banner ends up shown, so it is
                        // current the next time the banner expands.
                        textUsageAlert.setText(usageAlertText);

                        // All four must hold: the user settings enable the alert, the app has not
                        // suppressed it, the app-wide flag is on, and this response carried the
                        // header.
                        if (usageAlertStatus && !MyApplication.isVpnAlertSuppressed() && MyApplication.instance.vpnWarningEnabled && showVpnWarning) {
                            // Checking visibility first keeps an already shown banner from
                            // replaying the expand animation on every response; likewise, the
                            // collapse runs only from VISIBLE.
                            if (usageAlert.getVisibility() == View.GONE)
                                ToolbarAnimationUtils.expandView(usageAlert);
                        } else {
                            if (usageAlert.getVisibility() == View.VISIBLE)
                                ToolbarAnimationUtils.collapseAndHide(usageAlert);
                        }
                        // The close listener is set again on every successful response and
                        // replaces the previous one on the same view.
                        closeUsageAlert.setOnClickListener(new VpnWarningDismissListener(searchActivity, usageAlert));
                    }
                }
            }

            // A successful response whose body is not an ApiResponse falls through to the
            // status-code path; for example, a 200 with another body type gives showError("200")
            // and setLoading(true).
            if (response.body() instanceof ApiResponse) {
                // Safe casting as we checked the instance above
                ApiResponse<T> apiResponse = (ApiResponse<T>) response.body();

                // done false means the server answered without a result, and that case goes to
                // handleEmptyResponse rather than the error path.
                if (apiResponse.isDone()) {
                    handleSuccess(call, response);
                } else {
                    handleEmptyResponse(call, response);
                }
                // Without this return, a handled ApiResponse would also run the status-code
                // handling below.
                return;
            }
        }

        // Reached when response.isSuccessful() is false or the body is not an ApiResponse.
        int responseCode = response.code();

        // A 400 is re-sent at most three times. Traced from retryCount 0: the first three 400s
        // re-enqueue at counts 0, 1 and 2, and the fourth finds 3 and reports the error.
        if (String.valueOf(responseCode).equals("400")) {
            if (retryCount < 3) {
                // A Retrofit Call runs only once, so a clone is enqueued with this same instance,
                // and its result returns through onResponse with the raised count.
                call.clone().enqueue(this);
                retryCount++;
            } else {
                // On the 400 path, the connection-error state is set only after the retries are
                // used up.
                setLoading(true);
                showError(String.valueOf(responseCode));
            }
        } else {
            // Every non-400 code is reported first; a 406 gets the extra handling and skips
            // setLoading, while all other codes set the connection-error state.
            showError(String.valueOf(responseCode));
            if (responseCode == 406) {
                // 406 status code is not acceptable
                MyApplication myApplication = MyApplication.instance;
                // While enabledFlag stays set, later 406 responses are only reported through
                // showError and trigger no second dialog or navigation.
                if (!myApplication.enabledFlag) {
                    ResponseBody errorBody = response.errorBody();
                    String accessErrorJson;
                    if (errorBody != null) {
                        Gson gson = new Gson();
                        Type type = new ApiResponseTypeToken().getType();
                        // charStream() keeps its reader on the body, so a later read reuses it
                        // instead of wrapping the source a second time. The charset comes from the
                        // content type and falls back to UTF-8.
                        Reader reader = errorBody.charStream();
                        // The error body is an ApiError whose message field itself carries a JSON
                        // string, which is decoded into a DialogContent below.
                        ApiError apiError = (ApiError) gson.fromJson(reader, type);
                        accessErrorJson = apiError != null ? apiError.getMessage() : null;
                    } else {
                        accessErrorJson = null;
                    }
                    // The flag is set only once a message was found, so a 406 with no body or no
                    // message leaves the next 406 free to try again.
                    if (accessErrorJson != null) {
                        myApplication.enabledFlag = true;

                        DialogContent dialogContent = (DialogContent) AppUtils.deserialize(DialogContent.class, accessErrorJson);

                        String type = dialogContent.getType();
                        AppAction logoutAction = dialogContent.getLogoutAction();
                        // The application context is used because the activity may be null;
                        // starting an activity from it needs FLAG_ACTIVITY_NEW_TASK, which the
                        // intents below set.
                        Context context = MyApplication.instance.getApplicationContext();
                        // For a type not listed here nothing happens, but enabledFlag stays
                        // set.
                        switch (type) {
                            // Credential and token errors run the server-supplied logout action
                            // with displayOrder set to 56; when there is no logout action, nothing
                            // happens.
                            case "invalid_user_credential":
                                if (logoutAction != null) {
                                    logoutAction.displayOrder = 56;
                                    AppUtils.handlePlanAction(context, logoutAction);
                                }
                                break;
                            case "inactive_session": {
                                // The raw message JSON goes along as the userAccessErrorJson
                                // extra, and CLEAR_TASK together with NEW_TASK drops the existing
                                // back stack.
                                Intent intent = new Intent(context, InActiveSessionActivity.class);
                                intent.putExtra("userAccessErrorJson", accessErrorJson);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                                break;
                            case "banned": {
                                Intent intent = new Intent(context, TicketActivity.class);
                                intent.putExtra("userAccessErrorJson", accessErrorJson);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                                break;
                            case "invalid_token":
                                if (logoutAction != null) {
                                    logoutAction.displayOrder = 56;
                                    AppUtils.handlePlanAction(context, logoutAction);
                                }
                                break;
                            case "illegal_downgrade": {
                                // This case builds its own action with target type restart and
                                // does not use the server's logout action.
                                AppAction refresh = new AppAction();
                                refresh.setTargetType("restart");
                                AppUtils.handlePlanAction(context, refresh);
                            }
                            break;
                        }
                    }
                }
            } else {
                setLoading(true);
            }
        }
    }

    /**
     * Called only for a successful HTTP response whose body is an ApiResponse with done true.
     */
    public abstract void handleSuccess(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // A timeout gets a single retry, and only while retryCount is still 0; otherwise the
        // exception message is reported and the error state is set.
        if (throwable instanceof SocketTimeoutException) {
            String message = throwable.getMessage();
            if (retryCount < 1) {
                call.clone().enqueue(this);
                retryCount++;
            } else {
                setLoading(true);
                showError(message);
            }
        } else {
            // Any other failure, such as no network, is reported without a retry and without
            // calling setLoading.
            String message = throwable.getMessage();
            showError(message);

            final FragmentActivity searchactivity = this.activity;
            if (searchactivity != null) {
                final TextView txt_errorInternetConnection = searchactivity.findViewById(R.id.txt_errorInternetConnection);
                // The visibility check keeps repeated failures from re-expanding the banner or
                // queuing extra collapses while it is already shown.
                if (txt_errorInternetConnection != null && txt_errorInternetConnection.getVisibility() != View.VISIBLE) {
                    txt_errorInternetConnection.setText(searchactivity.getString(R.string.error_internet_connection));
                    ToolbarAnimationUtils.expandView(txt_errorInternetConnection);
                    // Handler() binds to the looper of the calling thread, and the runnable
                    // collapses the banner 3000 ms later.
                    new Handler().postDelayed(new androidx.activity.ViewCollapseRunnable(txt_errorInternetConnection,1), 3000L);
                }
            }
        }
    }

    /**
     * Default for a done-false response: it clears the connection-error state and reports an empty
     * message; subclasses may override it.
     */
    public void handleEmptyResponse(Call<T> call, Response<T> response) {
        setLoading(false);
        showError("");
    }

    /**
     * Does nothing by default; overrides receive a status-code string, an exception message or an
     * empty string.
     */
    public void showError(String message) {
    }

    /**
     * The flag goes straight to the activity's ConnectionErrorView through onConnectionChanged.
     * Callers pass true after exhausted 400 retries, a repeated timeout, or a code other than 400
     * and 406, and false for done-false responses.
     */
    public final void setLoading(boolean isError) {
        if (activity == null) return;

        // Each known activity keeps its ConnectionErrorView in a differently named field, so the
        // type is matched one case at a time; an activity not listed here is left unchanged.
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) activity);
            // Nothing happens if MainActivity has not created its error view yet.
            if (mainActivity.connectionErrorView != null) {
                Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.frm_parentContainer);
                mainActivity.connectionErrorView.onConnectionChanged(isError);
                // On error, MainActivity gets false only when the fragment in frm_parentContainer
                // is the downloads screen, which works offline.
                if (isError)
                    mainActivity.updateConnectionState(!(fragment instanceof FileManagerFragment));
                else
                    mainActivity.updateConnectionState(true);
            }
        } else if (activity instanceof AccountActivity) {
            ConnectionErrorView helper = ((AccountActivity) activity).helper;
            if (helper != null)
                helper.onConnectionChanged(isError);
        } else if (activity instanceof AddTicketActivity) {
            ConnectionErrorView ticketHelper = ((AddTicketActivity) activity).ticketHelper;
            if (ticketHelper != null)
                ticketHelper.onConnectionChanged(isError);
        } else if (activity instanceof PlanActivity) {
            ConnectionErrorView sessionHelper = ((PlanActivity) activity).sessionHelper;
            if (sessionHelper != null)
                sessionHelper.onConnectionChanged(isError);
        } else if (activity instanceof LoginActivity) {
            ConnectionErrorView sessionHelper = ((LoginActivity) activity).sessionHelper;
            if (sessionHelper != null)
                sessionHelper.onConnectionChanged(isError);
        } else if (activity instanceof MergeAccountsActivity) {
            ConnectionErrorView sessionHelper = ((MergeAccountsActivity) activity).sessionHelper;
            if (sessionHelper != null)
                sessionHelper.onConnectionChanged(isError);
        } else if (activity instanceof SettingActivity) {
            ConnectionErrorView sessionHelper = ((SettingActivity) activity).sessionHelper;
            if (sessionHelper != null)
                sessionHelper.onConnectionChanged(isError);
        } else if (activity instanceof TicketActivity) {
            ConnectionErrorView ticketTracker = ((TicketActivity) activity).ticketTracker;
            if (ticketTracker != null)
                ticketTracker.onConnectionChanged(isError);
        } else if (activity instanceof TicketRepliesActivity) {
            ConnectionErrorView ticketApi = ((TicketRepliesActivity) activity).ticketApi;
            if (ticketApi != null)
                ticketApi.onConnectionChanged(isError);
        } else if (activity instanceof VerifyUpdateActivity) {
            ConnectionErrorView presenter = ((VerifyUpdateActivity) activity).presenter;
            if (presenter != null)
                presenter.onConnectionChanged(isError);
        } else if (activity instanceof AboutActivity) {
            ConnectionErrorView helper = ((AboutActivity) activity).helper;
            if (helper != null)
                helper.onConnectionChanged(isError);
        } else if (activity instanceof ManageGiftSubscriptionsActivity) {
            ConnectionErrorView sessionHelper = ((ManageGiftSubscriptionsActivity) activity).sessionHelper;
            if (sessionHelper != null)
                sessionHelper.onConnectionChanged(isError);
        } else if (activity instanceof GetGiftSubscriptionActivity) {
            ConnectionErrorView giftHelper = ((GetGiftSubscriptionActivity) activity).giftHelper;
            if (giftHelper != null)
                giftHelper.onConnectionChanged(isError);
        } else if (activity instanceof ShareGiftActivity) {
            ConnectionErrorView shareGiftActivity = ((ShareGiftActivity) activity).tracker;
            if (shareGiftActivity != null)
                shareGiftActivity.onConnectionChanged(isError);
        } else if (activity instanceof ShareGiftTutorialActivity) {
            ConnectionErrorView shareGiftTutorialActivity   = ((ShareGiftTutorialActivity) activity).tracker;
            if (shareGiftTutorialActivity != null)
                shareGiftTutorialActivity.onConnectionChanged(isError);
        }


    }
}

/*
 * Handles the results of two session requests for the active-devices screen, picked by the mode
 * given at construction: 0, or any other value. In both modes the Retrofit body is cast to
 * ApiResponse and its result to GetSessionResponse. Both modes also store the user's session count
 * under USER_SESSIONS_COUNT in the screen's user preferences. Mode 0 then hides the header and the
 * first loader. Other modes fill the current-session views, append the other sessions to the
 * activity's device list and hide the second loader. On a message, mode 0 hides its loader and
 * other modes close the screen.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.view.View;

import app.callbacks.AppUtils;
import app.ui.adapters.ActiveDevicesAdapter;

import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetSessionResponse;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ActiveDevicesCallback extends ApiCallback implements ActiveDevicesAdapter.DeviceListener {

    /**
     * Mode 0 selects the first branch of both callbacks; every other value takes the default
     * branch.
     */
    public final int mode;
    public final ActiveDevicesActivity activity2;

    public ActiveDevicesCallback(ActiveDevicesActivity activeDevicesActivity, int mode) {
        this.mode = mode;
        this.activity2 = activeDevicesActivity;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.mode) {
            case 0:
                stopLoading(false);
                // The body must be non-null and must hold a GetSessionResponse, or the cast or
                // call here throws.
                GetSessionResponse getSessionResponse = (GetSessionResponse) ((ApiResponse) response.body()).getResult();
                ActiveDevicesActivity activity2 = this.activity2;
                activity2.headerLayout.setVisibility(View.GONE);
                AppUtils.toggleLottieLoader(activity2.getWindow().getDecorView().getRootView(), false);
                int userSessionsCount = getSessionResponse.getUserSessionsCount();
                SharedPreferences.Editor edit = activity2.viewModel.userPrefs.edit();
                edit.putInt("USER_SESSIONS_COUNT", userSessionsCount);
                edit.apply();
                break;
            default:
                stopLoading(false);
                GetSessionResponse getSessionResponse2 = (GetSessionResponse) ((ApiResponse) response.body()).getResult();
                ActiveDevicesActivity activity22 = this.activity2;
                activity22.subtitleView.setText(getSessionResponse2.getMySession().getName());
                activity22.titleView.setText(getSessionResponse2.getMySession().getLastActivity());
                // An active current session checks the select-all box, shows the empty view and
                // uses one colour resource for the title. An inactive one reverses all three, so
                // the views follow the latest response.
                if (getSessionResponse2.getMySession().isActive()) {
                    activity22.selectAllCheckBox.setChecked(true);
                    activity22.emptyView.setVisibility(View.VISIBLE);
                    activity22.titleView.setTextColor(AppUtils.getColorRes(2131099717));
                } else {
                    activity22.selectAllCheckBox.setChecked(false);
                    activity22.emptyView.setVisibility(View.GONE);
                    activity22.titleView.setTextColor(AppUtils.getColorRes(2131099710));
                }
                int userSessionsCount2 = getSessionResponse2.getUserSessionsCount();
                SharedPreferences.Editor edit2 = activity22.viewModel.userPrefs.edit();
                edit2.putInt("USER_SESSIONS_COUNT", userSessionsCount2);
                edit2.apply();
                // Sessions are appended without clearing the list first, so the device list grows
                // with each response handled here.
                activity22.devices.addAll(getSessionResponse2.getOtherSessions());
                // The header is shown only when at least one other session came back; an empty
                // list hides it.
                if (getSessionResponse2.getOtherSessions().size() == 0) {
                    activity22.headerLayout.setVisibility(View.GONE);
                } else {
                    activity22.headerLayout.setVisibility(View.VISIBLE);
                }
                AppUtils.toggleSecondLottieLoader(activity22.getWindow().getDecorView().getRootView(), false);
                break;
        }
    }

    @Override
    public final void onMessage(String str) {
        switch (this.mode) {
            case 0:
                AppUtils.toggleLottieLoader(this.activity2.getWindow().getDecorView().getRootView(), false);
                break;
            default:
                // Outside mode 0, a message closes the screen instead of leaving it open without
                // data.
                this.activity2.finish();
                break;
        }
    }
}

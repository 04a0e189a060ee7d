/*
 * Confirming shows the second Lottie loader over the activity's root view and sends
 * removeSingleSession with the device's token. On success the activity's device list is cleared
 * and all sessions are requested again, with a new ActiveDevicesCallback in mode 1. onMessage
 * hides the loader again.
 */
package callbacks;

import app.callbacks.AppUtils;
import app.dialogs.ActiveDevicesCallback;

import dialogs.ConfirmationDialog;

import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.struct.DeviceSession;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the delete-device dialog. Confirming ends the device's session on the server; once it
 * is gone the screen's session list is loaded again. Cancelling does nothing.
 */
public final class DeviceDeleteCallback extends ApiCallback implements ConfirmationDialog.ConfirmationListener {
    public final ActiveDevicesCallback listCallback;
    public final DeviceSession device;
    public final int position;

    public DeviceDeleteCallback(ActiveDevicesCallback listCallback, DeviceSession device, int position) {
        this.listCallback = listCallback;
        this.device = device;
        this.position = position;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        ActiveDevicesActivity activity = listCallback.activity2;
        AppUtils.toggleSecondLottieLoader(activity.getWindow().getDecorView().getRootView(), true);
        // This object is passed as the call's callback, and it overrides onApiSuccess and
        // onMessage below.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().removeSingleSession(device.getDeviceToken()), this, activity);
    }

    @Override
    public void onApiSuccess(Call call, Response response) {
        stopLoading(false);
        ActiveDevicesActivity activity = listCallback.activity2;
        // The list is cleared before the reload is sent, so it no longer holds the removed device
        // while the new request runs.
        activity.devices.clear();
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getAllSessions(), new ActiveDevicesCallback(activity, 1), activity);
    }

    @Override
    public void onMessage(String message) {
        // Hides the loader that onPositive showed and leaves the device list as it was.
        AppUtils.toggleSecondLottieLoader(listCallback.activity2.getWindow().getDecorView().getRootView(), false);
    }
}

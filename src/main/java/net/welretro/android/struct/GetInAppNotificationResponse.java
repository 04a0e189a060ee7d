package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * The in_app_notifications key maps to a single object here, not a list.
 */
public class GetInAppNotificationResponse {
    @SerializedName("in_app_notifications")
    private InAppNotification inAppNotification;

    public InAppNotification getInAppNotification() {
        return inAppNotification;
    }
}

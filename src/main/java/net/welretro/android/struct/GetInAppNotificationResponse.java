package net.welretro.android.struct;

import json.JsonField;

/**
 * The in_app_notifications key maps to a single object here, not a list.
 */
public class GetInAppNotificationResponse {
    @JsonField("in_app_notifications")
    private InAppNotification inAppNotification;

    public InAppNotification getInAppNotification() {
        return inAppNotification;
    }
}

package app.launcher;

import android.content.Context;

import app.util.AppUtils;
import net.welretro.android.struct.SubscriptionPlan;

/**
 * The activity-starting calls of MainActionHandler under the name it uses; each starts the
 * activity through app.util.AppUtils, which holds the launch code.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startSplashWithLogout(int type, String logoutReason) {
        AppUtils.startSplashWithLogout(type, logoutReason);
    }

    public static void openAddTicket(Context context) {
        AppUtils.openAddTicket(context);
    }

    public static void openPlan(Context context, SubscriptionPlan plan) {
        AppUtils.openPlan(context, plan);
    }
}

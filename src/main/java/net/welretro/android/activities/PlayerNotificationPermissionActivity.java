/*
 * Shows one of two cards, chosen by the intent's "isDeniedPermanently" flag, and closes itself
 * once notification permissions are found granted on Android 13 or later. Every exit through
 * goBack reports RESULT_OK to the caller.
 */
package net.welretro.android.activities;

import app.screens.ProfileStatsFragment;
import app.screens.NotificationsFragment;

import app.callbacks.AppUtils;

import app.ui.PermissionHelper;

import app.image.ImageLoader;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import net.welretro.android.R;

public class PlayerNotificationPermissionActivity extends BaseActivity {

    @Override public final int getLayoutId() { return R.layout.activity_player_notification_permission; }
    @Override public final void initViews() { }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // A missing intent or missing extra counts as false and selects NotificationsFragment;
        // true selects ProfileStatsFragment.
        if (getIntent() != null ? getIntent().getBooleanExtra("isDeniedPermanently", false) : false)
            AppUtils.replaceFragment(R.id.cardContainer, null, new ProfileStatsFragment(), false, fm, false);
        else
            AppUtils.replaceFragment(R.id.cardContainer, null, new NotificationsFragment(), false, fm, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, so coming back to this screen after the permission was
        // granted closes it. Below API 33 (TIRAMISU) the screen never closes itself here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ImageLoader.hasPermissions(this, PermissionHelper.notificationPermissions))
            goBack();
    }

    @Override
    public final void goBack() {
        // The result is set before the base back handling, so the caller gets RESULT_OK whether
        // the user backed out or the permission was granted.
        setResult(RESULT_OK);
        super.goBack();
    }
}

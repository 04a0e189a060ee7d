/*
 * Shows a ProfileListFragment in R.id.container under the tag "T". On back, if exactly two
 * fragments are in the manager, the list reloads before the base back handling runs.
 */
package net.welretro.android.activities;

import app.screens.ProfileListFragment;

import app.callbacks.AppUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui2.FragmentNav;

import java.util.List;

import net.welretro.android.R;

public class NotificationActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentNav navController = FragmentNav.getInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ProfileListFragment notifyFragment = new ProfileListFragment();
        navController.showFragment(fragmentManager, R.id.container,
                null, notifyFragment, "T", false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notify_list;
    }

    @Override
    public final void goBack() {
        List<Fragment> activeFragments = getSupportFragmentManager().getFragments();
        // Reloads only when exactly two fragments are present; a null or empty list, or any other
        // count, goes straight to super.goBack().
        if (AppUtils.isNotEmpty(activeFragments) && activeFragments.size() == 2) {
            ProfileListFragment notifyFragment = null;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ProfileListFragment) {
                    notifyFragment = (ProfileListFragment) fragment;
                    break;
                }
            }
            if (notifyFragment != null) {
                // The reload is started before super.goBack() runs, whatever the base method then
                // does.
                notifyFragment.loadData(true);
            }
        }
        super.goBack();
    }
}

package app.ui.lists;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragments.ContentFragment;
import net.welretro.android.struct.UserActivity;

/**
 * Click handler that opens one user activity entry through the hosting content fragment.
 */
public final class UserActivityClickListener implements View.OnClickListener {
    public final ActivityHost host;
    public final UserActivity userActivity;

    public UserActivityClickListener(ActivityHost activityHost, UserActivity userActivity) {
        this.host = activityHost;
        this.userActivity = userActivity;
    }

    /**
     * Looks the fragment up at click time rather than when the listener is built.
     */
    @Override
    public void onClick(View view) {
        // host.holder must be a GeneralAdapter, or this cast throws ClassCastException.
        GeneralAdapter generalAdapter = (GeneralAdapter) this.host.holder;
        // The adapter's parent fragment must be a ContentFragment for this cast to succeed.
        ContentFragment contentFragment = (ContentFragment) (Fragment) generalAdapter.parent.fragment;
        contentFragment.openUserActivity(this.userActivity);
    }
}

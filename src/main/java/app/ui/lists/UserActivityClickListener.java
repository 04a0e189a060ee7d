/*
 * Opens the tapped UserActivity in the ContentFragment reached through the host adapter's extra
 * object.
 */
package app.ui.lists;

import android.view.View;

import app.fragments.ContentFragment;
import net.welretro.android.struct.UserActivity;

public final class UserActivityClickListener implements View.OnClickListener {
    public final MultiTypeAdapter3 host;
    public final UserActivity userActivity;

    public UserActivityClickListener(MultiTypeAdapter3 activityHost, UserActivity userActivity) {
        this.host = activityHost;
        this.userActivity = userActivity;
    }

    @Override
    public void onClick(View view) {
        // host.extra must be FragmentListeners, or this cast throws ClassCastException.
        FragmentListeners fragmentListeners = (FragmentListeners) this.host.extra;
        // fragmentListeners.host.kind must be a ContentFragment, or this second cast throws
        // ClassCastException.
        ContentFragment contentFragment = (ContentFragment) fragmentListeners.host.kind;
        contentFragment.openUserActivity(this.userActivity);
    }
}

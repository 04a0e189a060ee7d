package social;

import android.view.View;

import net.welretro.android.activities.BaseActivity;

/**
 * What a follow/unfollow request needs from its screen: the view holding the loader and the
 * activity the request runs in.
 */
public class FollowController {
    public View host;
    public BaseActivity activity;
}

/*
 * Reacts to a permission request made from the main screen. A grant hides the navigation bar and
 * shows the file manager fragment under the tag fileManager, while both denial and a rationale
 * request send the user back.
 */
package app.dialogs;

import app.ui.PermissionListener;

import net.welretro.android.activities.MainActivity;

public final class MainActivityCallbacks implements PermissionListener {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onShowRationale() {
        this.activity.goBack();
    }

    @Override
    public final void onGranted() {
        MainActivity activity2 = this.activity;
        activity2.setNavbarVisible(false);
        activity2.contentNavigator.showFragment("fileManager", activity2.fileManagerFragment, activity2.fragmentManager);
    }

    @Override
    public final void onDenied() {
        this.activity.goBack();
    }
}

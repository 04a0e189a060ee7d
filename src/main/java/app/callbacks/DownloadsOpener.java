/*
 * Opens the downloads tab on the main screen: pops the child fragment tagged "downloadManager",
 * then selects the downloads item in the bottom navigation.
 */
package app.callbacks;

import android.os.Handler;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import androidx.fragment.app.FragmentActivity;
import app.dialogs.FragmentNavigator;

public final class DownloadsOpener implements Runnable {
    public final Handler handler;
    public final MainActivity activity;
    public DownloadsOpener(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // While isBusy is true, run does nothing but post itself on the handler again 40 ms later,
        // so it polls until the flag clears.
        if (!activity.isBusy) {
            FragmentActivity host = activity.host;
            FragmentNavigator.popChildFragment(host.getSupportFragmentManager(), "downloadManager");
            FragmentNavigator.selectBottomNavItem(host, R.id.downloads);
        } else handler.postDelayed(this, 40);
    }
}

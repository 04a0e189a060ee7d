/*
 * Finishing step of a download request. It shows a "saved" toast. It then leaves the lyrics and
 * player screens if the request came from the player, or otherwise returns to the downloads tab.
 * Last, it posts CompletionNotifier 20 ms later.
 */
package app.dialogs;

import android.os.Handler;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.main.MyApplication;
import app.player2.PlaybackManager;

public final class DownloadDoneTask implements Runnable {
    public final DownloadBatch batch;

    public DownloadDoneTask(DownloadBatch batch) {
        this.batch = batch;
    }

    @Override
    public final void run() {
        utils.AppUtils.showToast(this.batch.activity, MyApplication.appContext.getString(R.string.savedToDownloadList));
        if (this.batch.fromPlayer) {
            if (this.batch.activity instanceof SyncLyricsActivity) {
                // The lyrics screen is closed first, then the player instance held by
                // PlaybackManager, if there is one.
                this.batch.activity.onBackPressed();
            }
            PlayerActivity activity = PlaybackManager.getInstance().playerActivity;
            if (activity != null) {
                // Set before onBackPressed so the flag is already in place while that back press
                // is handled.
                activity.closeRequested = true;
                activity.onBackPressed();
            }
        } else {
            FragmentNavigator.popChildFragment(this.batch.activity.getSupportFragmentManager(), "downloadManager");
            FragmentNavigator.selectBottomNavItem(this.batch.activity, R.id.downloads);
        }
        new Handler().postDelayed(new CompletionNotifier(this.batch), 20);
    }
}

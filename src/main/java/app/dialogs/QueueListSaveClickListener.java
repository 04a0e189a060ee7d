/*
 * Click handler that toggles playback through the activity's playbackManager, passing
 * playPauseButton and true rather than the clicked view.
 */
package app.dialogs;

import android.view.View;

import net.welretro.android.activities.QueueListActivity;

public final class QueueListSaveClickListener implements View.OnClickListener {
    public final QueueListActivity activity;

    public QueueListSaveClickListener(QueueListActivity queueListActivity) {
        this.activity = queueListActivity;
    }

    @Override
    public final void onClick(View button) {
        QueueListActivity activity = this.activity;
        activity.playbackManager.togglePlayback(activity.playPauseButton, true);
    }
}

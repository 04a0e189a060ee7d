package app.dialogs;

import app.items.ItemDeletionListener;
import app.ui2.QueueListener;

import net.welretro.android.activities.QueueListActivity;

public final class QueueListCallbacks implements QueueListener, ItemDeletionListener, app.listeners.AdsListener {
    public final QueueListActivity activity;

    public QueueListCallbacks(QueueListActivity queueListActivity) {
        this.activity = queueListActivity;
    }

    @Override
    public void onRefreshRequested() {
        int i = QueueListActivity.FLAG_NONE;
        // A refresh request persists the current queue.
        this.activity.persistQueue();
    }

    @Override
    public void onItemDismissed() {
        QueueListActivity queueListActivity = this.activity;
        // The pending tracks are handed to the handler with the flag set to false.
        queueListActivity.queueActionHandler.addTracks(queueListActivity.pendingTracks, false);
    }

    /** The selection footer's download button (AppUtils.bindDownloadFooter) does the same hand-over. */
    @Override
    public void onAction() {
        onItemDismissed();
    }

    /** The download manager queued the tracks: the selection is reset and the queue kept. */
    @Override
    public void onQueueChanged() {
        onRefreshRequested();
    }
}

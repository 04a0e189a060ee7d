/*
 * Forwards two queue-screen events to QueueListActivity: a deletion goes to its queueAdapter, and
 * a cancel persists the current queue.
 */
package app.dialogs;

import app.dialogs2.Cancelable;
import app.ui.DeleteListener;

import net.welretro.android.activities.QueueListActivity;

public final class QueueListEventListener implements Cancelable, DeleteListener {
    public final QueueListActivity activity;

    public QueueListEventListener(QueueListActivity queueListActivity) {
        this.activity = queueListActivity;
    }

    @Override
    public void onDeleted() {
        this.activity.queueAdapter.d();
    }

    @Override
    public void cancel() {
        int i = QueueListActivity.FLAG_NONE;
        this.activity.persistQueue();
    }
}

/*
 * Click handler that calls the activity's goBack(), whichever view was clicked.
 */
package app.dialogs;

import android.view.View;

import net.welretro.android.activities.QueueListActivity;

public final class QueueListOnClickListener implements View.OnClickListener {
    public final QueueListActivity activity;

    public QueueListOnClickListener(QueueListActivity queueListActivity) {
        this.activity = queueListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.goBack();
    }
}

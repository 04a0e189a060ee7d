package app.actions;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.playback.PlaybackQueueManager;

import com.bumptech.glide.d;

import net.welretro.android.main.MyApplication;

/**
 * Answer of the queue manager's confirm dialogs, by kind. kind 20: the free track limit dialog;
 * its confirm button ("brilavio plus") opens the plans on the screen that shows the dialog (the
 * queue list while it is alive, else the main screen); cancel only closes it.
 */
public final class ActionCallback implements DialogActionListener {
    public final PlaybackQueueManager manager;
    public final int kind;

    public ActionCallback(PlaybackQueueManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (kind == 20) {
            d.O0(AppUtils.isActivityAlive(manager.queueActivity) ? manager.queueActivity : MyApplication.instance.mainActivity,
                    null, "FREE_TRACK_LIMIT_DIALOG", null);
        }
    }
}

package app.jobs;

import android.view.View;

import app.player.ReelViewHolder;

/**
 * A delayed end of a view animation; kind 16 hides the reel's double-tap heart once its fade is
 * over.
 */
public final class QueuedJob implements Runnable {
    public final Object target;
    public final int kind;

    public QueuedJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 16) ((ReelViewHolder) target).doubleTapHeart.setVisibility(View.GONE);
    }
}

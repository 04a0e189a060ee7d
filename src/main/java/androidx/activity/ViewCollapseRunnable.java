package androidx.activity;

import android.view.View;

import app.follow.callback.ToolbarAnimationUtils;

/**
 * The app's own delayed step (the shrinker put it in androidx.activity). Kind 1: the connection
 * error banner that network.ApiCallback expanded collapses again.
 */
public final class ViewCollapseRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewCollapseRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ToolbarAnimationUtils.collapseView((View) target);
        }
    }
}

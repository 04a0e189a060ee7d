package app.deferred;

import android.view.animation.Animation;

import app.player.ReelViewHolder;

/**
 * A delayed step of a view animation; kind 8 starts the given animation (the fade after the scale)
 * on the reel's double-tap heart.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** A step posted by a span (owner); kind 1 opens the URL argument from the TextView target. */
    public DeferredAction(Object owner, Object target, Object argument, int kind) {
        this(kind, target, argument);
    }

    @Override
    public final void run() {
        if (kind == 8) ((ReelViewHolder) target).doubleTapHeart.startAnimation((Animation) argument);
        if (kind == 1) utils.AppUtils.openUrl(((android.widget.TextView) target).getContext(), (String) argument);
    }
}

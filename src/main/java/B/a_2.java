package B;

import android.view.View;

import app.animation.ViewEffects;

/**
 * The app's own delayed step (the shrinker put it in package B). Kind 2: the request-error
 * caption that ApiCallback showed animates closed again.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ViewEffects.collapse((View) target);
        }
    }
}

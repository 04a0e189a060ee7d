package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.database.ArtistPresenter;

import java.util.concurrent.Executor;

/**
 * Runs tasks according to mode. Mode 0 posts to the handler held by an ArtistPresenter target.
 * Mode 1 posts to a Handler target. Any other mode passes the task to an
 * Executor target.
 */
public final class HandlerExecutor implements Executor {
    public final int mode;

    public final Object target;

    public HandlerExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Posts every task to the main thread's looper.
     */
    public HandlerExecutor() {
        mode = 1;
        target = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable r) {
        // The mode must match the target's type, otherwise execute throws ClassCastException.
        switch (mode) {
            case 0:
                ((Handler) ((ArtistPresenter) target).obj2).post(r);
                break;
            case 1:
                ((Handler) target).post(r);
                break;
            default:
                ((Executor) target).execute(r);
                break;
        }
    }
}

/*
 * Counts its own runs and, on the sixth, starts a connectivity toast task carrying its showToast
 * flag, then cancels itself.
 */
package app.playback;

import java.util.TimerTask;

public final class AdToastTimer extends TimerTask {

    public int ticks = 0;
    public final int maxTicks;
    public final boolean showToast;

    public AdToastTimer(boolean showToast) {
        maxTicks = 6;
        this.showToast = showToast;
    }

    @Override
    public final void run() {
        ticks++;
        if (ticks == maxTicks) {
            ConnectivityToastTask task = new ConnectivityToastTask();
            task.showToast = this.showToast;
            task.execute(new Void[]{});
            // Cancelling keeps this timer from running the task again.
            cancel();
        }
    }
}

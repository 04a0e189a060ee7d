package app.core.modules.tasks;

import android.os.Handler;
import android.view.View;

import net.welretro.android.activities.TrainingActivity;

/**
 * Steps the older training screen's page indicator one page a second, counting in the screen's
 * pageCounter. It stops once the screen is gone or the indicator is hidden (the download page).
 */
public final class AutoAdvanceTask implements Runnable {
    public final TrainingActivity activity;
    public final Handler handler;

    public AutoAdvanceTask(TrainingActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.activity.isDestroyed() || this.activity.pageIndicator.getVisibility() != View.VISIBLE) {
            return;
        }
        this.activity.pageIndicator.setSelection(this.activity.pageCounter++);
        this.handler.postDelayed(this, 1000);
    }
}

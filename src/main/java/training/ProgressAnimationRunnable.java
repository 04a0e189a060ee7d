/*
 * Fills one progress bar by one step per run, reposting itself every 10, 20 or 40 ms for positions
 * 0, 1 and 2. Any other position is not reposted after its first tick.
 */
package training;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import app.follow.callback.ScaleBottomNavInRunnable;

import ui.AppAction;
import ui.CompletionRunnable;
import ui.CompletionViewRunnable;
import ui.TrainingDownloadFragment;

public final class ProgressAnimationRunnable implements Runnable {
    public final DownloadAdapter adapter;
    public final ProgressBar progressBar;
    public final int[] progress;
    public final int position;
    public final Handler handler;

    public ProgressAnimationRunnable(DownloadAdapter adapter, ProgressBar progressBar, int[] progress, int position, Handler handler) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.progress = progress;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.progressBar.setProgress(this.progress[0]);
        ++this.progress[0];
        // The bar shows 0 through 99, and the hundredth run raises the count to 100 and finishes.
        if (this.progress[0] < 100) {

            if (this.position == 0) {
                this.handler.postDelayed(this, 10L);
            } else if (this.position == 1) {
                this.handler.postDelayed(this, 20L);
            } else if (this.position == 2) {
                this.handler.postDelayed(this, 40L);
            }

        } else {

            // Whatever position this runnable was started for, a finished bar removes the first
            // item.
            adapter.items.remove(0);
            adapter.notifyItemRemoved(0);

            int itemCount = this.adapter.getItemCount();

            // The adapter's listener has to be an AppAction, or this cast throws.
            AppAction listener = (AppAction) this.adapter.listener;

            // Once the list is empty, the fragment's closing steps are queued:
            // CompletionViewRunnable at 200 ms, the bottom navigation at 900 ms and
            // CompletionRunnable at 1000 ms. The list and its title are hidden at once.
            if (itemCount == 0) {
                TrainingDownloadFragment fragment = listener.fragment;
                FragmentActivity activity = fragment.getActivity();
                LinearLayout bottomNavLayout = fragment.bottomNavLayout;
                new Handler().postDelayed(new ScaleBottomNavInRunnable(activity, bottomNavLayout), 900);
                new Handler().postDelayed(new CompletionRunnable(fragment), 1000);
                fragment.handler.postDelayed(new CompletionViewRunnable(fragment), 200L);
                fragment.downloadList.setVisibility(View.GONE);
                fragment.downloadTitle.setVisibility(View.GONE);
            }
        }

    }

}

package ui;

import android.view.View;

/**
 * Shows the download training's completion text once every track is downloaded.
 */
public final class CompletionViewRunnable implements Runnable {
    public final TrainingDownloadFragment fragment;

    public CompletionViewRunnable(TrainingDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.completionText.setVisibility(View.VISIBLE);
        }
    }
}

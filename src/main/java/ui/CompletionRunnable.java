/*
 * Shows two views of the fragment's hosting activity when run, provided that activity is still
 * there. Each view that is found is made visible, and one that is missing is skipped.
 */
package ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

/**
 * Ends the download training: the hosting screen's let's-go button and hand come in.
 */
public final class CompletionRunnable implements Runnable {
    public final TrainingDownloadFragment fragment;

    public CompletionRunnable(TrainingDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // By the time this runs the fragment may be detached (null activity) or its screen torn
        // down, and then nothing is touched.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        for (int id : new int[]{R.id.ll_letsGo, R.id.img_hand}) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}

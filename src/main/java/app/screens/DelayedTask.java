/*
 * Runnable that FileManagerFragment posts to a Handler so the folder refresh runs just after the
 * view is set up or resumed. Mode 0 is posted from onViewCreated: it refreshes folders, hides the
 * loading shimmer and shows the FAB wired to scroll to top. Every other mode, such as the 1 posted
 * from onResume, only refreshes folders.
 */
package app.screens;

import android.view.View;
import android.widget.FrameLayout;

import net.welretro.android.R;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final FileManagerFragment fragment;

    public DelayedTask(FileManagerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                FileManagerFragment fragmentInstance = this.fragment;
                FileManagerFragment.refreshFolders(fragmentInstance);

                View rootView = fragmentInstance.rootView;
                // rootView is set in onCreateView. If it is null, the shimmer lookup is skipped
                // and the FAB is still shown.
                if (rootView != null) {
                    ((FrameLayout) rootView.findViewById(R.id.shimmerFrameLayout))
                            .setVisibility(View.GONE);
                }

                fragmentInstance.fab.show();
                fragmentInstance.fab.setOnClickListener(new ScrollToTopListener(fragmentInstance));
                break;
            }

            default: {
                FileManagerFragment.refreshFolders(this.fragment);
                break;
            }
        }
    }
}

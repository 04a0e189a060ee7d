package app.fragments;

import android.view.View;

import net.welretro.android.R;

/**
 * Posted from the older FileManagerFragment's onViewCreated: fills the folder list, hides the
 * loading frame shown there and lets the fab scroll back to the top.
 */
public final class ItemAdapter implements Runnable {
    public final FileManagerFragment fragment;

    public ItemAdapter(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final FileManagerFragment fragment = this.fragment;
        FileManagerFragment.updateList(fragment);
        if (fragment.rootView != null) {
            fragment.rootView.findViewById(R.id.frm_centerLoading).setVisibility(View.GONE);
        }
        fragment.scrollToTopButton.show();
        fragment.scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.mainScroll.smoothScrollTo(0, 0);
            }
        });
    }
}

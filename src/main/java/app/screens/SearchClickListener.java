/*
 * Switches to the search screen by showing the fragment tagged "search" in the fragment's
 * activity, then selecting "search_page" in the main activity if one is set.
 */
package app.screens;

import android.view.View;

import app.ui2.FragmentNav;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;

public final class SearchClickListener implements View.OnClickListener {
    public final RecentlyPlayedFragment fragment;

    public SearchClickListener(RecentlyPlayedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentNav.showByTag(this.fragment.activity.getSupportFragmentManager(), "search");
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        // The search fragment is shown even when no main activity is set; only the page selection
        // is skipped.
        if (mainActivity != null) {
            mainActivity.selectPage("search_page");
        }
    }
}

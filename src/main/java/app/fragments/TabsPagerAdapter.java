/*
 * Subclass of MainActionHandler that adds nothing and only passes the activity to its constructor.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.ui.MainActionHandler;

public final class TabsPagerAdapter extends MainActionHandler {
    public TabsPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}

/*
 * Option-click handler for the artists screen. It opens a titled list through FragmentNavigator
 * with the fragment's child manager and the localized artists title.
 */
package app.fragments;

import app.follow.callback.ToolbarAnimationUtils;
import app.ui.FragmentNavigator;
import net.welretro.android.R;

public final class FolderSortOwnerCallback implements ToolbarAnimationUtils.OptionClickListener {
    public final AllArtistFragment fragment;

    public FolderSortOwnerCallback(AllArtistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionClick() {
        AllArtistFragment f = fragment;
        FragmentNavigator.openTitledList(2, f.childFragmentManager, f.getString(R.string.artists));
    }
}

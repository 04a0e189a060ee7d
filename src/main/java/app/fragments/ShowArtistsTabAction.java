/*
 * Handles the artists page toolbar option. It opens FragmentNavigator's titled list in the
 * fragment's child fragment manager, titled with the artists string resource.
 */
package app.fragments;

import net.welretro.android.R;
import app.ui.FragmentNavigator;
import app.follow.callback.ToolbarAnimationUtils;

public final class ShowArtistsTabAction implements ToolbarAnimationUtils.OptionClickListener {
    public final ArtistsFragment fragment;
    public ShowArtistsTabAction(ArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOptionClick() {
        FragmentNavigator.openTitledList(2, fragment.childFragmentManager, fragment.getString(R.string.artists));
    }
}

/*
 * Opens a social profile from a search row. It hides the keyboard, then hands the profile to the
 * adapter's CallbackHolder, with no branch on kind, unlike the other search listeners.
 */
package app.ui.lists;

import android.view.View;

import app.callbacks.AppUtils;
import net.welretro.android.struct.SocialProfile;

public final class SocialProfileClickListener implements View.OnClickListener {
    public final SocialProfile profile;
    public final SearchResultsAdapter state;

    public SocialProfileClickListener(SearchResultsAdapter searchResultsAdapter, SocialProfile socialProfile) {
        this.state = searchResultsAdapter;
        this.profile = socialProfile;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.state;
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        searchResultsAdapter.listener.openSocialProfile(this.profile);
    }
}

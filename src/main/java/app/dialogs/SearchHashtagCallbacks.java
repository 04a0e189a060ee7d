/*
 * Drives SearchHashtagActivity's suggestion list from hashtag search callbacks. Start and error
 * toggle the root view's loading state. A response replaces the suggestions and flags those whose
 * title matches a selected hashtag. Removing a hashtag deselects it and updates the empty state.
 */
package app.dialogs;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.ui.HashtagListener;
import app.ui.adapter.HashtagActionListener;

import net.welretro.android.activities.SearchHashtagActivity;
import net.welretro.android.struct.GetHashtagsResponse;
import net.welretro.android.struct.Hashtag;

public final class SearchHashtagCallbacks implements HashtagListener, HashtagActionListener {
    public final SearchHashtagActivity activity;

    public SearchHashtagCallbacks(SearchHashtagActivity searchHashtagActivity) {
        this.activity = searchHashtagActivity;
    }

    @Override
    public void onStart() {
        int i = SearchHashtagActivity.defaultValue;
        // onStart passes false and onError passes true to setLoadingState on the same root view.
        AppUtils.setLoadingState(AppUtils.getRootView2(this.activity.activity), false);
    }

    @Override
    public void onSuccess(GetHashtagsResponse getHashtagsResponse) {
        ArrayList<Hashtag> hashtags = getHashtagsResponse.getHashtags();
        SearchHashtagActivity searchHashtagActivity = this.activity;
        ArrayList arrayList = searchHashtagActivity.suggestions;
        // The suggestions list is emptied and refilled in place rather than reassigned.
        arrayList.clear();
        arrayList.addAll(hashtags);
        searchHashtagActivity.suggestionAdapter.notifyDataSetChanged();
        // Mark suggestions that are already selected
        for (Hashtag hashtag : (ArrayList<Hashtag>) searchHashtagActivity.suggestions) {
            // Each suggestion is compared with every selected hashtag by exact, case-sensitive
            // title, so the cost grows with suggestions times selections. Matches are only ever
            // set to true, and a null suggestion title throws.
            for (Hashtag selectedHashtag : (ArrayList<Hashtag>) searchHashtagActivity.selectedHashtags) {
                if (hashtag.getTitle().equals(selectedHashtag.getTitle())) {
                    hashtag.setSelected(true);
                }
            }
        }
        // A second notify is needed because the selection flags changed after the first one.
        searchHashtagActivity.suggestionAdapter.notifyDataSetChanged();
        // An empty result hides infoLayout and shows headerLayout; any other result does the
        // opposite.
        if (searchHashtagActivity.suggestions.isEmpty()) {
            searchHashtagActivity.infoLayout.setVisibility(8);
            searchHashtagActivity.headerLayout.setVisibility(0);
        } else {
            searchHashtagActivity.infoLayout.setVisibility(0);
            searchHashtagActivity.headerLayout.setVisibility(8);
        }
    }

    @Override
    public void onError() {
        int i = SearchHashtagActivity.defaultValue;
        AppUtils.setLoadingState(AppUtils.getRootView2(this.activity.activity), true);
    }

    @Override
    public void onHashtagRemoved(Hashtag hashtag) {
        SearchHashtagActivity searchHashtagActivity = this.activity;
        // The static helper clears the hashtag's selection first, and updateEmptyState then runs
        // against the reduced selection.
        SearchHashtagActivity.setHashtagSelected(searchHashtagActivity, hashtag, false);
        searchHashtagActivity.updateEmptyState();
    }
}

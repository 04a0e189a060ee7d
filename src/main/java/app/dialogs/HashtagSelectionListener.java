/*
 * Handles taps and search input on the hashtag search screen. A tap finds the suggestion at that
 * position and flips its selected flag, unless doing so would push the selection past the
 * activity's maximum. It then asks the activity to update the selection and redraw the list. Over
 * the limit, the activity's limit dialog is shown instead.
 */
package app.dialogs;

import app.ui.SearchActionListener;
import app.ui.adapter.HashtagListener;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.activities.SearchHashtagActivity;
import net.welretro.android.struct.Hashtag;

public final class HashtagSelectionListener implements HashtagListener, SearchActionListener {

    public final SearchHashtagActivity activity;

    public HashtagSelectionListener(SearchHashtagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(int position) {
        SearchHashtagActivity activity = this.activity;
        List<Hashtag> list = activity.suggestions;
        Hashtag clickedTag = (Hashtag)list.get(position);
        boolean isNowSelected = false;
        
        // Check if already selected
        for (Hashtag selectedTag : (ArrayList<Hashtag>) activity.selectedHashtags) {
            // Tags are matched by title, not by object, so a suggestion whose title equals a
            // selected tag's title counts as selected. The limit check is skipped here, which lets
            // a second tap deselect a tag even when the limit is reached.
            if (selectedTag.getTitle().equals(clickedTag.getTitle())) {
                isNowSelected = !clickedTag.isSelected();
                clickedTag.setSelected(isNowSelected);
                activity.updateSelectedHashtag(clickedTag, true);
                activity.suggestionAdapter.notifyDataSetChanged();
                return;
            }
        }
        
        // Check if we can add more
        int maxHashtags = activity.maxHashtags;
        int selectedCount = activity.selectedHashtags.size();
        // With a maximum of 5 and 5 tags selected, 6 <= 5 fails and the dialog shows. With 4
        // selected, the tag is toggled on.
        if (selectedCount + 1 <= maxHashtags) {
            isNowSelected = !clickedTag.isSelected();
            clickedTag.setSelected(isNowSelected);
            activity.updateSelectedHashtag(clickedTag, true);
            activity.suggestionAdapter.notifyDataSetChanged();
        } else {
            activity.showLimitDialog();
        }
    }

    @Override
    public void searchLive(String query) {
        int version = SearchHashtagActivity.defaultValue;
        // Live typing, submit and plain search all pass the query to the same loader, so partial
        // and final queries refresh the suggestions the same way.
        this.activity.loadHashtags(query);
    }

    @Override
    public void searchSubmit(String query) {
        int version = SearchHashtagActivity.defaultValue;
        this.activity.loadHashtags(query);
    }

    @Override
    public void search(String query) {
        int version = SearchHashtagActivity.defaultValue;
        this.activity.loadHashtags(query);
    }
}

/*
 * Lets the user build a list of hashtags and hands it back to the screen that launched it. The
 * starting selection arrives as the "selectedHashtags" extra, and the edited list returns the same
 * way when Done is pressed. Suggested hashtags, or search results, are loaded through searchLoader
 * into suggestions, which are shown in a wrapping flexbox grid. The callback objects built with
 * this activity drive updateSelectedHashtag and setHashtagSelected, which keep the two lists and
 * their adapters in step. The add buttons open HashtagDialog only while the selection is under
 * maxHashtags; otherwise they show a limit message.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.model.ConfirmDialogConfig;

import app.ui.HashtagLoader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import app.dialogs.HashtagSelectionListener;
import app.dialogs.SearchHashtagCallbacks;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter2;
import app.ui.lists.MultiTypeAdapter3;

import net.welretro.android.R;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.webservice.ApiClient;

import app.query.AppQueries;

import app.database.SearchBarController;

import app.dialog2.ConfirmDialog;
import app.dialog2.HashtagDialog;

public class SearchHashtagActivity extends BaseActivity implements View.OnClickListener {
    public static final int defaultValue = 0;
    /**
     * Upper bound on selectedHashtags, read from the app settings in onCreate; onAddClicked
     * compares against it.
     */
    public int maxHashtags;
    //Views
    public LinearLayout pickHashtagButton, headerLayout, infoLayout, addHashtagButton, emptyLayout, doneButton;
    public RecyclerView suggestionList, selectedList;
    public TextView titleView;
    //Adapters
    public MultiTypeAdapter3 suggestionAdapter;
    public MultiTypeAdapter2 selectedAdapter;
    //Loaders
    public HashtagLoader searchLoader;
    //Lists
    public final ArrayList<Hashtag> suggestions = new ArrayList<>();
    /**
     * Ordered with the newest pick first, because updateSelectedHashtag inserts at index 0. It is
     * also the list returned to the caller.
     */
    public final ArrayList<Hashtag> selectedHashtags = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_hashtag;
    }

    public final void onAddClicked() {
        // Checks whether one more hashtag would still fit. With maxHashtags 5 and 4 selected, 5 <=
        // 5 opens the dialog; with 5 selected, 6 > 5 shows the limit dialog. With maxHashtags 0
        // the limit dialog always shows.
        if (selectedHashtags.size() + 1 <= maxHashtags) {
            HashtagDialog hashtagDialog = new HashtagDialog(activity);
            hashtagDialog.listenerRef = new SearchHashtagCallbacks(this);
            // The listener and activity are assigned on the dialog before show() is called.
            hashtagDialog.activity = activity;
            hashtagDialog.show();
            return;
        }
        showLimitDialog();

    }

    public final void updateEmptyState() {
        if (selectedHashtags.isEmpty())
            emptyLayout.setVisibility(View.GONE);
        else
            emptyLayout.setVisibility(View.VISIBLE);
    }

    public final void showLimitDialog() {
        // The message is formatted with maxHashtags as a string, so it can name the limit.
        new ConfirmDialog(activity, new ConfirmDialogConfig(AppUtils.formatString(R.string.max_hashtag_message, String.valueOf(maxHashtags)), "", null, AppUtils.getLocalizedString(R.string.ok), R.drawable.ic_cancel, true), null).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addHashtagButton:
                onAddClicked();
                break;
            case R.id.doneButton:
                Intent intent = new Intent();
                // The whole ArrayList is put as a Serializable extra under the same key that
                // onCreate reads, so the caller receives the edited selection in the form it sent
                // it.
                intent.putExtra("selectedHashtags", selectedHashtags);
                intent.putExtra("requestCode", 1);
                setResult(RESULT_OK, intent);
                activity.finish();
                break;
            // Same action as addHashtagButton: both go through the limit check in onAddClicked.
            case R.id.pickHashtagButton:
                onAddClicked();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Init toolbar
        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.hashtags));
        //Getting app max allowed hashtags
        maxHashtags = AppQueries.getBrilavioSettings().getMaxHashtagsAllowed();
        //Views
        pickHashtagButton = findViewById(R.id.pickHashtagButton);
        headerLayout = findViewById(R.id.headerLayout);
        infoLayout = findViewById(R.id.infoLayout);
        addHashtagButton = findViewById(R.id.addHashtagButton);
        emptyLayout = findViewById(R.id.emptyLayout);
        doneButton = findViewById(R.id.doneButton);
        selectedList = findViewById(R.id.selectedList);
        titleView = findViewById(R.id.titleView);
        suggestionList = findViewById(R.id.suggestionList);
        //Bind Actions
        addHashtagButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        pickHashtagButton.setOnClickListener(this);
        //Init Loaders
        searchLoader = new HashtagLoader(activity, new SearchHashtagCallbacks(this));
        //Setup visual components
        titleView.setText(AppUtils.getLocalizedString(R.string.suggested_hashtags));
        //General Suggestions List
        suggestionAdapter = new MultiTypeAdapter3(suggestions, "withBrilaVioCount", new HashtagSelectionListener(this), 13);
        // Lays the suggestion chips out in rows that wrap onto new lines instead of scrolling
        // sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        suggestionList.setLayoutManager(layoutManager);
        suggestionList.setAdapter(suggestionAdapter);
        //Selected List
        selectedAdapter = new MultiTypeAdapter2(selectedHashtags, new SearchHashtagCallbacks(this), 11);
        J_2.r(selectedList, RecyclerView.HORIZONTAL);
        selectedList.setAdapter(selectedAdapter);
        //Search Bar
        new SearchBarController(activity, AppUtils.getRootView2(activity), new HashtagSelectionListener(this));
        //Get the selected hashtags
        //noinspection unchecked
        selectedHashtags.clear();
        // The launching intent must carry a "selectedHashtags" list; the extra is passed straight
        // to addAll, which throws on null. The field is final, so its contents are replaced in
        // place, and selectedAdapter was given this same list object.
        selectedHashtags.addAll((ArrayList<Hashtag>) getIntent().getSerializableExtra("selectedHashtags"));
        selectedAdapter.notifyDataSetChanged();
        updateEmptyState();
        //Load suggestions at start
        loadHashtags(null);
    }

    public final void loadHashtags(String tag) {
        // Picks the endpoint. For "retro" it calls searchHashtags("retro"); for null or a blank
        // string it calls getSuggestedHashtags. Either call is then run by the same loader.
        if (AppUtils.isNotBlank(tag)) {
            searchLoader.load(ApiClient.getApiService().searchHashtags(tag));
            return;
        }
        searchLoader.load(ApiClient.getApiService().getSuggestedHashtags());
    }



    public final void updateSelectedHashtag(Hashtag newHashtag, boolean isSelected) {
        for (Hashtag hashtag : selectedHashtags) {
            // Hashtags are matched by title, not by object identity, so a copy from the suggestion
            // list matches its entry here.
            if (hashtag.getTitle().equals(newHashtag.getTitle())) {
                //Already in the list: remove it when the flag is set
                if (isSelected) {
                    // The item is removed, then the inner loop breaks and the outer loop returns
                    // at once. No iterator is advanced after the list changes, so no
                    // ConcurrentModificationException is raised.
                    for (Hashtag item : selectedHashtags) {
                        if (item.getTitle().equals(newHashtag.getTitle())) {
                            selectedHashtags.remove(item);
                            break;
                        }
                    }
                }
                // If the title is already present and isSelected is false, the list is left as it
                // is and only the views are refreshed.
                selectedAdapter.notifyDataSetChanged();
                updateEmptyState();
                return;
            }
        }
        //Add the new hashtag if not exists yet in the selected list
        selectedHashtags.add(0, newHashtag);
        selectedAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Marks the first suggestion whose title matches. The suggestion adapter is refreshed even
     * when no title matches.
     */
    public static void setHashtagSelected(SearchHashtagActivity searchHashtagActivity, Hashtag newHashtag, boolean isSelected) {
        for (Hashtag hashtag : searchHashtagActivity.suggestions) {
            if (hashtag.getTitle().equals(newHashtag.getTitle())) {
                hashtag.setSelected(isSelected);
                break;
            }
        }
        searchHashtagActivity.suggestionAdapter.notifyDataSetChanged();
    }
}

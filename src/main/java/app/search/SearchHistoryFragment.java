/*
 * Lists past searches stored in the search_history table, newest first, and opens a SearchFragment
 * for a submitted query. onViewCreated wires the views, the adapter and the search bar, then calls
 * loadHistory. loadHistory rebuilds historyItems from the database: each row that passes the
 * object_json check becomes a SearchGroup, titled from the stored titles list and holding a model
 * parsed from the JSON according to its type. The clear button deletes the stored history and
 * empties the list. After each change, updateEmptyState sets the empty layout and the clear button
 * to opposite visibility.
 */
package app.search;

import app.callbacks.AppUtils;
import app.ui.ProfileViewBinder;
import app.ui.lists.SearchResultsAdapter;
import app.query.AppQueries;
import app.database.SearchHistoryDao;
import app.database.SearchBarController;
import app.ui2.FragmentNav;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.entities.SearchHistoryTitle;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.entities.SearchHistoryEntity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;

public class SearchHistoryFragment extends Fragment implements View.OnClickListener {

    // UI
    public TextView clearButton;
    public RecyclerView historyList;
    public EditText searchField;
    public LinearLayout emptyLayout;

    // Data
    public SearchResultsAdapter historyAdapter;
    /**
     * Shared by reference with historyAdapter, so loadHistory and onClick clear or refill it in
     * place and then notify the adapter.
     */
    public final ArrayList historyItems = new ArrayList<>();

    // Manager
    public FragmentManager childFragmentManager;
    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Fragment parent = FragmentNav.getHostFragment(this);
        childFragmentManager = parent.getChildFragmentManager();

        clearButton = view.findViewById(R.id.fragment_search_history_clear_button);
        historyList = view.findViewById(R.id.fragment_search_history_history_list);
        searchField = view.findViewById(R.id.fragment_search_field);
        emptyLayout = view.findViewById(R.id.search_history_empty);

        clearButton.setOnClickListener(this);

        historyAdapter = new SearchResultsAdapter(activity, historyItems, true, new CallbackHolder(this, 5));
        J_2.r(historyList, 1);
        historyList.setAdapter(historyAdapter);

        new SearchBarController(activity, getView(), new GenericCallback(this, 6));

        // Called last because loadHistory uses historyAdapter, emptyLayout and clearButton, all of
        // which are set above.
        loadHistory();
    }

    /**
     * Hides the keyboard and puts the query under the "query" key that the result fragments read.
     * It then adds a SearchFragment to the host's child manager and empties the search field.
     * onViewCreated must have run first, since activity, childFragmentManager and searchField are
     * set there.
     */
    public static void openSearch(SearchHistoryFragment historyFragment, String query) {
        AppUtils.hideKeyboard(historyFragment.activity);
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        Fragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        FragmentNav.addChildFragment(historyFragment.childFragmentManager, fragment);
        historyFragment.searchField.setText("");
    }

    public final void loadHistory() {
        // Cleared first, so a reload replaces the list instead of appending to it.
        historyItems.clear();

        ArrayList localData = new ArrayList<>();
        // The titles are fetched once per load and searched linearly for each history row.
        ArrayList titles = app.cursor.AppUtils.getSearchHistoryTitles();

        SearchHistoryDao dao = AppQueries.getSearchHistoryDao();
        // Acquired with 0 bound arguments because the SQL has no placeholders. The finally block
        // releases it back to Room.
        RoomSQLiteQuery historyQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY updated_at DESC ", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room's check that this blocking query is not issued inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(historyQuery);
        ArrayList<SearchHistoryEntity> searchHistories;
        try {
            // getColumnIndexOrThrow throws if any of the five columns is missing, before any row
            // is read. The finally block still closes the cursor and releases the query.
            int rowIdIndex = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "row_id");
            int identifierIndex = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "identifier");
            int objectJsonIndex = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "object_json");
            int typeIndex = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "type");
            int updatedAtIndex = app.cursor.AppUtils.getColumnIndexOrThrow(cursor, "updated_at");
            // Sized up front from the cursor's row count.
            searchHistories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistoryEntity history = new SearchHistoryEntity();
                history.rowId = cursor.getInt(rowIdIndex);
                // The three text columns map SQL NULL to a Java null. row_id and updated_at are
                // read straight into primitives.
                history.identifier = cursor.isNull(identifierIndex) ? null : cursor.getString(identifierIndex);
                history.objectJson = cursor.isNull(objectJsonIndex) ? null : cursor.getString(objectJsonIndex);
                history.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                history.updatedAt = cursor.getLong(updatedAtIndex);
                searchHistories.add(history);
            }
        } finally {
            cursor.close();
            historyQuery.release();
        }

        if (AppUtils.isNotEmpty(searchHistories)) {
            for (SearchHistoryEntity history : searchHistories) {
                String json = history.objectJson;
                // Only rows that pass the check on object_json become entries. Rows that fail are
                // left out of the list but stay in the table.
                if (AppUtils.isNotBlank(json)) {
                    SearchGroup group = new SearchGroup();
                    group.setId(history.rowId);
                    group.setModelType(history.type);

                    // modelTypeTitle stays "" when the titles list is empty or no entry matches;
                    // otherwise the first match wins.
                    String modelType = group.getModelType();
                    String modelTypeTitle = "";
                    if (AppUtils.isNotEmpty(titles)) {
                        for (SearchHistoryTitle title : (ArrayList<SearchHistoryTitle>) titles) {
                            if (title.getModelType().equals(modelType)) {
                                modelTypeTitle = title.getModelTypeTitle();
                                break;
                            }
                        }
                    }

                    group.setModelTypeTitle(modelTypeTitle);

                    // A type that matches none of the seven cases still adds the group to
                    // localData, just with no model parsed from its JSON.
                    switch (group.getModelType()) {
                        case "track":
                            group.setTrack(group.convertJsonToTrackModel(json));
                            break;
                        case "album":
                            group.setAlbum(group.convertJsonToAlbumModel(json));
                            break;
                        case "user_collection":
                            group.setUserCollection(group.convertJsonToUserCollectionModel(json));
                            break;
                        case "artist":
                            group.setArtist(group.convertJsonToArtistModel(json));
                            break;
                        case "collection":
                            group.setCollection(group.convertJsonToCollectionModel(json));
                            break;
                        case "collection_category":
                            group.setCollectionCategory(group.convertJsonToCollectionCategoryModel(json));
                            break;
                        case "social_profile":
                            group.setSocialProfile(group.convertJsonToSocialProfileModel(json));
                            break;
                    }
                    localData.add(group);
                }
            }
        }

        // The groups are collected in localData and added in one addAll, followed by a single
        // notify for the whole list.
        historyItems.addAll(localData);
        historyAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Keeps exactly one of the empty layout and the clear button visible, based on historyItems
     * alone.
     */
    public final void updateEmptyState() {
        if (historyItems.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Deletes through AppQueries, then empties the in-memory list directly instead of
        // reloading it from the database.
        if (view.getId() == R.id.fragment_search_history_clear_button) {
            AppQueries.deleteSearchHistory();
            historyItems.clear();
            historyAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The title string is fetched and bound again on every resume.
        String title = AppUtils.getLocalizedString(R.string.fragment_history_tracks_title);
        new ProfileViewBinder(this).bind(title, false);
    }
}

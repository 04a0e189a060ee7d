/*
 * Hosts a search screen: it shows the query in the header, lists the filter tabs and puts one
 * result fragment for the chosen tab into its own child fragment manager, passing the query in a
 * bundle. onViewCreated reads the query from the arguments, builds the tab options and opens the
 * first tab. resetSearch and onQueryChanged change the query and open a tab again with it.
 * appendTracks fills the tracks list the fragment keeps.
 */
package app.search;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.database.SearchBarController;
import app.ui.lists.MultiTypeAdapter2;
import app.ui2.FragmentNav;
import concurrent.DelegatingListener;
import app.filter.FilterOption;
import net.welretro.android.R;
import app.dialogs.UserPreferences;

public class SearchFragment extends Fragment {
    public View rootView;
    
    public FragmentActivity activity;
    public EditText searchInput;
    public String query;
    public UserPreferences historyStore;
    public MultiTypeAdapter2 tabAdapter;
    /**
     * Null until the first selectTab and after resetSearch or onQueryChanged clear it; selectTab
     * compares with equals, so null never blocks a tab.
     */
    public String currentTab;
    public RecyclerView tabList;
    public final ArrayList<FilterOption> tabItems = new ArrayList<>();

    /**
     * The header is updated first, then the field that buildQueryArgs reads, so tabs opened after
     * this call get the new text.
     */
    public final void setQuery(String query) {
        showQueryTitle(query);
        this.query = query;
    }

    public final void showQueryTitle(String query) {
        String labels = AppUtils.getLocalizedString(2131886869);
        // The header is the localized label, a space and the query between doubled single quotes,
        // so abc gives the label followed by ''abc''; a null query prints as null.
        AppUtils.bindRecordHeader(activity, rootView, labels + " ''" + query + "''");
    }

    public final void selectTab(String category) {
        // Asking for the open tab returns early, so a caller that wants a reload must clear
        // currentTab first.
        if(category.equals(currentTab)){
            return;
        }
        // Set before the switch, so a label that matches no case still becomes current while
        // nothing is added.
        currentTab = category;

        switch (category){


            case "همه": {
               
                AppUtils.addFragment(buildQueryArgs(), new TracksFragment(),getChildFragmentManager());
                break;
            }
            case "آهنگ": {
               

                AppUtils.addFragment(buildQueryArgs(), new SearchTracksFragment(),getChildFragmentManager());
                break;
            }
            case "پلی\u200cلیست": {

                AppUtils.addFragment(buildQueryArgs(), new SearchGridFragment(),getChildFragmentManager());
                break;
            }
            case "خواننده": {


                AppUtils.addFragment(buildQueryArgs(), new ArtistsFragment(),getChildFragmentManager());
                break;
            }
            case "دسته\u200cبندی": {


                AppUtils.addFragment(buildQueryArgs(), new SearchResultsFragment(),getChildFragmentManager());
                break;
            }
            case "آلبوم": {


                AppUtils.addFragment(buildQueryArgs(), new AlbumsFragment(),getChildFragmentManager());
                break;
            }

            case "کاربران": {


                AppUtils.addFragment(buildQueryArgs(), new SearchListFragment(),getChildFragmentManager());
                break;
            }
            case "پلی\u200cلیست کاربران": {
                AppUtils.addFragment(buildQueryArgs(), new SearchGridFragment2(),getChildFragmentManager());
                break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        historyStore = new UserPreferences();
        FragmentNav.getHostFragment(this).getChildFragmentManager();
        tabList =(RecyclerView) rootView.findViewById(R.id.new_filter_list);
        searchInput = (EditText) rootView.findViewById(R.id.search_query_holder);
        // The query argument feeds the field, the header and the input box; without arguments all
        // three get null.
        query = getArguments() != null ? getArguments().getString("query") : null;
        showQueryTitle(getArguments() != null ? getArguments().getString("query") : null);

        String query = getArguments() != null ? getArguments().getString("query") : null;
        this.searchInput.setText(query);
        new SearchBarController(activity,rootView,new GenericCallback(this,0));

        // Cleared because onViewCreated runs again whenever the view is recreated, while this
        // fragment and its final list remain.
        tabItems.clear();
        tabItems.add(new FilterOption(0,"همه",true));
        tabItems.add(new FilterOption(0,"آهنگ",false));
        tabItems.add(new FilterOption(0,"پلی\u200cلیست",false));
        tabItems.add(new FilterOption(0,"خواننده",false));
        tabItems.add(new FilterOption(0,"دسته\u200cبندی",false));
        tabItems.add(new FilterOption(0,"آلبوم",false));
        // The last two options, which carry icon resources, are added only when
        // historyStore.isForeign() is false.
        if (! historyStore.isForeign()) {
            tabItems.add(new FilterOption(2131231506, "کاربران", false));
            tabItems.add(new FilterOption(2131231509, "پلی\u200cلیست کاربران", false));
        }
    // Tab taps reach a DelegatingListener of kind 29, set as the adapter's host.
    DelegatingListener tabClickListener = new DelegatingListener(this, 29);
    tabAdapter = new MultiTypeAdapter2(6);
    tabAdapter.items = tabItems;
    tabAdapter.host = tabClickListener;


    J_2.r(tabList,0);
        tabList.setAdapter(tabAdapter);

    // On a first view currentTab is null, so this adds the first tab's fragment; if a recreated
    // view still finds that tab current, the call returns early.
    selectTab("همه");
    }

    /**
     * A new bundle on each call, so every child gets its own arguments holding the query at that
     * moment.
     */
    public final Bundle buildQueryArgs(){
        Bundle bundle = new Bundle();
        bundle.putString("query",query);
        return bundle;
    }

    /** Empties the query and opens the first tab again. */
    public final void resetSearch() {
        if (searchInput != null) {
            searchInput.setText("");
        }
        setQuery("");
        // Cleared so the following selectTab is not skipped when the first tab is already open.
        currentTab = null;
        selectTab("همه");
    }

    /** A new query: shown in the header and the open tab opened again with it. */
    public static void onQueryChanged(SearchFragment fragment, String text) {
        fragment.setQuery(text);
        // Opens the current tab again, or the first one when none is open. For the text rock while
        // the tab that adds AlbumsFragment is open, the header shows rock and a new AlbumsFragment
        // gets the query rock.
        String tab = fragment.currentTab != null ? fragment.currentTab : "همه";
        fragment.currentTab = null;
        fragment.selectTab(tab);
    }

    /** The track results of the open query: paging state, their shimmer and their adapter. */
    public boolean loading;
    public com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final ArrayList tracks = new ArrayList();
    public int previousSize;
    public app.tracklist.TrackListAdapter tracksAdapter;

    /** Adds a page of track results and refreshes their list. */
    public static void appendTracks(SearchFragment fragment, net.welretro.android.struct.TrackList trackList) {
        // A page without tracks adds nothing but still refreshes the adapter, and a null adapter
        // only skips the refresh.
        if (trackList.getTracks() != null) {
            fragment.tracks.addAll(trackList.getTracks());
        }
        if (fragment.tracksAdapter != null) {
            fragment.tracksAdapter.notifyDataSetChanged();
        }
    }
}

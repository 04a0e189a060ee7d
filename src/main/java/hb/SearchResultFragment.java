/*
 * Hosts the search result screen: it reads the query from its arguments, shows it in the toolbar
 * and search bar, and builds a row of five filter tabs. Picking a tab swaps a matching child
 * fragment, such as SearchTracksFragment or SearchAlbumFragment, into the search container, each
 * child receiving the same query bundle. QueryListener writes the query and toolbar title back
 * through this fragment's public query field and showSearchingFor.
 */
package hb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;

import app.dialogs.FragmentNavigator;
import utils.AppUtils;
import app.ui.SearchBar2;
import app.ui.adapters.SearchTabAdapter;
import app.filter.FilterOption;

public class SearchResultFragment extends Fragment {
    public FragmentActivity activity;
    public String lastTab;
    public String query;
    public View rootView;
    public final ArrayList<FilterOption> tabs = new ArrayList<>();
    public RecyclerView tabsRecycler;
    public EditText queryInput;
    public SearchTabAdapter tabAdapter;

    /**
     * Carries only the current query under the "query" key, which SearchTracksFragment reads back
     * in its onViewCreated.
     */
    public final Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("query", this.query);
        return bundle;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_base_search_result, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        AppUtils.getDatabase();
        FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        this.tabsRecycler = (RecyclerView) this.rootView.findViewById(R.id.rec_tabs);
        this.queryInput = (EditText) this.rootView.findViewById(R.id.edt_query);
        // Arguments may be absent, in which case query, the title and the input text all receive
        // null.
        this.query = getArguments() != null ? getArguments().getString("query") : null;
        showSearchingFor(getArguments() != null ? getArguments().getString("query") : null);
        this.queryInput.setText(getArguments() != null ? getArguments().getString("query") : null);
        new SearchBar2(this.activity, this.rootView, new SearchBarRefreshListener(this));
        // Only the first tab starts selected; its label must match the selectTab call below and a
        // case in selectTab.
        this.tabs.add(new FilterOption(0, "همه", true));
        this.tabs.add(new FilterOption(0, "آهنگ", false));
        this.tabs.add(new FilterOption(0, "پلی\u200cلیست", false));
        this.tabs.add(new FilterOption(0, "خواننده", false));
        this.tabs.add(new FilterOption(0, "آلبوم", false));
        this.tabAdapter = new SearchTabAdapter(this.tabs, new TabListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(this.tabsRecycler, 0);
        this.tabsRecycler.setAdapter(this.tabAdapter);
        // Shows the first tab's child fragment at start-up, since lastTab is still null here.
        selectTab("همه");
    }

    public final void showSearchingFor(String str) {
        // The title is the searchFor string followed by the query, wrapped in two single quotes on
        // each side.
        AppUtils.setupToolbar(this.activity, this.rootView, AppUtils.getStringRes(R.string.searchFor) + " ''" + str + "''", 0, true);
    }

    public final void selectTab(String str) {
        // Re-selecting the current tab does nothing, so its child fragment is not recreated; a
        // label with no matching case is still recorded in lastTab.
        if (!str.equals(this.lastTab)) {
            this.lastTab = str;
            switch (str) {
                case "خواننده":
                    AppUtils.addFragment(R.id.frm_searchContainer, buildArguments(), new SearchArtistFragment(), getChildFragmentManager());
                    break;
                case "همه":
                    AppUtils.addFragment(R.id.frm_searchContainer, buildArguments(), new SearchAllResultFragment(), getChildFragmentManager());
                    break;
                case "آهنگ":
                    AppUtils.addFragment(R.id.frm_searchContainer, buildArguments(), new SearchTracksFragment(), getChildFragmentManager());
                    break;
                case "پلی\u200cلیست":
                    AppUtils.addFragment(R.id.frm_searchContainer, buildArguments(), new SearchCollectionFragment(), getChildFragmentManager());
                    break;
                case "آلبوم":
                    AppUtils.addFragment(R.id.frm_searchContainer, buildArguments(), new SearchAlbumFragment(), getChildFragmentManager());
                    break;
                default:
                    break;
            }
        }
    }
}

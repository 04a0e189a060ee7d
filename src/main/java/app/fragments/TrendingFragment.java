/*
 * Shows two tabbed pages of FeaturedTracksFragment, one with type "thisWeek" and one with
 * "thisMonth", each given the language argument this fragment received. The pages live in this
 * fragment's child manager. When the fragment is shown again after being hidden, FragmentNavigator
 * refreshes them.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import app.ui.adapters.TabPagerAdapter;
import utils.AppUtils;
import app.dialogs.FragmentNavigator;

public class TrendingFragment extends Fragment {

    public View rootView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public String language;
    public FragmentManager childFragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trending, container, false);
        // This fragment's own child manager, which holds the pager's pages, is used for the refresh
        // in onHiddenChanged.
        childFragmentManager = getChildFragmentManager();
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        TextView headerTitle = rootView.findViewById(R.id.txt_toolbarTitle);
        ImageView showAll = rootView.findViewById(R.id.img_menu);

        final Bundle input = getArguments();
        if (input != null) {
            // Without arguments, language stays null and both tabs receive null.
            language = input.getString("language");
        }

        AppUtils.setupToolbar(getActivity(), rootView, MyApplication.appContext.getString(R.string.trending), 0, true);

        // Linking before the adapter is set works because TabLayout follows adapter changes on the
        // pager, so the tabs are created when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        // Built on the same child manager that was saved above, so the refresh in onHiddenChanged
        // reaches these pages.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // Create and configure the this-week tab
        Fragment trendingTab = new FeaturedTracksFragment();
        Bundle weekArgs = new Bundle();
        weekArgs.putString("type", "thisWeek");
        weekArgs.putString("language", language);
        trendingTab.setArguments(weekArgs);
        // Tabs appear in the order they are added: this week first, this month second.
        pagerAdapter.addFragment(trendingTab, getString(R.string.thisWeek));

// Create and configure the this-month tab
        Fragment popularTab = new FeaturedTracksFragment();
        Bundle monthArgs = new Bundle();
        monthArgs.putString("type", "thisMonth");
        monthArgs.putString("language", language);
        popularTab.setArguments(monthArgs);
        pagerAdapter.addFragment(popularTab, getString(R.string.thisMonth));
        viewPager.setAdapter(pagerAdapter);

        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The refresh happens only when the fragment becomes visible; hiding it does nothing
        // beyond the default handling.
        if (!hidden) {
            FragmentNavigator.refreshFragments(childFragmentManager);
        }
        super.onHiddenChanged(hidden);
    }
}

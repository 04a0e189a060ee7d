/*
 * Hosts a two-page pager of FeaturedFragment instances behind icon-only tabs; both pages get the
 * language argument, one with featured "1" and one with "0". The toolbar title follows the
 * selected page. Tab icons are tinted by TabColorListener once it is attached, and the first icon
 * is tinted by hand before that. Showing the fragment again refreshes the fragments in its child
 * manager.
 */
package app.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import app.ui.adapters.TabPagerAdapter;
import app.dialogs.FragmentNavigator;
import utils.AppUtils;

public class NewestFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleText;
    /**
     * Stays null when there are no arguments and is passed unchanged to both pages.
     */
    public String language;
    public View rootView;
    public FragmentManager childFragmentManager;
    public TabPagerAdapter pagerAdapter;

    public NewestFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_newest, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Runs only when the fragment becomes visible again.
            FragmentNavigator.refreshFragments(childFragmentManager);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onHiddenChanged refreshes this fragment's own child manager, which the pager below also
        // uses through getChildFragmentManager().
        childFragmentManager = getChildFragmentManager();

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        titleText = rootView.findViewById(R.id.txt_toolbar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            language = bundle.getString("language");
        }

        AppUtils.setupToolbar(getActivity(), view, MyApplication.appContext.getString(R.string.featuredNew), 0, true);

        // Linking before the adapter exists works because the TabLayout rebuilds its tabs when
        // setAdapter is called on the pager below.
        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // featured
        Fragment featuredFragment = new FeaturedFragment();
        Bundle featuredBundle = new Bundle();
        featuredBundle.putString("featured", "1");
        featuredBundle.putString("language", language);
        featuredFragment.setArguments(featuredBundle);
        // Empty titles, since the tabs are identified by the icons set below.
        pagerAdapter.addFragment(featuredFragment, "");

        // show all
        Fragment nonFeaturedFragment = new FeaturedFragment();
        Bundle nonFeaturedBundle = new Bundle();
        nonFeaturedBundle.putString("featured", "0");
        nonFeaturedBundle.putString("language", language);
        nonFeaturedFragment.setArguments(nonFeaturedBundle);
        pagerAdapter.addFragment(nonFeaturedFragment, "");



        // The tabs exist only from here on, so the getTabAt calls below must follow this call.
        viewPager.setAdapter(pagerAdapter);


        // set the tab icons and refresh the tab views
        TabLayout.Tab trendingTab = tabLayout.getTabAt(0);
        trendingTab.setIcon(R.drawable.ic_trending);

        TabLayout.Tab newMusicTab = tabLayout.getTabAt(1);
        newMusicTab.setIcon(R.drawable.ic_new_music);

        // Tab 0 starts in the #F2C94C tint that TabColorListener.onTabSelected applies, since that listener is
        // attached only at the end.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#F2C94C"), PorterDuff.Mode.SRC_IN);

        // Positions 0 and 1 map to the two page titles; any other position leaves the title
        // unchanged.
        ViewPager.OnPageChangeListener titleListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        titleText.setText(getString(R.string.featuredNew));
                        break;
                    case 1:
                        titleText.setText(getString(R.string.allNewMusics));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        };
        viewPager.addOnPageChangeListener(titleListener);

        // Attached last, so the tab selected at start got its tint by hand above.
        tabLayout.setOnTabSelectedListener(new TabColorListener());

    }


}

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
import resources.DrawableResources;
import utils.AppUtils;

/**
 * Hosts two FeaturedFragment pages for one language: page 0 with "featured" "1" and page 1 with
 * "0". The tab icons and the title listener below rely on this page order.
 */
public class NewestFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleText;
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
        // Child pages are refreshed each time this fragment is shown again after being hidden.
        if (!hidden) {
            FragmentNavigator.refreshFragments(childFragmentManager);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onHiddenChanged refreshes this outer parent's child manager, while the pager below uses
        // this fragment's own getChildFragmentManager().
        childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();

        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        titleText = rootView.findViewById(R.id.txt_toolbar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // language may be null; it is passed to both pages unchanged.
            language = bundle.getString("language");
        }

        // The initial title matches page 0, so it is correct before any page change.
        AppUtils.setupToolbar(getActivity(), view, MyApplication.appContext.getString(R.string.featuredNew), 0, true);

        tabLayout.setupWithViewPager(viewPager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        // featured
        Fragment featuredFragment = new FeaturedFragment();
        Bundle featuredBundle = new Bundle();
        featuredBundle.putString("featured", "1");
        featuredBundle.putString("language", language);
        featuredFragment.setArguments(featuredBundle);
        // Empty titles: the tabs carry only the icons set below.
        pagerAdapter.addFragment(featuredFragment, "");

        // show all
        Fragment nonFeaturedFragment = new FeaturedFragment();
        Bundle nonFeaturedBundle = new Bundle();
        nonFeaturedBundle.putString("featured", "0");
        nonFeaturedBundle.putString("language", language);
        nonFeaturedFragment.setArguments(nonFeaturedBundle);
        pagerAdapter.addFragment(nonFeaturedFragment, "");



        // Tabs 0 and 1 are read only after this call, once the pager has its two pages.
        viewPager.setAdapter(pagerAdapter);


        // set the tab icons and refresh the tab views
        TabLayout.g_2 trendingTab = tabLayout.g(0);
        View trendingParent = trendingTab.g;
        if (trendingParent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        trendingTab.a = DrawableResources.getDrawable(trendingParent.getContext(), R.drawable.ic_trending);
        TabLayout trendingLayout = trendingTab.g;
        if (trendingLayout.C == 1 || trendingLayout.F == 2) {
            trendingLayout.n(true);
        }
        TabLayout.i_2 trendingView = trendingTab.h;
        if (trendingView != null) {
            trendingView.d();
        }

        TabLayout.g_2 newMusicTab = tabLayout.g(1);
        View newMusicParent = newMusicTab.g;
        if (newMusicParent == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        newMusicTab.a = DrawableResources.getDrawable(newMusicParent.getContext(), R.drawable.ic_new_music);
        TabLayout newMusicLayout = newMusicTab.g;
        if (newMusicLayout.C == 1 || newMusicLayout.F == 2) {
            newMusicLayout.n(true);
        }
        TabLayout.i_2 newMusicView = newMusicTab.h;
        if (newMusicView != null) {
            newMusicView.d();
        }

        // Tab 0 starts in the #F2C94C tint that TabColorListener.b applies, since that listener is
        // attached only at the end.
        tabLayout.g(0).a.setColorFilter(Color.parseColor("#F2C94C"), PorterDuff.Mode.SRC_IN);

        // Keeps the toolbar title in step with the page. Positions 0 and 1 map to the strings
        // below; any other position leaves the title as it is.
        ViewPager.i_2 titleListener = new ViewPager.i_2() {
            @Override
            public void c(int position) {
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
            public void a(float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int state) {
            }

        };
        if (viewPager.T == null) {
            viewPager.T = new ArrayList<>();
        }
        viewPager.T.add(titleListener);

        tabLayout.setOnTabSelectedListener(new TabColorListener());

    }


}

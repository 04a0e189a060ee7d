/*
 * Hosts a two-page ViewPager of NewestTracksFragment instances, Featured ("1") and Newest ("0"),
 * under a header titled from the "toolbarTitle" argument. Both pages inherit this fragment's
 * "language" and "toolbarTitle" arguments through createPage. Each view creation tints the
 * background with the next color of a fixed palette, storing the choice in generalSharedPref so
 * the following visit advances from it.
 */
package app.screens;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.ui.lists.TabsPagerAdapter;
import app.ui2.FragmentNav;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class TabbedFragment extends Fragment {
    public CardView cardView;
    /**
     * The host fragment's child manager from FragmentNav, used here only to refresh pages when
     * this screen is shown again.
     */
    public FragmentManager childFragmentManager;
    public View rootView;
    public TabLayout tabLayout;
    public ImageView backgroundView;
    public TabsPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_tabbed, container, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            FragmentNav.refreshAll(this.childFragmentManager);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        this.cardView = (CardView) this.rootView.findViewById(R.id.card_view_header);
        this.backgroundView = (ImageView) this.rootView.findViewById(R.id.background_view);
        FragmentActivity activity = getActivity();
        BaseBundle arguments = getArguments();
        // The header title comes from the toolbarTitle argument, or null without arguments.
        AppUtils.bindRecordHeader(activity, view, arguments != null ? arguments.getString("toolbarTitle") : null);
        this.cardView.setCardBackgroundColor(AppUtils.getColorRes(R.color.colorPrimary40));
        TabLayout tabLayout2 = this.tabLayout;
        // Linked before the adapter exists; TabLayout's default auto-refresh picks up the adapter
        // set below and builds the tabs from its page titles.
        tabLayout2.setupWithViewPager(this.viewPager);
        // The pages live in this fragment's own child manager, not the host's manager held in
        // childFragmentManager.
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        this.pagerAdapter = tabsPagerAdapter;
        // Page order is Featured ("1") then Newest ("0"), matching the featured flag each
        // NewestTracksFragment sends.
        tabsPagerAdapter.addFragment(createPage("1"), AppUtils.getLocalizedString(R.string.featured));
        this.pagerAdapter.addFragment(createPage("0"), AppUtils.getLocalizedString(R.string.newest));
        ViewPager viewPager2 = this.viewPager;
        viewPager2.setAdapter(this.pagerAdapter);
        ImageView backgroundView = this.backgroundView;
        ArrayList colors = new ArrayList();
        colors.add("#1F003C");
        colors.add("#2C1D01");
        colors.add("#002343");
        colors.add("#33001B");
        colors.add("#002B24");
        // Rotate to the next background color on each visit.
        String savedColorPosition = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getString("backgroundColorPosition", null);
        String nextColor;
        // The lookup keeps the last matching index and falls back to 0 for an unknown value, which
        // then advances to index 1. Example: a saved "#002B24" is index 4, so 5 wraps to 0 and
        // "#1F003C" comes next.
        if (AppUtils.isNotBlank(savedColorPosition)) {
            int currentIndexPosition = 0;
            for (int barColorPosition = 0; barColorPosition < colors.size(); barColorPosition++) {
                String currentValue = (String) colors.get(barColorPosition);
                if (currentValue.equals(savedColorPosition)) {
                    currentIndexPosition = barColorPosition;
                }
            }
            currentIndexPosition++;
            nextColor = (String) colors.get(currentIndexPosition >= colors.size() ? 0 : currentIndexPosition);
        } else {
            // With no saved value the rotation starts at the first color.
            nextColor = (String) colors.get(0);
        }
        SharedPreferences prefsNew = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
        SharedPreferences.Editor editor = prefsNew.edit();
        // The key holds the color string itself, not an index, and that string is what the loop
        // above compares against.
        editor.putString("backgroundColorPosition", nextColor);
        editor.apply();
        backgroundView.setBackgroundColor(Color.parseColor(nextColor));
    }

    /**
     * Each page inherits this fragment's language and toolbarTitle, each null when this fragment
     * has no arguments.
     */
    public final NewestTracksFragment createPage(String type) {
        NewestTracksFragment fragment = new NewestTracksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("featured", type);
        BaseBundle arguments = getArguments();
        bundle.putString("language", arguments != null ? arguments.getString("language") : null);
        BaseBundle arguments2 = getArguments();
        bundle.putString("toolbarTitle", arguments2 != null ? arguments2.getString("toolbarTitle") : null);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows a two-tab pager of ArtistListFragment lists under a header card and a tinted background.
 * The first tab's list gets language "persian" and the second gets "foreign". The tab opened first
 * follows the "language" argument. Each view creation moves the background to the next of five
 * fixed colors and stores the choice in shared preferences. onCreateView keeps the inflated layout
 * in rootView, which onViewCreated searches, so they must run in that order. When the fragment is
 * shown again, the host fragment's children are refreshed.
 */
package app.screens;

import android.content.SharedPreferences;
import android.graphics.Color;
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

public class LanguageTabsFragment extends Fragment {
    public CardView headerCard;
    public TabLayout tabLayout;
    public ImageView backgroundImage;
    public FragmentManager childFragmentManager;
    public TabsPagerAdapter pagerAdapter;
    public View rootView;
    public ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558702, container, false);
        return this.rootView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // childFragmentManager is set in onViewCreated and belongs to the host fragment, not
            // to this one.
            FragmentNav.refreshAll(this.childFragmentManager);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This manager is used only for the refresh in onHiddenChanged; the pager below uses this
        // fragment's own child manager.
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.tabLayout = (TabLayout) this.rootView.findViewById(R.id.tabs);
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        this.headerCard = (CardView) this.rootView.findViewById(R.id.cv_list_header);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.img_bg_blur);
        FragmentActivity activity = getActivity();
        Bundle arguments = getArguments();
        // The header title comes from the "toolbarTitle" argument, or is null when there are no
        // arguments.
        AppUtils.bindRecordHeader(activity, view, arguments != null ? arguments.getString("toolbarTitle") : null);
        this.headerCard.setCardBackgroundColor(AppUtils.getColorRes(2131100451));
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.addOnTabSelectedListener(new NoOpTabSelectedListener());
        // Puts the tab indicator on the first tab before the adapter is attached.
        this.tabLayout.setScrollPosition(0, 0.0f, true, true);
        // Tab order follows the addFragment calls: position 0 is the persian list and position 1
        // the foreign list.
        this.pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        ArtistListFragment freshApiListDatasetPlaylistFragment = new ArtistListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("language", "persian");
        freshApiListDatasetPlaylistFragment.setArguments(bundle);
        this.pagerAdapter.addFragment(freshApiListDatasetPlaylistFragment, AppUtils.getLocalizedString(2131886782));
        ArtistListFragment foreignFragment = new ArtistListFragment();
        Bundle foreignBundle = new Bundle();
        foreignBundle.putString("language", "foreign");
        foreignFragment.setArguments(foreignBundle);
        this.pagerAdapter.addFragment(foreignFragment, AppUtils.getLocalizedString(2131886470));
        this.viewPager.setAdapter(this.pagerAdapter);
        ViewPager pager = this.viewPager;
        Bundle languageArguments = getArguments();
        // Opens tab 1 only when the "language" argument equals "foreign"; null arguments, a
        // missing key or any other value open tab 0.
        int position = "foreign".equals(languageArguments != null ? languageArguments.getString("language") : null) ? 1 : 0;
        pager.setCurrentItem(position, true);
        View background = this.backgroundImage;
        ArrayList colors = new ArrayList<>();
        colors.add("#1F003C");
        colors.add("#2C1D01");
        colors.add("#002343");
        colors.add("#33001B");
        colors.add("#002B24");
        // Each visit moves on to the color after the last saved one
        String savedColor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0)
                .getString("backgroundColorPosition", null);
        String nextColor;
        if (AppUtils.isNotEmpty(savedColor)) {
            int index = 0;
            // The loop keeps the last matching index; a saved value not in the list leaves index
            // 0, so the second color is chosen.
            for (int i = 0; i < colors.size(); i++) {
                if (((String) colors.get(i)).equals(savedColor)) {
                    index = i;
                }
            }
            int next = index + 1;
            // Wraps around: after the fifth color (index 4) next is 5, which equals the size, so
            // index 0 is used.
            nextColor = (String) colors.get(next >= colors.size() ? 0 : next);
        } else {
            nextColor = (String) colors.get(0);
        }
        // The color string itself, not its index, is stored under "backgroundColorPosition" and
        // becomes the starting point of the next visit.
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putString("backgroundColorPosition", nextColor);
        editor.apply();
        background.setBackgroundColor(Color.parseColor(nextColor));
    }
}

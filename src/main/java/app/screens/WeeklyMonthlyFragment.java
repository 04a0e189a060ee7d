/*
 * Hosts two tabs, this week and this month, each a PopularTracksFragment that receives its period
 * and the caller's language. Each time the view is created, the header background moves to the
 * next color in a fixed five-color cycle. The color last used is kept in shared preferences.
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

import app.ui.lists.TabsPagerAdapter;
import app.callbacks.AppUtils;
import app.ui2.FragmentNav;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class WeeklyMonthlyFragment extends Fragment {
	public View rootView;
	public CardView headerCard;
	public ImageView backgroundView;
	public TabLayout tabLayout;
	public ViewPager viewPager;
	public TabsPagerAdapter pagerAdapter;
	public FragmentManager childFragmentManager;

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		rootView =
				inflater.inflate(R.layout.most_follow_tracks_fragment,
						container,
						false);
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Becoming visible refreshes every fragment under the host's child manager, and hiding
		// refreshes nothing.
		if (!hidden) {
			FragmentNav.refreshAll(childFragmentManager);
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		childFragmentManager =
				FragmentNav.getHostFragment(this).getChildFragmentManager();
		tabLayout = rootView.findViewById(R.id.tabLayout);
		viewPager = rootView.findViewById(R.id.viewPager);
		backgroundView = rootView.findViewById(R.id.iv_header_main);
		headerCard = rootView.findViewById(R.id.cv_header);
		FragmentActivity activity = getActivity();
		AppUtils.bindRecordHeader(activity,
				view,
				getArguments() != null ? getArguments().getString("toolbarTitle") : null);

		headerCard.setCardBackgroundColor(AppUtils.getColorRes(R.color.background_prime));
		tabLayout.setupWithViewPager(viewPager);
		// The pager uses this fragment's own child manager, while childFragmentManager above
		// belongs to the host fragment.
		pagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
		// Tab order is fixed: "thisWeek" comes first, then "thisMonth".
		pagerAdapter.addFragment(createTabFragment("thisWeek"), getString(R.string.this_week));
		pagerAdapter.addFragment(createTabFragment("thisMonth"), getString(R.string.this_month));
		viewPager.setAdapter(pagerAdapter);

		View headerBackground = backgroundView;

		ArrayList<String> colors = new ArrayList<String>();
		colors.add("#1F003C");
		colors.add("#2C1D01");
		colors.add("#002343");
		colors.add("#33001B");
		colors.add("#002B24");

		SharedPreferences prefs =
				MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);

		// The stored value is the color string itself, not an index, despite the key's name.
		String storedColor = prefs.getString("backgroundColorPosition", null);

		// each visit moves on to the next header color
		String selectedColor;
		// The stored color is looked up and the next one is taken. For example, "#002343" sits at
		// index 2, so index 3, "#33001B", is used. "#002B24" at index 4 wraps around to index 0.
		// An unknown stored value leaves currentIndex at 0, which gives index 1. A blank or
		// missing value gives index 0.
		if (AppUtils.isNotBlank(storedColor)) {
			int currentIndex = 0;
			for (int i = 0; i < colors.size(); i++) {
				if (colors.get(i).equals(storedColor)) {
					currentIndex = i;
				}
			}

			int nextIndex = currentIndex + 1;
			if (nextIndex >= colors.size()) {
				nextIndex = 0;
			}
			selectedColor = colors.get(nextIndex);
		} else {
			selectedColor = colors.get(0);
		}

		SharedPreferences.Editor editor =
				MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
		// Saved before painting, so the next visit continues the cycle from this color.
		editor.putString("backgroundColorPosition", selectedColor);
		editor.apply();
		headerBackground.setBackgroundColor(Color.parseColor(selectedColor));
	}

	/**
	 * Each tab fragment gets its period type plus the language argument copied from this fragment.
	 * The language is null when this fragment has no arguments.
	 */
	public final PopularTracksFragment createTabFragment(String type) {
		PopularTracksFragment fragment = new PopularTracksFragment();
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("language",
				getArguments() != null ? getArguments().getString("language") : null);
		fragment.setArguments(args);
		return fragment;
	}
}

/*
 * Fills a tab strip from app.cursor.AppUtils.getBrilavioTabs and switches the content below it
 * when a tab is chosen. onViewCreated attaches an adapter whose click listener is a
 * DelegatingListener, fills the shared tabs list and selects the first entry. selectTab updates
 * every tab's selected flag, refreshes the strip and hands the tab type to the child fragment in a
 * Bundle.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.AppUtils;
import app.ui.lists.MultiTypeAdapter2;
import app.ui2.FragmentNav;
import com.bumptech.glide.d;
import concurrent.DelegatingListener;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.entities.BrilavioTab;

/**
 * Shows a row of tabs. Each selected tab replaces brilavioContainer with a
 * TrendingHashtagsFragment tagged by the tab type.
 */
public class BrilavioTabsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public BaseActivity activity;
    public LinearLayout backButton;
    public RecyclerView tabsRecycler;
    public FragmentManager childFragmentManager;
    /**
     * The adapter's items field points at this same list, so clear and addAll here show up in the
     * strip.
     */
    public final ArrayList tabs = new ArrayList<>();
    public MultiTypeAdapter2 tabsAdapter;
    public FragmentNav tabNavigator;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButton) {
            d.L0(activity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_brilavio_tabs_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = (BaseActivity) getActivity();
        tabNavigator = new FragmentNav(0);

        backButton = rootView.findViewById(R.id.backButton);
        tabsRecycler = rootView.findViewById(R.id.tabsRecycler);

        backButton.setOnClickListener(this);

        childFragmentManager = getChildFragmentManager();

        AppUtils.bindLogoHeader(activity, view);

        DelegatingListener listener = new DelegatingListener(this, 24);
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(10);
        // Items and listener are set on the adapter after it is built instead of being passed to
        // its constructor.
        adapter.items = tabs;
        adapter.listener = listener;
        tabsAdapter = adapter;
        J_2.r(tabsRecycler, 0);
        tabsRecycler.setAdapter(tabsAdapter);

        // Clearing first keeps a re-created view from adding the tabs a second time.
        tabs.clear();
        tabs.addAll(app.cursor.AppUtils.getBrilavioTabs());

        // The tab list must not be empty, since the first entry is selected at once.
        selectTab((BrilavioTab) tabs.get(0));
    }

    /**
     * Marks every tab whose type equals the chosen one as selected and the rest as not. Example:
     * choosing a tab of type "b" from types "a", "b" and "c" leaves only "b" marked. The child
     * fragment is tagged with the same type string.
     */
    public final void selectTab(BrilavioTab tab) {
        String type = tab.getType();
        BrilavioTab tab2;
        Iterator it = tabs.iterator();

        while (it.hasNext()) {
            tab2 = (BrilavioTab) it.next();
            tab2.setSelected(type.equals(tab2.getType()));
        }

        tabsAdapter.notifyDataChanged();

        Bundle bundle = new Bundle();
        bundle.putString("type", tab.getType());
        FragmentNav.showFragment(childFragmentManager, R.id.brilavioContainer, bundle, new TrendingHashtagsFragment(), tab.getType(), false);
    }
}

/*
 * Shows a user's collections in a two-column grid, selected by the "socialProfileToken" argument.
 * onViewCreated sets up a skeleton grid and configures a UserCollectionLoader by assigning its
 * fields directly. It then points items at the loader's collections list and builds a
 * UserCollectionAdapter over it, before starting loadPage(0, true, false). This fragment is the
 * loader's CollectionsListener. onCollectionsLoaded refreshes the grid and chooses between the
 * private-profile view, the empty view and plain content, and onLoadStart makes layoutNoInternet
 * visible.
 */
package app.screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.lists.UserCollectionAdapter;
import app.ui.content.CollectionsListener;
import app.ui.content.UserCollectionLoader;
import app.ui2.FragmentNav;
import app.callbacks2.CallbackDispatcher;
import app.callbacks.AppUtils;
import app.adapter.ResultAdapter;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class SocialProfileFragment extends Fragment implements CollectionsListener {

    public ShimmerFrameLayout shimmerView;
    public FragmentActivity activity;
    /**
     * Replaced during onViewCreated by the loader's own collections list, so the initial empty
     * list is dropped.
     */
    public ArrayList items = new ArrayList();
    public View rootView;
    public UserCollectionAdapter adapter;
    /**
     * At most one of these is made visible by onCollectionsLoaded, and both are hidden when
     * collections exist.
     */
    public LinearLayout privateProfileView, emptyView;
    public RecyclerView tracksList;
    public FragmentManager childFragments;
    public UserCollectionLoader loader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_social_profile, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        activity = getActivity();
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();

        shimmerView = rootView.findViewById(R.id.skeletonLayout);
        tracksList = rootView.findViewById(R.id.rl1);
        emptyView = rootView.findViewById(R.id.lvEmpty);
        privateProfileView = rootView.findViewById(R.id.layoutPrivateProfile);

        RecyclerView skeletonList = (RecyclerView) view.findViewById(R.id.skeletonList);
        ResultAdapter shimmerAdapter = new ResultAdapter();
            shimmerAdapter.activity = activity;
            shimmerAdapter.itemCount = 100;
            shimmerAdapter.type= 16;
        // The skeleton grid uses two columns, the same as the collection grid.
        skeletonList.setLayoutManager(new GridLayoutManager(skeletonList.getContext(), 2));
        skeletonList.setAdapter(shimmerAdapter);

        // The loader is configured through its fields, so every field it needs must be set before
        // loadPage is called.
        UserCollectionLoader collectionLoader = new UserCollectionLoader();
        Bundle arguments = getArguments();
        collectionLoader.rootView = rootView;
        collectionLoader.activity = activity;
        // The token is null when there are no arguments.
        collectionLoader.socialProfileToken = arguments != null ? arguments.getString("socialProfileToken") : null;
        collectionLoader.shimmerView = shimmerView;
        collectionLoader.footerView = null;
        collectionLoader.headerView = null;
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        sharedPreferences.getInt("USER_ID", 0);
        // Registers this fragment to receive the loader's CollectionsListener calls.
        collectionLoader.listener = this;
        collectionLoader.isEditMode = false;
        loader = collectionLoader;
        // The list is cleared and then shared: items aliases loader.collections, so the adapter
        // shows exactly what the loader fills. Replacing loader.collections later would break that
        // link.
        collectionLoader.collections.clear();
        items = loader.collections;
        adapter = new UserCollectionAdapter(items, false, 32, activity,
                new CallbackDispatcher(this, 12));

        J_2.x(tracksList, 2);
        tracksList.setAdapter(adapter);
        tracksList.addOnScrollListener(new PagingScrollListener(this, 15));
        // The adapter is handed to the loader before the first page is requested.
        loader.adapter = adapter;
        // The first page is requested at index 0, with true and false as the other two flags.
        loader.loadPage(0, true, false);
    }

    @Override
    public void onLoadStart() {
        // The view is looked up on each call rather than kept in a field.
        LinearLayout noInternet = (LinearLayout) rootView.findViewById(R.id.layoutNoInternet);
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCollectionsLoaded(ArrayList collections) {
        // The grid is refreshed before the empty check, so a cleared list is redrawn as well.
        adapter.notifyDataSetChanged();
        if (collections.size() == 0) {
            // When no collections arrive, a token that AppUtils.isSocialTokenMatch accepts shows
            // the private-profile view. Any other token shows the empty view.
            if (AppUtils.isSocialTokenMatch(getArguments() != null ?
                    getArguments().getString("socialProfileToken") : null)) {
                privateProfileView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            emptyView.setVisibility(View.GONE);
            privateProfileView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReset() {

    }

}

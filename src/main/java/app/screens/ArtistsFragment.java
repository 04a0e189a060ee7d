/*
 * Shows a two-column grid of artists, either the followed artists fetched from the web service
 * through an ArtistListLoader or up to 99 recently played artists read locally. The "type"
 * argument picks the branch. onViewCreated first looks up views and fills a placeholder grid, then
 * builds the adapter with initAdapter and fills or starts loading the list. One artists list
 * object is shared by the fragment, the loader (in the followed case), the adapter and the
 * IdMatchingCollection, so the order in which the list is replaced and handed out matters. Last,
 * the header title and image come from a stored ArtistHeader, with fallbacks when none exists.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.adapter.CardAdapter;
import app.animation.ViewEffects;
import app.callbacks2.CallbackDispatcher;
import app.query.AppQueries;
import app.ui.IdMatchingCollection;
import app.ui.content.ArtistListLoader;
import app.ui.lists.MultiViewAdapter;
import app.ui2.FragmentNav;
import concurrent.DelegatingListener;
import app.ui.GlideImageLoader;
import io.sentry.config.UiHelpers;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.ArtistHeader;
import net.welretro.android.webservice.ApiClient;

public class ArtistsFragment extends Fragment {
    /**
     * Starts as "" so the equals checks in onViewCreated never see null. A value other than the
     * two known types skips both branches.
     */
    public String type = "";
    public View rootView;
    public MultiViewAdapter artistAdapter;
    public RecyclerView recyclerView;
    public FrameLayout headerFrame;
    public IdMatchingCollection placeholder;
    public FragmentManager childFragments;
    /**
     * In the followed case this is reassigned to the loader's own list, so items the loader adds
     * appear in the adapter without copying.
     */
    public ArrayList artists = new ArrayList();
    public TextView titleView;
    public LinearLayout buttonsLayout;
    public ShimmerFrameLayout shimmerLayout;
    public ArtistListLoader followedLoader;
    public AppBarLayout appBar;
    public FragmentActivity activity;
    public int count = 0;
    /**
     * Upper bound passed to the local recent-artists query.
     */
    public final int maxCount = 99;
    public ImageView headerImage;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_musics, viewGroup, false);
        this.rootView = viewInflate;
        return viewInflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.post_list);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerLayout);
        this.buttonsLayout = (LinearLayout) this.rootView.findViewById(R.id.buttons_content);
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.bottom_container);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.headerFrame = (FrameLayout) this.rootView.findViewById(R.id.img_container);
        this.appBar = (AppBarLayout) this.rootView.findViewById(R.id.appbar_id);
        this.headerImage = (ImageView) this.rootView.findViewById(R.id.img);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.post_list_shimmer);
        CardAdapter cardAdapter = new CardAdapter();
        // The loading grid shows 15 placeholder cards in two columns while real data is fetched.
        cardAdapter.count = 15;
        cardAdapter.mode = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(cardAdapter);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // The default keeps type at "" when the argument is absent.
            this.type = bundle2.getString("type", "");
        }
        this.childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.artists.clear();
        String str = this.type;
        str.getClass();
        if (str.equals("followedArtistsType")) {
            MyApplication.appContext.getString(R.string.followed_artists);
            ArtistListLoader artistListLoader = new ArtistListLoader();
            View view2 = this.rootView;
            FragmentActivity activity = this.activity;
            ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
            LinearLayout linearLayout = this.buttonsLayout;
            // Hands the loader the activity and layouts it needs to switch between the loading
            // placeholder and the content.
            artistListLoader.host = activity;
            artistListLoader.shimmerLayout = shimmerFrameLayout;
            artistListLoader.contentLayout = linearLayout;
            artistListLoader.rootView = view2;
            this.followedLoader = artistListLoader;
            artistListLoader.artists.clear();
            // The aliasing has to happen before initAdapter, which captures this.artists.
            // Otherwise the adapter would hold the old list while the loader fills another one.
            this.artists = this.followedLoader.artists;
            initAdapter();
            // The loader gets its adapter in initAdapter above, so results arriving from this call
            // can be pushed to the grid.
            this.followedLoader.loadArtists(ApiClient.getApiService().getFollowedArtists("0"), true, false);
        } else if (str.equals("recentlyArtistsType")) {
            MyApplication.appContext.getString(R.string.recent_played_artists);
            // The adapter is created over the empty list first and told to refresh once the local
            // rows have been added.
            initAdapter();
            this.artists.clear();
            // If the local query throws, the list simply stays empty and no error is shown.
            try {
                ArrayList recentlyArtists = AppQueries.getRecentlyArtists(this.maxCount);
                this.artists.addAll(recentlyArtists);
                this.artistAdapter.notifyDataSetChanged();
            } catch (Exception unused) {
            }
        }
        // Built after the branch so it receives the final list object, which is the loader's list
        // in the followed case.
        IdMatchingCollection container = new IdMatchingCollection(this.buttonsLayout, this.artistAdapter, this.artists, 0);
        this.placeholder = container;
        UiHelpers.sizeHeightLessMargin(this.headerFrame, 0, 0.88f);
        UiHelpers.sizeHeightLessMargin(this.titleView, 0, 1.5f);
        ArtistHeader artistHeader = AppQueries.getArtistHeader();
        String followedArtistsImage;
        // Default title for when no header is stored. It is the recently played text even for the
        // followed type, and the image then stays null.
        String followedArtistsTitle = getString(R.string.recently_played_artists);
        if (artistHeader != null) {
            if (this.type.equals("followedArtistsType")) {
                followedArtistsTitle = artistHeader.getFollowedArtistsTitle();
                followedArtistsImage = artistHeader.getFollowedArtistsImage();
            } else {
                followedArtistsTitle = artistHeader.getRecentlyArtistsTitle();
                followedArtistsImage = artistHeader.getRecentlyArtistsImage();
            }
        } else {
            followedArtistsImage = null;
        }
        ViewEffects.bindToolbar(this.activity, this.rootView, followedArtistsTitle, 0, 100, new DelegatingListener(this, 4));
        // followedArtistsImage may be null here when no ArtistHeader is stored.
        GlideImageLoader.loadImage(this.activity, followedArtistsImage, this.headerImage, null);
        this.titleView.setText(followedArtistsTitle);
        ViewEffects.pulse(this.headerImage);
    }

    /**
     * Creates the adapter over whatever list this.artists holds at call time, which is why callers
     * prepare that list before calling.
     */
    public final void initAdapter() {
        this.artistAdapter = new MultiViewAdapter(this.artists, this.activity, 1, new CallbackDispatcher(this, 7));
        J_2.x(this.recyclerView, 2);
        this.recyclerView.setAdapter(this.artistAdapter);
        ArtistListLoader artistListLoader = this.followedLoader;
        // followedLoader is only set in the followed branch, so in the recent case the loader is
        // null and no link is made.
        if (artistListLoader != null) {
            if (!this.type.equals("recentlyArtistsType")) {
                this.followedLoader.adapter = this.artistAdapter;
            }
        }
        // Adds a new scroll listener on every call, so this method is meant to run once per view.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 9));
    }
}

/*
 * Drives the user's personal library screen: count rows for liked tracks, own collections,
 * followed collections and followed artists; recently played collections and artists read from the
 * local cache; generated collections; premium status; and a support entry. onViewCreated looks up
 * every view once into fields and attaches adapters that wrap this fragment's own lists. It then
 * shows any stats cached under the request URL before sending the stats request, and
 * bindMyWelretro copies a stats object into the count fields and labels. onResume redraws the
 * premium state and clears the shared CurrentSelection. Every tap arrives at onClick, which opens
 * screens on the outermost parent fragment's child manager.
 */
package app.fragments;

import app.screens.ArtistsFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.ArtistListAdapter;
import app.ui.adapters.CollectionAdapter;
import app.ui.adapters.RecentCollectionsAdapter;
// The ticket badge on the bottom bar is refreshed through MainActivity.updateBadges.
import utils.AppUtils;
import app.collection.CollectionSearchFragment;
import app.collection.FollowedCollectionsFragment;
import app.collection.UserCollectionsFragment;
import retrofit2.Call;
import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import listeners.GeneratedCollectionsListener;
import app.loaders.FileCache;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SettingActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.BannerSection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.struct.UserProfileStats;
import network.ApiClient;
import network.ApiResponse;
import sheets.ContactUsSheet;
import database.CacheHelper;
import database.MusicSearchDatabase;
import app.ui.CurrentSelection;
import app.ui.GlideImageLoader;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The fragment is its own click listener, so each tappable view registered in onViewCreated is
 * told apart in onClick by its view id.
 */
public class MyWelretroFragment extends Fragment implements View.OnClickListener {

    public UserPreferences session;
    public FragmentActivity activity;
    /**
     * Taken from the outermost parent fragment, not from this one, so every screen opened from
     * here is added to that parent's child stack. It stays null until onViewCreated runs.
     */
    public FragmentManager childFragmentManager;

    public LinearLayout likedTracksLayout ;
    public TextView likedTracksCountText ;
    public LinearLayout myCollectionsLayout ;
    public TextView myCollectionsCountText ;
    public LinearLayout followedCollectionsLayout ;
    public TextView followedCollectionsCountText ;
    public LinearLayout followedArtistLayout ;
    public TextView followedArtistsCountText ;
    public RecyclerView recentlyArtistsRecycler ;
    public RecyclerView recentlyCollectionsRecycler ;
    public RecyclerView generatedCollectionsRecycler ;
    public ImageView ticketImage ;
    public ImageView menuImage ;
    public ImageView noSeeArtistImage ;
    public ImageView noSeeCollectionImage ;
    public LinearLayout seeAllRecentlyCollectionsLayout ;
    public LinearLayout seeAllRecentlyArtistsLayout ;
    public TextView premiumDaysText ;
    public LinearLayout premiumUserLayout ;
    public LinearLayout normalUserLayout ;
    /**
     * These three lists are final and only ever cleared and refilled. Each adapter keeps a
     * reference to the same list instance, so a refill followed by notifyDataSetChanged is enough
     * to redraw it.
     */
    public final ArrayList<Artist> recentlyArtistsData = new ArrayList<>() ;
    public final ArrayList<CollectionSummary> recentlyCollectionsData = new ArrayList<>() ;
    public final ArrayList<CollectionSummary> generatedCollectionsData = new ArrayList<>() ;
    /**
     * Counts stay at DEFAULT_VALUE until bindMyWelretro runs. myCollectionsCount is also changed
     * locally by updateMyCollectionsCount.
     */
    public int likedTracksCount = DEFAULT_VALUE ;
    public int followedArtistsCount = DEFAULT_VALUE ;
    public int followedCollectionsCount = DEFAULT_VALUE ;
    public int myCollectionsCount = DEFAULT_VALUE ;
    public RecentCollectionsAdapter generatedCollectionsAdapter ;
    public ArtistListAdapter recentlyArtistsAdapter ;
    public CollectionAdapter recentlyCollectionsAdapter ;
    public BannerSection myWelretroData ;
    public LinearLayout userPublishedTracksLayout ;
    public ImageView userPublishedTracksBackground ;
    public TextView publishedTracksCountText ;
    public ImageView likedTrackBackground ;
    public ImageView myPlaylistBackground ;
    public ImageView followedPlaylistBackground ;
    public ImageView followedArtistsBackground ;
    public CardView supportCard ;
    public CardView publishedCard ;
    public CardView likedCard ;
    public CardView userPlaylistCard ;
    public CardView followedPlaylistCard ;
    public CardView followedArtistsCard ;
    public TextView ticketCountText ;
    public TextView dayTitleText ;
    /**
     * This is an instance field, so the stats request runs only once per view of this fragment
     * object. onDestroyView clears it, so a re-created view binds and requests the stats again.
     */
    public boolean dataLoaded = false ;
    public TextView buyPlanText ;
    public LinearLayout ticketLayout ;
    public TextView ticketTitleText ;
    public TextView ticketSubTitleText ;

    // Request code for the settings screen

    private static final int REQUEST_SETTINGS = 1001 ;

    public static final int DEFAULT_VALUE = 0 ;

    public MyWelretroFragment() {
        super();
    }

    // Create view

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        Bundle bundleInstance
    ) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Passing the container still lets the root's layout params be resolved.
        return layoutInflater.inflate(
            R.layout.fragment_my_welretro,
            viewGroup,
            false
        );
        
    }

    // Initialize view

    @Override
    public void onViewCreated( View view, Bundle bundleInstance ) {

        super.onViewCreated(
            view,
            bundleInstance
        );

        activity = getActivity();

        AppUtils.getDatabase();

        // Resolved once per view. The click handlers read this field instead of looking the
        // manager up on each tap.
        childFragmentManager = FragmentNavigator
            .getOuterParentFragment(this)
            .getChildFragmentManager();

        session = new UserPreferences();

        // Each view is found once here and kept in a field, so onResume, bindMyWelretro,
        // updateTicketCount and refreshSectionVisibility can update it later without searching
        // again.
        publishedTracksCountText = view.findViewById(
            R.id.txt_userPublishedTracksCount
        );

        userPublishedTracksLayout = view.findViewById(
            R.id.lin_userPublishedTracks
        );

        TextView dayTitleTextView = view.findViewById(
            R.id.txt_dayTitle
        );
        dayTitleText = dayTitleTextView;

        TextView ticketCountTextView = view.findViewById(
            R.id.txt_ticketCount
        );
        ticketCountText = ticketCountTextView;

        RecyclerView generatedCollectionsRecyclerView = view.findViewById(
            R.id.rec_generatedCollections
        );
        generatedCollectionsRecycler = generatedCollectionsRecyclerView;

        NestedScrollView nestedScrollView = view.findViewById(
            R.id.nested_scroll_main
        );

        TextView toolbarTitleTextView = view.findViewById(
            R.id.txt_toolbarTitle
        );

        TextView likedTracksCountTextView = view.findViewById(
            R.id.txt_likedTracksCount
        );
        likedTracksCountText = likedTracksCountTextView;

        TextView followedCollectionsCountTextView = view.findViewById(
            R.id.txt_followedCollectionsCount
        );
        followedCollectionsCountText = followedCollectionsCountTextView;

        TextView followedArtistsCountTextView = view.findViewById(
            R.id.txt_followedArtistsCount
        );
        followedArtistsCountText = followedArtistsCountTextView;

        RecyclerView recentlyArtistsRecyclerView = view.findViewById(
            R.id.rec_recentlyArtists
        );
        recentlyArtistsRecycler = recentlyArtistsRecyclerView;

        RecyclerView recentlyCollectionsRecyclerView = view.findViewById(
            R.id.rec_recentlyCollections
        );
        recentlyCollectionsRecycler = recentlyCollectionsRecyclerView;

        ImageView menuImageView = view.findViewById(
            R.id.img_menu
        );
        menuImage = menuImageView;

        ImageView noSeeArtistImageView = view.findViewById(
            R.id.img_noSeeArtist
        );
        noSeeArtistImage = noSeeArtistImageView;

        ImageView noSeeCollectionImageView = view.findViewById(
            R.id.img_noSeeCollection
        );
        noSeeCollectionImage = noSeeCollectionImageView;

        LinearLayout seeAllRecentlyCollectionsLayoutView = view.findViewById(
            R.id.lin_seeAllRecentlyCollections
        );
        seeAllRecentlyCollectionsLayout = seeAllRecentlyCollectionsLayoutView;

        LinearLayout seeAllRecentlyArtistsLayoutView = view.findViewById(
            R.id.lin_seeAllRecentlyArtists
        );
        seeAllRecentlyArtistsLayout = seeAllRecentlyArtistsLayoutView;

        LinearLayout likedTracksLayoutView = view.findViewById(
            R.id.lin_likedTracks
        );
        likedTracksLayout = likedTracksLayoutView;

        LinearLayout followedCollectionsLayoutView = view.findViewById(
            R.id.lin_followedCollections
        );
        followedCollectionsLayout = followedCollectionsLayoutView;

        LinearLayout followedArtistsLayoutView = view.findViewById(
            R.id.lin_followedArtist
        );
        followedArtistLayout = followedArtistsLayoutView;

        TextView monthFree = view.findViewById(
            R.id.txt_monthFree
        );

        TextView premiumDaysTextView = view.findViewById(
            R.id.txt_limitedDays
        );
        premiumDaysText = premiumDaysTextView;

        LinearLayout premiumUserLayoutView = view.findViewById(
            R.id.lin_premium_user
        );
        premiumUserLayout = premiumUserLayoutView;

        LinearLayout normalUserLayoutView = view.findViewById(
            R.id.lin_normalUser
        );
        normalUserLayout = normalUserLayoutView;

        LinearLayout myColectionLayoutView = view.findViewById(
            R.id.lin_myCollections
        );
        myCollectionsLayout = myColectionLayoutView;

        TextView myCollectionsCountTextView = view.findViewById(
            R.id.txt_myCollectionsCount
        );
        myCollectionsCountText = myCollectionsCountTextView;

        LinearLayout ticketLayoutView = view.findViewById(
            R.id.ll_ticket
        );
        ticketLayout = ticketLayoutView;

        TextView buyPlanTextView = view.findViewById(
            R.id.txt_buyPlan
        );
        buyPlanText = buyPlanTextView;

        TextView ticketSubTitleTextView = view.findViewById(
            R.id.txt_ticketSubTitle
        );
        ticketSubTitleText = ticketSubTitleTextView;

        TextView ticketTitleTextView = view.findViewById(
            R.id.txt_ticketTitle
        );
        ticketTitleText = ticketTitleTextView;

        ImageView ticketImageView = view.findViewById(
            R.id.img_ticket
        );
        ticketImage = ticketImageView;

        ImageView recentlyListenTracksImageView = view.findViewById(
            R.id.img_recentlyListenTracks
        );

        ImageView userPublishedTracksBackgroundImageView = view.findViewById(
            R.id.img_userPublishedTracksBackGroundImage
        );
        userPublishedTracksBackground = userPublishedTracksBackgroundImageView;

        ImageView likedTrackBackgroundImageView = view.findViewById(
            R.id.img_likedTrackBackGroundImage
        );
        likedTrackBackground = likedTrackBackgroundImageView;

        ImageView myPlaylistBackgroundImageView = view.findViewById(
            R.id.img_myPlaylistBackGroundImage
        );
        myPlaylistBackground = myPlaylistBackgroundImageView;

        ImageView followedPlaylistBackgroundImageView = view.findViewById(
            R.id.img_followedPlaylistBackGroundImage
        );
        followedPlaylistBackground = followedPlaylistBackgroundImageView;

        ImageView followedArtistsBackgroundImageView = view.findViewById(
            R.id.img_followedArtistsBackGroundImage
        );
        followedArtistsBackground = followedArtistsBackgroundImageView;

        CardView followedArtistsCardView = view.findViewById(
            R.id.crd_followedArtistsImage
        );
        followedArtistsCard = followedArtistsCardView;

        CardView followedPlaylistCardView = view.findViewById(
            R.id.crd_followedPlaylistImage
        );
        followedPlaylistCard = followedPlaylistCardView;

        CardView userPlaylistCardView = view.findViewById(
            R.id.crd_userPlaylistImage
        );
        userPlaylistCard = userPlaylistCardView;

        CardView likedCardView = view.findViewById(
            R.id.crd_likedImage
        );
        likedCard = likedCardView;

        CardView publishedCardView = view.findViewById(
            R.id.crd_publishedImage
        );
        publishedCard = publishedCardView;

        CardView supportCardView = view.findViewById(
            R.id.crd_supportImage
        );
        supportCard = supportCardView;

        // Must run after the lookups above, because it writes to ticketCountText and reads
        // session, which is created earlier in this method.
        updateTicketCount();

        // Every listener is this fragment, so adding a tappable view means registering it here and
        // adding a case for its id in onClick.
        buyPlanTextView.setOnClickListener(this);
        likedTracksLayoutView.setOnClickListener(this);
        followedArtistsLayoutView.setOnClickListener(this);
        followedCollectionsLayoutView.setOnClickListener(this);
        seeAllRecentlyCollectionsLayoutView.setOnClickListener(this);
        seeAllRecentlyArtistsLayoutView.setOnClickListener(this);
        noSeeCollectionImageView.setOnClickListener(this);
        noSeeArtistImageView.setOnClickListener(this);
        myColectionLayoutView.setOnClickListener(this);
        ticketLayoutView.setOnClickListener(this);
        userPublishedTracksLayout.setOnClickListener(this);

        menuImage.setOnClickListener(this);

        // The settings icon is tinted yellow for premium users and gray otherwise. The colour is
        // resolved through the application context.
        if (session.isPremium()) {

            menuImage.setColorFilter(
                MyApplication.appContext.getResources().getColor(R.color.colorYellow)
            );

        }
        else {

            menuImage.setColorFilter(
                MyApplication.appContext.getResources().getColor(R.color.colorGray6)
            );

        }

        AppUtils.setupToolbar(
            activity,
            view,
            getString(R.string.my_welretro),
            R.drawable.ic_setting,
            false
        );

        FragmentActivity fragmentActivity = activity ;

        new MusicSearchDatabase(
            fragmentActivity
        );

        // The lists outlive the view because they are fields of the fragment object. Clearing them
        // here keeps a re-created view from showing the previous view's items before the reload.
        recentlyCollectionsData.clear();

        // The adapter is given the fragment's own list, so loadRecentCollections can refill that
        // list and only needs to notify the adapter.
        recentlyCollectionsAdapter = new CollectionAdapter(
            recentlyCollectionsData,
            200,
            activity,
            new RecentCollectionsListener(this)
        );

        androidx.datastore.preferences.protobuf.J_2.r(recentlyCollectionsRecycler, 0);

        recentlyCollectionsRecycler.setAdapter(recentlyCollectionsAdapter);

        // Foreign users never see the generated collections list, but bindMyWelretro still fills
        // its data.
        if (session.isForeign()) {

            generatedCollectionsRecycler.setVisibility(View.GONE);

        }
        else {

            generatedCollectionsRecycler.setVisibility(View.VISIBLE);

        }

        // Starts empty. Items only appear once bindMyWelretro receives a non-empty generated list
        // from the cache or the network.
        generatedCollectionsAdapter = new RecentCollectionsAdapter(
            generatedCollectionsData,
            activity,
            new GeneratedCollectionsListener(this)
        );

        androidx.datastore.preferences.protobuf.J_2.r(generatedCollectionsRecycler, 0);

        generatedCollectionsRecycler.setAdapter(generatedCollectionsAdapter);

        // Runs only after recentlyCollectionsAdapter exists, because the load ends by notifying
        // it. Called earlier, that call would throw inside the try and the list would never be
        // redrawn.
        loadRecentCollections();

        recentlyArtistsData.clear();

        recentlyArtistsAdapter = new ArtistListAdapter(
            recentlyArtistsData,
            activity,
            2,
            new RecentArtistsListener(this)
        );

        androidx.datastore.preferences.protobuf.J_2.r(recentlyArtistsRecycler, 0);

        recentlyArtistsRecycler.setAdapter(recentlyArtistsAdapter);

        // Show the cached response first, then request fresh data

        if (!dataLoaded) {

            dataLoaded = true ;

            Call<ApiResponse<UserProfileStats>> request = ApiClient.getApi().getMyWelretro();

            // The cache key is the full request URL, so each distinct URL has its own cached
            // response.
            String fileHash = request.request().url().toString();

            // A null result means nothing is cached. The screen then keeps its default counts
            // until the network answer arrives.
            String cached = FileCache.readCache(fileHash);

            if (cached != null) {

                Object cachedStats = null;

                // A malformed cache entry throws here and is swallowed, leaving cachedStats null.
                // The screen then simply waits for the network response.
                try {

                    cachedStats = new Gson().fromJson(cached, UserProfileStats.class);

                }
                catch (JsonParseException ignored) {
                }

                if (cachedStats != null) {

                    // Binding the cached copy before the request is sent fills the counts at once,
                    // instead of leaving them at DEFAULT_VALUE during the round trip.
                    bindMyWelretro(this, (UserProfileStats) cachedStats);

                }

            }

            FragmentActivity host = activity;

            // The callback is built around this fragment. AppUtils.executeRequest receives the
            // request, this callback and the host activity.
            ArtistDataCallback resourceListener = new ArtistDataCallback(this);

            AppUtils.executeRequest(
                request,
                resourceListener,
                host
            );

        }

        // Loaded after recentlyArtistsAdapter is set, for the same reason as the collections load
        // above. refreshSectionVisibility then runs after both lists are filled, so it sees their
        // real sizes.
        loadRecentArtists();

        refreshSectionVisibility();

        // The ticket page comes from the local database. When it is null, the ticket image and
        // texts keep whatever the layout defines.
        TicketPage ticketPage = AppUtils.getDatabase().getTicketPage();

        if (ticketPage != null) {

            GlideImageLoader.loadImage(
                activity,
                ticketPage.getMyWelretroTicketImage(),
                ticketImageView,
                null
            );

            AppUtils.setTextAndColor(ticketTitleTextView, ticketPage.getMyWelretroTicketTitle(), ticketPage.getMyWelretroTicketTitleColor());

            AppUtils.setTextAndColor(ticketSubTitleTextView, ticketPage.getMyWelretroTicketSubtitle(), ticketPage.getMyWelretroTicketSubtitleColor());

        }

        // The five card backgrounds are local drawables, loaded through the same Glide helper that
        // loads remote images.
        GlideImageLoader.loadImage(
            activity,
            AppUtils.getDrawableRes(R.drawable.liked_tracks_bg),
            likedTrackBackgroundImageView,
            null
        );

        GlideImageLoader.loadImage(
            activity,
            AppUtils.getDrawableRes(R.drawable.my_collection_image_bg),
            myPlaylistBackgroundImageView,
            null
        );

        GlideImageLoader.loadImage(
            activity,
            AppUtils.getDrawableRes(R.drawable.followed_collection_bg),
            followedPlaylistBackgroundImageView,
            null
        );

        GlideImageLoader.loadImage(
            activity,
            AppUtils.getDrawableRes(R.drawable.followed_artist_bg),
            followedArtistsBackgroundImageView,
            null
        );

        GlideImageLoader.loadImage(
            activity,
            AppUtils.getDrawableRes(R.drawable.exclusive_tracks_bg),
            userPublishedTracksBackgroundImageView,
            null
        );

        // The published tracks row appears only when this preference is true. A missing key reads
        // as false and hides it.
        boolean hasPublishedTracks = session.userPrefs.getBoolean("HAS_PUBLISHED_TRACKS", false);

        if (hasPublishedTracks) {

            userPublishedTracksLayout.setVisibility(View.VISIBLE);

        }
        else {

            userPublishedTracksLayout.setVisibility(View.GONE);

        }

        // Five cards go through sizeViewSquare, while followedArtistsCard goes through sizeCard.
        // All six receive the same 6.0f argument.
        ScreenSizer.sizeViewSquare(
            followedPlaylistCardView,
            6.0f
        );

        ScreenSizer.sizeViewSquare(
            userPlaylistCardView,
            6.0f
        );

        ScreenSizer.sizeViewSquare(
            likedCardView,
            6.0f
        );

        ScreenSizer.sizeViewSquare(
            publishedCardView,
            6.0f
        );

        ScreenSizer.sizeCard(
            followedArtistsCardView,
            6.0f
        );

        ScreenSizer.sizeViewSquare(
            supportCardView,
            6.0f
        );

    } // View created

    /**
     * Premium state is read from preferences on every resume, so a change made while another
     * screen was in front shows up when the user returns.
     */
    @Override
    public void onResume() {

        super.onResume();

        int premiumDaysLeft = session.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0);

        // The int is turned into a String before setText, because TextView.setText(int) would
        // treat it as a string resource id.
        premiumDaysText.setText( "" + premiumDaysLeft );

        if ( premiumDaysLeft == 0 ) {

            normalUserLayout.setVisibility(View.VISIBLE);
            premiumUserLayout.setVisibility(View.GONE);

        }
        else {

            premiumUserLayout.setVisibility(View.VISIBLE);
            normalUserLayout.setVisibility(View.GONE);

        }

        // The threshold includes zero. Examples: 2 days gives the premium layout in red; 10 days
        // gives it in yellow; 0 days shows the normal layout, and the hidden premium texts are
        // coloured red as well.
        if ( premiumDaysLeft <= 3) {

            premiumDaysText.setTextColor(getResources().getColor(R.color.colorRed));
            dayTitleText.setTextColor(getResources().getColor(R.color.colorRed));
        }
        else {

            premiumDaysText.setTextColor(getResources().getColor(R.color.colorYellow));
            dayTitleText.setTextColor(getResources().getColor(R.color.colorYellow));

        }

        // Re-reads the same key. With the same value it chooses the same layouts as above and also
        // picks the buy button's label: the purchase text at zero, the premium credit text
        // otherwise.
        if ( session.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0) == 0 ) {

            normalUserLayout.setVisibility(View.VISIBLE);
            premiumUserLayout.setVisibility(View.GONE);

            buyPlanText.setText(AppUtils.getStringRes(R.string.buy_account));

        }
        else {

            normalUserLayout.setVisibility(View.GONE);
            premiumUserLayout.setVisibility(View.VISIBLE);

            buyPlanText.setText(AppUtils.getStringRes(R.string.promotePremiumCredit));

        }

        // Recomputes both recent sections from the current list sizes. The lists themselves are
        // only reloaded in onViewCreated.
        refreshSectionVisibility();

        // Clear the current selection state

        CurrentSelection currentSelection = CurrentSelection.getInstance();

        // callback is a static field and is cleared on the class. The other fields live on the
        // shared instance returned by getInstance.
        CurrentSelection.callback = null;
        currentSelection.item = null;
        currentSelection.source = null;
        currentSelection.owner = null;
        currentSelection.position = 0;
        currentSelection.count = 0;
        currentSelection.active = false;

    } // Resume

    /**
     * A fragment brought back with show after a hide does not go through onResume, so the recent
     * sections are refreshed here instead.
     */
    @Override
    public void onHiddenChanged( boolean isHidden ) {

        super.onHiddenChanged(isHidden);

        if ( !isHidden) {

            refreshSectionVisibility();

        }

    } // Hidden changed

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        dataLoaded = false ;

    }

    /**
     * Clears the list, then asks the cache helper for 15 recent artists. On any exception the
     * stack trace is printed, the list stays as far as it was filled and the adapter is not
     * notified.
     */
    public void loadRecentArtists() {

        recentlyArtistsData.clear();

        CacheHelper cache = AppUtils.getCacheHelper();

        try {

            recentlyArtistsData.addAll(
                cache.getRecentArtists(
                    15
                )
            );

            recentlyArtistsAdapter.notifyDataSetChanged();

        }
        catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    /**
     * Works like loadRecentArtists, but for recently played collections. It must run after
     * recentlyCollectionsAdapter is created.
     */
    public void loadRecentCollections() {

        recentlyCollectionsData.clear();

        CacheHelper cache = AppUtils.getCacheHelper();

        try {

            recentlyCollectionsData.addAll(
                cache.getRecentCollections(
                    15
                )
            );

            recentlyCollectionsAdapter.notifyDataSetChanged();

        }
        catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    @Override
    public void onClick( View v ) {

        switch (v.getId()) {

            // The null checks in these cases only fail if a tap arrives before onViewCreated has
            // set childFragmentManager.
            case R.id.lin_seeAllRecentlyCollections: {

                FragmentManager collectionsFragmentManager = childFragmentManager;

                if ( collectionsFragmentManager != null ) {

                    FragmentNavigator.addChildFragment(
                        new CollectionSearchFragment(),
                        collectionsFragmentManager
                    );

                }

                break ;
            }

            case R.id.lin_seeAllRecentlyArtists: {

                FragmentManager recentArtistsFM = childFragmentManager;

                if ( recentArtistsFM != null ) {

                    Fragment artistsFragment = new ArtistsFragment() ;

                    Bundle fragmentArguments = new Bundle();

                    // ArtistsFragment gets its mode through the "type" argument. This case and the
                    // followed artists case set the two values used here.
                    fragmentArguments.putString("type", "recentlyArtistsType");

                    artistsFragment.setArguments(fragmentArguments);

                    FragmentNavigator.addChildFragment(
                        artistsFragment,
                        recentArtistsFM
                    );

                }

                break ;
            }

            // Opens a ChartFragment on the same outer child manager as the other rows.
            case R.id.lin_likedTracks:

                FragmentNavigator.addChildFragment(
                    new ChartFragment(),
                    childFragmentManager
                );

                break ;

            case R.id.lin_myCollections: {

                FragmentManager fragmentManager = childFragmentManager;

                // false from onCollectionsCleared and from onCollectionsUpdated is passed
                // straight to updateMyCollectionsCount.
                UserCollectionsFragment.UserCollectionsListener listener = new UserCollectionsFragment.UserCollectionsListener() {

                    @Override
                    public void onCollectionsUpdated() {

                        updateMyCollectionsCount(false);

                    }

                    @Override
                    public void onCollectionsCleared() {

                        updateMyCollectionsCount(false);

                    }

                };

                // The listener is attached before the fragment is added, so it is already in place
                // by the time the new screen can call it.
                if ( fragmentManager != null) {

                    UserCollectionsFragment userCollectionsFragment = new UserCollectionsFragment();

                    userCollectionsFragment.listener = listener ;

                    FragmentNavigator.addChildFragment(
                        userCollectionsFragment,
                        fragmentManager
                    );

                }

                break ;
            }

            case R.id.lin_followedCollections: {

                FragmentManager outerFM = childFragmentManager;

                if ( outerFM != null ) {

                    FragmentNavigator.addChildFragment(
                        new FollowedCollectionsFragment(),
                        outerFM
                    );

                }

                break ;
            }

            case R.id.lin_followedArtist: {

                FragmentManager youFragmentManager = childFragmentManager;

                if ( youFragmentManager != null ) {

                    Fragment artistsFragment = new ArtistsFragment();

                    Bundle fragmentArguments = new Bundle();

                    fragmentArguments.putString("type", "followedArtistsType");

                    artistsFragment.setArguments(fragmentArguments);

                    FragmentNavigator.addChildFragment(
                        artistsFragment,
                        youFragmentManager
                    );

                }

                break ;
            }

            // Both empty-state images share one handler. It pops the activity's own support
            // manager back to the "search" entry, then selects the search tab in the bottom
            // navigation.
            case R.id.img_noSeeArtist:

            case R.id.img_noSeeCollection: {

                FragmentActivity f1 = activity;
                FragmentManager fm1 = f1.getSupportFragmentManager();

                FragmentNavigator.popChildFragment(
                    fm1,
                    "search"
                );

                FragmentNavigator.selectBottomNavItem(
                    f1,
                    R.id.search
                );

                break ;
            }

            case R.id.img_menu: {

                Intent settingIntent = new Intent(
                    activity,
                    SettingActivity.class
                );

                // Started from the activity rather than the fragment, so REQUEST_SETTINGS comes
                // back to the activity's result handler.
                activity.startActivityForResult(
                    settingIntent,
                    REQUEST_SETTINGS
                );

                break ;
            }

            case R.id.txt_buyPlan:

                // Written fully qualified because the AppUtils imported at the top is a different
                // class, utils.AppUtils.
                app.util.AppUtils.openPlan(
                    activity,
                    null
                );

                break ;

            case R.id.lin_userPublishedTracks: {

                FragmentManager publishedFragmentManager = childFragmentManager;

                if ( publishedFragmentManager != null ) {

                    FragmentNavigator.addChildFragment(
                        new UserPublishedTracksFragment(),
                        publishedFragmentManager
                    );

                }

                break ;
            }

            case R.id.ll_ticket: {

                // Foreign users get the contact sheet on the activity's support manager. Everyone
                // else opens TicketActivity, provided the activity is still there.
                if ( session.isForeign() ) {

                    new ContactUsSheet().show(
                        activity.getSupportFragmentManager(),
                        null
                    );

                }
                else {

                    Context ticketContext = activity;

                    if ( ticketContext != null) {

                        Intent ticketIntent = new Intent(
                            ticketContext,
                            TicketActivity.class
                        );

                        ticketContext.startActivity(ticketIntent);

                    }

                }

                break ;
            }

            default:

                break ;

        }

    } // Click

    /**
     * Reads the unread count from preferences, with 0 when absent. Zero hides the badge; for
     * example, 4 shows it with the text "4". The host activity is then asked to refresh its badges
     * too.
     */
    public void updateTicketCount() {

        int ticketCount = session.userPrefs.getInt("UNREAD_TICKET_COUNT", 0);

        if ( ticketCount == 0) {

            ticketCountText.setVisibility(View.GONE);

        }
        else {

            ticketCountText.setVisibility(View.VISIBLE);

            ticketCountText.setText("" + ticketCount);

        }

        // The cast requires the host to be a MainActivity. A null host, as after detach, skips the
        // badge refresh.
        MainActivity mainActivity = (MainActivity) getActivity() ;

        if ( mainActivity != null) {

            mainActivity.updateBadges();

        }

    }

    /**
     * true adds one; false removes one but never goes below zero. For example, 3 with false gives
     * 2 and the label "2 " plus the collection string, while 0 with false stays 0.
     * Fragment.getString throws when the fragment is not attached, which the catch absorbs, so the
     * field may change while the label does not.
     */
    public void updateMyCollectionsCount( boolean incrementCount ) {

        try {

            if ( incrementCount) {

                myCollectionsCount += 1;

            }
            else if ( myCollectionsCount > 0) {

                myCollectionsCount -= 1;

            }

            String collectionsCountLabel = myCollectionsCount + " " + getString(R.string.collection);

            myCollectionsCountText.setText(collectionsCountLabel);

        }
        catch (Exception ignored) {
        }

    }

    /**
     * Static, and takes the fragment explicitly, so a callback can call it with a fragment
     * reference. The fragment's view fields must already be looked up, which onViewCreated does
     * before either caller can reach it.
     */
    public static void bindMyWelretro(
        MyWelretroFragment fragment,
        UserProfileStats stats
    ) {

        fragment.myWelretroData = stats.getUserPublishedTracksBanners();

        fragment.likedTracksCount = stats.getLikedTracksCount();
        fragment.followedArtistsCount = stats.getFollowedArtistsCount();
        fragment.followedCollectionsCount = stats.getFollowedCollectionsCount();
        fragment.myCollectionsCount = stats.getUserCollectionsCount();

        // The published tracks count is only shown, not kept in a field, unlike the other four
        // counts.
        int publishedTracksCount = stats.getUserPublishedTracksCount();

        String likedTracksLabel = fragment.likedTracksCount + " " + AppUtils.getStringRes(R.string.track);

        fragment.likedTracksCountText.setText(likedTracksLabel);

        String publishedTracksLabel = publishedTracksCount + " " + AppUtils.getStringRes(R.string.track);

        fragment.publishedTracksCountText.setText(publishedTracksLabel);

        String followedArtistsLabel = fragment.followedArtistsCount + " " + AppUtils.getStringRes(R.string.artist);

        fragment.followedArtistsCountText.setText(followedArtistsLabel);

        String followedCollectionsLabel = fragment.followedCollectionsCount + " " + AppUtils.getStringRes(R.string.collection);

        fragment.followedCollectionsCountText.setText(followedCollectionsLabel);

        String myCollectionsLabel = fragment.myCollectionsCount + " " + AppUtils.getStringRes(R.string.collection);

        fragment.myCollectionsCountText.setText(myCollectionsLabel);

        List<CollectionSummary> generatedCollections = stats.getGeneratedCollections();

        // The generated list is replaced only when the response carries a non-empty list. A null
        // or empty list leaves the previous items on screen.
        if ( AppUtils.isListNotEmpty(generatedCollections) ) {

            ArrayList<CollectionSummary> collectionsData = fragment.generatedCollectionsData;

            collectionsData.clear();

            collectionsData.addAll(generatedCollections);

            fragment.generatedCollectionsAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Applies the same visibility rules to the recent collections section and the recent artists
     * section, based on each list's current size.
     */
    public void refreshSectionVisibility() {

        setSectionVisibility(
            recentlyCollectionsData.size(),
            noSeeCollectionImage,
            recentlyCollectionsRecycler,
            seeAllRecentlyCollectionsLayout
        );

        setSectionVisibility(
            recentlyArtistsData.size(),
            noSeeArtistImage,
            recentlyArtistsRecycler,
            seeAllRecentlyArtistsLayout
        );

    }

    /**
     * Example: 0 items shows the empty-state image and hides the list and its view-all link. 2
     * items shows the list and makes the link INVISIBLE, so it still takes its space. 3 or more
     * items shows the link too.
     */
    public static void setSectionVisibility(
        int itemCount,
        ImageView emptyStateImageView,
        RecyclerView listRecyclerView,
        LinearLayout viewAllLayout
    ) {

        if ( itemCount != 0 ) {

            emptyStateImageView.setVisibility(View.GONE);
            listRecyclerView.setVisibility(View.VISIBLE);

            if ( itemCount >= 3 ) {

                viewAllLayout.setVisibility(View.VISIBLE);

            }
            else {

                viewAllLayout.setVisibility(View.INVISIBLE);

            }

        }
        else {

            emptyStateImageView.setVisibility(View.VISIBLE);
            listRecyclerView.setVisibility(View.GONE);
            viewAllLayout.setVisibility(View.GONE);

        }

    }


    /** Opens a tapped recently played collection in this screen. */
    public static final class RecentCollectionsListener implements CollectionAdapter.OnCollectionClickListener {
        /**
         * Kept so the click reads childFragmentManager at tap time, after onViewCreated has set
         * it.
         */
        public final MyWelretroFragment fragment;

        public RecentCollectionsListener(MyWelretroFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(CollectionSummary collection) {
            // This is app.ui.FragmentNavigator, a different class from the
            // app.dialogs.FragmentNavigator imported at the top. The collection opens on the outer
            // parent's child manager.
            app.ui.FragmentNavigator.openCollectionByType(fragment.childFragmentManager, collection);
        }
    }

    /** Opens a tapped recently played artist in this screen. */
    public static final class RecentArtistsListener implements ArtistListAdapter.ArtistClickListener {
        public final MyWelretroFragment fragment;

        public RecentArtistsListener(MyWelretroFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onArtistClick(Artist artist) {
            // Uses the same app.ui.FragmentNavigator and outer child manager as the collection
            // listener.
            app.ui.FragmentNavigator.openArtist(fragment.childFragmentManager, artist);
        }
    }
} // My Welretro fragment

/*
 * Carries out an AppAction by opening the screen, request or system action it names. Each override
 * reads the fields it needs from dataSource, so dataSource must be set before any of them runs.
 * Most overrides then require the context to be a live MainActivity or PlayerActivity. Fragments
 * are added to the child manager of the visible main fragment's outermost parent, which
 * getFragmentManager finds. From PlayerActivity, getFragmentManager and openCollectionsTab first
 * press back and then work on MyApplication's current activity.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.collection.GeneralCollectionsFragment;
import app.collection.UserCollectionsFragment;
import app.dialogs.FragmentNavigator;
import app.fragments.AllArtistFragment;
import app.screens.ArtistGroupFragment;
import app.fragments.CollectionTracksFragment;
import app.fragments.FeedFragment;
import app.fragments.NewestFragment;
import app.fragments.TrendingFragment;
import com.google.gson.Gson;
import app.launcher.ActivityLauncher;
import app.loaders.FileCache;
import app.navigation.Navigator;
import app.player.TrackPlaybackStarter;
import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.activities.AccountActivity;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistCollection;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.CollectionBanner;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.FaqItem;
import net.welretro.android.struct.GroupInfo;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.SupportCategory;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;

public abstract class MainActionHandler extends Navigator {
    /**
     * The action being handled. It is read without a null check by every override that uses it.
     */
    public AppAction dataSource;
    /**
     * Launch point for activities. Its runtime type decides which of the isMainActivity,
     * isPlayerActivity and PlanActivity branches apply.
     */
    public final Context context;

    public MainActionHandler(Context context) {
        this.context = context;
    }

    /** Runs the hook for an AppAction's target type (dataSource must hold the action). */
    public final void openTarget(String targetType) {
        handleTargetType(targetType);
    }

    @Override
    public final void openRatingPrompt() {
        ActivityLauncher.startSplashWithLogout(54, null);
    }

    @Override
    public final void openShareApp() {
        // Needs only a non-null context, not a MainActivity or PlayerActivity.
        Context context = this.context;
        if (context != null) {
            context.startActivity(new Intent(this.context, ShareAppActivity.class));
        }
    }

    @Override
    public final void openTicketReplies() {
        // Without a ticket code, or without a context, nothing is started; the code travels as the
        // int extra "ticketCode".
        Integer ticketCode = this.dataSource.getTicketCode();
        if (ticketCode != null) {
            int intValue = ticketCode.intValue();
            Context context = this.context;
            if (context != null) {
                Intent intent = new Intent(context, TicketRepliesActivity.class);
                intent.putExtra("ticketCode", intValue);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void openTickets() {
        Context context = this.context;
        if (context != null) {
            context.startActivity(new Intent(this.context, TicketActivity.class));
        }
    }

    @Override
    public final void showRatingDialog() {
        // Needs both ids and a live MainActivity; a PlayerActivity is not enough. trackList may be
        // null and becomes the starter's cacheKey, and the ids are passed as strings.
        Integer trackId = this.dataSource.getTrackId();
        Integer artistId = this.dataSource.getArtistId();
        String trackList = this.dataSource.getTrackList();
        if (trackId == null || artistId == null || !isMainActivity()) {
            return;
        }
        TrackPlaybackStarter trackPlaybackStarter = new TrackPlaybackStarter(getFragmentActivity());
        trackPlaybackStarter.trackId = trackId.toString();
        trackPlaybackStarter.artistId = artistId.toString();
        trackPlaybackStarter.cacheKey = trackList;
        trackPlaybackStarter.loadTracks(false);
    }

    @Override
    public final void showPromptDialog() {
        // The collections fragment gets a listener that ignores its events.
        if (isNavigable()) {
            EmptyDialogListener emptyDialogListener = new EmptyDialogListener();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                UserCollectionsFragment userCollectionsFragment = new UserCollectionsFragment();
                userCollectionsFragment.listener = emptyDialogListener;
                // Added as a child of whatever getFragmentManager resolves.
                FragmentNavigator.addChildFragment(userCollectionsFragment, fragmentManager);
            }
        }
    }

    @Override
    public final void openAccount() {
        Context context = this.context;
        if (context != null) {
            context.startActivity(new Intent(this.context, AccountActivity.class));
        }
    }

    /**
     * Null when the context is not a FragmentActivity, for example an application context.
     */
    public final FragmentActivity getFragmentActivity() {
        Context context = this.context;
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        return null;
    }

    /**
     * Returns the child fragment manager of the outermost parent of the visible main fragment, or
     * null outside a live MainActivity or PlayerActivity. Calling it from PlayerActivity has a
     * side effect: it presses back first.
     */
    public final FragmentManager getFragmentManager() {
        FragmentManager supportFragmentManager;
        if (isMainActivity()) {
            if (getFragmentActivity() != null) {
                supportFragmentManager = getFragmentActivity().getSupportFragmentManager();
            } else {
                supportFragmentManager = null;
            }
        } else if (isPlayerActivity()) {
            if (getFragmentActivity() != null) {
                // Back is pressed on the player before the manager is looked up, so the player's
                // own manager is never used.
                getFragmentActivity().onBackPressed();
            }
            // The manager is taken from the activity MyApplication reports as current after the
            // back press.
            FragmentActivity finishActivity = MyApplication.instance.currentActivity;
            if (finishActivity != null) {
                supportFragmentManager = finishActivity.getSupportFragmentManager();
            } else {
                supportFragmentManager = null;
            }
        } else {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            return FragmentNavigator.getOuterParentFragment(FragmentNavigator.findVisibleMainFragment(supportFragmentManager)).getChildFragmentManager();
        }
        return null;
    }

    public final boolean isActivityDestroyed() {
        Context context = this.context;
        // Non-FragmentActivity contexts count as not destroyed.
        return (context instanceof FragmentActivity) && ((FragmentActivity) context).isDestroyed();
    }

    public final boolean isMainActivity() {
        Context context = this.context;
        // True only for a MainActivity that is not destroyed; null and other contexts give false.
        return (context == null || !(context instanceof MainActivity) || isActivityDestroyed()) ? false : true;
    }

    /**
     * Gate used by most overrides; any other activity type, or a destroyed one, makes them do
     * nothing.
     */
    public final boolean isNavigable() {
        return isMainActivity() || isPlayerActivity();
    }

    public final boolean isPlayerActivity() {
        Context context = this.context;
        return (context == null || !(context instanceof PlayerActivity) || isActivityDestroyed()) ? false : true;
    }

    @Override
    public final void openArtist() {
        ArtistCollection artistGroup = this.dataSource.getArtistGroup();
        if (artistGroup == null || !isNavigable()) {
            return;
        }
        // A null manager skips the fragment quietly.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("artistGroup", artistGroup);
            ArtistGroupFragment artistGroupFragment = new ArtistGroupFragment();
            artistGroupFragment.setArguments(bundle);
            FragmentNavigator.addChildFragment(artistGroupFragment, fragmentManager);
        }
    }

    @Override
    public final void openTrack() {
        Artist artist = this.dataSource.getArtist();
        if (artist == null || !isNavigable()) {
            return;
        }
        // Calling getFragmentManager here goes through its back-press step when the context is a
        // PlayerActivity.
        ScreenNavigator.openArtist(getFragmentManager(), artist);
    }

    @Override
    public final void openArtists() {
        // type is passed to the fragment along with the localized "artists" title.
        String type = this.dataSource.getType();
        if (type == null || !isNavigable()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        String stringRes = AppUtils.getStringRes(R.string.artists);
        if (fragmentManager != null) {
            ScreenNavigator.openFragment(fragmentManager, new AllArtistFragment(), type, stringRes);
        }
    }

    @Override
    public final void clearCache() {
        FileCache.clearRequestCache();
    }

    @Override
    public final void clearAppData() {
        // Uses the application context, so it works whatever this handler's context is.
        Context applicationContext = MyApplication.instance.getApplicationContext();
        try {
            ((ActivityManager) applicationContext.getSystemService("activity")).clearApplicationUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void shareText() {
        String collectionCategoryId = this.dataSource.getCollectionCategoryId();
        if (collectionCategoryId == null || !isNavigable()) {
            return;
        }
        // The collection category id goes to AppUtils.fetchCollection with a null third argument.
        AppUtils.fetchCollection(getFragmentManager(), collectionCategoryId, null);
    }

    @Override
    public final void openCollection() {
        CategoryItem children = this.dataSource.getChildren();
        if (children == null || !isNavigable()) {
            return;
        }
        // "mainCollectionType" and the item's isChildPresent flag go to the list screen unchanged.
        ScreenNavigator.openCollectionList(getFragmentManager(), null, children, "mainCollectionType", null, children.isChildPresent());
    }

    @Override
    public final void openCollectionByType() {
        CollectionSummary collection = this.dataSource.getCollection();
        String viewType = this.dataSource.getViewType();
        // viewType must be present, because a switch on a null String throws.
        if (collection == null || !isNavigable() || viewType == null) {
            return;
        }
        // Four view types are handled; any other value does nothing.
        switch (viewType) {
            case "simple_playlist":
                // "simple_playlist" sets extraFlag on the collection before opening it the same
                // way as "playlist".
                collection.extraFlag = true;
                ScreenNavigator.openCollection(getFragmentManager(), collection);
                return;
            case "player":
                TrackListLoader trackListLoader = new TrackListLoader(new CollectionCallback(this, collection));
                // The request asks for page "0" of the collection's tracks, with the id converted
                // to a string.
                retrofit2.Call<ApiResponse<TracksResponse>> collectionTracks = ApiClient.getApi().getCollectionTracks(String.valueOf(0), String.valueOf(collection.getId()), "welretro");
                if (trackListLoader.loading) {
                    return;
                }
                // The loader is marked busy before the cached copy and the network call both feed
                // it.
                trackListLoader.loading = true;
                // Show the cached copy first while the request runs
                String readCache = FileCache.readCache(collectionTracks.request().url().toString());
                if (readCache != null) {
                    // Gson returns null for an empty cached string, and that case is skipped.
                    TracksResponse tracksResponse = new Gson().fromJson(readCache, TracksResponse.class);
                    if (tracksResponse != null) {
                        TrackListLoader.loadTracks(trackListLoader, tracksResponse);
                    }
                }
                // The network response reaches the same loader through CollectionFetchCallback, so
                // a cached list can be followed by a fresh one.
                AppUtils.executeRequest(collectionTracks, new CollectionFetchCallback(trackListLoader), null);
                return;
            case "tracklist":
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    Bundle bundle = new Bundle();
                    // The whole collection is passed as the "collection" Parcelable.
                    bundle.putParcelable("collection", collection);
                    CollectionTracksFragment collectionTracksFragment = new CollectionTracksFragment();
                    collectionTracksFragment.setArguments(bundle);
                    FragmentNavigator.addChildFragment(collectionTracksFragment, fragmentManager);
                    return;
                }
                return;
            case "playlist":
                ScreenNavigator.openCollection(getFragmentManager(), collection);
                return;
            default:
                return;
        }
    }

    @Override
    public final void openActiveDevices() {
        Context context = this.context;
        if (context != null) {
            context.startActivity(new Intent(this.context, ActiveDevicesActivity.class));
        }
    }

    @Override
    public final void openExclusiveTracks() {
        CollectionBanner exclusiveTracksPageData = this.dataSource.getExclusiveTracksPageData();
        if (exclusiveTracksPageData == null || !isNavigable()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("exclusiveTracksPageData", exclusiveTracksPageData);
            FeedFragment feedFragment = new FeedFragment();
            feedFragment.setArguments(bundle);
            FragmentNavigator.addChildFragment(feedFragment, fragmentManager);
        }
    }

    @Override
    public final void exitApp() {
        // Ends the process at once without finishing activities.
        System.exit(0);
    }

    @Override
    public final void openGeneralItem() {
        Collection2 generalCollection = this.dataSource.getGeneralCollection();
        if (generalCollection == null || !isNavigable()) {
            return;
        }
        ScreenNavigator.openGeneralCollection(generalCollection, getFragmentManager());
    }

    @Override
    public final void openGeneralCollections() {
        GroupInfo generalCollectionsPageData = this.dataSource.getGeneralCollectionsPageData();
        if (generalCollectionsPageData == null || !isNavigable()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            GeneralCollectionsFragment generalCollectionsFragment = new GeneralCollectionsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("generalCollectionsPageData", generalCollectionsPageData);
            generalCollectionsFragment.setArguments(bundle);
            FragmentNavigator.addChildFragment(generalCollectionsFragment, fragmentManager);
        }
    }

    @Override
    public final void openCollectionsTab() {
        if (isNavigable()) {
            // From the player, back is pressed first so the tab switch happens on the activity
            // underneath.
            if (isPlayerActivity() && getFragmentActivity() != null) {
                getFragmentActivity().onBackPressed();
            }
            FragmentActivity finishActivity = MyApplication.instance.currentActivity;
            if (finishActivity != null) {
                // Pops to the "collections" child entry and then selects the matching bottom
                // navigation item on the current activity.
                FragmentNavigator.popChildFragment(finishActivity.getSupportFragmentManager(), "collections");
                FragmentNavigator.selectBottomNavItem(finishActivity, R.id.collections);
            }
        }
    }

    @Override
    public final void openUrl() {
        // Works from any context type; only the link is required.
        String link = this.dataSource.getLink();
        if (link != null) {
            AppUtils.openUrl(this.context, link);
        }
    }

    @Override
    public final void openSupport() {
        // Passes the action's displayOrder and logout text straight to AppUtils.logout, with no
        // activity check.
        AppUtils.logout(this.dataSource.displayOrder, this.dataSource.getLogoutText());
    }

    @Override
    public final void openPlaylist() {
        CollectionSummary collection = this.dataSource.getCollection();
        if (collection == null || !isNavigable()) {
            return;
        }
        ScreenNavigator.openCollectionByType(getFragmentManager(), collection);
    }

    @Override
    public final void startPlayback() {
        FaqItem faq = this.dataSource.getFaq();
        SupportCategory faqCategory = this.dataSource.getFaqCategory();
        // The FAQ category is required; the FAQ item may be null. Both are stored on the shared
        // CurrentSelection before the add-ticket screen opens, and hasLoaded marks the selection
        // as set.
        CurrentSelection currentSelection = CurrentSelection.getInstance();
        if (faqCategory != null) {
            currentSelection.hasLoaded = true;
            currentSelection.cachedItem = faq;
            currentSelection.cachedCategory = faqCategory;
            ActivityLauncher.openAddTicket(this.context);
        }
    }

    @Override
    public final void openNewest() {
        String type = this.dataSource.getType();
        if (type == null || !isNavigable()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        String stringRes = AppUtils.getStringRes(R.string.newest);
        if (fragmentManager != null) {
            ScreenNavigator.openFragment(fragmentManager, new NewestFragment(), type, stringRes);
        }
    }

    @Override
    public final void openPlan() {
        SubscriptionPlan plan = this.dataSource.getPlan();
        if (plan != null) {
            // In a MainActivity or PlayerActivity a plan activity opens for this plan. Inside a
            // live PlanActivity the details open in that activity's own support manager, with the
            // action's enabled flag.
            if (isNavigable()) {
                ActivityLauncher.openPlan(this.context, plan);
            } else if (this.context instanceof PlanActivity && !isActivityDestroyed()) {
                ScreenNavigator.openPlanDetails(getFragmentActivity() != null ? getFragmentActivity().getSupportFragmentManager() : null, plan, this.dataSource.enabled, null, null, false);
            }
        }
    }

    @Override
    public final void openPlanPage() {
        // Opens the plan activity without a chosen plan, from the same contexts openPlan accepts.
        if (isNavigable() || (this.context instanceof PlanActivity && !isActivityDestroyed())) {
            ActivityLauncher.openPlan(this.context, null);
        }
    }

    @Override
    public final void openTrending() {
        String type = this.dataSource.getType();
        if (type == null || !isNavigable()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        String stringRes = AppUtils.getStringRes(R.string.trending);
        if (fragmentManager != null) {
            ScreenNavigator.openFragment(fragmentManager, new TrendingFragment(), type, stringRes);
        }
    }
}

/*
 * Sets up the app's main screen. onCreate clears the CacheManager sets, starts the background sync
 * and the user-activity request, attaches the bottom player and restores a saved track session
 * from "sharedPref". It then builds the navbar items from the database or from five defaults,
 * shows them in a five-column grid, sets the badge and opens the home tab. showTab maps navbar
 * types to fragment tags through FragmentNav, except the download type, which goes through
 * PermissionHelper. onResume handles a pending "shareUrl" once, picking a share-token request by
 * its first path segment. onDestroy saves the player's position before stopping playback, and
 * goBack leaves the tabs for the home tab or a menu dialog.
 */
package net.welretro.android.activities;

import app.screens.EventDispatcher;
import app.screens.FileManagerFragment;
import app.screens.HomeFragment;
import app.screens.HomeTabFragment;
import app.screens.BrilavioResponseHandler;
import app.screens.NewestTracksFragment;
import app.screens.PopularTracksFragment;

import app.collection.CollectionMainFragment;

import app.search.GenericCallback;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.player.LocalTracksLoader;
import app.player.TrackLoadTask;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import app.ui.CacheManager;
import app.ui.CollectionFetchCallback;
import app.ui.DownloadIndex;
import app.ui.FolderStore;
import app.ui.MainActivityResultListener;
import app.ui.PermissionHelper;
import app.ui.SplashDialogTask;

import app.ui.lists.MultiTypeAdapter3;

import app.commands.ActionCommand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zerobranch.layout.SwipeLayout;

import app.ui2.FragmentNav;
import app.ui2.TrackListLoader;

import app.dialogs.MainActivityCallbacks;
import app.dialogs.MainActivityResponseHandler;
import app.dialogs.MainActivityRunnable;

import app.callback.ResponseHandler;

import app.database.NavbarManager;
import app.database.queries.DatabaseQueries;

import app.dialog2.MenuDialog;

import app.task.TaskDispatcher;
import tasks.HandlerTask;

import io.sentry.Sentry;

import java.util.ArrayList;
import database.MusicSearchDatabase;
import java.util.List;

import app.network.AppConfig;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.Navbar;
import net.welretro.android.webservice.ApiClient;

/**
 * Hosts the tab fragments, builds the bottom navbar, restores the last playing track and
 * dispatches share links saved in preferences. Each tab fragment is created once per activity and
 * reused through the tags "home", "search", "myWelretro" and "collections".
 */
public class MainActivity extends BaseActivity {
    public GenericCallback genericCallback;
    /**
     * The PlaybackQueueManager singleton, assigned in onCreate. onDestroy stops its playback
     * service and cancels its sleep timer.
     */
    public PlaybackQueueManager musicPlayer;
    public CacheManager cacheManager;
    /**
     * Created in onCreate. Its userPrefs are cleared on result 200 and read for "SURVEY" in
     * onResume, so onResume depends on onCreate having run first.
     */
    public UserPreferences preferenceStore;
    /**
     * Registered in onCreate with an ActivityResultListener bound to this activity.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /** The playback step waiting for the notification-permission screen (PlayerController). */
    public PermissionResultListener permissionResultListener;
    public final HomeTabFragment homeFragment = new HomeTabFragment();
    public final FileManagerFragment fileManagerFragment = new FileManagerFragment();

    public final SearchHistoryFragment searchFragment = new SearchHistoryFragment();
    public final HomeFragment myWelretroFragment = new HomeFragment();
    public final CollectionMainFragment collectionsFragment = new CollectionMainFragment();
    /**
     * Read from MyApplication.instance when the activity object is constructed, before onCreate.
     * onCreate reads its initialized flag and appConfig.
     */
    public final MyApplication appInstance = MyApplication.instance;
    /**
     * Not a navigator: showTab calls request(1, "storage") on this PermissionHelper for the
     * download tab instead of routing to a fragment.
     */
    public PermissionHelper fragmentNavigator;
    public FragmentManager fragmentManager;
    /**
     * The FragmentNav singleton, assigned in onCreate, which also clears its history. showTab
     * hands it a tag, a tab fragment and fragmentManager.
     */
    public FragmentNav fragmentRouter;
    /** The tab navigator the permission callback shows the file manager through. */
    public final FragmentNav contentNavigator = FragmentNav.getInstance();
    /**
     * Hidden in onCreate and made visible again by each of the four page cases in showTab.
     */
    public LinearLayout navbarContainer;

    public DownloadIndex navigationHelper;
    /**
     * Built and assigned near the end of onCreate. selectPage, showTab, updateBadges and goBack
     * all look up items by type through it, so none of them may run before that point.
     */
    public NavbarManager navbarController;


    /**
     * Configured in onCreate. onDestroy reads its queueManager to save the playback position.
     */
    public LocalTracksLoader sessionManager;

    /** A step that runs when the permission screen returns RESULT_OK (ActivityResultListener). */
    public interface PermissionResultListener {
    }


    /**
     * Sets the adapters of PopularTracksFragment and NewestTracksFragment lists to null, so their
     * RecyclerViews drop them. Other fragment types are skipped, and an empty list does nothing.
     */
    public static void unbindFragments(ArrayList<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof PopularTracksFragment) {
                ((PopularTracksFragment) fragment).tracksList.setAdapter(null);
            } else if (fragment instanceof NewestTracksFragment) {
                ((NewestTracksFragment) fragment).tracksRecycler.setAdapter(null);
            }
        }
    }

    // Returns the items of list that are not contained in excluded.
    public static ArrayList<Integer> subtractLists(List<Integer> list, List<Integer> excluded) {
        ArrayList<Integer> result = new ArrayList<>();
        // Any exception inside the loop returns the items gathered so far; a null list, for
        // example, gives an empty result. Duplicates in list are kept, so [1, 2, 3, 2] minus [2]
        // gives [1, 3].
        try {
            for (Integer item : list) {
                if (!excluded.contains(item)) {
                    result.add(item);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden navbar takes no layout space.
     */
    public final void setNavbarVisible(boolean show) {
        if (show) {
            navbarContainer.setVisibility(View.VISIBLE);
        } else {
            navbarContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Marks the navbar item of tabType as the selected one, without navigating.
     */
    public final void selectPage(String tabType) {
        navbarController.select(navbarController.findByType(tabType));
    }

    /**
     * Selects the navbar item first, even for the download type, which navigates nowhere here.
     * Each of the four page types makes the navbar visible and hands the router its tag together
     * with the shared fragment instance for that tab.
     */
    public final void showTab(String tabType) {
        navbarController.select(navbarController.findByType(tabType));
        switch (tabType) {
            case "home_page":
                setNavbarVisible(true);
                fragmentRouter.navigate("home", homeFragment, fragmentManager);
                break;
            case "search_page":
                setNavbarVisible(true);
                fragmentRouter.navigate("search", searchFragment, fragmentManager);
                break;
            case "my_welretro_page":
                setNavbarVisible(true);
                fragmentRouter.navigate("myWelretro", myWelretroFragment, fragmentManager);
                break;
            case "collections_page":
                setNavbarVisible(true);
                fragmentRouter.navigate("collections", collectionsFragment, fragmentManager);
                break;
            // Only asks PermissionHelper for request 1 with "storage". Navbar visibility stays as
            // it is, and no fragment is shown from this method.
            case "download_page":
                fragmentNavigator.request(1, "storage");
                break;
            default:
                // An unknown type is passed to Sentry.a wrapped in an Exception, and no fragment is
                // shown.
                Sentry.captureException(new Exception("show_fragment_is_tab_selected"));

        }
    }

    /**
     * Reads the unread count from the "USER" preferences, sets the badge flag on the
     * "my_welretro_page" item, then redraws the whole navbar adapter so the change shows.
     */
    public final void updateBadges() {
        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("USER", MODE_PRIVATE);
        SharedPreferences dialogDatePrefs = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", MODE_PRIVATE);
        SharedPreferences qualityPrefs = MyApplication.appContext.getSharedPreferences("QUALITY", MODE_PRIVATE);
        SharedPreferences initialTokenPrefs = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", MODE_PRIVATE);
        // Only the "my_welretro_page" item carries a badge. It is on when UNREAD_TICKET_COUNT is
        // above 0, and a missing key counts as 0.
        int unreadTicketCount = prefs.getInt("UNREAD_TICKET_COUNT", 0);
        if (unreadTicketCount > 0) {
            navbarController.findByType("my_welretro_page").setBadge(true);
        } else {
            navbarController.findByType("my_welretro_page").setBadge(false);
        }
        ((MultiTypeAdapter3) navbarController.selectionListener).notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Other result codes, and request codes other than 200
        // and 1001, do nothing beyond the super call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    SharedPreferences.Editor userEditor = preferenceStore.userPrefs.edit();
                    // Removes every key in userPrefs. apply() changes the in-memory values at once
                    // and writes to disk later, so the runnables posted below already see the
                    // cleared values.
                    userEditor.clear().apply();

                    Handler profileDelayHandler = new Handler();
                    // Posted with a 20 ms delay, so steps 1, 2 and 3 run after this callback
                    // returns. Steps 2 and 3 share one handler and the same delay, so they run in
                    // the order they are posted.
                    profileDelayHandler.postDelayed(new MainActivityRunnable(this, 1), 20);

                    Handler tokenDelayHandler = new Handler();
                    tokenDelayHandler.postDelayed(new MainActivityRunnable(this, 2), 20);
                    tokenDelayHandler.postDelayed(new MainActivityRunnable(this, 3), 20);
                    break;
                case 1001:
                    // A missing isClearCache extra counts as false. The caches are emptied only if
                    // the "myWelretro" fragment has already been added.
                    if (data != null && data.getBooleanExtra("isClearCache", false)) {
                        // The cast relies on showTab adding myWelretroFragment, a HomeFragment,
                        // under the "myWelretro" tag.
                        HomeFragment home = (HomeFragment) fragmentManager.findFragmentByTag("myWelretro");
                        if (home != null) {
                            home.artists.clear();
                            home.tracks.clear();
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceStore = new UserPreferences();

        cacheManager = CacheManager.getInstance();
        // Emptying these shared sets first means entries held by an earlier activity instance do
        // not carry over into the background task or the request started below.
        cacheManager.likedTracks.clear();
        cacheManager.followingArtists.clear();
        cacheManager.followingCollections.clear();
        cacheManager.followingUserCollections.clear();
        cacheManager.likedReels.clear();
        cacheManager.userCollections.clear();
        cacheManager.upVotes.clear();
        cacheManager.downVotes.clear();
        Thread t = new Thread(new TaskDispatcher(cacheManager, 11));
        t.start();
        // The response goes to MainActivityResponseHandler with id 1.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getUserActivity(), new MainActivityResponseHandler(this, 1), this);
        musicPlayer = PlaybackQueueManager.getInstance();
        musicPlayer.initAdConfig();
        BottomPlayer bottomPlayer = BottomPlayer.getInstance();
        bottomPlayer.attach(this);
        // The bottom player keeps this activity's support fragment manager for its own dialogs and
        // screens.
        bottomPlayer.fragmentManager = getSupportFragmentManager();
        // Must come before the navbar block, which finds the navbar RecyclerView and sets the
        // adapter context through MyApplication.instance.mainActivity. If this ran later, those
        // lookups would use an older activity or null.
        MyApplication.instance.mainActivity = this;
        navbarContainer = findViewById(R.id.navbar_container);
        LinearLayout trackLayout = findViewById(R.id.track_layout);
        SwipeLayout swipeLayout = findViewById(R.id.swipe_layout);
        ImageView nextButton = findViewById(R.id.next_track_button);
        ImageView previousButton = findViewById(R.id.previous_track_button);
        TextView tvTrackType = findViewById(R.id.tv_track_type);
        TextView tvTrackArtist = findViewById(R.id.tv_artist);
        fragmentNavigator = new PermissionHelper(this, null, new MainActivityCallbacks(this));
        fragmentRouter = FragmentNav.getInstance();
        fragmentManager = getSupportFragmentManager();


        // Starts hidden; showTab("home_page") at the end of onCreate shows it again.
        navbarContainer.setVisibility(View.GONE);
        ActionCommand actionCommand = new ActionCommand(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A "firebaseData" bundle extra, when present, is passed on to
            // MyApplication.handleNewType.
            Bundle bundle = intent.getBundleExtra("firebaseData");
            if (bundle != null) {
                MyApplication.handleNewType(bundle);
            }
        }

        sessionManager = new LocalTracksLoader();
        sessionManager.tracks = new ArrayList<>();
        // loading starts true, with an empty track list and the player, bottom-player and loader
        // singletons wired in before any restore below.
        sessionManager.loading = true;
        sessionManager.queueManager = PlaybackQueueManager.getInstance();
        sessionManager.bottomPlayer = BottomPlayer.getInstance();
        TrackListLoader loader = TrackListLoader.getInstance();
        sessionManager.trackLoader = loader;
        getApplicationContext();
        sessionManager.scanner = new app.player.LocalTrackScanner();
        // A stored sharedPlayingTrackId other than 0 starts a restore, but only while
        // MyApplication.instance.enabled is true. Otherwise a TrackLoadTask runs, followed 10 ms
        // later by a HandlerTask, only when the d.B() call returns non-null.
        if (MyApplication.appContext.getSharedPreferences("sharedPref", MODE_PRIVATE).getInt("sharedPlayingTrackId", 0) != 0) {
            if (MyApplication.instance.enabled) {
                loader.setParams(com.bumptech.glide.d.u());
                String trackUrl = MyApplication.appContext.getSharedPreferences("sharedPref", MODE_PRIVATE)
                        .getString("sharedTrackUrl", null);
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", MODE_PRIVATE).edit();
                // Removing the key and then putting the same value back leaves sharedTrackUrl
                // unchanged, except that a null value stays removed, since putString with null
                // acts as a remove.
                editor.remove("sharedTrackUrl").apply();
                editor.putString("sharedTrackUrl", trackUrl);
                editor.apply();
                loader.type = trackUrl;
                // The loader is set to page from the start, using the saved URL as its type.
                loader.offset = 0;
                TrackListLoader trackLoader = sessionManager.trackLoader;
                trackLoader.loadMore();
                trackLoader.listener = new GenericCallback(sessionManager, 17);
            }
        } else if (com.bumptech.glide.d.B() != null) {
            new TrackLoadTask(sessionManager).execute();
            Handler handler = new Handler();
            handler.postDelayed(new HandlerTask(this.sessionManager, handler, 9, false), 10);
        }
        // registerForActivityResult must be called before the activity is started, which is why it
        // happens here in onCreate.
        activityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultListener(this));
        navigationHelper = new DownloadIndex();
        // Step 0 of MainActivityRunnable runs 5 seconds after creation.
        new Handler().postDelayed(new MainActivityRunnable(this, 0), 5000);
        // Router history left by an earlier MainActivity would otherwise stay in the singleton.
        fragmentRouter.history.clear();
        NavbarManager controller = new NavbarManager();
        ArrayList<Navbar> navbarList = new ArrayList<>();
        controller.navbars = navbarList;
        // referenceQueue holds the navbar RecyclerView and is cast back to RecyclerView wherever
        // it is used.
        controller.referenceQueue = (RecyclerView) MyApplication.instance.mainActivity.findViewById(R.id.indexRecyclerView);
        // With no stored navbar items, five defaults are built in this order: download, search,
        // home, collections, my welretro. Stored items are used as loaded and only get their icons
        // reassigned by type. An item with an unknown type keeps whatever icon it was loaded with.
        if (DatabaseQueries.getNavbarItems().isEmpty()) {
            Drawable downloadPageIcon = MyApplication.appContext.getDrawable(R.drawable.download_page);
            String downloadPageTitle = AppUtils.getLocalizedString(R.string.download_page);
            Navbar downloadNavItem = new Navbar(downloadPageIcon, "download_page", downloadPageTitle);
            navbarList.add(downloadNavItem);

            Drawable searchPageIcon = MyApplication.appContext.getDrawable(R.drawable.search_page);
            String searchPageTitle = AppUtils.getLocalizedString(R.string.item_search);
            Navbar searchNavItem = new Navbar(searchPageIcon, "search_page", searchPageTitle);
            navbarList.add(searchNavItem);

            Drawable homePageIcon = MyApplication.appContext.getDrawable(R.drawable.home_page);
            String homePageTitle = AppUtils.getLocalizedString(R.string.item_home);
            Navbar homeNavItem = new Navbar(homePageIcon, "home_page", homePageTitle);
            navbarList.add(homeNavItem);

            Drawable collectionPageIcon = MyApplication.appContext.getDrawable(R.drawable.collection_page);
            String collectionPageTitle = AppUtils.getLocalizedString(R.string.item_collection);
            Navbar collectionNavItem = new Navbar(collectionPageIcon, "collections_page", collectionPageTitle);
            navbarList.add(collectionNavItem);

            Drawable myWelretroPageIcon = MyApplication.appContext.getDrawable(R.drawable.my_welretro_page);
            String myWelretroPageTitle = AppUtils.getLocalizedString(R.string.item_welretro);
            Navbar myWelretroNavItem = new Navbar(myWelretroPageIcon, "my_welretro_page", myWelretroPageTitle);
            navbarList.add(myWelretroNavItem);


        } else {
            navbarList.addAll(DatabaseQueries.getNavbarItems());
            for (Navbar navbar : navbarList) {
                switch (navbar.getType()) {
                    case "download_page":
                        navbar.setIcon(MyApplication.appContext.getDrawable(R.drawable.download_page));
                        break;
                    case "search_page":
                        navbar.setIcon(MyApplication.appContext.getDrawable(R.drawable.search_page));
                        break;
                    case "home_page":
                        navbar.setIcon(MyApplication.appContext.getDrawable(R.drawable.home_page));
                        break;
                    case "collections_page":
                        navbar.setIcon(MyApplication.appContext.getDrawable(R.drawable.collection_page));
                        break;
                    case "my_welretro_page":
                        navbar.setIcon(MyApplication.appContext.getDrawable(R.drawable.my_welretro_page));
                        break;
                }
            }

        }
        MainActivity context = MyApplication.instance.mainActivity;
        // The adapter gets the same list object as controller.navbars, so items edited through the
        // controller show in the grid after notifyDataSetChanged.
        ArrayList<Navbar> navbarsF = (ArrayList<Navbar>) controller.navbars;
        CallbackHolder callback1 = new CallbackHolder(controller, 28);
        MultiTypeAdapter3 multiTypeAdapter3 = new MultiTypeAdapter3(6);
        multiTypeAdapter3.items = navbarsF;
        multiTypeAdapter3.context = context;
        multiTypeAdapter3.extra = callback1;
        controller.selectionListener = multiTypeAdapter3;
        RecyclerView recyclerView = (RecyclerView) controller.referenceQueue;
        MainActivity context1 = MyApplication.instance.mainActivity;
        // Five columns fit the five default items on one row. A stored list with more items wraps,
        // so seven items take two rows, laid out as five and two.
        recyclerView.setLayoutManager(new GridLayoutManager(context1, 5));
        ((RecyclerView) controller.referenceQueue).setAdapter((MultiTypeAdapter3) controller.selectionListener);
        navbarController = controller;
        navbarController.listener = new MainActivityCallbacks(this);
        // Both calls need navbarController, which is assigned just above. showTab selects the home
        // item and makes the navbar visible.
        updateBadges();
        showTab("home_page");
        // The EventDispatcher observer is tied to the lifecycle of activity.
        FolderStore.getInstance().liveData.observe(activity, new EventDispatcher(this, 4));
        AppConfig appConfig = appInstance.appConfig;
        // The flag is cleared before start, so a recreated MainActivity does not start the config
        // again unless something sets initialized back to true.
        if (appInstance.initialized) {
            appInstance.initialized = false;
            appConfig.listener = new MainActivityResultListener(this);
            appConfig.start("main-activity");
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void onDestroy() {
        // Saves the position and duration for the bottom player to read later. With no player, 0
        // and 1 are stored.
        if (sessionManager != null) {
            long duration, current;
            PlaybackQueueManager playbackService = sessionManager.queueManager;
            if (playbackService.player != null) {
                playbackService.player.getCurrentPosition();
            }
            if (playbackService.player != null) {
                playbackService.player.getDuration();
            }
            current = playbackService.player != null ? playbackService.player.getCurrentPosition() : 0L;

            duration = playbackService.player != null ? playbackService.player.getDuration() : 1L;
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", MODE_PRIVATE).edit();
            editor.putLong("bottomPlayerTrackCurrentDuration", current);
            editor.putLong("bottomPlayerTrackDuration", duration);
            editor.apply();
        }
        musicPlayer.stopPlaybackService(false);
        if (musicPlayer != null) {
            // The sleep timer is turned off in preferences and its CountDownTimer is cancelled, so
            // it does not outlive the activity.
            SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("generalSharedPref", MODE_PRIVATE).edit();
            edit.putBoolean("sleepTimerActivation", false);
            edit.apply();
            musicPlayer.hidePlayerViews();
            CountDownTimer timer = musicPlayer.timer;
            if (timer != null) {
                timer.cancel();
            }
            musicPlayer.isAdLoading = false;
        }
        // The TrackListLoader singleton outlives the activity, so its loading flag is reset here.
        TrackListLoader.getInstance().loading = false;
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, before the share link is checked.
        MyApplication.instance.initCache();
        final SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("generalSharedPref", MODE_PRIVATE);
        final String uri;
        if (preferences.getString("shareUrl", null) != null) {
            // In offline mode the link is left in preferences, so a later resume while online
            // still handles it.
            if (!MyApplication.isOfflineMode()) {
                uri = preferences.getString("shareUrl", null);
                MainActivityResultListener shareAppUrl = new MainActivityResultListener();
                shareAppUrl.activity = this;
                Uri parsed = Uri.parse(uri);
                // The first path segment picks the type and the last one is the id: "/t/abc123"
                // gives type "t" and id "abc123". A one-segment path "/t" gives "t" for both.
                List<String> paths = parsed.getPathSegments();
                String id = Uri.parse(uri).getLastPathSegment();
                // An empty path gives a null type, so no request is sent, but the link is still
                // cleared below.
                String type = paths.isEmpty() ? null : paths.get(0);
                if (type != null) {
                    switch (type) {
                        case "r":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getReelByShareToken(id, "0"), new SplashDialogTask(id, 2), this);
                            }
                            // For reels, playback is paused and any open player screen is closed.
                            // "t" and "mp" leave the player as it is.
                            PlaybackQueueManager.getInstance().setPlayWhenReady(false);
                            if (PlaybackQueueManager.getInstance().playerActivity != null) {
                                PlaybackQueueManager.getInstance().playerActivity.goBack();
                            }
                            break;
                        case "t":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getTrackByShareToken(id, "0", 0L, 0), new ResponseHandler(6, shareAppUrl, id), this);
                            }
                            break;
                        case "uc":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getUserCollectionByShareToken(id), new CollectionFetchCallback(shareAppUrl, 2), this);
                            }
                            if (PlaybackQueueManager.getInstance().playerActivity != null) {
                                PlaybackQueueManager.getInstance().playerActivity.goBack();
                            }
                            break;
                        case "c":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getCollectionByShareToken(id), new CollectionFetchCallback(shareAppUrl, 1), this);
                            }
                            if (PlaybackQueueManager.getInstance().playerActivity != null) {
                                PlaybackQueueManager.getInstance().playerActivity.goBack();
                            }
                            break;
                        case "a":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getArtistByShareToken(id), new CollectionFetchCallback(shareAppUrl, 0), this);
                            }
                            if (PlaybackQueueManager.getInstance().playerActivity != null) {
                                PlaybackQueueManager.getInstance().playerActivity.goBack();
                            }
                            break;
                        case "mp":
                            if (AppUtils.isNotBlank(id)) {
                                AppUtils.enqueueIfOnline(ApiClient.getApiService().getBrilavioByShareToken(id), new BrilavioResponseHandler(4), this);
                            }
                            break;
                    }
                }
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", MODE_PRIVATE).edit();
                // putString with null removes the key, so each saved link is handled only once.
                editor.putString("shareUrl", null);
                editor.apply();
            }
        }
        // A missing "SURVEY" key counts as true, so the survey info is requested on every resume
        // until the value is stored as false.
        if (preferenceStore.userPrefs.getBoolean("SURVEY", true)) {
            AppUtils.enqueueIfOnline(ApiClient.getApiService().getSurveyInfo(), new MainActivityResponseHandler(this, 0), activity);
        }
    }

    @Override
    public final void goBack() {
        // The && chain stops at the first call that returns false, and the later tags are not
        // tried. The home check below runs only when all five calls return true.
        boolean allUncheckedNull = FragmentNav.removeFirstChild(fragmentManager, "myWelretro")
                && FragmentNav.removeFirstChild(fragmentManager, "fileManager")
                && FragmentNav.removeFirstChild(fragmentManager, "home")
                && FragmentNav.removeFirstChild(fragmentManager, "search")
                && FragmentNav.removeFirstChild(fragmentManager, "collections");
        if (allUncheckedNull) {
            // On the home tab, back scrolls home to the top and opens the menu dialog. From any
            // other tab, back switches to home.
            if (navbarController.findByType("home_page").isSelected()) {
                FragmentNav.scrollToTop(homeFragment);
                MenuDialog dialog = new MenuDialog();
                dialog.show(fragmentManager, dialog.getTag());
            } else {
                showTab("home_page");
            }
        }
    }


    /** The app's SQLite store; the favourites sync writes the server's lists into it. */
    public final MusicSearchDatabase database = MusicSearchDatabase.getInstance(MyApplication.appContext);

    /** The items of first that second does not hold, in first's order. */
    public static List difference(List first, List second) {
        // Matching uses equals through contains, and duplicates in first are kept: [a, b, a] minus
        // [b] gives [a, a]. Each item scans all of second.
        ArrayList result = new ArrayList();
        for (Object item : first) {
            if (!second.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView connectionErrorView;
    // What the last request told: true when the current screen may be used, false when it fell
    // back to the offline downloads screen.
    public boolean connectionState = true;
    /** The older downloads opener's names (app.callbacks.DownloadsOpener): this activity, and a busy flag nothing sets. */
    public final androidx.fragment.app.FragmentActivity host = this;
    public boolean isBusy;

    /**
     * Only stores the flag; no view is changed here.
     */
    public void updateConnectionState(boolean connected) {
        this.connectionState = connected;
    }

    /**
     * The pages of a tab (newest, trending) close the open dialogs of their track rows, as the
     * player's own screens do when the playing track changes.
     */
    public static void refreshChildFragments(ArrayList fragments) {
        // Fragments of any other type are skipped, and an empty list does nothing.
        for (Object fragment : fragments) {
            if (fragment instanceof app.fragments.FeaturedFragment) {
                app.player.PlayerController.dismissDialogs(((app.fragments.FeaturedFragment) fragment).tracksAdapter, null);
            } else if (fragment instanceof app.fragments.FeaturedTracksFragment) {
                app.player.PlayerController.dismissDialogs(((app.fragments.FeaturedTracksFragment) fragment).adapter, null);
            }
        }
    }
}

/*
 * Turns an Action into a screen change or an app operation. A caller fills context and action
 * (and, for plan actions, planSource and planReferrer), then calls handle with the action's target
 * type, and the inherited dispatch runs one of the overriding handlers. Most handlers read the
 * action without a null check, so it must be set first. Screen handlers take a payload from the
 * action, wrap it in a Bundle and replace the fragment in the active child container that
 * getSupportFragmentManagerForCurrent returns; they do nothing when that manager is null. Other
 * handlers start activities from context, change app-wide state or send a network request.
 */
package app.callbacks;

import app.ui.FragmentNavigator;
import app.collection.CollectionListFragment;
import app.collection.CollectionListFragment3;
import app.collection.DialogActionHandler;
import app.collection.GeneralCollectionsFragment;
import app.database.TrackLoader;
import app.files.StorageUtils;
import app.brilavio.fragments.BrilavioTabsFragment;
import app.ui2.FragmentNav;
import requests.FollowRequestsFragment;
import app.screens.ArtistAlbumsFragment;
import app.screens.ArtistGroupFragment;
import app.screens.ArtistsFragment;
import app.fragments.CollectionTracksFragment;
import app.screens.ExclusiveTracksFragment;
import app.screens.ExclusiveTracksFragment2;
import app.screens.FollowersFragment;
import app.fragments.GeneralCollectionFragment;
import app.screens.LanguageTabsFragment;
import app.screens.LikedTracksFragment;
import app.screens.PublishedTracksFragment;
import app.screens.TabbedFragment;
import app.screens.UserCollectionsFragment;
import app.screens.UserCollectionsFragment2;
import app.screens.WeeklyMonthlyFragment;
import app.ui.TrackLoadContext;
import app.ui.FaqRepository;
import app.ui.SplashDialogTask;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.d;

import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.activities.AllMedalActivity;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.NotificationActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.activities.brilavioActivities.ShowBrilavioActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistGroup;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.ExclusiveTracksPageData;
import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.GeneralCollection;
import net.welretro.android.struct.GeneralCollectionsPageData;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.UserPublishedTracksBanners;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * Performs the screen change or operation that an {@link Action} describes.
 */
public final class ActionRouter extends d {
    /**
     * Screen the action was triggered from. Its activity type decides which fragment manager is
     * used and whether some handlers act at all. When it is null, the handlers that start
     * activities skip their work.
     */
    public Context context;
    /**
     * Source of every id and payload the handlers read; the handlers read it without a null check.
     */
    public Action action;
    /**
     * Passed unchanged, together with planReferrer, to the plan screens that t0 and u0 open.
     */
    public String planSource;
    public String planReferrer;

    // Opens the replies of a support ticket
    @Override
    public final void A0() {
        // A missing ticket code or a missing context ends the method silently; the code is unboxed
        // only after the null check.
        Integer ticketCode = action.getTicketCode();
        if (ticketCode != null) {
            if (context != null) {
                Intent intent = new Intent(context, TicketRepliesActivity.class);
                intent.putExtra("ticketCode", ticketCode.intValue());
                context.startActivity(intent);
            }
        }
    }

    // Opens the ticket list
    @Override
    public final void B0() {
        d.U0(context);
    }

    // Loads and plays a single track
    @Override
    public final void C0() {
        Integer trackId = action.getTrackId();
        Integer artistId = action.getArtistId();
        String trackListJson = action.getTrackListJson();
        // Both ids are required, while the track list JSON may be null and is handed to the loader
        // as it is.
        if (trackId != null && artistId != null) {
            Context tempContext = context;
            // Playback starts only from a live main activity; from the player, reels or any other
            // screen this action does nothing.
            if (tempContext != null && tempContext instanceof MainActivity && !isActivityDestroyed()) {
                TrackLoader trackLoader = new TrackLoader(getBaseActivity());
                // The loader takes ids as strings, so an id of 42 becomes the text 42.
                trackLoader.trackId = trackId.toString();
                trackLoader.artistId = artistId.toString();
                trackLoader.trackListJson = trackListJson;
                trackLoader.load(false);
            }
        }
    }

    // Opens a user collection
    @Override
    public final void D0() {
        FragmentNavigator.openUserCollection(getSupportFragmentManagerForCurrent(), action.getUserCollectionId(), action.getToken(), 0, null);
    }

    // Opens the user collections of a type
    @Override
    public final void E0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        // Type and title may be null; they go into the bundle as they are.
        String type = action.getType();
        String toolbarTitle = action.getToolbarTitle();
        if (fm != null) {
            UserCollectionsFragment2 temp = new UserCollectionsFragment2();
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putString("toolbarTitle", toolbarTitle);
            temp.setArguments(args);
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    /**
     * Opens the user's collections in the active child container, giving it a newly created
     * hint object.
     */
    @Override
    public final void F0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        // The hint is created before the manager check and reaches the fragment through a field,
        // not through the argument bundle.
        io.sentry.hints.FormValidator hint = new io.sentry.hints.FormValidator();
        if (fm != null) {
            // This is the app.collection variant, not the app.screens UserCollectionsFragment that
            // I0 opens.
            app.collection.UserCollectionsFragment temp = new app.collection.UserCollectionsFragment();
            temp.hints = hint;
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens the social page of the signed-in user
    @Override
    public final void G0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        // The signed-in user's social token is read from the USER preferences and passed to the
        // profile opener.
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        FragmentNavigator.openProfile(fm, sharedPreferences.getString("SOCIAL_TOKEN", ""));
    }

    // Opens the tracks published by users
    @Override
    public final void H0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        UserPublishedTracksBanners userPublishedTracksBanners = action.getUserPublishedTracksBanners();
        if (fm != null) {
            PublishedTracksFragment temp = new PublishedTracksFragment();
            // Banners are optional; without them the fragment gets no argument bundle at all
            // rather than an empty one.
            if (userPublishedTracksBanners != null) {
                Bundle args = new Bundle();
                args.putParcelable("user_published_tracks_banners", userPublishedTracksBanners);
                temp.setArguments(args);
            }
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens the users' collections page
    @Override
    public final void I0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        String toolbarTitle = action.getToolbarTitle();
        if (fm != null) {
            Bundle args = new Bundle();
            args.putString("toolbarTitle", toolbarTitle);
            // This is app.screens.UserCollectionsFragment, a different class from the one F0
            // opens.
            UserCollectionsFragment temp = new UserCollectionsFragment();
            temp.setArguments(args);
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens the albums of an artist
    @Override
    public final void J() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        Artist artist = action.getArtist();
        String toolbarTitle = action.getToolbarTitle();
        if (fm != null) {
            ArtistAlbumsFragment temp = new ArtistAlbumsFragment();
            Bundle args = new Bundle();
            // The artist is not checked here and may be stored as null.
            args.putParcelable("artistObject", artist);
            args.putString("toolbarTitle", toolbarTitle);
            temp.setArguments(args);
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens an artist group
    @Override
    public final void K() {
        ArtistGroup artistGroup = action.getArtistGroup();
        // Without an artist group nothing happens, and the fragment manager is not looked up, so
        // its going-back side effect does not occur either.
        if (artistGroup != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            if (fm != null) {
                Bundle args = new Bundle();
                args.putParcelable("artistGroup", artistGroup);
                ArtistGroupFragment artistGroupFragment = new ArtistGroupFragment();
                artistGroupFragment.setArguments(args);
                FragmentNav.replaceChildFragment(fm, artistGroupFragment);
            }
        }
    }

    // Opens an artist page
    @Override
    public final void L() {
        Artist artist = action.getArtist();
        // A missing artist ends the method before the manager lookup.
        if (artist != null)
            FragmentNavigator.openArtist(getSupportFragmentManagerForCurrent(), artist);
    }

    // Opens the popular tracks list
    @Override
    public final void M() {
        String type = action.getType();
        // A type is required and the title may be null; s0 and v0 follow the same pattern with
        // other fragments.
        if (type != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            String toolbarTitle = action.getToolbarTitle();
            if (fm != null) {
                WeeklyMonthlyFragment temp = new WeeklyMonthlyFragment();
                FragmentNavigator.openFragment(fm, temp, type, toolbarTitle);
            }
        }
    }

    // Clears the request cache
    @Override
    public final void N() {
        StorageUtils.clearRequestCache();
    }

    // Clears all data of the app
    @Override
    public final void O() {
        // Uses the application context, so this works even when the context field is null or
        // belongs to a destroyed activity.
        Context context = MyApplication.instance.getApplicationContext();
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // On success the system wipes the app's data and stops the app; any exception is
            // printed and swallowed, and the method just returns.
            am.clearApplicationUserData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens a collection category by its id
    @Override
    public final void P() {
        String id = action.getCollectionCategoryId();
        // A null category id means nothing happens.
        if (id != null)
            AppUtils.loadDialogData(getSupportFragmentManagerForCurrent(), id, null);
    }

    // Opens a collection category
    @Override
    public final void Q() {
        CollectionCategory collectionCategory = action.getCollectionCategory();
        if (collectionCategory != null) {
            // The category's own has-child flag is passed along with the category.
            FragmentNavigator.openCategory(getSupportFragmentManagerForCurrent(), collectionCategory, collectionCategory.isHasChild());
        }
    }

    // Opens the collections of a section
    @Override
    public final void R() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        CollectionSection collectionSection = action.getCollectionSection();
        if (fm != null) {
            Bundle args = new Bundle();
            // The section may be null; it goes under sectionCollectionsKey together with the fixed
            // type value sectionCollectionsType.
            args.putParcelable("sectionCollectionKey", collectionSection);
            args.putString("type", "sectionCollectionsType");
            CollectionListFragment3 temp = new CollectionListFragment3();
            temp.setArguments(args);
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens a collection in the form given by its view type
    @Override
    public final void S() {
        Collection collection = action.getCollection();
        String type = action.getViewType();
        // Both a collection and a view type are required; a view type outside the four cases below
        // does nothing.
        if (collection != null && type != null) {
            switch (type) {
                case "tracklist": {
                    FragmentManager fm = getSupportFragmentManagerForCurrent();
                    if (fm != null) {
                        Bundle args = new Bundle();
                        args.putParcelable("collection", collection);
                        CollectionTracksFragment collectionTracksFragment = new CollectionTracksFragment();
                        collectionTracksFragment.setArguments(args);
                        FragmentNav.replaceChildFragment(fm, collectionTracksFragment);
                    }
                }
                break;
                case "simple_playlist":
                    // Marks the passed collection object itself as coming from an action before
                    // opening it, the only difference from the playlist case.
                    collection.setFromAction(true);
                    FragmentNavigator.openCollection(getSupportFragmentManagerForCurrent(), collection);
                    break;
                case "playlist":
                    FragmentNavigator.openCollection(getSupportFragmentManagerForCurrent(), collection);
                    break;
                case "player":
                    // The callback gets this router and the collection, and is wired into the
                    // handler before the request is built.
                    TrackLoadContext callback = new TrackLoadContext(this, collection);
                    DialogActionHandler handler = new DialogActionHandler();
                    // The flag starts false and is checked at once, so the block runs exactly once
                    // for this fresh handler; setting it to true marks the handler as used.
                    handler.flag = false;
                    handler.target = callback;
                    // Requests the tracks of the collection by its id converted to a string; for
                    // id 7 the call carries the text 7.
                    Call<ApiResponse<TrackList>> call = ApiClient.getApiService().getCollectionTracks(String.valueOf(0), 0L, String.valueOf(collection.getId()), "welretro", 0);
                    if (!handler.flag) {
                        handler.flag = true;
                        // If J_2.p yields JSON for this call that parses as a TrackList, the
                        // handler receives those tracks at once. In both outcomes the network call
                        // is then queued through enqueueIfOnline with a SplashDialogTask bound to
                        // the same handler.
                        String json = J_2.p(call);
                        if (json != null) {
                            Object parsed = J_2.k(TrackList.class, json);
                            if (parsed != null) {
                                DialogActionHandler.onTracksLoaded(handler, (TrackList) parsed);
                            }
                        }
                        AppUtils.enqueueIfOnline(call, new SplashDialogTask(handler, 1), null);
                    }
                    break;

            }
        }
    }

    // Opens the screen for creating a brilavio
    @Override
    public final void U() {
        d.L0(getBaseActivity());
    }

    // Opens the active devices
    @Override
    public final void V() {
        // Without a context no activity is started.
        if (context != null) {
            Intent intent = new Intent(context, ActiveDevicesActivity.class);
            context.startActivity(intent);
        }
    }

    // Opens the exclusive tracks
    @Override
    public final void W() {
        ExclusiveTracksPageData exclusiveTracksPageData = action.getExclusiveTracksPageData();
        if (exclusiveTracksPageData != null) {
            // Only the exact value exclusive selects ExclusiveTracksFragment2; any other tracks
            // type opens ExclusiveTracksFragment with the same two arguments.
            if (exclusiveTracksPageData.getTracksType().equals("exclusive")) {
                FragmentManager fm = getSupportFragmentManagerForCurrent();
                String toolbarTitle = action.getToolbarTitle();
                if (fm != null) {
                    Bundle args = new Bundle();
                    args.putParcelable("exclusiveTracksPageData", exclusiveTracksPageData);
                    args.putString("toolbarTitle", toolbarTitle);
                    ExclusiveTracksFragment2 temp = new ExclusiveTracksFragment2();
                    temp.setArguments(args);
                    FragmentNav.replaceChildFragment(fm, temp);
                }
            } else {
                FragmentManager fm = getSupportFragmentManagerForCurrent();
                String toolbarTitle = action.getToolbarTitle();
                if (fm != null) {
                    Bundle args = new Bundle();
                    args.putParcelable("exclusiveTracksPageData", exclusiveTracksPageData);
                    args.putString("toolbarTitle", toolbarTitle);
                    ExclusiveTracksFragment temp = new ExclusiveTracksFragment();
                    temp.setArguments(args);
                    FragmentNav.replaceChildFragment(fm, temp);
                }
            }
        }
    }

    // Exits the app
    @Override
    public final void X() {
        // Ends the process at once with status 0; activity and fragment lifecycle callbacks do not
        // run.
        System.exit(0);
    }

    // Opens the follow requests
    @Override
    public final void Z() {
        // Acts only from a live notification screen. There the fragment goes into that activity's
        // own frameMain container, so, unlike with getSupportFragmentManagerForCurrent, the
        // notification screen is not left.
        if (isNotificationScreen()) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            if (fm != null) {
                AppUtils.replaceFragment(R.id.frameMain, null, new FollowRequestsFragment(), false, fm, true);
            }
        }
    }

    // Opens a general collection
    @Override
    public final void a0() {
        GeneralCollection generalCollection = action.getGeneralCollection();
        // Nothing happens, and no manager lookup occurs, when the action carries no general
        // collection.
        if (generalCollection != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            if (fm != null) {
                GeneralCollectionFragment temp = new GeneralCollectionFragment();
                Bundle args = new Bundle();
                args.putParcelable("generalCollection", generalCollection);
                temp.setArguments(args);
                FragmentNav.replaceChildFragment(fm, temp);
            }
        }
    }

    // Opens the general collections page
    @Override
    public final void b0() {
        GeneralCollectionsPageData generalCollectionsPageData = action.getGeneralCollectionsPageData();
        if (generalCollectionsPageData != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            if (fm != null) {
                GeneralCollectionsFragment temp = new GeneralCollectionsFragment();
                Bundle args = new Bundle();
                args.putParcelable("generalCollectionsPageData", generalCollectionsPageData);
                temp.setArguments(args);
                FragmentNav.replaceChildFragment(fm, temp);
            }
        }
    }

    // Returns to the collections tab of the main screen
    @Override
    public final void d0() {
        // From a live player screen the player is left first; from any other context this step is
        // skipped.
        if (context != null && context instanceof PlayerActivity && !isActivityDestroyed() && getBaseActivity() != null) {
            getBaseActivity().goBack();
        }
        // The main activity comes from the application instance, so this works even when context
        // is not the main activity; if none exists, the tab switch is skipped.
        MainActivity mainActivity = MyApplication.instance.mainActivity;
        if (mainActivity != null) {
            // The collections child fragment is removed before the collections_page tab is shown.
            FragmentNav.removeChildFragment(mainActivity.getSupportFragmentManager(), "collections");
            MainActivity currentMainActivity = MyApplication.instance.mainActivity;
            if (currentMainActivity != null) {
                currentMainActivity.showTab("collections_page");
            }
        }
    }

    // Opens a link
    @Override
    public final void e0() {
        String linkURL = action.getLink();
        if (linkURL != null) {
            // A null link does nothing; otherwise the link is opened with the current context.
            AppUtils.openUrl(context, linkURL);
        }
    }

    // Logs the user out
    @Override
    public final void g0() {
        AppUtils.logout(action.getLoginType(), action.getLogoutText());
    }

    // Opens the medals
    @Override
    public final void i0() {
        if (this.context != null) {
            Intent intent = new Intent(this.context, AllMedalActivity.class);
            // The socialProfileToken extra is set explicitly to null.
            intent.putExtra("socialProfileToken", (String) null);
            this.context.startActivity(intent);
        }
    }

    /**
     * Returns null when context is null or not a FragmentActivity. Otherwise context is cast to
     * BaseActivity, so any FragmentActivity given as context must also be a BaseActivity.
     */
    public final BaseActivity getBaseActivity() {
        if (context instanceof FragmentActivity)
            return (BaseActivity) context;
        return null;
    }

    // Opens a brilavio
    @Override
    public final void j0() {
        Context currentContext = context;
        // The id is read from the action before the context is checked.
        int brilavioId = action.getBrilavioId();
        if (currentContext != null) {
            Intent intent = new Intent(currentContext, ShowBrilavioActivity.class);
            intent.putExtra("brilavioId", brilavioId);
            currentContext.startActivity(intent);
        }
    }

    //region determine support fragmentManager
    public final FragmentManager getSupportFragmentManagerForCurrent() {
        // There are three cases. A live main activity uses its own manager. A live player,
        // notification or reels screen first goes back and then uses the main activity held by the
        // application. Any other context, including a null or destroyed one, gives null. A
        // non-null manager is narrowed to the active child manager, so fragments land in the
        // current tab. Because going back is a side effect, every handler that calls this from
        // those screens leaves them, even if it then opens nothing.
        FragmentManager fm = null;
        MainActivity MainActivity = null;
        BaseActivity baseActivity;

        //check current context activity

        if (context != null && context instanceof MainActivity && !isActivityDestroyed()) {
            if (getBaseActivity() != null) {
                fm = getBaseActivity().getSupportFragmentManager();
            }
        } else if ((context != null && context instanceof PlayerActivity && !isActivityDestroyed()) || isNotificationScreen() || (context != null && context instanceof ReelsActivity && !isActivityDestroyed())) {
            if ((baseActivity = getBaseActivity()) != null) {
                baseActivity.goBack();
            }

            MainActivity = MyApplication.instance.mainActivity;
            if (MainActivity != null) {
                fm = MainActivity.getSupportFragmentManager();
            }
        }
        if (fm != null)
            return FragmentNav.getActiveChildManager(fm);
        else return null;

    }
    //endregion

    // Opens the meloposts
    @Override
    public final void k0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        if (fm != null) {
            BrilavioTabsFragment brilavioTabsFragment = new BrilavioTabsFragment();
            FragmentNav.replaceChildFragment(fm, brilavioTabsFragment);
        }
    }

    public final boolean isActivityDestroyed() {
        // Returns false for a null context or one that is not a FragmentActivity, so a plain
        // context counts as alive.
        return context instanceof FragmentActivity && ((FragmentActivity) context).isDestroyed();
    }

    // Opens the followed artists
    @Override
    public final void l0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        if (fm != null) {
            ArtistsFragment temp = new ArtistsFragment();
            Bundle args = new Bundle();
            // The fixed type followedArtistsType is the only argument.
            args.putString("type", "followedArtistsType");
            temp.setArguments(args);
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    public final boolean isNotificationScreen() {
        // Used both to gate handlers and inside the manager lookup, where a true result makes the
        // screen go back.
        return context != null && context instanceof NotificationActivity && !isActivityDestroyed();
    }

    // Opens the followed collections
    @Override
    public final void m0() {
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        if (fm != null) {
            CollectionListFragment temp = new CollectionListFragment();
            FragmentNav.replaceChildFragment(fm, temp);
        }
    }

    // Opens the followers
    @Override
    public final void n0() {
        // Acts only from a live notification screen; the lookup then leaves that screen, and the
        // followers open in the main activity's active tab.
        if (isNotificationScreen()) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            if (fm != null) {
                Bundle args = new Bundle();
                FollowersFragment temperoryFragment = new FollowersFragment();
                // The token is put explicitly as null.
                args.putString("socialProfileToken", null);
                temperoryFragment.setArguments(args);
                FragmentNav.replaceChildFragment(fm, temperoryFragment);
            }
        }
    }

    // Opens the liked tracks
    @Override
    public final void o0() {
        LikedTracksFragment temp = new LikedTracksFragment();
        FragmentManager fm = getSupportFragmentManagerForCurrent();
        FragmentNav.replaceChildFragment(fm, temp);
    }

    // Opens the details of a collection
    @Override
    public final void p0() {
        Collection collection = action.getCollection();
        if (collection != null) {
            FragmentNavigator.openCollection(getSupportFragmentManagerForCurrent(), collection);
        }
    }

    // Opens a new ticket for a FAQ category
    @Override
    public final void q0() {
        // The FAQ may be null; only the category decides whether anything happens.
        Faq faq = action.getFaq();
        FaqCategory faqCategory = action.getFaqCategory();

        FaqRepository faqRepository = FaqRepository.getInstance();
        if (faqCategory != null) {
            // The shared repository is filled before d.J0 is called, so anything that reads it
            // afterwards sees this FAQ and category, with shouldOpen set to true each time.
            faqRepository.shouldOpen = true;
            faqRepository.faq = faq;
            faqRepository.faqCategory = faqCategory;
            d.J0(context);
        }
    }

    // Opens the newest tracks
    @Override
    public final void s0() {
        String type = action.getType();
        if (type != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            String toolbarTitle = action.getToolbarTitle();
            if (fm != null) {
                TabbedFragment temp = new TabbedFragment();
                FragmentNavigator.openFragment(fm, temp, type, toolbarTitle);
            }
        }
    }

    // Opens a plan
    @Override
    public final void t0() {
        Plan plan = action.getPlan();
        if (plan != null) {
            // Inside a live plan screen, the plan sheet opens on that activity's own manager, not
            // a child manager, and follows the action's animation flag. Elsewhere d.O0 gets the
            // plan and both plan fields.
            if (context != null && context instanceof PlanActivity && !isActivityDestroyed()) {
                FragmentManager fm = getBaseActivity() != null ? getBaseActivity().getSupportFragmentManager() : null;
                FragmentNavigator.openPlanSheet(fm, plan, action.isShouldOpenPlanWithAnimation(), null, null, false, planSource, planReferrer);
            } else
                d.O0(context, plan, planSource, planReferrer);
        }
    }

    // Opens the plans
    @Override
    public final void u0() {
        // Same call as the non-plan-screen branch of t0, but with no plan.
        d.O0(context, null, planSource, planReferrer);
    }

    // Opens the artists
    @Override
    public final void v0() {
        String type = action.getType();
        if (type != null) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            String toolbarTitle = action.getToolbarTitle();
            if (fm != null) {
                LanguageTabsFragment temp = new LanguageTabsFragment();
                FragmentNavigator.openFragment(fm, temp, type, toolbarTitle);
            }
        }
    }

    // Opens the reels, or the liked page for the "liked" model type
    @Override
    public final void w0() {
        String modelType = action.getModelType();
        // Only the exact model type liked opens the liked tracks in the active tab; any other
        // value goes to d.R0 together with the model id.
        if (AppUtils.isNotBlank(modelType) && modelType.equals("liked")) {
            FragmentManager fm = getSupportFragmentManagerForCurrent();
            if (fm != null) {
                LikedTracksFragment temp = new LikedTracksFragment();
                FragmentNav.replaceChildFragment(fm, temp);
            }
        } else
            d.R0(context, null, 0, action.getModelType(), action.getModelId(), null);
    }

    // Restarts the app
    @Override
    public final void x0() {
        d.n(54, null);
    }

    // Shares the app
    @Override
    public final void y0() {
        d.S0(context);
    }

    // Opens a social profile
    @Override
    public final void z0() {
        if (isNotificationScreen()) {
            String token = action.getToken();
            FragmentNavigator.openProfile(getSupportFragmentManagerForCurrent(), token);
        }
    }

    public ActionRouter() {
        super(0);
    }

    /** Runs the handler of the action's target type (unknown types do nothing). */
    public final void handle(String targetType) {
        C(targetType);
    }
}

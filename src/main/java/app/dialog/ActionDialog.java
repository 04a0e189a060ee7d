/*
 * Maps each handler override to one destination or task. A handler reads string extras from
 * arguments, turns any object payload into its struct type with AppUtils.deserialize, and fills an
 * Action whose target type names where to go. Nearly all handlers end in launchAction.
 * launchAction does nothing unless MyApplication's main activity exists and is not destroyed; it
 * then either shows the dialog described by dialog_data with the action behind it, or posts
 * AppUtils.openAction to the main looper. Three handlers build no Action: P calls
 * AppUtils.loadDialogData directly, while T and r0 post runnables to this.activity's UI thread
 * under the same liveness check.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.d;

import app.callbacks.AppUtils;
import app.screens.HomeFragment;
import app.ui.ShowDialogRunnable;

import app.runnables.CollectionUpdateRunnable;
import app.tracks.OpenTrackRunnable;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistGroup;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.ExclusiveTracksPageData;
import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.GeneralCollection;
import net.welretro.android.struct.GeneralCollectionsPageData;
import net.welretro.android.struct.entities.Plan;

// Turns the values in the arguments bundle into navigation actions.
public final class ActionDialog extends d {
    /**
     * String extras of the incoming message. Handlers read their keys here and launchAction reads
     * dialog_data from it, so it must be assigned before any of them runs.
     */
    public Bundle arguments;
    /**
     * Receives the posted runnables and is handed to openAction. Liveness is checked on
     * MyApplication.instance.mainActivity, not on this field.
     */
    public MainActivity activity;

    /**
     * A missing artist extra still launches an artist action, carrying a null artist.
     */
    @Override
    public final void L() {
        Artist deserialize;
        String string = this.arguments.getString("artist");
        if (string != null) {
            deserialize = (Artist) AppUtils.deserialize(Artist.class, string);
        } else {
            deserialize = null;
        }
        Action action = new Action();
        action.setTargetType("artist");
        action.setArtist(deserialize);
        launchAction(action);
    }

    /**
     * A missing toolbar_title is replaced by an empty string, so this action's title is never
     * null, while its artist may be.
     */
    @Override
    public final void J() {
        Artist artist;
        String string = this.arguments.getString("toolbar_title");
        if (string == null) {
            string = "";
        }
        String string2 = this.arguments.getString("artist");
        if (string2 != null) {
            artist = (Artist) AppUtils.deserialize(Artist.class, string2);
        } else {
            artist = null;
        }
        Action action = new Action();
        action.setTargetType("artist_albums");
        action.setToolbarTitle(string);
        action.setArtist(artist);
        launchAction(action);
    }

    /**
     * Same pattern as L, reading the artist_group extra.
     */
    @Override
    public final void K() {
        ArtistGroup artistGroup;
        String string = this.arguments.getString("artist_group");
        if (string != null) {
            artistGroup = (ArtistGroup) AppUtils.deserialize(ArtistGroup.class, string);
        } else {
            artistGroup = null;
        }
        Action action = new Action();
        action.setTargetType("artist_group");
        action.setArtistGroup(artistGroup);
        launchAction(action);
    }

    /**
     * With no language extra, buildLanguageAction returns null, and that null is what launchAction
     * receives as its action.
     */
    @Override
    public final void M() {
        launchAction(buildLanguageAction("artists"));
    }

    @Override
    public final void Q() {
        CollectionCategory collectionCategory;
        String string = this.arguments.getString("collection_category");
        if (string != null) {
            collectionCategory = (CollectionCategory) AppUtils.deserialize(CollectionCategory.class, string);
        } else {
            collectionCategory = null;
        }
        Action action = new Action();
        action.setTargetType("collection_category");
        action.setCollectionCategory(collectionCategory);
        launchAction(action);
    }

    /**
     * Builds no Action. While the main activity is alive, the collection_category_id string
     * (possibly null) and the optional dialog data go straight to AppUtils.loadDialogData, with
     * null as its first argument.
     */
    @Override
    public final void P() {
        CustomDialogData customDialogData;
        String string = this.arguments.getString("collection_category_id");
        boolean z = true;
        if (MyApplication.instance.mainActivity == null || MyApplication.instance.mainActivity.isDestroyed()) {
            z = false;
        }
        if (z) {
            String string2 = this.arguments.getString("dialog_data");
            if (string2 != null) {
                customDialogData = (CustomDialogData) AppUtils.deserialize(CustomDialogData.class, string2);
            } else {
                customDialogData = null;
            }
            // fromUpkeep is set to FALSE here exactly as launchAction does, so both paths pass
            // dialog data on marked the same way.
            if (customDialogData != null) {
                customDialogData.setFromUpkeep(Boolean.FALSE);
            }
            AppUtils.loadDialogData(null, string, customDialogData);
        }
    }

    @Override
    public final void R() {
        String string = this.arguments.getString("collection_section");
        Action action = new Action();
        action.setTargetType("collection_section");
        action.setCollectionSection(string != null ? (CollectionSection) AppUtils.deserialize(CollectionSection.class, string) : null);
        launchAction(action);
    }

    /**
     * view_type is copied unparsed and may be null whether or not the collection extra is present.
     */
    @Override
    public final void S() {
        Collection collection;
        String string = this.arguments.getString("view_type");
        String string2 = this.arguments.getString("collection");
        if (string2 != null) {
            collection = (Collection) AppUtils.deserialize(Collection.class, string2);
        } else {
            collection = null;
        }
        Action action = new Action();
        action.setTargetType("collection");
        action.setCollection(collection);
        action.setViewType(string);
        launchAction(action);
    }

    /**
     * Updates a collection instead of navigating. Nothing happens unless the collection extra
     * parses to a non-null object and the main activity is alive.
     */
    @Override
    public final void T() {
        Collection collection;
        String string = this.arguments.getString("collection");
        if (string != null) {
            collection = (Collection) AppUtils.deserialize(Collection.class, string);
        } else {
            collection = null;
        }
        if (collection != null) {
            boolean z = true;
            if (MyApplication.instance.mainActivity == null || MyApplication.instance.mainActivity.isDestroyed()) {
                z = false;
            }
            if (z) {
                // Posted to this.activity's UI thread. An exception from posting is printed and
                // swallowed, so the handler returns normally either way.
                try {
                    this.activity.runOnUiThread(new CollectionUpdateRunnable(this, collection, 21, false));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void W() {
        Action action = new Action();
        action.setTargetType("exclusive_tracks");
        String string = this.arguments.getString("exclusive_tracks");
        action.setExclusiveTrackItemsMetaData(string != null ? (ExclusiveTracksPageData) AppUtils.deserialize(ExclusiveTracksPageData.class, string) : null);
        launchAction(action);
    }

    /**
     * The general_link extra goes into the action as is; without it the link action carries a null
     * link.
     */
    @Override
    public final void c0() {
        String string = this.arguments.getString("general_link");
        Action action = new Action();
        action.setTargetType("link");
        action.setLink(string);
        launchAction(action);
    }

    @Override
    public final void a0() {
        GeneralCollection generalCollection;
        Action action = new Action();
        action.setTargetType("general_collection");
        String string = this.arguments.getString("general_collection");
        if (string != null) {
            generalCollection = (GeneralCollection) AppUtils.deserialize(GeneralCollection.class, string);
        } else {
            generalCollection = null;
        }
        action.setGeneralCollection(generalCollection);
        launchAction(action);
    }

    @Override
    public final void b0() {
        GeneralCollectionsPageData generalCollectionsPageData;
        Action action = new Action();
        action.setTargetType("general_collections");
        String string = this.arguments.getString("general_collections_page_data");
        if (string != null) {
            generalCollectionsPageData = (GeneralCollectionsPageData) AppUtils.deserialize(GeneralCollectionsPageData.class, string);
        } else {
            generalCollectionsPageData = null;
        }
        action.setGeneralCollectionsPageData(generalCollectionsPageData);
        launchAction(action);
    }

    /**
     * No extra is read here or in o0, h0, u0, w0, y0, B0, F0 and G0: the target type alone names
     * the screen.
     */
    @Override
    public final void d0() {
        Action action = new Action();
        action.setTargetType("home_collection");
        launchAction(action);
    }

    @Override
    public final void o0() {
        Action action = new Action();
        action.setTargetType("my_liked_tracks");
        launchAction(action);
    }

    @Override
    public final void h0() {
        Action action = new Action();
        action.setTargetType("medals_page");
        launchAction(action);
    }

    /**
     * The id is parsed only after AppUtils.isNotBlank passes, so a missing or blank brilavio_id
     * launches nothing. A non-numeric one makes Integer.parseInt throw NumberFormatException out
     * of this handler.
     */
    @Override
    public final void j0() {
        String string = this.arguments.getString("brilavio_id");
        if (AppUtils.isNotBlank(string)) {
            Action action = new Action();
            action.setTargetType("brilavio");
            action.setBrilavioId(Integer.parseInt(string));
            launchAction(action);
        }
    }

    /**
     * The FAQ and its category are parsed independently, so the new-ticket action may carry
     * either, both or neither.
     */
    @Override
    public final void q0() {
        Faq faq;
        FaqCategory faqCategory;
        String string = this.arguments.getString("faq");
        if (string != null) {
            faq = (Faq) AppUtils.deserialize(Faq.class, string);
        } else {
            faq = null;
        }
        String string2 = this.arguments.getString("faq_category");
        if (string2 != null) {
            faqCategory = (FaqCategory) AppUtils.deserialize(FaqCategory.class, string2);
        } else {
            faqCategory = null;
        }
        Action action = new Action();
        action.setTargetType("new_ticket");
        action.setFaq(faq);
        action.setFaqCategory(faqCategory);
        launchAction(action);
    }

    @Override
    public final void s0() {
        launchAction(buildLanguageAction("newest_tracks"));
    }

    /**
     * Opens a track without an Action. trackId and artistId must both be present, while trackList
     * is optional and passed on as a raw string. super.r0() runs first whatever the extras hold.
     */
    @Override
    public final void r0() {
        super.r0();
        String string = this.arguments.getString("trackId");
        String string2 = this.arguments.getString("artistId");
        String string3 = this.arguments.getString("trackList");
        if (string != null && string2 != null) {
            boolean z = true;
            if (MyApplication.instance.mainActivity == null || MyApplication.instance.mainActivity.isDestroyed()) {
                z = false;
            }
            if (z) {
                try {
                    this.activity.runOnUiThread(new OpenTrackRunnable(this, string, string2, string3, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void t0() {
        Plan plan;
        String string = this.arguments.getString("plan");
        if (string != null) {
            plan = (Plan) AppUtils.deserialize(Plan.class, string);
        } else {
            plan = null;
        }
        Action action = new Action();
        action.setTargetType("plan");
        action.setPlan(plan);
        launchAction(action);
    }

    @Override
    public final void u0() {
        Action action = new Action();
        action.setTargetType("plans");
        launchAction(action);
    }

    /**
     * Reads the same collection extra as S and T but sends it to the user's playlists page.
     */
    @Override
    public final void p0() {
        Collection collection;
        String string = this.arguments.getString("collection");
        if (string != null) {
            collection = (Collection) AppUtils.deserialize(Collection.class, string);
        } else {
            collection = null;
        }
        Action action = new Action();
        action.setTargetType("my_welretro_playlists");
        action.setCollection(collection);
        launchAction(action);
    }

    @Override
    public final void v0() {
        launchAction(buildLanguageAction("popular_tracks"));
    }

    @Override
    public final void w0() {
        Action action = new Action();
        action.setTargetType("reels");
        launchAction(action);
    }

    @Override
    public final void y0() {
        Action action = new Action();
        action.setTargetType("share");
        launchAction(action);
    }

    /**
     * Opens one ticket. When unread_tickets_count is present, the count is stored and badges are
     * refreshed before the action is launched; the action is launched whether or not the count
     * exists.
     */
    @Override
    public final void A0() {
        Bundle arguments2 = this.arguments;
        String string = arguments2.getString("ticket_code");
        Action action = new Action();
        action.setTargetType("ticket");
        // Integer.valueOf throws NumberFormatException on a non-numeric code, before any count is
        // stored.
        if (string != null) {
            action.setTicketCode(Integer.valueOf(string));
        }
        MainActivity mainActivity = this.activity;
        String string2 = arguments2.getString("unread_tickets_count");
        if (string2 != null) {
            SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
            boolean z = false;
            MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
            MyApplication.appContext.getSharedPreferences("QUALITY", 0);
            MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
            // A non-numeric count throws here. A valid one, such as "3", is written as 3 under
            // UNREAD_TICKET_COUNT in the USER preferences; apply() updates the in-memory copy at
            // once and writes to disk in the background.
            int parseInt = Integer.parseInt(string2);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("UNREAD_TICKET_COUNT", parseInt);
            edit.apply();
            if (MyApplication.instance.mainActivity != null && !MyApplication.instance.mainActivity.isDestroyed()) {
                z = true;
            }
            // Badge refresh needs a live main activity. updateBadges runs on this.activity and on
            // the app-wide main activity, then the HomeFragment tagged myWelretro refreshes its
            // unread badge only when it is attached.
            if (z) {
                mainActivity.updateBadges();
                FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                MainActivity mainActivity2 = MyApplication.instance.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.updateBadges();
                }
                HomeFragment homeFragment = (HomeFragment) supportFragmentManager.findFragmentByTag("myWelretro");
                if (homeFragment != null && homeFragment.isAdded()) {
                    homeFragment.updateUnreadBadge();
                }
            }
        }
        launchAction(action);
    }

    @Override
    public final void B0() {
        Action action = new Action();
        action.setTargetType("tickets");
        launchAction(action);
    }

    /**
     * track_id and artist_id go through Integer.valueOf, so both must be present and numeric, or a
     * NumberFormatException leaves before anything launches. trackList stays a raw string.
     */
    @Override
    public final void C0() {
        Bundle bundle = this.arguments;
        String string = bundle.getString("track_id");
        String string2 = bundle.getString("artist_id");
        String string3 = bundle.getString("trackList");
        Action action = new Action();
        action.setTargetType("track");
        action.setTrackId(Integer.valueOf(string));
        action.setArtistId(Integer.valueOf(string2));
        action.setTrackListJson(string3);
        launchAction(action);
    }

    /**
     * Needs both a non-blank collection id and a non-blank social profile token, otherwise nothing
     * launches. The token travels with the parsed id in the same action.
     */
    @Override
    public final void D0() {
        Bundle bundle = this.arguments;
        String string = bundle.getString("user_collection_id");
        String string2 = bundle.getString("social_profile_token");
        if (AppUtils.isNotBlank(string2) && AppUtils.isNotBlank(string)) {
            Action action = new Action();
            action.setTargetType("user_collection");
            action.setUserCollectionId(Integer.parseInt(string));
            action.setToken(string2);
            launchAction(action);
        }
    }

    /**
     * The user_collections extra becomes the action's type and may be null; only the toolbar title
     * gets an empty-string default.
     */
    @Override
    public final void E0() {
        String string = this.arguments.getString("user_collections");
        String string2 = this.arguments.getString("toolbar_title");
        if (string2 == null) {
            string2 = "";
        }
        Action action = new Action();
        action.setTargetType("user_collections");
        action.setType(string);
        action.setToolbarTitle(string2);
        launchAction(action);
    }

    @Override
    public final void F0() {
        Action action = new Action();
        action.setTargetType("user_playlists");
        launchAction(action);
    }

    @Override
    public final void G0() {
        Action action = new Action();
        action.setTargetType("user_profile");
        launchAction(action);
    }

    @Override
    public final void I0() {
        String string = this.arguments.getString("toolbar_title");
        if (string == null) {
            string = "";
        }
        Action action = new Action();
        action.setTargetType("users_collections_page");
        action.setToolbarTitle(string);
        launchAction(action);
    }

    /**
     * Shared by M, s0 and v0: the language extra becomes the action's type. For example, language
     * "en" with str "popular_tracks" yields a popular_tracks action of type "en". Without the
     * extra, no Action is built and null comes back.
     */
    public final Action buildLanguageAction(String str) {
        String string = this.arguments.getString("language");
        if (string != null) {
            Action action = new Action();
            action.setTargetType(str);
            action.setType(string);
            return action;
        }
        return null;
    }

    /**
     * Runs only while the main activity is alive: with a dialog_data argument the action waits
     * behind that server dialog's button; without one it opens at once.
     */
    public final void launchAction(Action action) {
        CustomDialogData customDialogData;
        boolean z = true;
        // Same liveness test as the other handlers: with no main activity, or a destroyed one, the
        // action is dropped without any message.
        if (MyApplication.instance.mainActivity == null || MyApplication.instance.mainActivity.isDestroyed()) {
            z = false;
        }
        if (z) {
            String string = this.arguments.getString("dialog_data");
            if (string != null) {
                customDialogData = (CustomDialogData) AppUtils.deserialize(CustomDialogData.class, string);
            } else {
                customDialogData = null;
            }
            if (customDialogData != null) {
                customDialogData.setFromUpkeep(Boolean.FALSE);
            }
            // The runnable gets both the dialog data and the action and runs on this.activity's UI
            // thread. If posting throws, the trace is printed and no other path opens the action.
            if (customDialogData != null) {
                try {
                    this.activity.runOnUiThread(new ShowDialogRunnable(this, customDialogData, action, 14));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a server dialog the action opens at once, after the main screen's own start.
                MainActivity main = this.activity;
                // main is a local copy, so the lambda opens the action on the activity read now,
                // even if the field changes before the post runs. openAction gets null for its
                // last two arguments.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> AppUtils.openAction(main, action, null, null));
            }
        }
    }

    /**
     * The new_types whose work needs no data beyond the push's: each becomes an action of its own
     * name, with the profile token and link the push carries, and goes where the other actions go.
     */
    public final void launchTarget(String targetType) {
        Action action = new Action();
        action.setTargetType(targetType);
        // Both extras are read for every target type, so even clear_cache or exit actions carry a
        // token and a link, each null when absent.
        action.setToken(this.arguments.getString("social_profile_token"));
        action.setLink(this.arguments.getString("link"));
        launchAction(action);
    }

    /**
     * Each line here maps one override to the target type it passes, verbatim, through
     * launchTarget.
     */
    @Override public final void z0() { launchTarget("social_profile"); }
    @Override public final void V() { launchTarget("device_manager"); }
    @Override public final void N() { launchTarget("clear_cache"); }
    @Override public final void g0() { launchTarget("logout"); }
    @Override public final void O() { launchTarget("clear_data"); }
    @Override public final void n0() { launchTarget("my_followers_page"); }
    @Override public final void X() { launchTarget("exit"); }
    /**
     * Unlike c0, which reads general_link, this link action takes its URL from the link extra.
     */
    @Override public final void e0() { launchTarget("link"); }
    @Override public final void U() { launchTarget("create_brilavio"); }
    @Override public final void H0() { launchTarget("user_published_tracks"); }
    /**
     * Same target type as h0, but this path also attaches the token and link extras.
     */
    @Override public final void i0() { launchTarget("medals_page"); }
    @Override public final void k0() { launchTarget("meloposts"); }
    @Override public final void Z() { launchTarget("my_follow_requests_page"); }
    @Override public final void x0() { launchTarget("restart"); }
    @Override public final void l0() { launchTarget("my_followed_artists"); }
    @Override public final void m0() { launchTarget("my_followed_collections"); }

    public ActionDialog() {
        super(0);
    }
}

/*
 * Turns a Bundle of string extras into in-app navigation. The constructor passes "new_type" to
 * handleTargetType, inherited from Navigator. The overridden hooks read their own keys and
 * deserialize JSON payloads with AppUtils.deserialize. Most of them pack the result into an
 * AppAction with a fixed target type and hand it to dispatchToActivity. That method shows the
 * dialog from "dialog_data" on the UI thread, and only confirming it runs the action through a
 * DeepLinkPresenter. shareText, showCollectionDialog and playTrack skip that dialog and act
 * directly.
 */
package app.navigation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.fragments.MyWelretroFragment;

import utils.AppUtils;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistCollection;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.CollectionBanner;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.DialogInfo;
import net.welretro.android.struct.FaqItem;
import net.welretro.android.struct.GroupInfo;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.SupportCategory;

public final class DeepLinkHandler extends Navigator {
    /**
     * Every key the hooks read comes from this Bundle. It is stored as passed, not copied.
     */
    public final Bundle args;
    /**
     * Null until the first dispatchToActivity call, then replaced on each call. DeepLinkCallback
     * reads it only when the dialog is confirmed.
     */
    public DeepLinkPresenter presenter;
    /**
     * Taken once from MyApplication.instance.mainActivity and used to host dialogs and post UI
     * work. isActivityAlive checks currentActivity instead, so the two can differ.
     */
    public final MainActivity activity;

    public DeepLinkHandler(Bundle params) {
        this.args = params;
        // Must be set before handleTargetType runs below, because the hooks it reaches use this
        // field.
        this.activity = MyApplication.instance.mainActivity;
        String newType = this.args.getString("new_type");
        // Without "new_type" the constructor only stores its fields and no hook runs.
        if (newType != null) {
            this.handleTargetType(newType);
        }

    }

    // Shows the dialog carried in "dialog_data"; confirming it opens the given action.
    public void dispatchToActivity(final AppAction action) {
        // Created before the liveness check, so the presenter is replaced even when no dialog is
        // shown.
        this.presenter = new DeepLinkPresenter(this.activity);
        if (isActivityAlive()) {
            String dialogJson = this.args.getString("dialog_data");
            DialogInfo dialogInfo = null;
            // If "dialog_data" is missing or deserializes to null, nothing is shown and the action
            // is dropped without any message.
            if (dialogJson != null) {
                dialogInfo = (DialogInfo) AppUtils.deserialize(DialogInfo.class, dialogJson);
                if (dialogInfo != null) {
                    // Reset on every delivery, whatever value the JSON carried.
                    dialogInfo.shown = Boolean.FALSE;
                }
            }
            if (dialogInfo != null) {
                // runOnUiThread runs the task at once when called on the UI thread, so there this
                // catch also covers building the dialog. From another thread it only covers
                // posting it.
                try {
                    activity.runOnUiThread(new ShowDialogTask(this, dialogInfo, action));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void openArtist() {
        String artistGroupJson = this.args.getString("artist_group");
        // A missing or unparsable payload leaves the artist group null, and the action is still
        // dispatched.
        ArtistCollection artistGroup = artistGroupJson != null ? (ArtistCollection) AppUtils.deserialize(ArtistCollection.class, artistGroupJson) : null;
        AppAction action = new AppAction();
        action.setTargetType("artist_group");
        action.setArtistGroup(artistGroup);
        this.dispatchToActivity(action);
    }

    @Override
    public void openTicketReplies() {
        String ticketCode = this.args.getString("ticket_code");
        String unreadCount = this.args.getString("unread_tickets_count");
        AppAction action = new AppAction();
        action.setTargetType("ticket");
        // Integer.valueOf throws NumberFormatException for a value such as "12a", which ends the
        // method before the count is stored or the action is dispatched.
        if (ticketCode != null) {
            action.setTicketCode(Integer.valueOf(ticketCode));
        }

        if (unreadCount != null) {
            SharedPreferences user = MyApplication.appContext.getSharedPreferences("USER", 0);
            MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
            MyApplication.appContext.getSharedPreferences("QUALITY", 0);
            MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
            // Same rule as for the ticket code. For example, "3" stores 3, and a non-numeric value
            // throws here.
            int count = Integer.parseInt(unreadCount);
            SharedPreferences.Editor editor = user.edit();
            editor.putInt("UNREAD_TICKET_COUNT", count);
            // apply() updates the in-memory preferences at once and writes to disk later.
            editor.apply();
            // The stored count is kept even when no activity is alive. Only the badge and fragment
            // refresh is skipped.
            if (isActivityAlive()) {
                this.activity.updateBadges();
                MyWelretroFragment myWelretroFragment = (MyWelretroFragment) this.activity.getSupportFragmentManager().findFragmentByTag("myWelretro");
                // The isAdded check skips a fragment instance found under the tag but no longer
                // attached.
                if (myWelretroFragment != null && myWelretroFragment.isAdded()) {
                    myWelretroFragment.updateTicketCount();
                }
            }
        }

        this.dispatchToActivity(action);
    }

    /**
     * Builds an action for the language-filtered lists. For example, "language"="en" with target
     * "artists" gives an action with target type "artists" and type "en". A missing key returns
     * null, but dispatchToActivity still shows the dialog, and confirming then does nothing.
     */
    public AppAction buildLanguageRequest(String targetType) {
        String languageStr = this.args.getString("language");
        if (languageStr != null) {
            AppAction action = new AppAction();
            action.setTargetType(targetType);
            action.setType(languageStr);
            return action;
        } else {
            return null;
        }
    }

    @Override
    public void openTickets() {
        AppAction action = new AppAction();
        action.setTargetType("tickets");
        this.dispatchToActivity(action);
    }

    @Override
    public void showRatingDialog() {
        String trackId = this.args.getString("track_id");
        String artistId = this.args.getString("artist_id");
        String trackListKey = this.args.getString("trackList");
        AppAction action = new AppAction();
        action.setTargetType("track");
        // A missing "track_id" or "artist_id" drops the action; Integer.valueOf throws
        // NumberFormatException when either is not numeric.
        if (trackId == null || artistId == null) {
            return;
        }
        action.setTrackId(Integer.valueOf(trackId));
        action.setArtistId(Integer.valueOf(artistId));
        action.setTrackList(trackListKey);
        this.dispatchToActivity(action);
    }

    @Override
    public void showPromptDialog() {
        AppAction action = new AppAction();
        action.setTargetType("user_playlists");
        this.dispatchToActivity(action);
    }

    @Override
    public void openAccount() {
        AppAction action = new AppAction();
        action.setTargetType("user_profile");
        this.dispatchToActivity(action);
    }

    /**
     * True only when the application's current activity exists and is not destroyed. A finishing
     * but not yet destroyed activity still counts as alive.
     */
    public static Boolean isActivityAlive() {
        Activity activity = MyApplication.instance.currentActivity;
        return activity != null && !activity.isDestroyed();
    }

    @Override
    public void openTrack() {
        // Despite the method name, this builds an "artist" action from the "artist" key, with a
        // null artist when the key is missing.
        String artistJson = this.args.getString("artist");
        Artist artist = artistJson != null ? (Artist) AppUtils.deserialize(Artist.class, artistJson) : null;
        AppAction action = new AppAction();
        action.setTargetType("artist");
        action.setArtist(artist);
        this.dispatchToActivity(action);
    }

    @Override
    public void openArtists() {
        this.dispatchToActivity(this.buildLanguageRequest("artists"));
    }

    @Override
    public void shareText() {
        // Builds no AppAction and shows no confirmation dialog. The category id may be null and is
        // passed on as it is.
        String collectionCategoryId = this.args.getString("collection_category_id");
        if (isActivityAlive()) {
            String dialogJson = this.args.getString("dialog_data");
            DialogInfo dialog = null;
            if (dialogJson != null) {
                dialog = (DialogInfo) AppUtils.deserialize(DialogInfo.class, dialogJson);
                if (dialog != null) {
                    dialog.shown = Boolean.FALSE;
                }
            }

            // The dialog parsed from "dialog_data", or null, goes to fetchCollection rather than
            // being shown here.
            AppUtils.fetchCollection(null, collectionCategoryId, dialog);
        }
    }

    @Override
    public void openCollection() {
        String category = this.args.getString("collection_category");
        CategoryItem categoryItem = category != null ? (CategoryItem) AppUtils.deserialize(CategoryItem.class, category) : null;
        AppAction action = new AppAction();
        action.setTargetType("collection_category");
        action.setChildren(categoryItem);
        this.dispatchToActivity(action);
    }

    @Override
    public void openCollectionByType() {
        String type = this.args.getString("view_type");
        String jsonCollection = this.args.getString("collection");
        // "view_type" may be absent, and it is set on the action as null.
        CollectionSummary collection = jsonCollection != null ? (CollectionSummary) AppUtils.deserialize(CollectionSummary.class, jsonCollection) : null;
        AppAction action = new AppAction();
        action.setTargetType("collection");
        action.setCollection(collection);
        action.setViewType(type);
        this.dispatchToActivity(action);
    }

    @Override
    public void showCollectionDialog() {
        String collectionJson = this.args.getString("collection");
        CollectionSummary summary = null;
        if (collectionJson != null) {
            summary = (CollectionSummary) AppUtils.deserialize(CollectionSummary.class, collectionJson);
        }
        // A missing or unparsable collection, or no live activity, means nothing is shown. There
        // is no confirmation step.
        if (summary != null && isActivityAlive()) {
            try {
                this.activity.runOnUiThread(new CollectionDialogTask(this, summary));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openExclusiveTracks() {
        AppAction action = new AppAction();
        action.setTargetType("exclusive_tracks");
        String data = this.args.getString("exclusive_tracks");
        CollectionBanner banner = data != null ? (CollectionBanner) AppUtils.deserialize(CollectionBanner.class, data) : null;
        action.setExclusiveTracksPageData(banner);
        this.dispatchToActivity(action);
    }

    @Override
    public void openGeneralItem() {
        AppAction action = new AppAction();
        action.setTargetType("general_collection");
        String collectionJson = this.args.getString("general_collection");
        Collection2 collection = collectionJson != null ? (Collection2) AppUtils.deserialize(Collection2.class, collectionJson) : null;
        action.setGeneralCollection(collection);
        this.dispatchToActivity(action);
    }

    @Override
    public void openGeneralCollections() {
        AppAction action = new AppAction();
        action.setTargetType("general_collections");
        String groupData = this.args.getString("general_collections_page_data");
        GroupInfo group = groupData != null ? (GroupInfo) AppUtils.deserialize(GroupInfo.class, groupData) : null;
        action.setGeneralCollectionsPageData(group);
        this.dispatchToActivity(action);
    }

    @Override
    public void openUrl() {
        // A missing "general_link" still dispatches a "link" action with a null link.
        String link = this.args.getString("general_link");
        AppAction action = new AppAction();
        action.setTargetType("link");
        action.setLink(link);
        this.dispatchToActivity(action);
    }

    @Override
    public void openCollectionsTab() {
        AppAction action = new AppAction();
        action.setTargetType("home_collection");
        this.dispatchToActivity(action);
    }

    @Override
    public void openPlaylist() {
        String collectionJson = this.args.getString("collection");
        CollectionSummary collection = collectionJson != null ? (CollectionSummary) AppUtils.deserialize(CollectionSummary.class, collectionJson) : null;
        AppAction action = new AppAction();
        action.setTargetType("my_welretro_playlists");
        action.setCollection(collection);
        this.dispatchToActivity(action);
    }

    @Override
    public void startPlayback() {
        String faqJson = this.args.getString("faq");
        // Builds a "new_ticket" action. Either FAQ object may be null when its key is missing.
        FaqItem faq = faqJson != null ? (FaqItem) AppUtils.deserialize(FaqItem.class, faqJson) : null;
        String faqCategoryJson = this.args.getString("faq_category");
        SupportCategory faqCategory = faqCategoryJson != null ? (SupportCategory) AppUtils.deserialize(SupportCategory.class, faqCategoryJson) : null;
        AppAction action = new AppAction();
        action.setTargetType("new_ticket");
        action.setFaq(faq);
        action.setFaqCategory(faqCategory);
        this.dispatchToActivity(action);
    }

    /**
     * Unlike the "track" hook (showRatingDialog), this reads the "trackId" and "artistId" keys and starts playback with no
     * confirmation dialog.
     */
    @Override
    public void playTrack() {
        // The inherited playTrack runs before any key is read.
        super.playTrack();
        String trackId = this.args.getString("trackId");
        String artistId = this.args.getString("artistId");
        String trackListKey = this.args.getString("trackList");
        // Reads "trackId" and "artistId", not the "track_id" and "artist_id" keys that
        // showRatingDialog uses. The ids go on as raw strings with no numeric check.
        if (trackId != null && artistId != null && isActivityAlive()) {
            try {
                this.activity.runOnUiThread(new TrackStarter(this, trackId, artistId, trackListKey));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void openNewest() {
        // The action is null when "language" is absent.
        this.dispatchToActivity(this.buildLanguageRequest("newest_tracks"));
    }

    @Override
    public void openPlan() {
        String planData = this.args.getString("plan");
        // A missing "plan" key dispatches a "plan" action with a null plan.
        SubscriptionPlan plan = planData != null ? (SubscriptionPlan) AppUtils.deserialize(SubscriptionPlan.class, planData) : null;
        AppAction action = new AppAction();
        action.setTargetType("plan");
        action.setPlan(plan);
        this.dispatchToActivity(action);
    }

    @Override
    public void openPlanPage() {
        AppAction action = new AppAction();
        action.setTargetType("plans");
        this.dispatchToActivity(action);
    }

    @Override
    public void openTrending() {
        // The action is null when "language" is absent.
        this.dispatchToActivity(this.buildLanguageRequest("popular_tracks"));
    }

    @Override
    public void openShareApp() {
        AppAction action = new AppAction();
        action.setTargetType("share");
        this.dispatchToActivity(action);
    }
}

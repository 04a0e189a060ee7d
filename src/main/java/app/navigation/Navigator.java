/*
 * Maps a target-type string to one no-argument hook and runs it. The caller passes only the type
 * to handleTargetType. A subclass supplies the work by overriding hooks, which do nothing by
 * default. No state is kept between calls, so the same type can be dispatched again.
 */
package app.navigation;

/**
 * Runs the hook for a target type: a push's "new_type" (DeepLinkHandler) or an AppAction's
 * target_type (MainActionHandler). Subclasses override the hooks they handle; an unknown type or a
 * hook left as it is does nothing.
 */
public abstract class Navigator {

    /**
     * type must not be null, because a switch on a String throws NullPointerException for null.
     * Matching is exact and case-sensitive, so a type such as "Track" falls to the default and
     * does nothing.
     */
    public void handleTargetType(String type) {
        // This table alone decides which hook a type runs, and the hook names do not always echo
        // the type. For example, "logout" runs openSupport and "restart" runs openRatingPrompt. To
        // change the behaviour for a type, a subclass overrides the hook named on its case line.
        switch (type) {
            case "artist_group": openArtist(); break;
            case "artist": openTrack(); break;
            case "artists": openArtists(); break;
            case "track": showRatingDialog(); break;
            case "newTrack": playTrack(); break;
            case "ticket": openTicketReplies(); break;
            case "tickets": openTickets(); break;
            case "new_ticket": startPlayback(); break;
            case "user_playlists": showPromptDialog(); break;
            case "user_profile": openAccount(); break;
            case "collection_category_by_id": shareText(); break;
            case "collection_category": openCollection(); break;
            case "collection": openCollectionByType(); break;
            case "collectionUpdated": showCollectionDialog(); break;
            case "my_welretro_playlists": openPlaylist(); break;
            case "home_collection": openCollectionsTab(); break;
            case "exclusive_tracks": openExclusiveTracks(); break;
            case "general_collection": openGeneralItem(); break;
            case "general_collections": openGeneralCollections(); break;
            case "newest_tracks": openNewest(); break;
            case "popular_tracks": openTrending(); break;
            case "plan": openPlan(); break;
            case "plans": openPlanPage(); break;
            case "link": openUrl(); break;
            case "share": openShareApp(); break;
            case "device_manager": openActiveDevices(); break;
            case "logout": openSupport(); break;
            case "restart": openRatingPrompt(); break;
            case "clear_cache": clearCache(); break;
            case "clear_data": clearAppData(); break;
            case "exit": exitApp(); break;
            default: break;
        }
    }

    /**
     * These are default hooks with empty bodies. Each of the 31 is reached from exactly one case
     * above. A subclass that overrides none of them ignores every type.
     */
    public void openArtist() {}
    public void openTrack() {}
    public void openArtists() {}
    public void showRatingDialog() {}
    public void playTrack() {}
    public void openTicketReplies() {}
    public void openTickets() {}
    public void startPlayback() {}
    public void showPromptDialog() {}
    public void openAccount() {}
    public void shareText() {}
    public void openCollection() {}
    public void openCollectionByType() {}
    public void showCollectionDialog() {}
    public void openPlaylist() {}
    public void openCollectionsTab() {}
    public void openExclusiveTracks() {}
    public void openGeneralItem() {}
    public void openGeneralCollections() {}
    public void openNewest() {}
    public void openTrending() {}
    public void openPlan() {}
    public void openPlanPage() {}
    public void openUrl() {}
    public void openShareApp() {}
    public void openActiveDevices() {}
    public void openSupport() {}
    public void openRatingPrompt() {}
    public void clearCache() {}
    public void clearAppData() {}
    public void exitApp() {}
}

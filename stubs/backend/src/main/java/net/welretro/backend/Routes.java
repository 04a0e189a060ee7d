/*
 * Answers each endpoint from the in-memory Store with canned or locally computed data. Payments,
 * SMS, sign-in tokens, gift activation and video generation are simulated or refused, and several
 * status flags and counters are fixed values.
 */
package net.welretro.backend;

/*
 * Part of the local stand-in for the app's backend: the routing table. One entry per endpoint name
 * of WelretroApiService and the legacy webservice.Api (aliases share an entry); each handler reads
 * the request's parameters, works on the Store and returns the "result" of the envelope. Entries made
 * with open(...) need no session; every other one runs as the signed-in user or answers 406.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.welretro.backend.BackendServer.ApiError;
import net.welretro.backend.BackendServer.Req;

import static net.welretro.backend.Store.flag;
import static net.welretro.backend.Store.hasId;
import static net.welretro.backend.Store.ids;
import static net.welretro.backend.Store.json;
import static net.welretro.backend.Store.num;
import static net.welretro.backend.Store.obj;
import static net.welretro.backend.Store.page;
import static net.welretro.backend.Store.setId;
import static net.welretro.backend.Store.str;

final class Routes {
    interface Handler {
        Object run(Req r, JsonObject user);
    }

    /** A result sent as the whole body, without the envelope (upkeep, geo check). */
    static final class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** Config sections of initializeRequest: section key, its Checksum key, the request field. */
    static final String[][] SECTIONS = {
            {"contact_us_category", "contact_us_category", "contact_us_category_checksum"},
            {"plans", "plans", "plans_checksum"},
            {"setting", "settings", "setting_checksum"},
            {"premium_feature_data", "features", "features_checksum"},
            {"ticket_files", "tickets_files", "tickets_files_checksum"},
            {"ticket_page", "ticket_page", "ticket_page_checksum"},
            {"plan_discount_promotion", "plan_discount_promotion", "plan_discount_promotion_checksum"},
            {"plans_banner", "plans_banner", "plans_banner_checksum"},
            {"plan_settings", "plan_settings", "plan_settings_checksum"},
            {"limitations", "limitations", "limitations_checksum"},
            {"demo_track_box", "demo_track_box", "demo_track_box_checksum"},
            {"splash_background_image", "splash_background_image", "splash_background_image_checksum"},
            {"artists_header", "artists_header", "artists_header"},
            {"lyric_limitations_data", "lyric_limitations_data", "lyric_limitations_data_checksum"},
            {"advertise_data", "advertise_data", "advertise_data_checksum"},
            {"lyric_report_types", "lyric_report_types", "lyric_report_types_checksum"},
            {"reports", "reports", "reports_checksum"},
            {"search_history_titles", "search_history_titles", "search_history_titles_checksum"},
            {"brilavio_settings", "brilavio_settings", "brilavio_settings"},
            {"reel_settings", "reel_settings", "reel_settings_checksum"},
            {"default_avatars", "default_avatars", "default_avatars_checksum"},
            {"social_report_categories", "social_report_categories", "social_report_categories_checksum"},
            {"demo_player_settings", "demo_player_settings", "demo_player_settings_checksum"},
            {"navbar_items", "navbar_items", "navbar_items_checksum"},
            {"brilavio_tabs", "brilavio_tabs", "brilavio_tabs_checksum"}};

    static final Map<String, String> SHARE_TYPES = Map.of("track", "t", "reel", "r", "user_collection", "uc",
            "collection", "c", "artist", "a", "brilavio", "mp", "melopost", "mp");

    private final Store store;
    private final Map<String, Handler> table = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    Routes(Store store) {
        this.store = store;
        startup();
        login();
        catalogue();
        trackLists();
        playlists();
        support();
        brilavio();
        reels();
        social();
        plans();
        account();
    }

    int size() {
        return table.size();
    }

    boolean has(String endpoint) {
        return table.containsKey(endpoint);
    }

    private void on(String names, Handler h) {
        for (String n : names.split(" ")) table.put(n, h);
    }

    private void open(String names, Handler h) {
        on(names, h);
        open.addAll(List.of(names.split(" ")));
    }

    JsonElement call(Req r) {
        synchronized (store) {
            JsonObject user = null;
            if (!open.contains(r.endpoint)) {
                user = store.authenticate(r);
            } else if (r.header("authorization") != null && store.sessions.containsKey(r.header("authorization"))) {
                user = store.get("users", num(store.sessions.get(r.header("authorization")), "user_id"), "User");
            }
            Store.base = r.host + "/";
            Object result = table.get(r.endpoint).run(r, user);
            if (result instanceof Raw) return ((Raw) result).body;
            return BackendServer.envelope(true, json(result), null, 0);
        }
    }

    static JsonObject message(String text) {
        return obj("message", text);
    }

    // ---- start-up ------------------------------------------------------------------------------

    private void startup() {
        // Any initial_token this server did not issue, including none, is replaced by a new random
        // one; show_dialog is always false.
        open("initialAuth", (r, u) -> {
            String token = r.s("initial_token");
            if (token == null || !store.initialTokens.containsKey(token)) {
                token = "it." + Store.randomToken(18);
                store.initialTokens.put(token, r.s("app_version"));
            }
            return obj("initial_token", token, "show_dialog", false);
        });
        // The ping reply is fixed: always available, with zero remaining, introductions and
        // rewards.
        open("ping devicePing", (r, u) -> obj("available", true, "remaining", 0, "introductions", 0, "rewards", 0));
        on("checkDevice", (r, u) -> message("This device is signed in as " + str(u, "social_username") + "."));
        // Maintenance is the operator's switch (system property welretro.backend.upkeep, read on each request):
        // while on, the upkeep address answers with the notice to show and start-up is told to stop.
        open("upkeep", (r, u) -> new Raw(obj("upkeep", !Boolean.getBoolean("welretro.backend.upkeep") ? JsonNull.INSTANCE
                : obj("title", "Under maintenance", "description", "The service is being upgraded. Please try again later.", "btn_text", "OK"))));
        open("api", (r, u) -> new Raw(obj("message", "")));
        // The system status never asks for an update, never reports maintenance and never forces a
        // logout.
        on("getSystemStatus", (r, u) -> obj("system", obj("update", null, "upkeep", null, "authorize", obj("force_logout", false, "message", ""))));
        on("initializeRequest", (r, u) -> {
            String version = r.s("app_version"), seen = str(u, "app_version");
            if (version != null && seen != null && compareVersions(version, seen) < 0) {
                throw new BackendServer.AccessError("illegal_downgrade", "This app version is older than the one used before.");
            }
            if (version != null) u.addProperty("app_version", version);
            JsonObject session = store.sessionOf(r);
            if (r.s("device_name") != null) session.addProperty("name", r.s("device_name"));
            if (r.s("device_id") != null) session.addProperty("device_id", r.s("device_id"));
            JsonObject checksum = new JsonObject();
            // Device ping, the exit survey and cache clearing are always switched off in this
            // reply, and premium_feature_data is always null.
            JsonObject res = obj("token", str(session, "token"), "user", store.user(u), "device_token", str(session, "device_token"),
                    "enable_device_ping", false, "should_check_survey_info", !u.has("survey_respond"),
                    "show_exit_survey", false, "should_clear_cache", false, "upkeep", obj("upkeep", Boolean.getBoolean("welretro.backend.upkeep"), "upkeep_url", Store.url("upkeep")),
                    "system_status", obj("update", null, "upkeep", null, "authorize", obj("force_logout", false, "message", "")),
                    "expired_dialog_threshold", store.config.get("expired_dialog_threshold"),
                    "unread_ticket_count", unreadTickets(u), "premium_feature_data", null,
                    "sync_download_settings", store.config.get("sync_download_settings"));
            for (String[] s : SECTIONS) {
                String sum = store.checksum(s[0]);
                checksum.addProperty(s[1], sum);
                if (!sum.equals(r.s(s[2]))) res.add(s[0], store.section(s[0]));
            }
            res.add("checksum", checksum);
            return res;
        });
        on("updateFirebaseToken", (r, u) -> {
            store.sessionOf(r).addProperty("firebase_token", r.need("firebase_token"));
            return message("Token saved.");
        });
        on("userCacheCleared", (r, u) -> {
            u.addProperty("cache_cleared_at", Store.now());
            return message("Noted.");
        });
        on("getDialogs", (r, u) -> {
            // The referral news is told once, when friends joined with the user's code since it was last told.
            int made = num(u, "introductions");
            JsonObject intro = made > num(u, "introductions_told")
                    ? obj("introductions", made, "remaining", Math.max(0, 3 - made), "rewarded_month", 0) : null;
            u.addProperty("introductions_told", made);
            // Only the referral dialog can appear here; the premium, custom and gift dialogs are
            // always null and the expiry dialog is never shown.
            return obj("premium_dialog", null, "custom_dialog", null, "gift_dialog", null, "show_expire_dialog", false, "introduction_dialog", intro);
        });
        on("getSurveyInfo", (r, u) -> obj("show_dialog", flag(store.config.getAsJsonObject("setting"), "survey") && !u.has("survey_respond")));
        on("setSurveyRespond", (r, u) -> {
            u.addProperty("survey_respond", r.i("respond", 0));
            return message("Thank you.");
        });
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private int unreadTickets(JsonObject u) {
        return store.where("tickets", t -> num(t, "user_id") == num(u, "id")).stream().mapToInt(t -> num(t, "unread")).sum();
    }

    // ---- phone login, verification, registration ---------------------------------------------

    static String phone(Req r) {
        String p = r.need("phone").replaceAll("[\\s-]", "");
        if (!p.matches("\\+?\\d{10,13}")) throw new ApiError("The phone number is not valid.", 422);
        return p;
    }

    /** Checks and uses up the code last sent to this phone. */
    private void checkCode(String phone, String code) {
        JsonObject sent = store.smsCodes.get(phone);
        if (sent == null || code == null || !code.trim().equals(str(sent, "code"))) throw new ApiError("The code is not correct.", 422);
        if (System.currentTimeMillis() - sent.get("at").getAsLong() > 10 * 60_000) {
            store.smsCodes.remove(phone);
            throw new ApiError("The code has expired; ask for a new one.", 422);
        }
        store.smsCodes.remove(phone);
    }

    private void login() {
        // No text message goes out: the four-digit code is only written to the server log, though
        // the reply says it was sent.
        open("getSms", (r, u) -> {
            String phone = phone(r);
            String code = String.valueOf(1000 + Store.RANDOM.nextInt(9000));
            store.smsCodes.put(phone, obj("code", code, "at", System.currentTimeMillis()));
            BackendServer.log("SMS code for " + phone + ": " + code);
            return message("A code was sent to " + phone + ".");
        });
        open("checkPhoneNumber", (r, u) -> obj("available", store.userByPhone(phone(r)) == null));
        open("verifyCode", (r, u) -> {
            String phone = phone(r);
            checkCode(phone, r.s("code"));
            JsonObject user = store.userByPhone(phone);
            if (user == null) user = store.newUser(obj("phone", phone, "full_name", ""));
            JsonObject s = store.openSession(user, null);
            return obj("token", str(s, "token"), "user", store.user(user), "verified", true);
        });
        open("verifyGoogleSignIn", (r, u) -> {
            // The id_token is never verified with Google. Any string is accepted, and the same
            // string always maps to the same account through its SHA-1 prefix.
            String account = "g" + Store.sha1(r.need("id_token")).substring(0, 16);
            JsonObject user = store.t("users").stream().filter(x -> account.equals(str(x, "google"))).findFirst().orElse(null);
            if (user == null) user = store.newUser(obj("google", account, "full_name", ""));
            JsonObject s = store.openSession(user, null);
            return obj("token", str(s, "token"), "user", store.user(user), "verified", true);
        });
        on("register", (r, u) -> {
            u.addProperty("full_name", r.need("full_name"));
            String ref = r.s("ref_number");
            if (ref != null && !ref.isBlank() && !u.has("invited_by")) {
                JsonObject referrer = store.t("users").stream().filter(x -> ref.trim().equals(String.valueOf(num(x, "user_code")))).findFirst()
                        .orElseThrow(() -> new ApiError("No user has this invitation code.", 422));
                if (referrer == u) throw new ApiError("You can't invite yourself.", 422);
                u.addProperty("invited_by", num(referrer, "user_code"));
                referrer.addProperty("introductions", num(referrer, "introductions") + 1);
                notify(referrer, "FOLLOW", str(u, "full_name") + " joined with your invitation code.", u);
            }
            u.addProperty("is_registered", true);
            return obj("user", store.user(u));
        });
        on("updatePhone", (r, u) -> {
            String phone = phone(r);
            checkCode(phone, r.s("code"));
            JsonObject other = store.userByPhone(phone);
            if (other != null && other != u) {
                u.addProperty("pending_merge_phone", phone);
                // The merge screen confirms with the code just verified here (it has no code field).
                store.smsCodes.put(phone, obj("code", r.s("code"), "at", System.currentTimeMillis()));
                return obj("updated", false, "need_merge_dialog", true, "merge_dialog",
                        obj("title", "This number has an account", "description", "Merge that account into this one? Its likes and playlists move here."));
            }
            u.addProperty("phone", phone);
            return obj("updated", true, "token", str(store.sessionOf(r), "token"), "user", store.user(u));
        });
        on("mergeAccounts", (r, u) -> {
            String phone = phone(r);
            checkCode(phone, r.s("code"));
            JsonObject other = store.userByPhone(phone);
            if (other == null || other == u) throw new ApiError("There is no other account with this number.", 422);
            for (String k : new String[]{"liked_tracks", "liked_reels", "following_artists", "following_collections", "following_user_collections", "followings"}) {
                for (int id : ids(other, k)) setId(u, k, id, true);
            }
            store.t("user_collections").stream().filter(c -> num(c, "owner") == num(other, "id")).forEach(c -> c.addProperty("owner", num(u, "id")));
            store.sessions.values().stream().filter(s -> num(s, "user_id") == num(other, "id")).forEach(s -> s.addProperty("active", false));
            other.remove("phone");
            other.addProperty("banned", true);
            u.addProperty("phone", phone);
            return obj("updated", true, "token", str(store.sessionOf(r), "token"), "user", store.user(u));
        });
    }

    // ---- home, collections, categories, artists, albums, search --------------------------------

    private JsonObject element(String type, String title, List<JsonObject> data, JsonObject showMore) {
        return obj("element_view_type", type, "element_data", json(data),
                "element_meta", obj("title", title, "subtitle", null, "show_more_visibility", showMore != null,
                        "show_more_action", showMore, "show_more_text", showMore != null ? "See all" : null, "has_placeholder", true));
    }

    private List<JsonObject> collections(List<JsonObject> rows, JsonObject u) {
        return rows.stream().map(c -> store.collection(c, u)).toList();
    }

    private List<JsonObject> tracks(List<JsonObject> rows, JsonObject u) {
        return rows.stream().map(t -> store.track(t, u)).toList();
    }

    private List<JsonObject> userCollections(List<JsonObject> rows, JsonObject u) {
        return rows.stream().map(c -> store.userCollection(c, u)).toList();
    }

    private void catalogue() {
        on("getHomePageElements", (r, u) -> {
            List<JsonObject> banners = store.t("collections").stream().limit(3).map(c -> obj("id", num(c, "id"), "image", Store.imgLarge("banner", num(c, "id")),
                    "type", "collection", "should_send_request", true, "action", obj("target_type", "collection", "collection", store.collection(c, u)))).toList();
            List<JsonObject> elements = new ArrayList<>();
            // "See all" actions as the app routes them: "popular_tracks" opens the artists by language, "artists" the trending tracks by week and month.
            elements.add(element("banners", null, banners, null));
            elements.add(element("horizontal_tracks", "New tracks", tracks(store.sortTracks(store.t("tracks"), "new", u).subList(0, 8), u),
                    obj("target_type", "newest_tracks", "type", "all", "toolbar_title", "New tracks")));
            elements.add(element("artists", "Artists", store.t("artists").stream().map(a -> store.artist(a, u)).toList(), obj("target_type", "popular_tracks", "type", "all", "toolbar_title", "Artists")));
            elements.add(element("horizontal_collections", "Playlists", collections(store.t("collections"), u), obj("target_type", "home_collection")));
            elements.add(element("horizontal_albums", "Albums", store.t("albums").stream().map(store::album).toList(), null));
            elements.add(element("vertical_tracks_with_duration", "Popular now", tracks(store.sortTracks(store.t("tracks"), "popular", u).subList(0, 5), u),
                    obj("target_type", "artists", "type", "all", "toolbar_title", "Popular now")));
            elements.add(element("horizontal_reels", "Reels", store.t("reels").stream().map(x -> store.reel(x, u)).toList(), obj("target_type", "reels")));
            elements.add(element("horizontal_meloposts", "Brilavio", store.where("posts", p -> flag(p, "published")).stream().map(p -> store.brilavio(p, u)).toList(), obj("target_type", "meloposts")));
            elements.add(element("horizontal_collection_categories", "Categories", store.where("categories", c -> num(c, "parent_id") == 0).stream()
                    .map(c -> store.category(c, u, true)).toList(), null));
            // Each list comes under its header row (an "a_title" element: its title and "See all"); the categories row draws its own.
            List<JsonObject> titled = new ArrayList<>();
            for (JsonObject e : elements) {
                if (!e.getAsJsonObject("element_meta").get("title").isJsonNull() && !"horizontal_collection_categories".equals(str(e, "element_view_type")))
                    titled.add(obj("element_view_type", "a_title", "element_data", json(List.of()), "element_meta", e.get("element_meta")));
                titled.add(e);
            }
            return obj("elements", json(titled));
        });
        on("getCollectionsPageElements", (r, u) -> obj("elements", json(List.of(
                element("root_collection_categories", "Categories", store.where("categories", c -> num(c, "parent_id") == 0).stream()
                        .map(c -> store.category(c, u, true)).toList(), null),
                element("horizontal_collections", "Featured", collections(store.where("collections", c -> "featured".equals(str(c, "section"))), u), obj("target_type", "section_collections", "type", "featured")),
                element("horizontal_collections", "New playlists", collections(store.where("collections", c -> "new".equals(str(c, "section"))), u), obj("target_type", "section_collections", "type", "new")),
                element("big_horizontal_collection_categories", "Top lists", store.t("general_collections").stream()
                        .map(g -> obj("id", num(g, "id"), "title", str(g, "title"), "image", Store.img("general", num(g, "id")))).toList(), null)))));
        on("getUserCollectionsPageElements", (r, u) -> obj("elements", json(List.of(
                element("horizontal_user_collections", "Your playlists", userCollections(store.where("user_collections", c -> num(c, "owner") == num(u, "id")), u), null),
                element("horizontal_user_collections", "Followed playlists", userCollections(store.where("user_collections", c -> hasId(u, "following_user_collections", num(c, "id"))), u), null),
                element("horizontal_collections", "Followed collections", collections(store.where("collections", c -> hasId(u, "following_collections", num(c, "id"))), u), null)))));
        on("getHomeData", (r, u) -> obj("home_groups", json(List.of(
                obj("view_type", "track", "track_meta_data", obj("title", "New tracks"), "track_items", json(List.of(obj("tracks", json(tracks(store.sortTracks(store.t("tracks"), "new", u), u)),
                        "track_items_meta_data", obj("title", "New tracks", "tracks_url", "getNewestTracks"))))),
                obj("view_type", "collection", "collection_meta_data", obj("title", "Playlists"), "collection_items", json(List.of(obj("collections", json(collections(store.t("collections"), u)))))),
                obj("view_type", "artist", "artist_meta_data", obj("title", "Artists"), "artist_items", json(List.of(obj("artists",
                        json(store.t("artists").stream().map(a -> store.artist(a, u)).toList())))))))));
        on("getCollectionHome", (r, u) -> obj(
                "persian", json(store.where("categories", c -> num(c, "parent_id") == 0 && !flag(c, "is_foreign")).stream().map(c -> store.category(c, u, true)).toList()),
                "foreign", json(store.where("categories", c -> num(c, "parent_id") == 0 && flag(c, "is_foreign")).stream().map(c -> store.category(c, u, true)).toList()),
                "special", null,
                "collection_sections", json(List.of("featured", "new", "popular").stream().map(s -> obj("type", s, "title", s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1),
                        "show_more", true, "collections", json(collections(store.where("collections", c -> s.equals(str(c, "section"))), u)))).toList())));
        on("getCollectionCategory", (r, u) -> obj("collection_category", store.category(store.get("categories", r.i("collection_category_id", 0), "Category"), u, true)));
        on("getCollectionCategoryChildren", (r, u) -> page(store.where("categories", c -> num(c, "parent_id") == r.i("collection_category_id", 0)).stream()
                .map(c -> store.category(c, u, true)).toList(), r.i("offset", 0), "data"));
        on("getCategoryCollections", (r, u) -> {
            int cat = r.i("collection_category_id", 0);
            store.get("categories", cat, "Category");
            return page(collections(store.where("collections", c -> num(c, "category_id") == cat
                    || num(store.find("categories", num(c, "category_id")), "parent_id") == cat), u), r.i("offset", 0), "collections");
        });
        on("getSectionCollections", (r, u) -> page(collections(store.where("collections", c -> r.s("type") == null || r.s("type").equals(str(c, "section"))), u), r.i("offset", 0), "collections"));
        on("getFollowedCollections", (r, u) -> page(collections(store.where("collections", c -> hasId(u, "following_collections", num(c, "id"))), u), r.i("offset", 0), "collections"));
        on("getCollectionData", (r, u) -> obj("collection", store.collection(store.get("collections", r.i("collection_id", 0), "Collection"), u)));
        on("getCollectionByShareToken", (r, u) -> obj("collection", store.collection(store.get("collections", store.shared(r.s("token"), "c"), "Collection"), u)));
        on("getGeneralCollections", (r, u) -> page(store.where("general_collections", g -> r.i("group_id", 0) == 0 || num(g, "group_id") == r.i("group_id", 0)).stream()
                .map(g -> obj("id", num(g, "id"), "title", str(g, "title"), "image", Store.img("general", num(g, "id")), "image_large", Store.imgLarge("general", num(g, "id"))))
                .toList(), r.i("offset", 0), "general_collections"));
        on("getArtists", (r, u) -> page(store.where("artists", a -> r.s("language") == null || r.s("language").isEmpty() || r.s("language").equals(str(a, "language")))
                .stream().map(a -> store.artist(a, u)).toList(), r.i("offset", 0), "artists"));
        on("getArtistGroupArtists", (r, u) -> {
            JsonObject group = store.get("artist_groups", r.i("artist_group_id", 0), "Artist group");
            JsonObject res = page(store.where("artists", a -> num(a, "group_id") == num(group, "id")).stream().map(a -> store.artist(a, u)).toList(), r.i("offset", 0), "artists");
            res.add("artist_group", obj("id", num(group, "id"), "title", str(group, "title"), "image", Store.img("group", num(group, "id")), "end", true));
            return res;
        });
        on("getFollowedArtists", (r, u) -> page(store.where("artists", a -> hasId(u, "following_artists", num(a, "id"))).stream().map(a -> store.artist(a, u)).toList(), r.i("offset", 0), "artists"));
        on("getArtistData", (r, u) -> obj("artist", store.artist(store.get("artists", r.i("artist_id", 0), "Artist"), u)));
        on("getArtistByShareToken", (r, u) -> obj("artist", store.artist(store.get("artists", store.shared(r.s("token"), "a"), "Artist"), u)));
        on("getArtistAlbums", (r, u) -> page(store.where("albums", al -> ids(al, "artist_ids").contains(r.i("artist_id", 0))).stream().map(store::album).toList(), r.i("offset", 0), "albums"));
        on("getMyWelretro", (r, u) -> {
            List<Integer> liked = ids(u, "liked_tracks");
            List<JsonObject> generated = store.where("collections", c -> ids(c, "track_ids").stream().anyMatch(liked::contains));
            // Published tracks are fixed here: their count is always 0 and the banner list is
            // always empty.
            return obj("generated_collections", json(collections(generated, u)),
                    "user_activity_options", json(List.of(
                            option("Liked tracks (" + liked.size() + ")", "my_liked_tracks"),
                            option("Your playlists (" + store.where("user_collections", c -> num(c, "owner") == num(u, "id")).size() + ")", "user_playlists"),
                            typed(option("Followed playlists (" + ids(u, "following_user_collections").size() + ")", "user_collections"), "followed_user_collections", "Followed playlists"),
                            option("Followed artists (" + ids(u, "following_artists").size() + ")", "my_followed_artists"),
                            option("Followed collections (" + ids(u, "following_collections").size() + ")", "my_followed_collections"),
                            option("Most listened", "most_listened"),
                            option("Published tracks", "user_published_tracks"))),
                    "user_published_tracks_banners", obj("banners", new JsonArray(), "banner_setting", obj("has_background", false)),
                    "liked_tracks_count", liked.size(), "followed_artists_count", ids(u, "following_artists").size(),
                    "followed_collections_count", ids(u, "following_collections").size(),
                    "user_collections_count", store.where("user_collections", c -> num(c, "owner") == num(u, "id")).size(),
                    "user_published_tracks_count", 0,
                    "most_listened_tracks", json(tracks(store.sortTracks(store.where("tracks", t -> u.getAsJsonObject("listens").has(String.valueOf(num(t, "id")))), "most_listened", u), u)));
        });
        on("getUserActivity", (r, u) -> obj("liked_tracks", json(ids(u, "liked_tracks")), "liked_reels", json(ids(u, "liked_reels")),
                "user_collections", json(store.where("user_collections", c -> num(c, "owner") == num(u, "id")).stream().map(c -> num(c, "id")).toList()),
                "upvote_meloposts", json(votes(u, "up")), "downvote_meloposts", json(votes(u, "down")),
                "following_artists", json(ids(u, "following_artists")), "following_collections", json(ids(u, "following_collections")),
                "following_user_collections", json(ids(u, "following_user_collections"))));
        // premium_days_left is always 0, whether or not the user is premium.
        on("getUserPremiumData", (r, u) -> obj("is_premium", store.premium(u), "premium_days_left", 0));
        on("visit", (r, u) -> {
            String type = r.need("type");
            String tableName = Map.of("collection", "collections", "artist", "artists", "user_collection", "user_collections", "banner", "collections").get(type);
            if (tableName == null) throw new ApiError("Unknown visit type " + type + ".", 422);
            JsonObject row = store.get(tableName, r.i("id", 0), type);
            row.addProperty(type.equals("user_collection") ? "views" : "visits", num(row, type.equals("user_collection") ? "views" : "visits") + 1);
            return message("Visit counted.");
        });
        follow("followArtist", "unFollowArtist", "artist_id", "artists", "following_artists");
        follow("followCollection", "unFollowCollection", "collection_id", "collections", "following_collections");
        follow("followUserCollection", "unFollowUserCollection", "user_collection_id", "user_collections", "following_user_collections");
        on("search", (r, u) -> search(r, u));
        on("searchHits", (r, u) -> {
            // Only the latest hit is kept: each call replaces the user's search_hits list, and the
            // reply is always available=true.
            u.add("search_hits", json(List.of(obj("model_type", r.s("model_type"), "model_id", r.i("model_id", 0), "text", r.s("search_text")))));
            return obj("available", true);
        });
        on("trackLike", (r, u) -> likeTrack(u, r.i("track_id", 0), true));
        on("trackDislike", (r, u) -> likeTrack(u, r.i("track_id", 0), false));
        on("listens", (r, u) -> {
            JsonObject t = store.get("tracks", r.i("track_id", 0), "Track");
            JsonObject listens = u.getAsJsonObject("listens");
            String key = String.valueOf(num(t, "id"));
            listens.addProperty(key, num(listens, key) + 1);
            return message("Listen counted.");
        });
        on("downloads", (r, u) -> {
            JsonObject t = store.get("tracks", r.i("track_id", 0), "Track");
            String quality = r.s("quality") == null ? "160" : r.s("quality");
            if (quality.equals("320") && !store.premium(u)) throw new ApiError("320 kbps downloads are a premium feature.", 403);
            JsonArray done = u.has("downloads") ? u.getAsJsonArray("downloads") : new JsonArray();
            long today = 0;
            for (JsonElement d : done) if (Store.today().equals(str(d.getAsJsonObject(), "date"))) today++;
            int limit = limitation("download_per_day");
            if (!store.premium(u) && limit > 0 && today >= limit) throw new ApiError("You reached today's download limit of " + limit + ".", 403);
            done.add(obj("track_id", num(t, "id"), "quality", quality, "folder", r.s("folder_title"), "bytes", r.s("total_bytes"), "date", Store.today()));
            u.add("downloads", done);
            t.addProperty("downloads", num(t, "downloads") + 1);
            return message("Download recorded.");
        });
        on("getTrackLyrics", (r, u) -> obj("lyrics", lyrics(u, store.get("tracks", r.i("track_id", 0), "Track"))));
        on("getTrackData", (r, u) -> obj("track", store.track(store.get("tracks", r.i("track_id", 0), "Track"), u)));
    }

    private JsonObject option(String title, String target) {
        return obj("title", title, "icon", Store.url("icon-" + target.replace('_', '-') + ".png"), "image", null, "action", obj("target_type", target));
    }

    /** An option whose page lists one type of record (the action's type and the page's title). */
    private JsonObject typed(JsonObject option, String type, String toolbarTitle) {
        option.getAsJsonObject("action").addProperty("type", type);
        option.getAsJsonObject("action").addProperty("toolbar_title", toolbarTitle);
        return option;
    }

    private List<Integer> votes(JsonObject u, String kind) {
        String me = String.valueOf(num(u, "id"));
        return store.t("posts").stream().filter(p -> p.getAsJsonObject("votes").has(me) && kind.equals(str(p.getAsJsonObject("votes"), me)))
                .map(p -> num(p, "id")).toList();
    }

    private void follow(String doName, String undoName, String param, String tableName, String key) {
        on(doName + " " + undoName, (r, u) -> {
            int id = r.i(param, 0);
            JsonObject row = store.get(tableName, id, "Item");
            if (tableName.equals("user_collections") && flag(row, "is_private") && num(row, "owner") != num(u, "id")) {
                throw new ApiError("This playlist is private.", 403);
            }
            boolean follow = r.endpoint.equals(doName);
            setId(u, key, id, follow);
            return message(follow ? "Followed." : "Unfollowed.");
        });
    }

    private JsonObject likeTrack(JsonObject u, int trackId, boolean like) {
        store.get("tracks", trackId, "Track");
        setId(u, "liked_tracks", trackId, like);
        return message(like ? "Liked." : "Removed from likes.");
    }

    /**
     * A track file fetched for download (type=download) by the signed-in user of its headers: 486 once a
     * free user's downloads of today reach download_per_day, 485 once all of them reach
     * download_all_time, 0 lets the file through.
     */
    int downloadRefusal(BackendServer.Req r) {
        JsonObject u = store.authenticate(r);
        if (store.premium(u)) return 0;
        JsonArray done = u.has("downloads") ? u.getAsJsonArray("downloads") : new JsonArray();
        long today = 0;
        for (JsonElement d : done) if (Store.today().equals(str(d.getAsJsonObject(), "date"))) today++;
        int perDay = limitation("download_per_day"), allTime = limitation("download_all_time");
        if (perDay > 0 && today >= perDay) return 486;
        if (allTime > 0 && done.size() >= allTime) return 485;
        return 0;
    }

    private int limitation(String key) {
        for (JsonElement e : store.config.getAsJsonArray("limitations")) {
            JsonObject l = e.getAsJsonObject();
            if (key.equals(str(l, "limitation_key")) && flag(l.getAsJsonObject("limitation_data"), "enable")) return num(l.getAsJsonObject("limitation_data"), "limit");
        }
        return 0;
    }

    /** Base64(IV ‖ AES/CBC/PKCS5(lyrics JSON)), key = first 16 hex chars of SHA-1("<userId>-<trackId>"). */
    private String lyrics(JsonObject u, JsonObject t) {
        if (!t.has("lyric")) return null;
        JsonArray sync = new JsonArray();
        StringBuilder text = new StringBuilder();
        for (JsonElement line : t.getAsJsonArray("lyric")) {
            sync.add(obj("time", line.getAsJsonArray().get(0).getAsFloat(), "text", line.getAsJsonArray().get(1).getAsString()));
            text.append(line.getAsJsonArray().get(1).getAsString()).append('\n');
        }
        String plain = BackendServer.GSON.toJson(obj("id", num(t, "id"), "text", text.toString().trim(), "is_sync_lyric", true, "sync", sync));
        try {
            String key = Store.sha1(num(u, "id") + "-" + num(t, "id")).substring(0, 16);
            byte[] iv = new byte[16];
            Store.RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + enc.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(enc, 0, out, 16, enc.length);
            return java.util.Base64.getEncoder().encodeToString(out);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** type (as the app's search tabs send it): 6 all, 1 tracks, 2 artists, 3 albums, 5 collections, 7 categories, 8 profiles, 9 user playlists. */
    private JsonObject search(Req r, JsonObject u) {
        String q = r.s("q") == null ? "" : r.s("q").trim().toLowerCase(Locale.ROOT);
        int type = r.i("type", 6), offset = r.i("offset", 0);
        if (q.isEmpty()) throw new ApiError("Type something to search for.", 422);
        java.util.function.Predicate<String> hit = s -> s != null && s.toLowerCase(Locale.ROOT).contains(q);
        Map<String, List<JsonObject>> found = new java.util.LinkedHashMap<>();
        found.put("track", tracks(store.where("tracks", t -> hit.test(str(t, "title"))
                || ids(t, "artist_ids").stream().anyMatch(a -> hit.test(str(store.find("artists", a), "name")))), u));
        found.put("artist", store.where("artists", a -> hit.test(str(a, "name"))).stream().map(a -> store.artist(a, u)).toList());
        found.put("album", store.where("albums", a -> hit.test(str(a, "title"))).stream().map(store::album).toList());
        found.put("collection", collections(store.where("collections", c -> hit.test(str(c, "title"))), u));
        found.put("collection_category", store.where("categories", c -> hit.test(str(c, "title"))).stream().map(c -> store.category(c, u, false)).toList());
        found.put("social_profile", store.where("users", x -> flag(x, "is_registered") && (hit.test(str(x, "social_username")) || hit.test(str(x, "social_name"))))
                .stream().map(store::socialProfile).toList());
        found.put("user_collection", userCollections(store.where("user_collections", c -> !flag(c, "is_private") && hit.test(str(c, "title"))), u));
        String only = Map.of(1, "track", 2, "artist", 3, "album", 5, "collection", 7, "collection_category", 8, "social_profile", 9, "user_collection").get(type);
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : found.entrySet()) {
            if (only != null && !only.equals(e.getKey())) continue;
            for (JsonObject item : e.getValue()) {
                JsonObject g = obj("model_type", e.getKey(), "model_type_title", title(e.getKey()));
                g.add(e.getKey(), item);
                groups.add(g);
            }
        }
        JsonObject res = page(groups, offset, "all");
        String[][] lists = {{"track", "tracks"}, {"artist", "artists"}, {"album", "albums"}, {"collection", "collections"},
                {"collection_category", "collection_categories"}, {"social_profile", "social_profiles"}, {"user_collection", "user_collections"}};
        for (String[] l : lists) {
            JsonObject p = page(only == null || only.equals(l[0]) ? found.get(l[0]) : List.of(), offset, l[1]);
            res.add(l[1], p.get(l[1]));
            if (l[0].equals(only)) res.add("end", p.get("end"));
        }
        return res;
    }

    private String title(String modelType) {
        for (JsonElement e : store.config.getAsJsonArray("search_history_titles")) {
            if (modelType.equals(str(e.getAsJsonObject(), "model_type"))) return str(e.getAsJsonObject(), "model_type_title");
        }
        return modelType;
    }

    // ---- paged track lists ---------------------------------------------------------------------

    private void trackLists() {
        on("getPlaylistTracksByType", (r, u) -> {
            String type = r.s("type") == null ? "" : r.s("type");
            List<JsonObject> list;
            if (type.contains("like")) list = store.where("tracks", t -> hasId(u, "liked_tracks", num(t, "id")));
            else if (type.contains("listen") || type.contains("recent")) list = store.sortTracks(store.where("tracks", t -> u.getAsJsonObject("listens").has(String.valueOf(num(t, "id")))), "most_listened", u);
            else if (type.contains("download")) list = store.where("tracks", t -> downloaded(u).contains(num(t, "id")));
            else list = store.sortTracks(store.t("tracks"), type, u);
            return store.trackPage(r, u, list);
        });
        on("getArtistTracks", (r, u) -> store.trackPage(r, u, store.tracksOfArtist(store.get("artists", r.i("artist_id", 0), "Artist").get("id").getAsInt())));
        on("getNewestTracks", (r, u) -> {
            boolean featured = "1".equals(r.s("featured")) || "true".equals(r.s("featured"));
            return store.trackPage(r, u, store.sortTracks(store.where("tracks", t -> (!featured || flag(t, "featured")) && language(r, t)), "new", u));
        });
        on("getTrendingTracks", (r, u) -> store.trackPage(r, u, store.sortTracks(store.where("tracks", t -> language(r, t)), "popular", u)));
        on("getAlbumTracks", (r, u) -> store.trackPage(r, u, store.where("tracks", t -> num(t, "album_id") == store.get("albums", r.i("album_id", 0), "Album").get("id").getAsInt())));
        on("getCollectionTracks", (r, u) -> store.trackPage(r, u, store.collectionTracks(store.get("collections", r.i("collection_id", 0), "Collection"))));
        on("getGeneralCollectionTracks", (r, u) -> store.trackPage(r, u, store.collectionTracks(store.get("general_collections", r.i("id", 0), "Collection"))));
        on("getExclusiveTracks", (r, u) -> store.trackPage(r, u, store.where("tracks", t -> r.s("tracks_type") == null || r.s("tracks_type").equals(str(t, "exclusive")))));
        on("getUserLikedTracks", (r, u) -> {
            List<JsonObject> liked = new ArrayList<>();
            for (int id : Store.reversed(ids(u, "liked_tracks"))) liked.add(store.find("tracks", id));
            return store.trackPage(r, u, liked);
        });
        on("getUserMostListenedTracks", (r, u) -> store.trackPage(r, u, store.sortTracks(store.where("tracks", t -> u.getAsJsonObject("listens").has(String.valueOf(num(t, "id")))), "most_listened", u)));
        on("getUserPublishedTracks", (r, u) -> store.trackPage(r, u, store.where("tracks", t -> num(t, "publisher") == num(u, "id"))));
        on("getMoreTracksByTrackId", (r, u) -> {
            JsonObject base = store.get("tracks", r.i("track_id", 0), "Track");
            List<JsonObject> related = store.where("tracks", t -> t != base && (num(t, "album_id") == num(base, "album_id") && num(t, "album_id") != 0
                    || ids(t, "artist_ids").stream().anyMatch(ids(base, "artist_ids")::contains)));
            store.where("tracks", t -> t != base && !related.contains(t)).forEach(related::add);
            return store.trackPage(r, u, related);
        });
        on("getTrackByShareToken", (r, u) -> {
            JsonObject base = store.get("tracks", store.shared(r.s("token"), "t"), "Track");
            List<JsonObject> list = new ArrayList<>(List.of(base));
            store.where("tracks", t -> t != base && ids(t, "artist_ids").stream().anyMatch(ids(base, "artist_ids")::contains)).forEach(list::add);
            return store.trackPage(r, u, list);
        });
        on("getUserCollectionTracks", (r, u) -> {
            JsonObject uc = visibleUserCollection(r.i("user_collection_id", 0), u);
            List<JsonObject> list = new ArrayList<>();
            JsonArray entries = uc.getAsJsonArray("tracks");
            List<JsonElement> order = new ArrayList<>();
            entries.forEach(order::add);
            // Newest first; entries added within the same second keep the order they were added in, latest first.
            if ("recently_added".equals(r.s("sort"))) {
                Collections.reverse(order);
                order.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), "added_at")).reversed());
            }
            for (JsonElement e : order) list.add(store.find("tracks", num(e.getAsJsonObject(), "id")));
            return store.trackPage(r, u, list);
        });
    }

    private static boolean language(Req r, JsonObject t) {
        String lang = r.s("language");
        return lang == null || lang.isEmpty() || lang.equals("all") || lang.equals(str(t, "language"));
    }

    private static List<Integer> downloaded(JsonObject u) {
        List<Integer> out = new ArrayList<>();
        if (u.has("downloads")) u.getAsJsonArray("downloads").forEach(d -> out.add(num(d.getAsJsonObject(), "track_id")));
        return out;
    }

    // ---- user playlists ------------------------------------------------------------------------

    private JsonObject visibleUserCollection(int id, JsonObject u) {
        JsonObject uc = store.get("user_collections", id, "Playlist");
        if (flag(uc, "is_private") && num(uc, "owner") != num(u, "id")) throw new ApiError("This playlist is private.", 403);
        return uc;
    }

    private JsonObject ownUserCollection(Req r, JsonObject u) {
        JsonObject uc = store.get("user_collections", r.i("user_collection_id", 0), "Playlist");
        if (num(uc, "owner") != num(u, "id")) throw new ApiError("Only the owner can change this playlist.", 403);
        uc.addProperty("updated_at", Store.today());
        return uc;
    }

    private void addTracks(JsonObject uc, JsonObject u, List<String> trackIds) {
        int limit = limitation("user_playlist_tracks_limit");
        JsonArray tracks = uc.getAsJsonArray("tracks");
        for (String s : trackIds) {
            int id = Integer.parseInt(s.trim());
            store.get("tracks", id, "Track");
            if (Store.ucTrackIds(uc).contains(id)) continue;
            if (!store.premium(u) && limit > 0 && tracks.size() >= limit) throw new ApiError("A playlist holds up to " + limit + " tracks on a free account.", 403);
            tracks.add(obj("id", id, "added_at", Store.now()));
        }
    }

    private void playlists() {
        on("createUserCollection", (r, u) -> {
            String title = r.need("title");
            int limit = limitation("create_user_playlist");
            if (!store.premium(u) && limit > 0 && store.where("user_collections", c -> num(c, "owner") == num(u, "id")).size() >= limit) {
                throw new ApiError("You can make up to " + limit + " playlists on a free account.", 491);
            }
            JsonObject uc = store.insert("user_collections", obj("title", title, "owner", num(u, "id"), "is_private", true,
                    "tracks", new JsonArray(), "created_at", Store.today(), "updated_at", Store.today(), "views", 0));
            addTracks(uc, u, r.list("tracks"));
            return obj("user_collection", store.userCollection(uc, u), "reel_data", null);
        });
        on("updateUserCollectionTitle renameUserCollection", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            uc.addProperty("title", r.need("title"));
            return obj("user_collection", store.userCollection(uc, u));
        });
        on("addTrackToUserCollection", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            if (r.list("added_tracks").isEmpty()) throw new ApiError("No track was given.", 422);
            addTracks(uc, u, r.list("added_tracks"));
            return obj("user_collection", store.userCollection(uc, u));
        });
        on("updateUserCollection", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            if (r.s("title") != null && !r.s("title").isBlank()) uc.addProperty("title", r.s("title").trim());
            if (!r.list("tracks").isEmpty()) {
                uc.add("tracks", new JsonArray());
                addTracks(uc, u, r.list("tracks"));
            }
            return obj("user_collection", store.userCollection(uc, u));
        });
        on("updateUserCollectionTrackSort", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            List<Integer> order = Store.ucTrackIds(uc);
            int trackId = r.i("track_id", 0), from = order.indexOf(trackId);
            if (from < 0) throw new ApiError("The track is not in this playlist.", 404);
            JsonArray tracks = uc.getAsJsonArray("tracks");
            JsonElement entry = tracks.remove(from);
            int to = Math.max(0, Math.min(r.i("target_sort", 0), tracks.size()));
            List<JsonElement> list = new ArrayList<>();
            tracks.forEach(list::add);
            list.add(to, entry);
            uc.add("tracks", json(list));
            return message("Moved.");
        });
        on("removeUserCollectionTrack", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            int index = Store.ucTrackIds(uc).indexOf(r.i("track_id", 0));
            if (index < 0) throw new ApiError("The track is not in this playlist.", 404);
            uc.getAsJsonArray("tracks").remove(index);
            return obj("message", "Removed from the playlist.", "user_collection", store.userCollection(uc, u));
        });
        on("deleteUserCollection", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            store.t("user_collections").remove(uc);
            store.t("users").forEach(x -> setId(x, "following_user_collections", num(uc, "id"), false));
            return message("Playlist deleted.");
        });
        on("publicizeUserCollection privatizeUserCollection", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            boolean pub = r.endpoint.startsWith("publicize");
            uc.addProperty("is_private", !pub);
            return obj("custom_dialog", obj("title", pub ? "Playlist is public" : "Playlist is private", "btn_text", "OK",
                    "description", pub ? "Anyone with the link can see and follow \"" + str(uc, "title") + "\"." : "Only you can see \"" + str(uc, "title") + "\" now."));
        });
        on("getUserCollections", (r, u) -> {
            JsonObject owner = r.s("social_token") == null ? u : store.userBySocialToken(r.s("social_token"));
            boolean self = owner == u;
            return page(userCollections(Store.reversed(store.where("user_collections", c -> num(c, "owner") == num(owner, "id") && (self || !flag(c, "is_private")))), u),
                    r.i("offset", 0), "user_collections");
        });
        on("getUserCollectionsByType", (r, u) -> {
            boolean followed = r.s("type") != null && r.s("type").contains("follow");
            return page(userCollections(store.where("user_collections", c -> followed ? hasId(u, "following_user_collections", num(c, "id")) : num(c, "owner") == num(u, "id")), u),
                    r.i("offset", 0), "user_collections");
        });
        on("getUserCollectionData", (r, u) -> obj("user_collection", store.userCollection(visibleUserCollection(r.i("user_collection_id", 0), u), u)));
        on("getUserCollectionByShareToken", (r, u) -> obj("user_collection", store.userCollection(visibleUserCollection(store.shared(r.s("token"), "uc"), u), u), "reel_data", null));
        on("getUserCollectionStatistics", (r, u) -> {
            JsonObject uc = ownUserCollection(r, u);
            List<JsonObject> tracks = Store.ucTrackIds(uc).stream().map(id -> store.find("tracks", id)).toList();
            int seconds = tracks.stream().mapToInt(t -> num(t, "duration")).sum();
            JsonObject shaped = store.userCollection(uc, u);
            return obj("user_collection_statistic", obj("title", str(uc, "title"), "image_large", shaped.get("image_large"), "updated_days_text", shaped.get("updated_days_text"),
                    "premium_app_action", obj("target_type", "plans"), "statistics", json(List.of(
                            obj("title", "Tracks", "value", String.valueOf(tracks.size()), "locked", false),
                            obj("title", "Length", "value", seconds / 60 + ":" + String.format("%02d", seconds % 60), "locked", false),
                            obj("title", "Followers", "value", String.valueOf(store.likes("following_user_collections", num(uc, "id"))), "locked", false),
                            obj("title", "Views", "value", String.valueOf(num(uc, "views")), "locked", false),
                            obj("title", "Plays by followers", "value", String.valueOf(tracks.stream().mapToInt(store::totalListens).sum()), "locked", !store.premium(u))))));
        });
    }

    // ---- tickets and FAQ ------------------------------------------------------------------------

    private JsonObject ticketReply(JsonObject ticket, JsonObject reply, boolean withTicket) {
        JsonObject author = store.find("users", num(reply, "user_id"));
        JsonObject o = obj("id", num(reply, "id"), "description", str(reply, "description"), "date", str(reply, "date").substring(0, 10),
                "time", str(reply, "date").substring(11), "files", reply.get("files"),
                "user", author == null ? null : store.user(author), "admin", flag(reply, "admin") ? obj("id", 0, "full_name", "Support") : null);
        if (withTicket) o.add("ticket", ticket(ticket, false));
        return o;
    }

    private JsonObject ticket(JsonObject t, boolean withReplies) {
        boolean waiting = t.getAsJsonArray("replies").size() > 0
                && !flag(t.getAsJsonArray("replies").get(t.getAsJsonArray("replies").size() - 1).getAsJsonObject(), "admin");
        String status = flag(t, "is_closed") ? "Closed" : waiting ? "Waiting for support" : "Answered";
        // The answer-time box always shows the same fixed text.
        JsonObject o = obj("id", num(t, "id"), "ticket_code", num(t, "code"), "subject", str(t, "subject"), "author", str(store.find("users", num(t, "user_id")), "full_name"),
                "is_closed", flag(t, "is_closed"), "unread_count", num(t, "unread"), "date", str(t, "date"),
                "ticket_status", obj("id", flag(t, "is_closed") ? 3 : waiting ? 1 : 2, "title", status, "color", waiting ? "#f5a623" : "#1db954"),
                "show_response_duration_box", waiting, "response_duration_box", obj("response_title", "Usual answer time", "response_time", "24 hours"),
                "faq_category", faqCategory(num(t, "category_faq_id")));
        if (withReplies) {
            JsonArray replies = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("replies")) {
                if (flag(e.getAsJsonObject(), "completed") || flag(e.getAsJsonObject(), "admin")) replies.add(ticketReply(t, e.getAsJsonObject(), false));
            }
            o.add("ticket_reply", replies);
        }
        return o;
    }

    private JsonElement faqCategory(int id) {
        for (JsonObject c : store.t("faq_categories")) if (num(c, "id") == id) return obj("id", id, "title", str(c, "title"));
        return JsonNull.INSTANCE;
    }

    private JsonObject[] findReply(JsonObject u, int replyId) {
        for (JsonObject t : store.where("tickets", x -> num(x, "user_id") == num(u, "id"))) {
            for (JsonElement e : t.getAsJsonArray("replies")) if (num(e.getAsJsonObject(), "id") == replyId) return new JsonObject[]{t, e.getAsJsonObject()};
        }
        throw new ApiError("No such ticket message.", 404);
    }

    private JsonObject addReply(JsonObject t, JsonObject u, String text) {
        int id = store.nextId("ticket_replies");
        JsonObject reply = obj("id", id, "user_id", num(u, "id"), "description", text, "date", Store.now(), "files", new JsonArray(), "completed", false);
        t.getAsJsonArray("replies").add(reply);
        return reply;
    }

    private void support() {
        on("getFaqs", (r, u) -> obj("faq_categories", json(store.t("faq_categories").stream().map(c -> {
            JsonArray faqs = new JsonArray();
            for (JsonElement f : c.getAsJsonArray("faqs")) {
                JsonObject q = f.getAsJsonObject().deepCopy();
                q.addProperty("ticket_title", str(q, "question"));
                q.addProperty("ticket_description", "");
                q.addProperty("is_other", false);
                q.addProperty("direct_ticket", false);
                faqs.add(q);
            }
            return obj("id", num(c, "id"), "title", str(c, "title"), "is_other", flag(c, "is_other"), "direct_ticket", flag(c, "direct_ticket"), "faqs", faqs);
        }).toList())));
        on("ticketList", (r, u) -> {
            List<JsonObject> mine = Store.reversed(store.where("tickets", t -> num(t, "user_id") == num(u, "id")));
            JsonObject res = page(mine.stream().map(t -> ticket(t, false)).toList(), r.i("offset", 0), "tickets");
            res.addProperty("remaining", Math.max(0, 5 - (int) mine.stream().filter(t -> !flag(t, "is_closed")).count()));
            return res;
        });
        on("addTicket", (r, u) -> {
            String subject = r.need("subject"), text = r.need("description");
            if (store.where("tickets", t -> num(t, "user_id") == num(u, "id") && !flag(t, "is_closed")).size() >= 5) {
                throw new ApiError("You have five open tickets; wait for an answer first.", 403);
            }
            JsonObject t = store.insert("tickets", obj("user_id", num(u, "id"), "subject", subject, "category_faq_id", r.i("category_faq_id", 0),
                    "faq_id", r.i("faq_id", 0), "date", Store.today(), "replies", new JsonArray(), "unread", 0, "is_closed", false));
            t.addProperty("code", 1000 + num(t, "id"));
            return obj("ticket_reply", ticketReply(t, addReply(t, u, text), true));
        });
        on("addTicketReply", (r, u) -> {
            int key = r.i("ticket_id", 0);
            JsonObject t = store.where("tickets", x -> num(x, "user_id") == num(u, "id") && (num(x, "id") == key || num(x, "code") == key)).stream().findFirst()
                    .orElseThrow(() -> new ApiError("No such ticket.", 404));
            if (flag(t, "is_closed")) throw new ApiError("This ticket is closed.", 403);
            return obj("ticket_reply", ticketReply(t, addReply(t, u, r.need("description")), true));
        });
        on("addTicketFile", (r, u) -> {
            JsonObject[] tr = findReply(u, r.i("ticket_reply_id", 0));
            JsonObject limits = store.config.getAsJsonObject("ticket_files");
            if (r.files.isEmpty()) throw new ApiError("No file was attached.", 422);
            for (BackendServer.Upload f : r.files) {
                String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
                if (!List.of(str(limits, "allowed_formats").split(",")).contains(ext)) throw new ApiError("Files of type ." + ext + " can't be attached.", 422);
                if (f.bytes.length > num(limits, "allowed_max_size") * 1024L) throw new ApiError("The file is larger than " + num(limits, "allowed_max_size") + " KB.", 422);
                JsonArray files = tr[1].getAsJsonArray("files");
                if (files.size() >= num(limits, "allowed_count")) throw new ApiError("Up to " + num(limits, "allowed_count") + " files per message.", 422);
                String name = store.keepUpload(f);
                // A file's id is the count of uploads kept so far, so it is not unique per ticket.
                files.add(obj("id", store.uploads.size(), "file_name", f.fileName, "url", Store.url(name)));
            }
            return obj("available", true);
        });
        on("completeTicket", (r, u) -> {
            JsonObject[] tr = findReply(u, r.i("ticket_reply_id", 0));
            tr[1].addProperty("completed", true);
            return obj("ticket_reply", ticketReply(tr[0], tr[1], true));
        });
        on("showTicket", (r, u) -> {
            int code = r.i("ticket_code", 0);
            JsonObject t = store.where("tickets", x -> num(x, "user_id") == num(u, "id") && (num(x, "code") == code || num(x, "id") == code)).stream().findFirst()
                    .orElseThrow(() -> new ApiError("No such ticket.", 404));
            t.addProperty("unread", 0);
            return obj("ticket", ticket(t, true));
        });
    }

    // ---- brilavio posts and hashtags -------------------------------------------------------------

    private JsonObject ownPost(Req r, JsonObject u) {
        JsonObject p = store.get("posts", r.i("id", 0), "Post");
        if (num(p, "author") != num(u, "id")) throw new ApiError("Only the author can change this post.", 403);
        return p;
    }

    private JsonArray hashtags(Req r) {
        JsonObject rules = store.config.getAsJsonObject("brilavio_settings");
        List<String> tags = r.list("hashtags").stream().map(h -> h.trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT)).filter(h -> !h.isEmpty()).distinct().toList();
        if (tags.size() > num(rules, "max_hashtags_allowed")) throw new ApiError("Up to " + num(rules, "max_hashtags_allowed") + " hashtags.", 422);
        for (String h : tags) {
            if (h.length() < num(rules, "min_hashtag_characters") || h.length() > num(rules, "max_hashtag_characters")) throw new ApiError("The hashtag #" + h + " has a wrong length.", 422);
        }
        return json(tags).getAsJsonArray();
    }

    private JsonObject published(String verb) {
        return obj("success_h1_text", "Your post is " + verb, "success_h2_text", "Others can hear it now", "success_h3_text", "", "success_btn_text", "OK");
    }

    private void brilavio() {
        on("getMeloposts", (r, u) -> {
            // The feed sends "" for a hashtag or profile it doesn't filter by.
            String type = r.s("type") == null ? "newest" : r.s("type"), tag = r.s("hashtag"), owner = r.s("social_token");
            List<JsonObject> posts = store.where("posts", p -> (flag(p, "published") || num(p, "author") == num(u, "id"))
                    && (tag == null || tag.isEmpty() || p.getAsJsonArray("hashtags").contains(new JsonPrimitive(tag.replaceFirst("^#", ""))))
                    && (owner == null || owner.isEmpty() || owner.equals(str(store.find("users", num(p, "author")), "social_token")))
                    && (!type.equals("following") || hasId(u, "followings", num(p, "author"))));
            List<JsonObject> shaped = new ArrayList<>(posts.stream().map(p -> store.brilavio(p, u)).toList());
            if (type.equals("popular")) shaped.sort(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(str(p, "upvote_count"))).reversed());
            else shaped.sort(Comparator.comparing((JsonObject p) -> str(p, "date")).reversed());
            return page(shaped, r.i("offset", 0), "meloposts");
        });
        on("showBrilavio", (r, u) -> obj("brilavio", store.brilavio(store.get("posts", r.i("id", 0), "Post"), u)));
        on("getBrilavioByShareToken", (r, u) -> obj("brilavio", store.brilavio(store.get("posts", store.shared(r.s("token"), "mp"), "Post"), u)));
        on("createBrilavio", (r, u) -> {
            JsonObject p = store.insert("posts", obj("title", r.need("title"), "caption", r.s("caption") == null ? "" : r.s("caption"), "hashtags", hashtags(r),
                    "author", num(u, "id"), "created_at", Store.today(), "duration", 0, "published", false, "votes", new JsonObject()));
            return obj("id", num(p, "id"));
        });
        on("attachFileToBrilavio", (r, u) -> {
            JsonObject p = ownPost(r, u);
            if (r.files.isEmpty()) throw new ApiError("No file was attached.", 422);
            BackendServer.Upload f = r.files.get(0);
            JsonObject rules = store.config.getAsJsonObject("brilavio_settings");
            if (f.bytes.length > num(rules, "max_file_size_in_kb") * 1024L) throw new ApiError("The file is too large.", 422);
            p.addProperty("file", store.keepUpload(f));
            if (f.bytes.length > 44 && new String(f.bytes, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
                int byteRate = java.nio.ByteBuffer.wrap(f.bytes, 28, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                if (byteRate > 0) p.addProperty("duration", (f.bytes.length - 44) / byteRate);
            }
            return obj("available", true);
        });
        on("completeBrilavio", (r, u) -> {
            JsonObject p = ownPost(r, u);
            if (!p.has("file")) throw new ApiError("Attach the audio first.", 422);
            p.addProperty("published", true);
            return published("published");
        });
        on("editBrilavio", (r, u) -> {
            JsonObject p = ownPost(r, u);
            p.addProperty("title", r.need("title"));
            if (r.s("caption") != null) p.addProperty("caption", r.s("caption"));
            p.add("hashtags", hashtags(r));
            return published("updated");
        });
        on("deleteBrilavio", (r, u) -> {
            store.t("posts").remove(ownPost(r, u));
            return obj("available", true);
        });
        on("toggleBrilavioVote", (r, u) -> {
            JsonObject votes = store.get("posts", r.i("id", 0), "Post").getAsJsonObject("votes");
            // type: upvote, downvote (one vote a user: it replaces the other) or remove_upvote, remove_downvote.
            String me = String.valueOf(num(u, "id")), asked = r.need("type"), type = asked.contains("down") ? "down" : "up";
            if (asked.startsWith("remove")) {
                if (type.equals(str(votes, me))) votes.remove(me);
            } else votes.addProperty(me, type);
            return message(votes.has(me) ? "Voted " + type + "." : "Vote removed.");
        });
        on("playBrilavio", (r, u) -> {
            JsonObject p = store.get("posts", r.i("id", 0), "Post");
            p.addProperty("plays", num(p, "plays") + 1);
            return message("Play counted.");
        });
        on("generateVideoForBrilavio", (r, u) -> {
            JsonObject p = store.get("posts", r.i("id", 0), "Post");
            JsonObject shaped = store.brilavio(p, u);
            // No video is rendered: "video" is the post's own audio URL and the cover is a
            // generated placeholder image.
            return obj("brilavio", shaped, "share_url", store.link(r, "mp", num(p, "id")), "video", shaped.get("url"),
                    "cover", Store.imgLarge("post", num(p, "id")), "height_relation", 1.0);
        });
        on("getSuggestedHashtags", (r, u) -> obj("hashtags", json(store.allHashtags().stream().map(store::hashtag)
                .sorted(Comparator.comparingInt((JsonObject h) -> Integer.parseInt(str(h, "used_count"))).reversed()).limit(10).toList())));
        on("searchHashtags", (r, u) -> {
            String q = r.s("query") == null ? "" : r.s("query").replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            return obj("hashtags", json(store.allHashtags().stream().filter(h -> h.contains(q)).map(store::hashtag).toList()));
        });
    }

    // ---- reels and ads ---------------------------------------------------------------------------

    private void reels() {
        on("getReels", (r, u) -> {
            String model = r.s("model_type");
            int modelId = r.i("model_id", 0);
            return page(store.where("reels", x -> model == null || model.isEmpty() || modelId == 0 || num(x, model + "_id") == modelId)
                    .stream().map(x -> store.reel(x, u)).toList(), r.i("offset", 0), "reels");
        });
        on("getReelData", (r, u) -> obj("reel", store.reel(store.get("reels", r.i("reel_id", 0), "Reel"), u)));
        on("getReelByShareToken", (r, u) -> {
            JsonObject base = store.get("reels", store.shared(r.s("token"), "r"), "Reel");
            List<JsonObject> list = new ArrayList<>(List.of(base));
            store.where("reels", x -> x != base).forEach(list::add);
            return page(list.stream().map(x -> store.reel(x, u)).toList(), r.i("offset", 0), "reels");
        });
        counter("viewReel", "reels", "reel_id", "views");
        counter("viewTrackByReel", "reels", "reel_id", "track_clicks");
        counter("viewReelAdvertise", "reel_ads", "reel_advertise_id", "views");
        counter("clickReelAdvertise", "reel_ads", "reel_advertise_id", "clicks");
        counter("listenAdvertise", "ads", "advertise_id", "listens");
        counter("clickAdvertise", "ads", "advertise_id", "clicks");
        on("likeReel dislikeReel", (r, u) -> {
            int id = num(store.get("reels", r.i("reel_id", 0), "Reel"), "id");
            setId(u, "liked_reels", id, r.endpoint.equals("likeReel"));
            return obj("available", true);
        });
        on("getReelAdvertises", (r, u) -> obj("reel_advertises", json(store.premium(u) ? List.of() : store.t("reel_ads").stream().map(a -> obj("id", num(a, "id"),
                "title", str(a, "title"), "description", str(a, "description"), "btn_text", str(a, "btn_text"), "click_position", str(a, "click_position"),
                "image", Store.img("reelad", num(a, "id")), "video", Store.url("reelad-" + num(a, "id") + ".wav"), "btn_background_color", "#1db954",
                "btn_action", obj("target_type", "link", "link", r.host + "/"))).toList())));
        on("getAdvertise", (r, u) -> {
            // "type" is the ad medium (advertise_type, audio); the ads are kept per page kind, sent as model_type.
            String type = r.s("model_type") != null ? r.s("model_type") : r.s("type");
            return obj("advertises", json(store.premium(u) ? List.of() : store.where("ads", a -> type == null || a.getAsJsonArray("types").contains(new JsonPrimitive(type)))
                    .stream().map(a -> obj("id", num(a, "id"), "title", str(a, "title"), "description", str(a, "description"), "btn_text", str(a, "btn_text"),
                            "image", Store.img("ad", num(a, "id")), "ads_track", Store.url("ad-" + num(a, "id") + ".wav"), "close_player", false,
                            "bottom_text", str(a, "description"), "bottom_player_text", str(a, "title"), "background_color", "#222222",
                            "btn_action", obj("target_type", str(a, "target_type")))).toList()));
        });
    }

    private void counter(String name, String tableName, String param, String field) {
        on(name, (r, u) -> {
            JsonObject row = store.get(tableName, r.i(param, 0), "Item");
            row.addProperty(field, num(row, field) + 1);
            return message("Counted.");
        });
    }

    // ---- social profile ------------------------------------------------------------------------

    private String followStatus(JsonObject viewer, JsonObject target) {
        if (viewer == target) return "";
        if (hasId(viewer, "followings", num(target, "id"))) return "followed";
        if (hasId(target, "follow_requests", num(viewer, "id"))) return "follow_request";
        return "not_followed";
    }

    private JsonObject profile(JsonObject viewer, JsonObject target) {
        JsonArray medals = medals(target);
        return obj("social_profile", store.socialProfile(target), "followers_count", String.valueOf(store.likes("followings", num(target, "id"))),
                "followings_count", String.valueOf(ids(target, "followings").size()), "follow_status", followStatus(viewer, target),
                "is_private", flag(target, "is_private"), "is_online", !store.sessionsOf(target).isEmpty(), "medals", medals);
    }

    private JsonArray medals(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.t("medals")) {
            String metric = str(m, "metric");
            int have = metric.equals("user_collections") ? store.where("user_collections", c -> num(c, "owner") == num(u, "id")).size()
                    : metric.equals("listens") ? u.getAsJsonObject("listens").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum()
                    : ids(u, metric).size();
            int goal = num(m, "goal");
            out.add(obj("title", str(m, "title"), "description", str(m, "description"), "image", Store.img("medal", num(m, "id")),
                    "is_completed", have >= goal, "progress", obj("current", Math.min(have, goal), "total", goal, "percent", Math.min(100, have * 100 / goal))));
        }
        return out;
    }

    private void notify(JsonObject to, String type, String text, JsonObject from) {
        store.insert("notifications", obj("user_id", num(to, "id"), "type", type, "message", text, "date", Store.now(), "seen", false,
                "from", from == null ? null : num(from, "id")));
    }

    private boolean canSeeNetwork(JsonObject viewer, JsonObject target) {
        return viewer == target || !flag(target, "is_private") || hasId(viewer, "followings", num(target, "id"));
    }

    private void social() {
        on("getSocialProfile", (r, u) -> profile(u, r.s("social_token") == null ? u : store.userBySocialToken(r.s("social_token"))));
        on("followUser", (r, u) -> {
            JsonObject target = store.userBySocialToken(r.need("social_token"));
            if (target == u) throw new ApiError("You can't follow yourself.", 422);
            if (flag(target, "is_private")) {
                if (setId(target, "follow_requests", num(u, "id"), true)) notify(target, "FOLLOW", str(u, "social_username") + " asked to follow you.", u);
            } else if (setId(u, "followings", num(target, "id"), true)) {
                notify(target, "FOLLOW", str(u, "social_username") + " started following you.", u);
            }
            return profile(u, target);
        });
        on("unfollowUser", (r, u) -> {
            JsonObject target = store.userBySocialToken(r.need("social_token"));
            setId(u, "followings", num(target, "id"), false);
            return profile(u, target);
        });
        on("removeFollowRequest", (r, u) -> {
            JsonObject target = store.userBySocialToken(r.need("social_token"));
            setId(target, "follow_requests", num(u, "id"), false);
            return profile(u, target);
        });
        on("acceptFollowRequest rejectFollowRequest", (r, u) -> {
            JsonObject requester = store.userBySocialToken(r.need("social_token"));
            if (!setId(u, "follow_requests", num(requester, "id"), false)) throw new ApiError("There is no request from this profile.", 404);
            if (r.endpoint.startsWith("accept")) {
                setId(requester, "followings", num(u, "id"), true);
                notify(requester, "FOLLOW", str(u, "social_username") + " accepted your follow request.", u);
            }
            return profile(u, requester);
        });
        on("getFollowers", (r, u) -> {
            JsonObject target = r.s("social_token") == null ? u : store.userBySocialToken(r.s("social_token"));
            if (!canSeeNetwork(u, target)) throw new ApiError("This profile is private.", 403);
            return page(store.where("users", x -> hasId(x, "followings", num(target, "id"))).stream().map(store::socialProfile).toList(), r.i("offset", 0), "followers");
        });
        on("getFollowings", (r, u) -> {
            JsonObject target = r.s("social_token") == null ? u : store.userBySocialToken(r.s("social_token"));
            if (!canSeeNetwork(u, target)) throw new ApiError("This profile is private.", 403);
            return page(ids(target, "followings").stream().map(id -> store.socialProfile(store.find("users", id))).toList(), r.i("offset", 0), "followings");
        });
        on("getFollowRequests", (r, u) -> page(ids(u, "follow_requests").stream().map(id -> store.socialProfile(store.find("users", id))).toList(), r.i("offset", 0), "follow_requests"));
        on("getMedals", (r, u) -> obj("medals", medals(r.s("social_token") == null ? u : store.userBySocialToken(r.s("social_token")))));
        on("getAvatars", (r, u) -> obj("avatars", json(jsonInts(store.seed.getAsJsonArray("avatars")).stream()
                .map(id -> obj("id", id, "image", Store.img("avatar", id), "is_selected", num(u, "avatar_id") == id)).toList())));
        on("setAvatar", (r, u) -> {
            int id = r.i("avatar_id", 0);
            if (!jsonInts(store.seed.getAsJsonArray("avatars")).contains(id)) throw new ApiError("No such avatar.", 404);
            u.addProperty("avatar_id", id);
            return obj("user", store.user(u));
        });
        on("removeAvatar", (r, u) -> {
            u.remove("avatar_id");
            return obj("user", store.user(u));
        });
        on("setUsername", (r, u) -> {
            String name = r.need("username").toLowerCase(Locale.ROOT);
            if (!name.matches("[a-z0-9_.]{3,20}")) throw new ApiError("Use 3 to 20 letters, digits, dots or underscores.", 422);
            if (store.t("users").stream().anyMatch(x -> x != u && name.equals(str(x, "social_username")))) throw new ApiError("This username is taken.", 422);
            u.addProperty("social_username", name);
            return obj("user", store.user(u));
        });
        on("setSocialName", (r, u) -> {
            String name = r.need("name");
            if (name.length() < 2 || name.length() > 30) throw new ApiError("A name has 2 to 30 characters.", 422);
            u.addProperty("social_name", name);
            return obj("user", store.user(u));
        });
        on("updateProfile", (r, u) -> {
            u.addProperty("full_name", r.need("full_name"));
            return obj("user", store.user(u));
        });
        on("changePrivacy", (r, u) -> {
            boolean makePrivate = r.need("type").startsWith("priv");
            u.addProperty("is_private", makePrivate);
            if (!makePrivate) {
                for (int id : ids(u, "follow_requests")) setId(store.find("users", id), "followings", num(u, "id"), true);
                u.add("follow_requests", new JsonArray());
            }
            return profile(u, u);
        });
        on("getInAppNotifications", (r, u) -> {
            List<JsonObject> mine = Store.reversed(store.where("notifications", n -> num(n, "user_id") == num(u, "id")));
            List<JsonObject> shaped = mine.stream().map(n -> {
                JsonObject from = n.get("from").isJsonNull() ? null : store.find("users", num(n, "from"));
                return obj("id", num(n, "id"), "type", str(n, "type"), "message", str(n, "message"), "bold", from == null ? null : str(from, "social_username"),
                        "date", str(n, "date"), "image", from == null ? Store.img("icon", 1) : store.socialProfile(from).get("avatar"),
                        "social_profile", from == null ? null : store.socialProfile(from), "social_profiles", null, "seen", flag(n, "seen"),
                        "action", from == null ? null : obj("target_type", "social_profile", "token", str(from, "social_token")));
            }).toList();
            List<JsonObject> requests = ids(u, "follow_requests").stream().map(id -> store.socialProfile(store.find("users", id))).toList();
            List<JsonObject> pinned = requests.isEmpty() ? List.of() : List.of(obj("id", null, "type", requests.size() == 1 ? "SINGLE_FOLLOW_REQUEST" : "MULTI_FOLLOW_REQUESTS",
                    "message", requests.size() + " follow request(s)", "social_profiles", json(requests), "action", obj("target_type", "my_follow_requests_page")));
            // The list, once fetched, is seen (the app clears its HAS_IN_APP_NOTIFICATION flag on this reply).
            mine.forEach(n -> n.addProperty("seen", true));
            return obj("in_app_notifications", obj("dynamic", json(shaped), "static", json(pinned)));
        });
        on("seenInAppNotification", (r, u) -> {
            int id = r.i("id", 0);
            store.where("notifications", n -> num(n, "user_id") == num(u, "id") && (id == 0 || num(n, "id") == id)).forEach(n -> n.addProperty("seen", true));
            return obj("available", true);
        });
        on("submitSocialReport", (r, u) -> report(u, "social:" + r.s("model_type"), r.s("model_id") != null ? r.s("model_id") : r.s("model_token"),
                String.join(",", r.list("social_report_category_ids")), r.s("description")));
        on("submitReport", (r, u) -> report(u, r.need("model_type"), r.s("model_id"), r.s("report_id"), r.s("description")));
        on("lyricReport", (r, u) -> report(u, "lyric", r.s("track_id"), r.s("type_id"), "lyric " + r.s("lyric_id")));
        on("surveyReport", (r, u) -> report(u, "survey", null, null, r.need("description")));
    }

    private static List<Integer> jsonInts(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    private JsonObject report(JsonObject u, String type, String modelId, String reason, String text) {
        JsonObject rep = store.insert("reports", obj("user_id", num(u, "id"), "type", type, "model_id", modelId, "reason", reason, "text", text, "date", Store.now()));
        BackendServer.log("report #" + num(rep, "id") + " " + rep);
        return message("Thanks, your report #" + num(rep, "id") + " was received.");
    }

    // ---- plans, coupons, invoices, gifts -------------------------------------------------------

    private JsonObject coupon(String code, int planId) {
        if (code == null || code.isBlank()) return null;
        for (JsonObject c : store.t("coupons")) {
            if (code.trim().equalsIgnoreCase(str(c, "code")) && ids(c, "plan_ids").contains(planId)) return c;
        }
        return null;
    }

    private JsonObject invoice(Req r, JsonObject u, String kind) {
        JsonObject plan = store.get("plans", r.i("plan_id", 0), "Plan");
        String code = r.s("coupon_code");
        JsonObject c = coupon(code, num(plan, "id"));
        int amount = num(plan, "price") * (100 - (c == null ? 0 : num(c, "percent"))) / 100;
        JsonObject inv = store.insert("invoices", obj("user_id", num(u, "id"), "plan_id", num(plan, "id"), "title", str(plan, "plan_title"), "kind", kind,
                "amount", amount, "coupon", c == null ? null : str(c, "code"), "ref", r.s("ref"), "ref_id", r.s("ref_id"), "status", "unpaid", "date", Store.now()));
        if (kind.equals("gift")) {
            store.insert("gifts", obj("user_id", num(u, "id"), "invoice_id", num(inv, "id"), "plan_title", str(plan, "plan_title"),
                    "name", r.s("name"), "description", r.s("description"), "code", null, "paid_at", null, "used_at", null));
        }
        // Invoices are paid on a local /pay/<id> page that Store renders; show_dialog is always
        // false.
        return obj("url", r.host + "/pay/" + num(inv, "id"), "show_dialog", false, "has_coupon", code != null && !code.isBlank(), "valid_coupon", c != null);
    }

    private JsonObject gift(JsonObject g) {
        boolean paid = !g.get("paid_at").isJsonNull();
        return obj("id", num(g, "id"), "paid_at", g.get("paid_at"), "used_at", g.get("used_at"), "code", g.get("code"), "name", str(g, "name"),
                "description", str(g, "description"), "is_used", !g.get("used_at").isJsonNull(), "plan_title", str(g, "plan_title"),
                "status", obj("title", paid ? "Paid" : "Awaiting payment", "color", paid ? "#1db954" : "#f5a623"),
                "share_text", obj("title", obj("text", "A gift for " + str(g, "name"), "decorators", new JsonArray()),
                        "description", obj("text", paid ? "Your code: " + str(g, "code") : "The code appears once the invoice is paid.", "decorators", new JsonArray())));
    }

    private void plans() {
        on("getPlans", (r, u) -> {
            JsonObject res = new JsonObject();
            for (String[] s : new String[][]{{"plans", "plans_checksum"}, {"plan_settings", "plan_settings_checksum"}, {"plans_banner", "plans_banner_checksum"}}) {
                String sum = store.checksum(s[0]);
                res.addProperty(s[1], sum);
                res.add(s[0], sum.equals(r.s(s[1])) ? JsonNull.INSTANCE : store.section(s[0]));
            }
            return res;
        });
        on("applyCoupon", (r, u) -> {
            JsonObject plan = store.get("plans", r.i("plan_id", 0), "Plan");
            JsonObject c = coupon(r.need("coupon"), num(plan, "id"));
            if (c == null) throw new ApiError("This code is not valid for this plan.", 422);
            int price = num(plan, "price"), off = price * num(c, "percent") / 100;
            return obj("original_price", String.valueOf(price), "accepted_discount", String.valueOf(off), "total_price", String.valueOf(price - off),
                    "plan_text", str(plan, "plan_title") + " with " + num(c, "percent") + "% off", "icon", Store.url("icon-coupon.png"));
        });
        on("createInvoice", (r, u) -> invoice(r, u, "plan"));
        on("createGiftInvoice", (r, u) -> {
            r.need("name");
            return invoice(r, u, "gift");
        });
        on("activateGift", (r, u) -> {
            String code = r.need("code");
            JsonObject g = store.t("gifts").stream().filter(x -> code.equalsIgnoreCase(str(x, "code"))).findFirst()
                    .orElseThrow(() -> new ApiError("No paid gift has this code.", 404));
            // Gift activation always fails here. An unused gift is refused as not usable yet, a
            // used one as already used.
            throw new ApiError(g.get("used_at").isJsonNull() ? "This gift can't be used yet." : "This gift was already used.", 403);
        });
        on("getGiftsList", (r, u) -> page(Store.reversed(store.where("gifts", g -> num(g, "user_id") == num(u, "id"))).stream().map(this::gift).toList(),
                r.i("offset", 0), "gifts"));
        on("updateGift", (r, u) -> {
            JsonObject g = store.get("gifts", r.i("gift_id", 0), "Gift");
            if (num(g, "user_id") != num(u, "id")) throw new ApiError("This gift is not yours.", 403);
            if (r.s("name") != null) g.addProperty("name", r.s("name"));
            if (r.s("description") != null) g.addProperty("description", r.s("description"));
            return gift(g);
        });
        on("getGiftTutorial", (r, u) -> {
            JsonObject t = store.seed.getAsJsonObject("gift_tutorial");
            return obj("gift_tutorial", obj("title", str(t, "title"), "description", str(t, "description"),
                    "banners", json(List.of(obj("id", 1, "image", Store.imgLarge("gift", 1), "type", "image", "should_send_request", false))),
                    "banner_setting", obj("has_background", false, "height_relation", 0.5, "banner_placeholder", true, "auto_slide_time", 4000)));
        });
    }

    // ---- settings, sessions, sharing, pages ----------------------------------------------------

    private JsonObject sessionShape(JsonObject s) {
        return obj("device_token", str(s, "device_token"), "name", str(s, "name"), "last_activity", str(s, "last_activity"), "is_active", flag(s, "active"));
    }

    private JsonObject sessions(Req r, JsonObject u) {
        JsonObject mine = store.sessionOf(r);
        List<JsonObject> others = store.sessionsOf(u).stream().filter(s -> s != mine).map(this::sessionShape).toList();
        return obj("my_session", sessionShape(mine), "other_sessions", json(others), "user_sessions_count", others.size() + 1);
    }

    private void account() {
        on("setStreamingQuality setDownloadQuality", (r, u) -> {
            String q = r.need("quality");
            if (!List.of("96", "160", "320").contains(q)) throw new ApiError("Quality is 96, 160 or 320.", 422);
            if (q.equals("320") && !store.premium(u)) throw new ApiError("320 kbps is a premium feature.", 403);
            u.addProperty(r.endpoint.equals("setStreamingQuality") ? "streaming_quality" : "download_quality", q);
            return obj("user", store.user(u));
        });
        on("getAllSessions", this::sessions);
        on("removeAllSessions", (r, u) -> {
            JsonObject mine = store.sessionOf(r);
            store.sessionsOf(u).stream().filter(s -> s != mine).forEach(s -> s.addProperty("active", false));
            return sessions(r, u);
        });
        on("removeSingleSession", (r, u) -> {
            String device = r.need("device_token");
            JsonObject s = store.sessionsOf(u).stream().filter(x -> device.equals(str(x, "device_token"))).findFirst()
                    .orElseThrow(() -> new ApiError("No such device.", 404));
            s.addProperty("active", false);
            return s == store.sessionOf(r) ? obj("my_session", sessionShape(s), "other_sessions", new JsonArray(), "user_sessions_count", 0) : sessions(r, u);
        });
        // The referral goal is fixed at three: remaining counts down from 3, and one reward is
        // counted per three introductions.
        on("getShareInfo", (r, u) -> obj("introductions", num(u, "introductions"), "remaining", Math.max(0, 3 - num(u, "introductions")),
                "rewards", num(u, "introductions") / 3, "available", true));
        on("getShareMessage", (r, u) -> message("Join me on Welretro with my code " + num(u, "user_code") + ": " + r.host + "/"));
        on("generateShareLink", (r, u) -> {
            String type = SHARE_TYPES.get(r.need("type"));
            if (type == null) throw new ApiError("Can't share a " + r.s("type") + ".", 422);
            String tableName = Map.of("t", "tracks", "r", "reels", "uc", "user_collections", "c", "collections", "a", "artists", "mp", "posts").get(type);
            return obj("link", store.link(r, type, num(store.get(tableName, r.i("id", 0), r.s("type")), "id")));
        });
        // Legal and about pages are served as text from the seed file, with no session needed.
        open("getTerms", (r, u) -> obj("content", str(store.seed.getAsJsonObject("pages"), "terms")));
        open("getPrivacyPolicy", (r, u) -> obj("content", str(store.seed.getAsJsonObject("pages"), "privacy")));
        open("getCopyright", (r, u) -> obj("content", str(store.seed.getAsJsonObject("pages"), "copyright")));
        open("getAboutUs", (r, u) -> obj("content", str(store.seed.getAsJsonObject("pages"), "about")));
    }
}

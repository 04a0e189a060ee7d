/*
 * Holds every table as a list of JsonObject rows keyed by table name, finds rows by a linear scan
 * on "id", and numbers new rows one above both the largest stored id and the last id handed out.
 * Shaping methods such as track, artist and collection count likes and listens afresh on each call
 * by scanning users, and reuse one share token per type and id. The page method cuts lists into
 * slices of ten with an end flag. Media bytes are built from the file name on first request and
 * cached, while uploads are kept apart under an "upload-" prefix.
 */
package net.welretro.backend;

/*
 * Part of the local stand-in for the app's backend: the in-memory state of one run.
 * Seeded from seed.json (catalogue, config sections, a few other users); every write made through
 * the API lands here and is what the next read sees. Also turns stored rows into the JSON shapes
 * the app's struct classes read (track, artist, album, collection, user, ...), pages lists and
 * keeps sessions, login codes, share tokens and uploads.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    static final int PAGE = 10;
    static final SecureRandom RANDOM = new SecureRandom();
    /** "http://host:port/" of the request being served (requests are served one at a time). */
    static String base = "";

    final JsonObject seed;
    final JsonObject config;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, Integer> nextIds = new HashMap<>();
    /** token -> session {token, user_id, device_token, name, last_activity, active} */
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** phone -> {code, sent_at} */
    final Map<String, JsonObject> smsCodes = new HashMap<>();
    final Map<String, String> initialTokens = new HashMap<>();
    /** share token -> "type:id" */
    final Map<String, String> shares = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Map<String, byte[]> mediaCache = new ConcurrentHashMap<>();

    private Store(JsonObject seed) {
        this.seed = seed;
        this.config = seed.getAsJsonObject("config");
        for (String t : new String[]{"artist_groups", "artists", "albums", "tracks", "categories", "collections",
                "general_collections", "reels", "posts", "plans", "coupons", "faq_categories", "ads", "reel_ads", "medals"}) {
            List<JsonObject> rows = new ArrayList<>();
            seed.getAsJsonArray(t).forEach(e -> rows.add(e.getAsJsonObject()));
            tables.put(t, rows);
        }
        for (String t : new String[]{"users", "user_collections", "tickets", "invoices", "gifts", "notifications", "reports"}) {
            tables.put(t, new ArrayList<>());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) newUser(e.getAsJsonObject());
        tables.get("posts").forEach(p -> p.add("votes", new JsonObject()));
    }

    static Store load() {
        try (InputStreamReader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    // ---- small JSON helpers -------------------------------------------------------------------

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            ((List<?>) v).forEach(x -> a.add(json(x)));
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean flag(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<Integer> ids(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        List<Integer> out = new ArrayList<>();
        o.getAsJsonArray(k).forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    static boolean hasId(JsonObject o, String k, int id) {
        return ids(o, k).contains(id);
    }

    /** Adds or removes id in the array o[k]; returns true when something changed. */
    static boolean setId(JsonObject o, String k, int id, boolean present) {
        List<Integer> list = ids(o, k);
        if (list.contains(id) == present) return false;
        if (present) list.add(id);
        else list.remove(Integer.valueOf(id));
        o.add(k, json(list));
        return true;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME).replace('T', ' ');
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long daysSince(String date) {
        if (date == null) return 0;
        return Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now()));
    }

    static String sha1(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    List<JsonObject> t(String table) {
        return tables.get(table);
    }

    JsonObject find(String table, int id) {
        for (JsonObject row : t(table)) if (num(row, "id") == id) return row;
        return null;
    }

    JsonObject get(String table, int id, String what) {
        JsonObject row = find(table, id);
        if (row == null) throw new BackendServer.ApiError(what + " " + id + " was not found.", 404);
        return row;
    }

    int nextId(String table) {
        int max = tables.containsKey(table) ? t(table).stream().mapToInt(r -> num(r, "id")).max().orElse(0) : 0;
        int next = Math.max(max, nextIds.getOrDefault(table, 0)) + 1;
        nextIds.put(table, next);
        return next;
    }

    JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        t(table).add(row);
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    /** {key: items[offset, offset+PAGE), end} */
    static JsonObject page(List<? extends JsonElement> items, int offset, String key) {
        int from = Math.min(Math.max(offset, 0), items.size()), to = Math.min(from + PAGE, items.size());
        JsonArray a = new JsonArray();
        items.subList(from, to).forEach(a::add);
        return obj(key, a, "end", to >= items.size());
    }

    // ---- users and sessions -------------------------------------------------------------------

    JsonObject newUser(JsonObject u) {
        if (!u.has("id")) u.addProperty("id", nextId("users"));
        else nextIds.merge("users", num(u, "id"), Math::max);
        int id = num(u, "id");
        u.addProperty("user_code", 100000 + id * 7);
        u.addProperty("social_token", "sp" + id + randomToken(6));
        if (!u.has("social_username")) u.addProperty("social_username", "user" + id);
        if (!u.has("social_name")) u.addProperty("social_name", "");
        if (!u.has("is_registered")) u.addProperty("is_registered", false);
        if (!u.has("is_private")) u.addProperty("is_private", false);
        u.addProperty("streaming_quality", "160");
        u.addProperty("download_quality", "160");
        u.addProperty("created_at", today());
        u.add("listens", new JsonObject());
        t("users").add(u);
        return u;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : t("users")) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    JsonObject userBySocialToken(String token) {
        for (JsonObject u : t("users")) if (token.equals(str(u, "social_token"))) return u;
        throw new BackendServer.ApiError("No profile has this token.", 404);
    }

    JsonObject openSession(JsonObject user, String deviceName) {
        String token = "wt." + num(user, "id") + "." + randomToken(24);
        JsonObject s = obj("token", token, "user_id", num(user, "id"), "device_token", "dev" + randomToken(9),
                "name", deviceName == null ? "Android device" : deviceName, "last_activity", now(), "active", true);
        sessions.put(token, s);
        return s;
    }

    /** The signed-in user of a request, or the 406 the app handles for a bad, closed or banned session. */
    JsonObject authenticate(BackendServer.Req r) {
        String token = r.header("authorization");
        JsonObject s = token == null ? null : sessions.get(token.replaceFirst("^Bearer ", ""));
        if (s == null) throw new BackendServer.AccessError("invalid_token", "Your session has ended. Please sign in again.");
        String userId = r.header("user-id");
        if (userId != null && !userId.equals(String.valueOf(num(s, "user_id")))) {
            throw new BackendServer.AccessError("invalid_user_credential", "This session belongs to another account.");
        }
        if (!flag(s, "active")) {
            throw new BackendServer.AccessError("inactive_session", "This device was signed out from another device.");
        }
        JsonObject u = get("users", num(s, "user_id"), "User");
        if (flag(u, "banned")) throw new BackendServer.AccessError("banned", "This account is suspended. Contact support.");
        s.addProperty("last_activity", now());
        return u;
    }

    JsonObject sessionOf(BackendServer.Req r) {
        return sessions.get(r.header("authorization"));
    }

    List<JsonObject> sessionsOf(JsonObject u) {
        return sessions.values().stream().filter(s -> num(s, "user_id") == num(u, "id") && flag(s, "active")).toList();
    }

    boolean premium(JsonObject u) {
        return flag(u, "is_premium");
    }

    // ---- shapes the app reads -----------------------------------------------------------------

    /** Media are named "<kind>-<id>[-variant].<ext>" and handed out as absolute addresses on this server. */
    static String url(String name) {
        return base + name;
    }

    static String img(String kind, int id) {
        return url(kind + "-" + id + ".png");
    }

    static String imgLarge(String kind, int id) {
        return url(kind + "-" + id + "-large.png");
    }

    /** A copy of a config section whose media file names are made absolute. */
    static JsonElement withUrls(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && Media.matches(e.getAsString())) return new JsonPrimitive(url(e.getAsString()));
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withUrls(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), withUrls(x.getValue())));
            return o;
        }
        return e;
    }

    String share(String type, int id) {
        for (Map.Entry<String, String> e : shares.entrySet()) if (e.getValue().equals(type + ":" + id)) return e.getKey();
        String token = type + id + randomToken(4).replace('-', 'x').replace('_', 'y');
        shares.put(token, type + ":" + id);
        return token;
    }

    /** The id a share token stands for, if it is of the wanted type. */
    int shared(String token, String type) {
        String v = token == null ? null : shares.get(token);
        if (v == null || !v.startsWith(type + ":")) throw new BackendServer.ApiError("This link is not valid.", 404);
        return Integer.parseInt(v.substring(type.length() + 1));
    }

    int likes(String key, int id) {
        return (int) t("users").stream().filter(u -> hasId(u, key, id)).count();
    }

    int totalListens(JsonObject track) {
        int n = num(track, "play_count");
        for (JsonObject u : t("users")) n += num(u.getAsJsonObject("listens"), String.valueOf(num(track, "id")));
        return n;
    }

    JsonObject artistBrief(JsonObject a) {
        int id = num(a, "id");
        return obj("id", id, "name", str(a, "name"), "image", img("artist", id), "image_large", imgLarge("artist", id));
    }

    JsonObject artist(JsonObject a, JsonObject viewer) {
        int id = num(a, "id");
        List<JsonObject> tracks = tracksOfArtist(id);
        JsonObject o = artistBrief(a);
        o.addProperty("tracks_count", tracks.size());
        o.addProperty("followers_count", String.valueOf(likes("following_artists", id)));
        o.addProperty("play_count", String.valueOf(tracks.stream().mapToInt(this::totalListens).sum()));
        o.addProperty("instagram_page", str(a, "instagram_page"));
        JsonObject related = t("collections").stream().filter(c -> collectionTracks(c).stream().anyMatch(tr -> ids(tr, "artist_ids").contains(id))).findFirst().orElse(null);
        o.addProperty("has_related_collection", related != null);
        o.add("related_collection", related == null ? JsonNull.INSTANCE : collection(related, viewer));
        o.addProperty("score", num(a, "visits"));
        o.addProperty("background_color", Media.hexColor(id));
        o.addProperty("is_followed", viewer != null && hasId(viewer, "following_artists", id));
        o.addProperty("share_token", share("a", id));
        return o;
    }

    JsonObject track(JsonObject t, JsonObject viewer) {
        int id = num(t, "id");
        JsonArray artists = new JsonArray(), mp3s = new JsonArray();
        ids(t, "artist_ids").forEach(a -> artists.add(artistBrief(get("artists", a, "Artist"))));
        String artistNames = ids(t, "artist_ids").stream().map(a -> str(find("artists", a), "name")).collect(Collectors.joining(", "));
        for (String q : new String[]{"96", "160", "320"}) {
            if (q.equals("320") && (viewer == null || !premium(viewer))) continue;
            mp3s.add(obj("id", id * 10 + q.length(), "name", url("track-" + id + "-" + q + ".wav"), "track_id", id, "quality", q, "demo", 0));
        }
        boolean hasLyric = t.has("lyric");
        return obj("id", id, "title", str(t, "title"), "image", img("track", id), "image_large", imgLarge("track", id),
                "is_demo", false, "lyric", obj("has_lyric", hasLyric, "type_title", hasLyric ? "Synced lyrics" : "", "show_limitation_box", false),
                "mp3s", mp3s, "artists", artists, "track_limit", obj("is_limit", false, "message", "", "btn_text", ""),
                "download_title", artistNames + " - " + str(t, "title"), "download_list_title", str(t, "title"),
                "background_color", Media.hexColor(id), "downloadable", true, "has_ad_break", false, "created_at", str(t, "created_at"),
                "track_token", share("t", id), "score", likes("liked_tracks", id), "play_count", String.valueOf(totalListens(t)),
                "stream_count", String.valueOf(totalListens(t)), "download_count", String.valueOf(num(t, "downloads")),
                "duration", num(t, "duration"), "is_liked", viewer != null && hasId(viewer, "liked_tracks", id));
    }

    List<JsonObject> tracksOfArtist(int artistId) {
        return where("tracks", t -> ids(t, "artist_ids").contains(artistId));
    }

    List<JsonObject> collectionTracks(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids(c, "track_ids")) {
            JsonObject t = find("tracks", id);
            if (t != null) out.add(t);
        }
        return out;
    }

    JsonObject album(JsonObject al) {
        int id = num(al, "id");
        JsonArray artists = new JsonArray();
        ids(al, "artist_ids").forEach(a -> artists.add(artistBrief(get("artists", a, "Artist"))));
        String names = ids(al, "artist_ids").stream().map(a -> str(find("artists", a), "name")).collect(Collectors.joining(", "));
        return obj("id", id, "title", str(al, "title"), "image", img("album", id), "image_large", imgLarge("album", id),
                "artists", artists, "artist_name", names, "tracks_count", where("tracks", t -> num(t, "album_id") == id).size(),
                "created_at", str(al, "created_at"));
    }

    JsonObject collection(JsonObject c, JsonObject viewer) {
        int id = num(c, "id");
        long days = daysSince(str(c, "updated_at"));
        return obj("id", id, "title", str(c, "title"), "image", img("collection", id), "image_large", imgLarge("collection", id),
                "premium", flag(c, "premium"), "is_demo", false, "visits_count", String.valueOf(num(c, "visits")),
                "tracks_count", ids(c, "track_ids").size(), "is_updated", days < 7, "updated_tracks", days < 7 ? 1 : 0,
                "updated_days", (int) days, "updated_timestamp", LocalDate.parse(str(c, "updated_at")).toEpochDay() * 86400,
                "is_followed", viewer != null && hasId(viewer, "following_collections", id), "collection_type", str(c, "section"),
                "background_color", Media.hexColor(id + 50), "share_token", share("c", id),
                "reel_data", reelDataFor("collection_id", id));
    }

    JsonElement reelDataFor(String key, int id) {
        JsonObject reel = t("reels").stream().filter(r -> num(r, key) == id).findFirst().orElse(null);
        if (reel == null) return JsonNull.INSTANCE;
        return obj("gif", img("reel", num(reel, "id")), "action", obj("target_type", "reels", "model_type", key.replace("_id", ""), "model_id", id));
    }

    JsonObject category(JsonObject cat, JsonObject viewer, boolean withChildren) {
        int id = num(cat, "id");
        List<JsonObject> children = where("categories", c -> num(c, "parent_id") == id);
        List<JsonObject> cols = where("collections", c -> num(c, "category_id") == id
                || children.stream().anyMatch(ch -> num(ch, "id") == num(c, "category_id")));
        JsonObject o = obj("id", id, "title", str(cat, "title"), "subtitle", str(cat, "subtitle"), "header", str(cat, "title"),
                "image", img("category", id), "background", Media.hexColor(id + 90), "is_foreign", flag(cat, "is_foreign"),
                "has_child", !children.isEmpty());
        if (withChildren) {
            o.add("children", page(children.stream().map(ch -> category(ch, viewer, true)).toList(), 0, "data"));
            o.add("collections", page(cols.stream().map(c -> collection(c, viewer)).toList(), 0, "data"));
        }
        return o;
    }

    JsonObject socialProfile(JsonObject u) {
        String name = str(u, "social_name");
        return obj("avatar", u.has("avatar_id") && !u.get("avatar_id").isJsonNull() ? img("avatar", num(u, "avatar_id")) : null,
                "name", name == null || name.isEmpty() ? str(u, "full_name") : name, "token", str(u, "social_token"),
                "username", str(u, "social_username"), "is_premium", premium(u));
    }

    JsonObject userCollection(JsonObject uc, JsonObject viewer) {
        int id = num(uc, "id");
        List<Integer> trackIds = ucTrackIds(uc);
        long days = daysSince(str(uc, "updated_at"));
        JsonObject owner = find("users", num(uc, "owner"));
        String image = trackIds.isEmpty() ? img("uc", id) : img("track", trackIds.get(0));
        return obj("id", id, "title", str(uc, "title"), "image", image, "image_large", image.replace(".png", "-large.png"),
                "tracks_count", trackIds.size(), "is_private", flag(uc, "is_private"), "social_profile", socialProfile(owner),
                "updated_days", (int) days, "updated_days_text", days == 0 ? "Updated today" : "Updated " + days + " days ago",
                "audience_views_count", String.valueOf(num(uc, "views")), "background_color", Media.hexColor(id + 20),
                "is_followed", viewer != null && hasId(viewer, "following_user_collections", id),
                "is_owner", viewer != null && num(uc, "owner") == num(viewer, "id"), "share_token", share("uc", id),
                "reel_data", JsonNull.INSTANCE);
    }

    static List<Integer> ucTrackIds(JsonObject uc) {
        List<Integer> out = new ArrayList<>();
        uc.getAsJsonArray("tracks").forEach(e -> out.add(num(e.getAsJsonObject(), "id")));
        return out;
    }

    /** The user as the app stores it; ref_number is the user's own invitation code (the app shows it as such). */
    JsonObject user(JsonObject u) {
        return obj("id", num(u, "id"), "full_name", str(u, "full_name"), "email", str(u, "email"), "phone", str(u, "phone"),
                "locale", "fa", "ref_number", num(u, "user_code"), "user_code", num(u, "user_code"), "url", null,
                "streaming_quality", str(u, "streaming_quality"), "download_quality", str(u, "download_quality"),
                "is_registered", flag(u, "is_registered"), "is_premium", premium(u), "premium_days_left", 0,
                "is_foreign", false, "is_verified", u.has("phone"), "new_user", daysSince(str(u, "created_at")) < 1,
                "should_register_phone", !u.has("phone"), "user_sessions_count", sessionsOf(u).size(),
                "social_avatar", u.has("avatar_id") && !u.get("avatar_id").isJsonNull() ? img("avatar", num(u, "avatar_id")) : null,
                "social_username", str(u, "social_username"), "social_token", str(u, "social_token"),
                "social_name", str(u, "social_name"), "social_completed", !str(u, "social_name").isEmpty(),
                "has_in_app_notifications", where("notifications", n -> num(n, "user_id") == num(u, "id") && !flag(n, "seen")).size() > 0);
    }

    JsonObject reel(JsonObject r, JsonObject viewer) {
        int id = num(r, "id");
        return obj("id", id, "title", str(r, "title"), "image", img("reel", id), "image_large", imgLarge("reel", id),
                "video", url("reel-" + id + ".wav"), "views_count", String.valueOf(num(r, "views")),
                "likes_count", String.valueOf(likes("liked_reels", id)), "duration", num(r, "duration"),
                "track", track(get("tracks", num(r, "track_id"), "Track"), viewer), "share_token", share("r", id));
    }

    JsonObject brilavio(JsonObject p, JsonObject viewer) {
        int id = num(p, "id");
        JsonArray tags = new JsonArray();
        for (JsonElement h : p.getAsJsonArray("hashtags")) tags.add(hashtag(h.getAsString()));
        JsonArray amplitude = new JsonArray();
        Random rnd = new Random(id);
        for (int i = 0; i < 40; i++) amplitude.add(5 + rnd.nextInt(95));
        JsonObject votes = p.getAsJsonObject("votes");
        // upvote_count counts the up votes alone, as the app shows it (a down vote takes back only the voter's up vote).
        int up = (int) votes.entrySet().stream().filter(e -> e.getValue().getAsString().equals("up")).count();
        String file = url(p.has("file") ? str(p, "file") : "post-" + id + ".wav");
        return obj("id", id, "title", str(p, "title"), "caption", str(p, "caption"), "amplitude", amplitude, "url", file,
                "download_title", str(p, "title"), "duration", num(p, "duration"), "date", str(p, "created_at"),
                "play_count", String.valueOf(num(p, "plays")), "upvote_count", String.valueOf(up),
                "social_profile", socialProfile(get("users", num(p, "author"), "User")), "hashtags", tags,
                "share_token", share("mp", id));
    }

    JsonObject hashtag(String title) {
        long used = t("posts").stream().filter(p -> flag(p, "published")
                && p.getAsJsonArray("hashtags").contains(new JsonPrimitive(title))).count();
        return obj("title", title, "used_count", String.valueOf(used));
    }

    List<String> allHashtags() {
        List<String> all = new ArrayList<>();
        seed.getAsJsonArray("hashtags").forEach(h -> all.add(h.getAsString()));
        for (JsonObject p : t("posts")) for (JsonElement h : p.getAsJsonArray("hashtags")) if (!all.contains(h.getAsString())) all.add(h.getAsString());
        return all;
    }

    // ---- track lists: sort, shuffle, exclude, page ---------------------------------------------

    /** Orders a track list as the app's sort keys ask; "owner_sort"/"my_sort" keep the given order. */
    List<JsonObject> sortTracks(List<JsonObject> tracks, String sort, JsonObject viewer) {
        List<JsonObject> list = new ArrayList<>(tracks);
        Comparator<JsonObject> byDate = Comparator.comparing(t -> str(t, "created_at"));
        Comparator<JsonObject> byPlays = Comparator.comparingInt(this::totalListens);
        JsonObject mine = viewer == null ? new JsonObject() : viewer.getAsJsonObject("listens");
        Comparator<JsonObject> byMine = Comparator.comparingInt(t -> num(mine, String.valueOf(num(t, "id"))));
        if (sort == null) return list;
        switch (sort) {
            case "new": list.sort(byDate.reversed()); break;
            case "old": list.sort(byDate); break;
            case "popular": case "trending": case "welretro": list.sort(byPlays.reversed()); break;
            case "most_listened": list.sort(byMine.reversed()); break;
            case "not_listened": list.removeIf(t -> num(mine, String.valueOf(num(t, "id"))) > 0); break;
            case "my_favorite": list.sort(Comparator.comparing((JsonObject t) -> viewer != null && hasId(viewer, "liked_tracks", num(t, "id"))).reversed()); break;
            default: break;
        }
        return list;
    }

    JsonObject trackPage(BackendServer.Req r, JsonObject viewer, List<JsonObject> tracks) {
        String sort = r.s("sort") != null ? r.s("sort") : r.s("sort_by");
        List<JsonObject> list = sortTracks(tracks, sort, viewer);
        long seed = r.l("shuffle_seed", 0);
        if (seed != 0) Collections.shuffle(list, new Random(seed));
        // The playing track is left out of the page it falls in; the pages keep their places.
        int exclude = r.i("exclude_track_id", 0);
        JsonObject p = page(list, r.i("offset", 0), "tracks");
        JsonArray shown = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("tracks")) if (num(t.getAsJsonObject(), "id") != exclude) shown.add(track(t.getAsJsonObject(), viewer));
        p.add("tracks", shown);
        return p;
    }

    // ---- config sections and checksums ---------------------------------------------------------

    /** A config section as served now; plans come from the plans table. */
    JsonElement section(String name) {
        if (name.equals("plans")) return json(t("plans").stream().map(this::plan).toList());
        return withUrls(config.get(name));
    }

    String checksum(String name) {
        JsonElement s = section(name);
        return s == null ? null : sha1(BackendServer.GSON.toJson(s)).substring(0, 16);
    }

    JsonObject plan(JsonObject p) {
        int id = num(p, "id"), month = num(p, "month"), price = num(p, "price"), old = num(p, "old_price");
        int discount = old > 0 ? 100 - price * 100 / old : 0;
        return obj("id", id, "month", month, "price", String.valueOf(price), "old_price", old > 0 ? String.valueOf(old) : null,
                "plan_title", str(p, "plan_title"), "plan_image", img("plan", id), "plan_icon_image", img("plan", id),
                "monthly_price", String.valueOf(price / month), "old_monthly_price", old > 0 ? String.valueOf(old / month) : null,
                "discount_percent", discount, "plan_discount_title", discount > 0 ? discount + "% off" : null,
                "plan_unit_title", "Toman", "plan_every_month_title", "a month", "plan_buy_button_title", "Buy",
                "invoice_title", str(p, "plan_title"), "invoice_unit_title", "Toman", "invoice_month_title", month + " months",
                "invoice_pay_button_title", "Pay", "invoice_price_final_title", "Total", "invoice_discount_title", "Discount code",
                "invoice_discount_button_title", "Apply", "invoice_image", img("plan", id), "show_suggestion", month == 12,
                "suggestion_title", month == 12 ? "Best value" : null, "plan_background_color", Media.hexColor(id + 7),
                "plan_text_color", "#ffffff", "plan_titer_color", "#ffffff", "plan_button_buy_background_color", "#1db954",
                "plan_buy_button_title_color", "#ffffff");
    }

    // ---- media ---------------------------------------------------------------------------------

    synchronized byte[] mediaBytes(String name) {
        if (name.startsWith("upload-")) return uploads.get(name);
        return mediaCache.computeIfAbsent(name, n -> {
            if (n.endsWith(".png")) return Media.image(n);
            String[] parts = n.substring(0, n.length() - 4).split("-");
            int id;
            try {
                id = Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                return null;
            }
            int rate = parts.length > 2 && parts[2].equals("320") ? 22050 : parts.length > 2 && parts[2].equals("96") ? 8000 : 16000;
            String table = Map.of("track", "tracks", "reel", "reels", "post", "posts").get(parts[0]);
            JsonObject row = table == null ? null : find(table, id);
            int seconds = row != null && num(row, "duration") > 0 ? num(row, "duration") : 8;
            return Media.tone(parts[0].hashCode() * 31L + id, seconds, rate);
        });
    }

    String keepUpload(BackendServer.Upload f) {
        String safe = f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload-" + (uploads.size() + 1) + "-" + safe;
        uploads.put(name, f.bytes);
        return name;
    }

    // ---- pages served as HTML ------------------------------------------------------------------

    String paymentPage(int invoiceId) {
        synchronized (this) {
            JsonObject inv = find("invoices", invoiceId);
            if (inv == null) return "<html><body><h3>No such invoice</h3></body></html>";
            return "<html><body><h3>Invoice #" + invoiceId + "</h3><p>" + str(inv, "title") + ": " + num(inv, "amount")
                    + " Toman</p><p>Status: <b>" + str(inv, "status") + "</b></p><p>This local test server takes no payments; "
                    + "the invoice stays unpaid.</p><p><a href=\"" + (str(inv, "kind").equals("gift") ? "welretro.app.gift-fail" : "welretro.app.fail")
                    + "://invoice/" + invoiceId + "\">Back to the app</a></p></body></html>";
        }
    }

    String sharePage(String type, String token) {
        synchronized (this) {
            String v = shares.get(token);
            return "<html><body><h3>" + (v == null ? "This link is not valid." : "Open in the app: " + type + "/" + token) + "</h3></body></html>";
        }
    }

    String link(BackendServer.Req r, String type, int id) {
        return r.host + "/" + type + "/" + share(type, id);
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }
}

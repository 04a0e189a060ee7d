/*
 * Reads and writes playback values in the app's private "sharedPref" preferences file, which each
 * method opens again through MyApplication.appContext. The getters return a stored string or a
 * default, and the shared-tracks map is decoded from a JSON object stored as a string.
 * getPlayingDirectory reads the same "trackDirectory" key as getTrackDirectory, and
 * getPlayingPlaylist reads the same "sharedTrackUrl" key as getSharedTrackUrl. clearPlaybackState
 * removes the directory along with the track id, position and file path, but keeps
 * "sharedTrackUrl", the sort order and the tracks map.
 */
package player.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;

import net.welretro.android.main.MyApplication;

import org.json.JSONObject;

public final class TrackPrefs {

    /**
     * Decodes "sharedTracksMap" into a map of string keys to string values, and an absent key
     * falls back to "{}", which gives an empty map. Any exception, such as malformed JSON or a
     * non-string value failing the cast, is printed, and the map comes back with only the entries
     * put before the failure.
     */
    public static HashMap getSharedTracksMap() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        String sharedTrackMapJson = new JSONObject().toString();
        HashMap sharedTrackIdsHashMap = new HashMap<>();
        try {
            if (sharedPreferences != null) {
                sharedTrackMapJson = sharedPreferences.getString("sharedTracksMap", sharedTrackMapJson);
                JSONObject sharedTrackMapJsonObject = new JSONObject(sharedTrackMapJson);
                for (Iterator it = sharedTrackMapJsonObject.keys(); it.hasNext(); ) {
                    String key = (String) it.next();
                    sharedTrackIdsHashMap.put(key, (String) sharedTrackMapJsonObject.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sharedTrackIdsHashMap;
    }

    public static String getMusicSortBy() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        // Falls back to "Newest" when no sort order has been saved.
        return sharedPreferences.getString("musicSortBy", "Newest");
    }

    public static String getTrackDirectory() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("trackDirectory", null);
    }

    /** The folder whose files are playing (trackDirectory, set when a folder's tracks start); null otherwise. */
    public static String getPlayingDirectory() {
        return getTrackDirectory();
    }

    public static String getSharedTrackUrl() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        return sharedPreferences.getString("sharedTrackUrl", null);
    }

    public static void setSharedTrackUrl(String trackUri) {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // The removal is applied first and the put is applied after it, so the key ends up holding
        // trackUri, which getSharedTrackUrl and getPlayingPlaylist then read back.
        sharedPreferencesEditor.remove("sharedTrackUrl").apply();
        sharedPreferencesEditor.putString("sharedTrackUrl", trackUri);
        sharedPreferencesEditor.apply();
    }

    public static void clearPlaybackState() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.remove("sharedPlayingTrackId");
        sharedPreferencesEditor.remove("playingTrackPosition");
        sharedPreferencesEditor.remove("fileTrackPath");
        sharedPreferencesEditor.remove("trackDirectory");
        // One apply commits all four removals together, and afterwards getTrackDirectory and
        // getPlayingDirectory return null.
        sharedPreferencesEditor.apply();
    }

    /**
     * The online list that is playing: the request it came from ("sharedTrackUrl", written when a
     * list starts); null when none was stored.
     */
    public static String getPlayingPlaylist() {
        return getSharedTrackUrl();
    }
}

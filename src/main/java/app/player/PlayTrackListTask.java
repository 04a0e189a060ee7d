/*
 * Starts playback of a new track list on the owner's queue. perform copies each track with three
 * flags cleared and the task's ad-break flag added. It resets the owner and the bottom player's
 * count, and records the list's source in the shared TrackListLoader and in shared preferences. It
 * then starts the copies and stores an MD5 of their JSON as pendingTrackId, which
 * ResumeOrReloadTask compares with a hash of its own list.
 */
package app.player;

import java.util.ArrayList;
import java.util.Map;

import app.files.StorageUtils;
import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import app.ui2.TrackListLoader;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class PlayTrackListTask implements PlaybackAction {
    public final boolean isAutoplay;
    public final ArrayList tracks;
    public final Map trackExtras;
    public final boolean isOffline;
    public final boolean isRandom;
    public final boolean hasAdBreak;
    public final AboutUsLoader owner;
    public final int position;
    public final String trackUrl;

    public PlayTrackListTask(AboutUsLoader owner, ArrayList tracks, int position, Map trackExtras, String trackUrl, boolean isAutoplay, boolean isOffline, boolean isRandom, boolean hasAdBreak) {
        this.owner = owner;
        this.tracks = tracks;
        this.position = position;
        this.trackExtras = trackExtras;
        this.trackUrl = trackUrl;
        this.isAutoplay = isAutoplay;
        this.isOffline = isOffline;
        this.isRandom = isRandom;
        this.hasAdBreak = hasAdBreak;
    }

    @Override
    public final void perform() {
        AboutUsLoader owner = this.owner;
        PlaybackQueueManager pm = ((PlaybackQueueManager) owner.queueManager);

        String url = this.trackUrl;
        // Only the two collection sources keep pinnedIndex; any other source, including null,
        // resets it to 0.
        if (url == null || (!url.equals("getCollectionTracks") && !url.equals("getUserCollectionTracks"))) {
            pm.pinnedIndex = 0;
        }

        pm.isSeeking = true;
        java.util.ArrayList<Track> trackConvertList = new java.util.ArrayList<>();
        // Each Track is rebuilt rather than reused, so changes to the copies in the queue do not
        // reach the caller's Track objects.
        for (Track track : (java.util.ArrayList<Track>) this.tracks.clone())
            trackConvertList.add(new Track(track.getId(), track.getTitle(), track.getImage(), track.getImageLarge(), track.isDemo(), track.getTrackLyrics(), track.getAddOn(), track.getTrackLimit(), track.getMp3s(), track.getArtists(), false, false, false, track.getPath(), track.getTime(), track.getDownloadTitle(), track.getDownloadListTitle(), track.getBackgroundColor(), track.isDownloadable(), track.isInQueue(), track.hasAdBreak(), this.hasAdBreak));

        owner.resetState();
        ((BottomPlayer) owner.bottomPlayer).playCount = 0;
        final TrackListLoader helper = TrackListLoader.getInstance();
        // The loader's offset becomes the number of tracks handed over, e.g. 20 tracks gives
        // offset 20.
        final int itemCountToUpdateber = trackConvertList.size();

        helper.setParams(this.trackExtras);
        android.content.SharedPreferences sharedPref = MyApplication.appContext.getSharedPreferences("sharedPref", android.content.Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPref.edit();
        // remove is applied at once, then the new source is written and applied in a second step.
        editor.remove("sharedTrackUrl").apply();
        editor.putString("sharedTrackUrl", url);
        editor.apply();

        helper.type = url;
        helper.offset = itemCountToUpdateber;

        sharedPref = MyApplication.appContext.getSharedPreferences("sharedPref", android.content.Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        // SharedPreferences treats a null string value as removing the key.
        editor.putString("trackDirectory", null);
        editor.apply();

        owner.startTracks(trackConvertList, this.position, null, this.isAutoplay, this.isOffline, this.isRandom, this.hasAdBreak);
        com.google.gson.Gson jsonSerializer = new com.google.gson.Gson();
        // The hash is taken after startTracks and covers the converted copies, not the tracks
        // passed in.
        pm.pendingTrackId = StorageUtils.md5(jsonSerializer.toJson(trackConvertList));
    }
}

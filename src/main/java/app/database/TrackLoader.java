/*
 * Finds a track within a list and either starts playback at it or opens a track menu for it. The
 * list comes from a serialized string or from an API request for the artist's tracks. The flow
 * runs load, then loadTrackList, then showTrackMenu, and load first copies the public strings into
 * the untyped fields. loadMetadata and visit use those same fields, so each method expects
 * different types in them.
 */
package app.database;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.callbacks.AppUtils;
import app.dialog2.TrackDialog;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiClient;
import player.PlayRequest;
import app.shared.PreferenceStore;
import ticket.ResponseCallback;

public final class TrackLoader {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;

    /**
     * What these slots hold depends on the caller. load puts the track id, artist id and list
     * string into dependencyGraph, artwork and context. loadMetadata stores the title, a bitmap
     * and the artist name. visit needs dependencyGraph to be a SimpleArrayMap from node to
     * dependency list, and showTrackMenu needs artist to be a FragmentActivity.
     */
    public Object dependencyGraph;
    public Object artwork;
    public Object context;
    public Object artist;

    public TrackLoader(ContextWrapper context) {
        this.context = context;
    }

    public void loadMetadata(String trackPath) {
        Context context = (Context) this.context;
        MediaMetadataRetriever metadataRetriever = null;
        try {
            File mediaFile = new File(trackPath);
            // A missing file stops the player service before any retriever is created, so the
            // finally block has nothing to release.
            if (!mediaFile.exists()) {
                context.stopService(new Intent(context, AudioPlayerService.class));
                return;
            }

            metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(trackPath);

            String artistName = metadataRetriever.extractMetadata(2);
            String trackName = metadataRetriever.extractMetadata(7);

            if (artistName == null) {
                this.artist = "Unknown Artist";
            } else {
                this.artist = artistName;
            }

            byte[] artData = metadataRetriever.getEmbeddedPicture();
            if (artData != null) {
                this.artwork = BitmapFactory.decodeByteArray(artData, 0, artData.length);
            } else {
                this.artwork = metadataRetriever.getFrameAtTime();
            }

            this.dependencyGraph = trackName;
        } catch (Exception exception) {
            // Errors are only printed, so fields set before the failure keep their new values and
            // the rest keep their old ones.
            exception.printStackTrace();
        } finally {
            if (metadataRetriever != null) {
                try {
                    metadataRetriever.release();
                } catch (Exception releaseException) {
                    releaseException.printStackTrace();
                }
            }
        }
    }

    /**
     * Depth-first topological sort: set holds the nodes on the current path, and arrayList holds
     * the finished order with each node after its dependencies. If A needs B and B needs C,
     * visit(A) yields C, B, A. If C also needed A, A would be met again while still in set, and
     * the cycle exception would be thrown. Nodes already in arrayList return at once, so shared
     * dependencies are added only once.
     */
    public void visit(Object node, ArrayList arrayList, HashSet set) {
        if (arrayList.contains(node)) {
            return;
        }

        if (set.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            set.add(node);
            ArrayList deps = (ArrayList) ((androidx.collection.SimpleArrayMap) this.dependencyGraph).getOrDefault(node, null);
            if (deps != null) {
                for (int i = 0, size = deps.size(); i < size; i++) {
                    this.visit(deps.get(i), arrayList, set);
                }
            }

            set.remove(node);
            arrayList.add(node);
        }
    }

    public void loadTrackList(boolean menuClick) {
        // Here the context field must hold the list string or null, as load sets it; a Context
        // from the ContextWrapper constructor would fail this cast.
        String trackListPath = (String) this.context;
        if (trackListPath != null) {
            TrackList trackList = (TrackList) AppUtils.deserialize(TrackList.class, trackListPath);
            this.showTrackMenu(trackList, menuClick, trackList.getTracks().size());
        } else {
            ApiClient.getApiService().getArtistTracks("0", 0L, String.valueOf((String) this.artwork), "new", 0)
                    .enqueue(new ResponseCallback(this, menuClick, 3));
        }
    }

    public void showTrackMenu(TrackList trackList, boolean menuClick, int tracks) {
        PlayRequest serviceData = new PlayRequest();
        Activity activity = (FragmentActivity) this.artist;
        // With no activity (as after the no-argument constructor) or a destroyed one, nothing is
        // played or shown.
        if (activity == null || activity.isDestroyed()) {
            return;
        }

        serviceData.trackId = (String) this.dependencyGraph;
        serviceData.listId = (String) this.artwork;
        serviceData.trackCount = tracks;
        FragmentActivity fragmentActivity = (FragmentActivity) this.artist;

        ArrayList trackDataList = new ArrayList<>();
        Track requestedMusic = new Track();
        trackDataList.addAll(trackList.getTracks());
        // The tracks parameter is reused: it has already gone into trackCount and now holds the
        // parsed track id, so a non-numeric id throws NumberFormatException.
        tracks = Integer.parseInt(serviceData.trackId);

        Track data;
        int playIndex = -1;
        Iterator tracksIterator = trackDataList.iterator();

        while (tracksIterator.hasNext()) {
            data = (Track) tracksIterator.next();
            if (data.getId() == tracks) {
                playIndex = trackDataList.indexOf(data);
                break;
            }
        }

        // For id 42 in a list with ids 7, 42, 9, playIndex is 1. With no match, playIndex stays -1
        // and the menu gets an empty Track.
        if (playIndex != -1) {
            requestedMusic = ((Track) trackDataList.get(playIndex));
        }

        // Without the menu flag, playback starts right away.
        if (!menuClick) {
            serviceData.play(playIndex, fragmentActivity, trackDataList, serviceData.listId, trackList.isEnd());
            return;
        }

        PreferenceStore trackOptions = new PreferenceStore(0);
        trackOptions.request = serviceData;
        trackOptions.index = playIndex;
        trackOptions.activity = fragmentActivity;
        trackOptions.tracks = trackDataList;
        trackOptions.trackList = trackList;
        TrackDialog trackMenu = new TrackDialog(fragmentActivity, requestedMusic, trackOptions);
        trackMenu.show();
    }

    public TrackLoader(FragmentActivity fragmentActivity) {
        new ArrayList<>();
        this.artist = fragmentActivity;
    }

    public TrackLoader() {
    }

    /** The track to play, its artist (whose list is fetched) and a serialized track list, if any. */
    public String trackId;
    public String artistId;
    public String trackListJson;

    /**
     * Loads the artist's list (or reads the given one) and plays the track, or shows its menu
     * when menuClick is set.
     */
    public void load(boolean menuClick) {
        this.dependencyGraph = trackId;
        this.artwork = artistId;
        this.context = trackListJson;
        loadTrackList(menuClick);
    }
}

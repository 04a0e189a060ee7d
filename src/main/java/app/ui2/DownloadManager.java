package app.ui2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.dialogs.UserPreferences;
import app.dialogs2.FolderPickerDialog;
import app.downloads.DownloadEntity;
import app.ui.FolderStore;
import app.ui.MultiCallbackAdapter;
import app.ui.PermissionHelper;

import net.welretro.android.struct.Track;

/**
 * Downloads the tracks a list hands it: asks for storage access, asks the quality on the first
 * download (MultiCallbackAdapter kind 18), lets the user pick or create a folder, then queues one
 * download per track in FolderStore.
 */
public final class DownloadManager {
    public final FragmentActivity activity;
    public final Context context;
    public final Fragment fragment;
    public final QueueListener listener;
    /** The tracks of the running request. */
    public final ArrayList<Track> tracks = new ArrayList<>();
    /** The flag the tracks were handed over with, passed on to startDownload. */
    public boolean alreadySaved;
    public final PermissionHelper permissionHelper;

    public DownloadManager(FragmentActivity activity, Fragment fragment, QueueListener listener) {
        this.activity = activity;
        this.context = activity;
        this.fragment = fragment;
        this.listener = listener;
        // Kind 18 goes on to startDownload once storage access is granted.
        this.permissionHelper = new PermissionHelper(activity, fragment, new MultiCallbackAdapter(this, 18));
    }

    public void addTracks(ArrayList tracks, boolean alreadySaved) {
        this.tracks.clear();
        this.tracks.addAll(tracks);
        this.alreadySaved = alreadySaved;
        permissionHelper.request(2, "storage");
    }

    /** The download footer's name for addTracks (artist screen). */
    public void updateSelection(ArrayList tracks, boolean alreadySaved) {
        addTracks(tracks, alreadySaved);
    }

    /** The download footer's name for addTracks (album screen). */
    public void addToPlaylist(ArrayList tracks, boolean alreadySaved) {
        addTracks(tracks, alreadySaved);
    }

    /** The download footer's name for addTracks (exclusive tracks screen). */
    public void refreshSelection(ArrayList tracks, boolean alreadySaved) {
        addTracks(tracks, alreadySaved);
    }

    /** Goes on at the quality the user set for downloads. */
    public void startDownload(boolean alreadySaved) {
        pickFolder(new UserPreferences().getDownloadQuality());
    }

    /** Opens the folder picker; the tracks go into the folder picked or created there. */
    public void pickFolder(String quality) {
        FolderPickerDialog dialog = new FolderPickerDialog();
        dialog.presenter = new MultiCallbackAdapter(new DownloadRequest(this, quality), 18);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /** Queues each track of the request into folder, at quality. */
    public void enqueue(String folder, String quality) {
        int kbps = quality != null && quality.matches("\\d+") ? Integer.parseInt(quality) : 0;
        FolderStore store = FolderStore.getInstance();
        for (Track track : tracks) {
            DownloadEntity entity = track.getDownloadEntity();
            if (entity == null || entity.completed || entity.failed || entity.cancelled) {
                entity = new DownloadEntity(track, track.createTrackUrl("download", kbps), quality, folder);
                track.setDownloadEntity(entity);
            }
            store.enqueue(entity);
        }
    }

    /** The download footer's name for addTracks (collection screen). */
    public void setSelected(ArrayList tracks, boolean alreadySaved) {
        addTracks(tracks, alreadySaved);
    }
}

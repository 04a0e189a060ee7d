package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.io.File;

import utils.AppUtils;
import app.model.CollectionItem;
import player.prefs.TrackPrefs;
import dialogs.ConfirmationDialog;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

/**
 * confirmation callback fired when the user wants to delete a folder
 * track from disk; removes the file, records the deleted track directory
 * in shared preferences, dismisses the options sheet and refreshes the list
 */
public final class DeleteTrackCallback implements ConfirmationDialog.ConfirmationListener {

    public final OfflineMusicFragment owner;
    public final CollectionItem track;
    public final String directory;
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog;

    public DeleteTrackCallback(com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog, String directory, OfflineMusicFragment owner, CollectionItem track) {
        this.owner = owner;
        this.track = track;
        this.directory = directory;
        this.dialog = dialog;
    }

    /**
     * Does nothing when the file no longer exists: no preference write, no list change and no
     * dismissal.
     */
    @Override
    public final void onPositive() {
        File file = new File(track.path);
        if (file.exists()) {
            // remove from disk
            file.delete();

            // store deleted track directory
            SharedPreferences.Editor editor = MyApplication.instance.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
            // Only one directory is kept; each delete overwrites the previous value.
            editor.putString("sharedDeletedTrackDirectory", directory);
            editor.apply();

            // stop playback of the deleted item when its directory is the one being played
            String playingPlaylist = TrackPrefs.getPlayingPlaylist();
            String playingDirectory = TrackPrefs.getPlayingDirectory();
            // Stops playback only when no playlist is playing and the playing directory matches
            // this one; stopIfPlaying then compares the file path itself.
            if (playingPlaylist == null && playingDirectory != null && TrackPrefs.getPlayingDirectory().equals(directory)) {
                owner.stopIfPlaying(track.path);
            }

            dialog.dismiss();
            owner.tracks.remove(track);
            // pendingIndex is used as this track's adapter position; the range change redraws the
            // rows that shifted up after it.
            owner.trackAdapter.notifyItemRemoved(owner.pendingIndex);
            owner.trackAdapter.notifyItemRangeChanged(owner.pendingIndex, owner.tracks.size());
            String successMessage = MyApplication.instance.getString(R.string.successfullyDelete);
            AppUtils.showToast(owner.activity, successMessage);

            // Once the last track is gone, the empty-folder layout is shown and sorting is hidden,
            // matching the empty case in loadTracks.
            if (owner.tracks.size() == 0) {
                owner.emptyFolderLayout.setVisibility(View.VISIBLE);
                owner.sortButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onNegative() {

    }

}

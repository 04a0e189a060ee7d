/*
 * Deletes downloaded track files and then clears their records. deleteTracks stores the track and
 * paths; on API 30 and above it maps each path to a MediaStore audio URI and launches the system
 * delete request, whose RESULT_OK reaches onDeleteResult through ResultDispatcher, while older
 * versions show a confirm dialog with a CallbackHolder listener instead. onDeleteResult reads the
 * stored track and paths, so they are the state shared between a request and its result.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.files.StorageUtils;
import app.model.ConfirmDialogConfig;
import app.screens.FileManagerFragment;
import app.screens.PlaylistFragment;
import app.search.CallbackHolder;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

public final class TrackDeleter {
    public final DeleteListener listener;
    /**
     * Paths of the pending delete, replaced on each deleteTracks call and read by onDeleteResult.
     */
    public final ArrayList pendingPaths;
    public final ActivityResultLauncher deleteLauncher;
    public final FragmentActivity activity;
    /**
     * Track of the pending delete; when it is null no download entity is cleared.
     */
    public Track pendingTrack;

    /**
     * AndroidX accepts registerForActivityResult only before the owner is started, so build the
     * deleter while the owner is being created; the kind given to ResultDispatcher is 0 for a
     * fragment registration and 1 for an activity one.
     */
    public TrackDeleter(FragmentActivity activity, Fragment fragment, DeleteListener listener) {
        this.pendingPaths = new ArrayList<>();
        this.activity = activity;
        this.listener = listener;
        ActivityResultCallback callback;
        if (fragment != null) {
            callback = new ResultDispatcher(this, 0);
            this.deleteLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), callback);
        } else {
            callback = new ResultDispatcher(this, 1);
            this.deleteLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), callback);
        }
    }

    /**
     * Runs in this order: the track loses its download entity, stored download records for the
     * pending paths are deleted, each PlaylistFragment inside an added fileManager fragment drops
     * its current offline track, a toast is shown, and the listener is told last.
     */
    public final void onDeleteResult() {
        Track CallbackHolder = this.pendingTrack;
        if (CallbackHolder != null) {
            CallbackHolder.setDownloadEntity(null);
        }
        StorageUtils.deleteStoredDownloadsByPath(this.pendingPaths);
        // The file manager is reached through the app-wide main activity and skipped when that
        // activity is not alive or the fragment is missing or not added.
        FragmentActivity mainActivity = MyApplication.instance.mainActivity;
        boolean activityAlive = AppUtils.isActivityAlive(mainActivity);
        if (activityAlive) {
            FileManagerFragment customViewHolder = (FileManagerFragment) mainActivity.getSupportFragmentManager().findFragmentByTag("fileManager");
            if (customViewHolder != null && customViewHolder.isAdded()) {
                Iterator<Fragment> d = customViewHolder.getChildFragmentManager().getFragments().iterator();
                while (d.hasNext()) {
                    Fragment next = d.next();
                    if (next instanceof PlaylistFragment) {
                        ((PlaylistFragment) next).removeCurrentOfflineTrack();
                    }
                }
            }
        }
        String localizedString = AppUtils.getLocalizedString(R.string.guest_no);
        AppUtils.showToast(activity, localizedString);
        this.listener.onDeleted();
    }

    /**
     * The track menu's delete of a downloaded track: the same request as deleteTracks.
     */
    public final void showMenu(Track track, ArrayList paths, String title) {
        deleteTracks(track, paths, title);
    }

    public final void deleteTracks(Track track, ArrayList paths, String title) {
        int indexOfAudioMediaColumn;
        this.pendingTrack = track;
        ArrayList trackPaths = this.pendingPaths;
        // Clearing first means a new call replaces any earlier pending paths rather than adding to
        // them.
        trackPaths.clear();
        trackPaths.addAll(paths);
        // With no paths nothing is asked, though the track is still stored as pending.
        if (AppUtils.isNotEmpty(trackPaths)) {
            // MediaStore.createDeleteRequest exists only from API 30, hence the split.
            boolean z_3 = Build.VERSION.SDK_INT >= 30;
            FragmentActivity context = this.activity;
            if (z_3) {
                ArrayList uris = new ArrayList<>();
                Iterator it = trackPaths.iterator();
                while (it.hasNext()) {
                    String path = (String) it.next();
                    long j = 0;
                    String[] selStr = {path};
                    Uri externalUri = MediaStore.Audio.Media.getContentUri("external");
                    Uri externalUris = MediaStore.Files.getContentUri("external");
                    String[] cols = {"_id"};
                    // Looks up the MediaStore row id by file path. If several rows match the last
                    // wins; if none match the id stays 0 and the path is left out.
                    Cursor cursor = context.getContentResolver().query(externalUris, cols, "_data=?", selStr, null);
                    if (cursor!= null) {
                        while (cursor.moveToNext()) {
                            indexOfAudioMediaColumn = cursor.getColumnIndex("_id");
                            String idStr = cursor.getString(indexOfAudioMediaColumn);
                            j = Long.parseLong(idStr);
                        }
                        cursor.close();
                    }
                    // The row id found through the Files collection is used to build a URI in the
                    // audio collection.
                    Uri appendedId = ContentUris.withAppendedId(externalUri, j);
                    if (j != 0L) uris.add(appendedId);
                }
                // When no path resolved to a row no system request is made, so no result follows
                // from this call.
                if (uris.isEmpty()) return;
                // The system shows its own confirmation; ResultDispatcher then calls
                // onDeleteResult only on RESULT_OK.
                PendingIntent fillInIntentForAs = MediaStore.createDeleteRequest(context.getContentResolver(), uris);
                IntentSender sender = fillInIntentForAs.getIntentSender();
                IntentSenderRequest request = new IntentSenderRequest.Builder(sender).build();
                this.deleteLauncher.launch(request);
            } else {
                String localizedString = AppUtils.getLocalizedString(R.string.delete_files_from_phone_message);
                String CallbackHolder = AppUtils.getLocalizedString(R.string.track_download_set);
                // The title sits between two separators: a title Song gives the message text, then
                // two spaces, two apostrophes, two spaces, Song, the same separator again, and the
                // suffix.
                String message = localizedString + "  ''  " + title + "  ''  " + CallbackHolder;
                String localizedString3 = AppUtils.getLocalizedString(R.string.and_or);
                String localizedString4 = AppUtils.getLocalizedString(R.string.and_or);
                String localizedString5 = AppUtils.getLocalizedString(R.string.library);
                ConfirmDialogConfig config = new ConfirmDialogConfig(localizedString3, message, localizedString4, localizedString5, R.drawable.trash_icon, true);
                CallbackHolder confirmDialogListener = new CallbackHolder(this, 24);
                new ConfigurableDialog(context, config, confirmDialogListener).show();
            }
        }
    }

    /** The collection screen's name for deleteTracks, taking the stored paths as any list. */
    public final void show(Track track, java.util.List paths, String title) {
        // An ArrayList is passed on as it is and any other List is copied into one; either way
        // deleteTracks copies the paths into pendingPaths.
        deleteTracks(track, paths instanceof ArrayList ? (ArrayList) paths : new ArrayList(paths), title);
    }
}

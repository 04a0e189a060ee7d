/*
 * Acts on one local track's options sheet, holding the row position and item given by
 * TrackListListener. onShown stores the position in the fragment's pendingIndex. It then either
 * asks MediaStore for a system delete request or builds a confirmation dialog, whose
 * DeleteTrackCallback gets the sheet, the toolbar title, the fragment and the track. onDismissed
 * opens the share sheet through MenuActionListener.
 */
package app.fragments;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import dialogs.ConfirmationDialog;
import utils.AppUtils;
import app.model.CollectionItem;
import models.DemoDialogInfo;
import app.ui.DialogLauncher;
import net.welretro.android.R;

/**
 * Handles the options of a local track.
 * Deleting asks the system for a delete request on Android 11+ and shows a
 * confirmation dialog on older versions; the other option opens the share sheet.
 */
public final class TrackDeleteListener implements DialogLauncher.OfflineDialogListener {
    public final TrackListListener owner;
    public final int position;
    public final CollectionItem track;

    public TrackDeleteListener(TrackListListener owner, int position, CollectionItem track) {
        this.owner = owner;
        this.position = position;
        this.track = track;
    }

    @Override
    public void onShown(com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet) {
        OfflineMusicFragment f = owner.fragment;
        // Set before either branch, so it holds this row even when the MediaStore lookup below
        // finds nothing and returns.
        f.pendingIndex = position;

        FragmentActivity activity = f.activity;
        CollectionItem track = this.track;
        String oldPath = track.path;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> selection = new ArrayList<>();

            Uri audio = MediaStore.Audio.Media.getContentUri("external");
            ContentResolver contentResolver = activity.getContentResolver();
            Uri filesUri = MediaStore.Files.getContentUri("external");
            // Looks the file up by its absolute path in the DATA column of the Files collection to
            // get its MediaStore id.
            String selection2 = MediaStore.MediaColumns.DATA + "=?";
            String[] select = new String[]{oldPath};
            Cursor cursor = contentResolver.query(filesUri, new String[]{MediaStore.MediaColumns._ID}, selection2, select, null);

            long id = 0L;
            if (cursor != null) {
                // If several rows share the path, the id of the last one is kept.
                while (cursor.moveToNext()) {
                    String _id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    id = Long.parseLong(_id);

                }
                cursor.close();
            }
            // Zero means no row matched, or the cursor was null, so no delete request is made.
            if (id == 0L) {
                return;
            }
            // The id found in the Files collection is appended to the external Audio URI, giving
            // the media item URI passed to createDeleteRequest.
            selection.add(ContentUris.withAppendedId(audio, id));
            ContentResolver resolver = activity.getContentResolver();
            PendingIntent pi = MediaStore.createDeleteRequest(resolver, selection);
            try {
                // The system confirmation is launched with request code 15, so its result comes
                // back to the activity under that code.
                activity.startIntentSenderForResult(pi.getIntentSender(), 15,
                        null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        } else {

            String playlist = f.toolbarTitle;

            FragmentActivity owner = f.activity;
            String name = track.name;
            // The title reads as the track label, then the name between doubled single quotes,
            // then the delete question.
            String titleStr=  AppUtils.getStringRes(R.string.track) + "  ''  " + name + "  ''  " + AppUtils.getStringRes(R.string.deleteTitleQuestion);
            String str = AppUtils.getStringRes(R.string.delete);
            String deleteBtn = AppUtils.getStringRes(R.string.delete);
            String cancelStr = AppUtils.getStringRes(R.string.cancel);
            boolean deleteFlag=true;
            DemoDialogInfo info = new DemoDialogInfo(str, titleStr, deleteBtn, cancelStr, R.drawable.ic_delete_dialog, deleteFlag);

            DeleteTrackCallback deleteTrackCallback = new DeleteTrackCallback(sheet, playlist, f, track);
            new ConfirmationDialog(owner, info, deleteTrackCallback).show();
        }

    }

    @Override
    public void onDismissed() {
        FragmentActivity activity = owner.fragment.activity;
        MenuActionListener menuActionListener = new MenuActionListener(this);
        DialogLauncher.showPlaylistSheet(activity, menuActionListener);
    }
}

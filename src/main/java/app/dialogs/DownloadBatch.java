/*
 * Starts a download request for a list of tracks. The constructor asks the user for a folder, and
 * the listener on that choice later calls insertRows to queue one row per track in the local
 * "downloads" table, then scheduleFinish to run the finishing steps. On the first request a source
 * dialog comes before the folder sheet; after that the folder sheet opens directly. The instance
 * carries its tracks, activity, preference helper and completion listener through those callbacks.
 */
package app.dialogs;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import app.ui.DialogLauncher;
import app.ui.SelectionCallback;
import database.MusicSearchDatabase;
import sheets.FolderSheet;

public final class DownloadBatch {

    public ArrayList<Track> tracks;
    public FragmentActivity activity;
    public UserPreferences helper;
    public String folderPath;
    public boolean fromPlayer;
    /**
     * Run by CompletionNotifier after all finishing steps; may be null.
     */
    public DownloadCompleteListener listener;

    public DownloadBatch(ArrayList tracks, FragmentActivity activity, DownloadCompleteListener listener, boolean fromPlayer) {
        // With a null activity nothing is stored and no dialog opens, so the callbacks that read
        // these fields are never reached.
        if (activity != null) {
            this.tracks = tracks;
            this.activity = activity;
            this.fromPlayer = fromPlayer;
            this.helper = new UserPreferences();
            this.listener = listener;

            // The "firstDownloadMood" flag defaults to true and is cleared by FolderPickListener
            // when the user picks in the source dialog.
            if (MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).
                    getBoolean("firstDownloadMood", true)) {
                // first download
                DialogLauncher.showSourceDialog(activity, 66, null, new FolderPickListener(this));
            } else {
                FolderCallback callback = new FolderCallback(this);
                FolderSheet bottomSheetFragment = new FolderSheet();
                bottomSheetFragment.listener = new SelectionCallback(callback);
                bottomSheetFragment.show(activity.getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Writes one row per track with a zero download id and zero byte counts. The quality is stored
     * as text and also passed into the download URL. An empty list inserts nothing, but the helper
     * is still opened and closed.
     */
    public static void insertRows(DownloadBatch batch, String folderName, ArrayList tracks, FragmentActivity activity, int downloadQuality) {
        SQLiteOpenHelper musicSearchDatabase = new MusicSearchDatabase(activity);
        for (Track track : (ArrayList<Track>) tracks) {
            int trackId = track.getId();
            String createdAt = track.getCreatedAt();
            String downloadListTitle = track.getDownloadListTitle();
            String downloadTitle = track.getDownloadTitle();
            String image = track.getImage();
            String buildMp3Url = track.createTrackUrl("download", downloadQuality);
            String valueOf = String.valueOf(downloadQuality);

            // Fetched inside the loop; the helper's close after the loop releases it.
            SQLiteDatabase writableDatabase = musicSearchDatabase.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("trackId", Integer.valueOf(trackId));
            contentValues.put("folderTitle", folderName);
            contentValues.put("imageUrl", image);
            contentValues.put("downloadId", 0);
            contentValues.put("downloadedBytes", Long.valueOf(0));
            contentValues.put("totalBytes", Long.valueOf(0));
            contentValues.put("time", createdAt);
            contentValues.put("musicTitle", downloadListTitle);
            contentValues.put("downloadTitle", downloadTitle);
            contentValues.put("path", buildMp3Url);
            contentValues.put("quality", valueOf);
            writableDatabase.insert("downloads", null, contentValues);
        }
        musicSearchDatabase.close();
    }

    /**
     * Posts DownloadDoneTask 30 ms later on the Looper of the calling thread, so the caller must
     * be on a thread that has one, such as the main thread.
     */
    public static void scheduleFinish(DownloadBatch batch) {
        new Handler().postDelayed(new DownloadDoneTask(batch), 30);
    }

    public interface DownloadCompleteListener {
        void onComplete();
    }

}

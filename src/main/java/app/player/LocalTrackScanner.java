/*
 * Collects .mp3 files from one named folder under two storage roots into CollectionItem entries
 * and sorts them by the saved sort preference. Any file whose base name is already listed is
 * dropped. scan clears savedTracks and then scans the main external storage root, followed by the
 * public Downloads folder, so a name found in both keeps the first copy. Nothing here fills
 * trackList; callers append to it.
 */
package app.player;

import android.os.Environment;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.model.CollectionItem;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

import player.prefs.TrackPrefs;

import app.ui.SortUtils;

import utils.AppUtils;

public final class LocalTrackScanner {

    public final ArrayList<CollectionItem> savedTracks = new ArrayList<>();
    public final ArrayList<Track> trackList = new ArrayList<>();

    /**
     * Builds the path as root + "/" + the music-folder string resource + "/" + trackDirectory.
     * listFiles returns null when that path is not a readable directory, and scanFiles accepts
     * null by doing nothing.
     */
    public static File[] listTrackFiles(String externalStorage, String trackDirectory) {
        String fileDirectory = externalStorage + "/" + AppUtils.getStringRes(R.string.directorySaveMusic) + "/" + trackDirectory;
        File directory = new File(fileDirectory);
        return directory.listFiles();
    }

    public final void scanFiles(File[] files) {
        if (files != null) {
            for (File file : files) {
                String fileName;
                if (file.isFile()) {
                    fileName = file.getName();
                    Date date = new Date(file.lastModified());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.US);
                    String formattedDate = sdf.format(date);
                    // The extension check ignores case, so "Song.MP3" becomes an item named
                    // "Song", while the item's path keeps the full file path.
                    if (fileName.toLowerCase().endsWith(".mp3")) {
                        String finalFileName = fileName.substring(0, fileName.length() - ".mp3".length());
                        CollectionItem newItem = new CollectionItem(finalFileName, file.getPath(), formattedDate);
                        boolean isDuplicate = false;
                        // Duplicates are matched on the name without its extension only, so the
                        // same title in both folders is kept once.
                        for (CollectionItem savedTrack : savedTracks) {
                            boolean isNameEqual = savedTrack.name.equals(finalFileName);
                            if (isNameEqual) {
                                isDuplicate = true;
                                break;
                            }
                        }
                        if (!isDuplicate) {
                            savedTracks.add(newItem);
                        }
                    }

                }
            }
            String sortBy = TrackPrefs.getMusicSortBy();
            SortUtils.sortList(sortBy, savedTracks);
        }

    }

    public final void scan(final String trackDirectory) {
        savedTracks.clear();
        File[] primaryContents = listTrackFiles(Environment.getExternalStorageDirectory().toString(), trackDirectory);
        scanFiles(primaryContents);
        File[] secondaryContents = listTrackFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), trackDirectory);
        scanFiles(secondaryContents);
    }

}

/*
 * Shared holder reached through a static instance. Its public fields carry a fragment manager,
 * collection items, tracks and two listeners between components; nothing here creates the instance
 * or sets the fields.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.dialogs.DownloadBatch;
import app.model.CollectionItem;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.struct.Track;

public final class NavigationHolder {
    public static NavigationHolder instance;

    public FragmentManager fragmentManager;
    public ArrayList<CollectionItem> items;
    public DownloadBatch.DownloadCompleteListener listener;
    public SyncLyricsActivity.LyricsMarker lyricsListener;
    public ArrayList<Track> tracks;
}

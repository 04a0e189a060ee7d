/*
 * Lets TrackQueue's loaders report a failed load or the refreshed track list.
 */
package app.dialogs;

import java.util.ArrayList;

import net.welretro.android.struct.Track;

public interface TrackQueueListener {
 
	void onLoadFailed();
 
	void onTracksUpdated(ArrayList<Track> paramArrayList);
}

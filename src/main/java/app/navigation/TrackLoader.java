/*
 * Starts playback of a track list at a given index through PlayerController, passing the name
 * getArtistTracks with offset, artist_id and sort_by parameters.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.player.PlayerController;

import net.welretro.android.struct.Track;

public final class TrackLoader {
    public String label;
    public String artistId;
    public int offset;

    public final void loadTracks(int index, FragmentActivity activity, ArrayList<Track> tracks, String artistId, Boolean isEnd) {
        // An index of -1 skips everything, so no controller is created.
        if (index!=-1){
            PlayerController controller = new PlayerController(activity);
            HashMap<String, String> param = new HashMap<>();
            // The offset value comes from this object's field, not from the index argument.
            param.put("offset", String.valueOf(offset));
            param.put("artist_id", artistId);
            param.put("sort_by", "new");

            controller.play(tracks, index, param, "getArtistTracks", isEnd, true, false);
        }
    }
}

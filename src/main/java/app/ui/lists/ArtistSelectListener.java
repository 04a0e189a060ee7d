/*
 * Callback that receives the artist chosen when an artist row is tapped.
 */
package app.ui.lists;

import net.welretro.android.struct.Artist;

public interface ArtistSelectListener {
    void onArtistSelected(Artist artist);
}

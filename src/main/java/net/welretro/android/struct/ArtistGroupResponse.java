package net.welretro.android.struct;

import o4.b_2;

/**
 * Wraps a single ArtistGroup. The getter returns null when the field was never assigned.
 */
public class ArtistGroupResponse {

    @b_2(value = "artist_group")
    private ArtistGroup artistGroup;

    public ArtistGroup getArtistGroup() {
        return artistGroup;
    }
}

package search;

import com.google.gson.annotations.SerializedName;

import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;

/**
 * One entry of a mixed search result ("all"): model_type names the kind, and the object of that
 * kind sits under the key of the same name. A search-history row keeps the object's id, its JSON
 * and the time it was saved in the public fields.
 */
public class SearchItem {
    @SerializedName("model_type")
    private String type;
    @SerializedName("model_type_title")
    private String typeTitle;
    @SerializedName("track")
    private Track track;
    @SerializedName("album")
    private Album album;
    @SerializedName("artist")
    private Artist artist;
    @SerializedName("collection")
    private CollectionSummary collection;

    public transient int objectId;
    public transient long updatedAt;
    public transient String objectJson;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public Track getTrack() {
        return track;
    }

    public Album getAlbum() {
        return album;
    }

    public Artist getArtist() {
        return artist;
    }

    public CollectionSummary getCollection() {
        return collection;
    }
}

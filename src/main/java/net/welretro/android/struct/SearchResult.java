package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import search.SearchItem;

/**
 * Search results: a mixed list of all items plus lists by kind.
 */
public final class SearchResult
{
    /**
     * Each typed list is null, not empty, when its key is absent.
     */
    @SerializedName("tracks")
    private ArrayList<Track> tracks;

    @SerializedName("collections")
    private ArrayList<CollectionSummary> collections;

    @SerializedName("artists")
    private ArrayList<Artist> artists;

    @SerializedName("albums")
    private ArrayList<Album> albums;

    /** Mixed list of all result items. */
    @SerializedName("all")
    ArrayList<SearchItem> all;

    /** {@code true} when no further pages are available. */
    @SerializedName("end")
    boolean end;


    public ArrayList<Album> getAlbums()
    {
        return albums;
    } // getAlbums()


    public ArrayList<Artist> getArtists()
    {
        return artists;
    } // getArtists()


    public ArrayList<CollectionSummary> getCollections()
    {
        return collections;
    } // getCollections()


    /**
     * Null when the response omits "all".
     */
    public ArrayList<SearchItem> getAll()
    {
        return all;
    } // getAll()


    public ArrayList<Track> getTracks()
    {
        return tracks;
    } // getTracks()


    /**
     * Reads false when "end" is missing.
     */
    public boolean isEnd()
    {
        return end;
    } // isEnd()

} // SearchResult

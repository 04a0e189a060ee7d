package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of collections.
 */
public final class CollectionsPage
{
    /** Collections in this page of results. */
    @SerializedName("collections")
    private ArrayList<CollectionSummary> collections;

    /** {@code true} when this is the last page. */
    @SerializedName("end")
    private boolean end;

    /**
     * Null, not empty, when "collections" is missing from the page.
     */
    public ArrayList<CollectionSummary> getCollections()
    {
        return collections;
    } // getCollections()

    /**
     * Reads false when "end" is absent, so a missing flag looks like more pages.
     */
    public boolean isEnd()
    {
        return end;
    } // isEnd()

} // CollectionsPage

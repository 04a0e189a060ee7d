package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope around a single {@link CollectionSummary}.
 */
public final class CollectionResponse
{
    @SerializedName("collection")
    private CollectionSummary collection;


    /**
     * Null when the response carries no "collection" object.
     */
    public CollectionSummary getCollection()
    {
        return collection;
    } // getCollection()

} // CollectionResponse

package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope around a single {@link Collection}.
 */
public final class CollectionResponse
{
    @SerializedName("collection")
    private Collection collection;


    /**
     * Null when the response carries no "collection" object.
     */
    public Collection getCollection()
    {
        return collection;
    } // getCollection()

} // CollectionResponse

/*
 * Gson model of the home collections payload: two CollectionCategory lists under foreign and
 * persian, one special category, and a list of CollectionSection. The class is read-only.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetHomeCollectionResponse {

    @SerializedName("foreign")
    private ArrayList<CollectionCategory> foreign;
    @SerializedName("persian")
    private ArrayList<CollectionCategory> persian;
    @SerializedName("special")
    private CollectionCategory special;
    @SerializedName("collection_sections")
    private ArrayList<CollectionSection> collectionSections;

    public ArrayList<CollectionCategory> getForeign() {
        return foreign;
    }

    public ArrayList<CollectionCategory> getPersian() {
        return persian;
    }

    /**
     * Returns the list parsed from the collection_sections key.
     */
    public ArrayList<CollectionSection> getPlaylistSections() {
        return collectionSections;
    }

    public CollectionCategory getSpecial() {
        return special;
    }
}

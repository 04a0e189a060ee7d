/*
 * One home row of Collection entries with its CollectionItemsMetaData, both filled by Gson.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeCollectionItem {
    @SerializedName("collections")
    private ArrayList<Collection> collections;

    @SerializedName("collection_items_meta_data")
    private CollectionItemsMetaData collectionItemsMetaData ;

    /**
     * The getter name is singular, but it returns the field read from collection_items_meta_data.
     */
    public CollectionItemsMetaData getCollectionItemMetaData() {
        return collectionItemsMetaData;
    }
    public ArrayList<Collection> getCollections() {
        return collections;
    }

}

/*
 * Pairs a CollectionItemsMetaData from "collection_items_meta_data" with its list of Collection
 * items from "collections". Gson fills both, and they are exposed only through getters.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CollectionGroupItem {


    @SerializedName("collection_items_meta_data")
    CollectionItemsMetaData collectionItemsMetaData;

    @SerializedName("collections")
    ArrayList<Collection> collections;


    public CollectionItemsMetaData getCollectionItemMetaData() {
        return collectionItemsMetaData;
    }

    public ArrayList<Collection> getCollections() {
        return collections;
    }
}

package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

public class CollectionGroupItem {


    /**
     * Package-private fields, so code in this package can assign them directly.
     */
    @b_2("collection_items_meta_data")
    CollectionItemsMetaData collectionItemsMetaData;

    @b_2("collections")
    ArrayList<Collection> collections;


    /**
     * The getter name is singular while the field name is plural.
     */
    public CollectionItemsMetaData getCollectionItemMetaData() {
        return collectionItemsMetaData;
    }

    public ArrayList<Collection> getCollections() {
        return collections;
    }
}

package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

public class HomeCollectionItem {
    @b_2("collections")
    private ArrayList<Collection> collections;

    @b_2("collection_items_meta_data")
    private CollectionItemsMetaData collectionItemsMetaData ;

    /**
     * The getter name is singular ItemMetaData, while the field and type are ItemsMetaData.
     */
    public CollectionItemsMetaData getCollectionItemMetaData() {
        return collectionItemsMetaData;
    }
    public ArrayList<Collection> getCollections() {
        return collections;
    }

}

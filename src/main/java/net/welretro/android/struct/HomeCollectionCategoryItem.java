package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

public class HomeCollectionCategoryItem {
    /**
     * The field is named collectionChildren while the key is collection_categories. The getter
     * follows the field.
     */
    @b_2("collection_categories")
    private ArrayList<CollectionCategory> collectionChildren ;

    @b_2("collection_category_items_meta_data")
    private CollectionCategoryItemsMetaData collectionCategoryItemsMetaData ;

    public CollectionCategoryItemsMetaData getCollectionCategoryItemsMetaData() {
        return collectionCategoryItemsMetaData;
    }

    public ArrayList<CollectionCategory> getCollectionChildren() {
        return collectionChildren;
    }

}

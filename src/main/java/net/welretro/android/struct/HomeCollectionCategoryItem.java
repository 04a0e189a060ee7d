/*
 * One home row of CollectionCategory entries and their shared CollectionCategoryItemsMetaData,
 * filled by Gson.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeCollectionCategoryItem {
    /**
     * The field is named collectionChildren but reads the collection_categories key, and its
     * getter keeps the field's name.
     */
    @SerializedName("collection_categories")
    private ArrayList<CollectionCategory> collectionChildren ;

    @SerializedName("collection_category_items_meta_data")
    private CollectionCategoryItemsMetaData collectionCategoryItemsMetaData ;

    public CollectionCategoryItemsMetaData getCollectionCategoryItemsMetaData() {
        return collectionCategoryItemsMetaData;
    }

    public ArrayList<CollectionCategory> getCollectionChildren() {
        return collectionChildren;
    }

}

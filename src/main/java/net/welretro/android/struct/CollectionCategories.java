package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model whose items are CategoryItem and whose header is MenuItem. Both are null when their keys
 * are absent.
 */
public final class CollectionCategories {
    @SerializedName("collection_categories")
    private ArrayList<CategoryItem> collectionCategories;

    @SerializedName("collection_category_items_meta_data")
    private MenuItem collectionCategoryItemsMetaData;

    public final MenuItem getCollectionCategoryItemsMetaData() {
        return this.collectionCategoryItemsMetaData;
    }

    public final ArrayList<CategoryItem> getCollectionCategories() {
        return this.collectionCategories;
    }
}

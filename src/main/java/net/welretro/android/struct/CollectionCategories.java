package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model whose items are TrackItem and whose header is MenuItem. Both are null when their keys
 * are absent.
 */
public final class CollectionCategories {
    @SerializedName("collection_categories")
    private ArrayList<TrackItem> collectionCategories;

    @SerializedName("collection_category_items_meta_data")
    private MenuItem collectionCategoryItemsMetaData;

    public final MenuItem getCollectionCategoryItemsMetaData() {
        return this.collectionCategoryItemsMetaData;
    }

    public final ArrayList<TrackItem> getCollectionCategories() {
        return this.collectionCategories;
    }
}

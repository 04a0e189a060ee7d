/*
 * Gson wrapper for a single CollectionCategory under collection_category. The field is null when
 * the key is absent, and it can be replaced through the setter.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetCollectionCategoryResponse {
    @SerializedName("collection_category")
    private CollectionCategory collectionCategory;

    public CollectionCategory getCollectionCategory() {
        return collectionCategory;
    }

    public void setCollectionCategory(CollectionCategory collectionCategory) {
        this.collectionCategory = collectionCategory;
    }
}

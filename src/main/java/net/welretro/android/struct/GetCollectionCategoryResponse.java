package net.welretro.android.struct;

import json.JsonField;

/**
 * Wraps the single collection_category object of the response. The setter replaces it entirely.
 */
public class GetCollectionCategoryResponse {
    @JsonField("collection_category")
    private CollectionCategory collectionCategory;

    public CollectionCategory getCollectionCategory() {
        return collectionCategory;
    }

    public void setCollectionCategory(CollectionCategory collectionCategory) {
        this.collectionCategory = collectionCategory;
    }
}

/*
 * Gson target for a collections response holding the collections list and a metadata object; only
 * the list is exposed, and it is null when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CollectionsResponse {
   @SerializedName("collection_items_meta_data")
   private CollectionItemsMetaData collectionItemsMetaData;
   @SerializedName("collections")
   private ArrayList<CollectionSummary> collections;

   public ArrayList<CollectionSummary> getCollections() {
      return this.collections;
   }
}

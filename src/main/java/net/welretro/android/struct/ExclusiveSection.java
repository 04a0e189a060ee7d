/*
 * Gson target for a section made of a promo banner, a list of tracks and their metadata;
 * read-only, and a missing key leaves its getter returning null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ExclusiveSection {
   @SerializedName("banner")
   private PromoBanner banner;
   @SerializedName("exclusive_track_items_meta_data")
   private ExclusiveTrackItemsMetaData exclusiveTrackItemsMetaData;
   @SerializedName("tracks")
   private ArrayList<Track> tracks;

   public PromoBanner getBanner() {
      return this.banner;
   }

   public ExclusiveTrackItemsMetaData getExclusiveTrackItemsMetaData() {
      return this.exclusiveTrackItemsMetaData;
   }

   public ArrayList<Track> getTracks() {
      return this.tracks;
   }
}

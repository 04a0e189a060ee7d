/*
 * Wraps the general_collections JSON array as a list of Collection2 items; null when the key is
 * absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GeneralCollections {
   @SerializedName("general_collections")
   private ArrayList<Collection2> generalCollections;

   public ArrayList<Collection2> getGeneralCollections() {
      return this.generalCollections;
   }
}

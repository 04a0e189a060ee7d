/*
 * Gson-mapped enable flag and float weight, read-only after parsing; a missing key leaves false or
 * 0.0.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class AbTestWeight {
   @SerializedName("enable")
   private boolean enable;
   @SerializedName("weight")
   private float weight;

   public float getWeight() {
       return this.weight;
   }

   public boolean getEnable() {
      return this.enable;
   }
}

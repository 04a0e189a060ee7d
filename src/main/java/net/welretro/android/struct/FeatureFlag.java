/*
 * Pairs a feature name with a show_on_top flag, filled by Gson or through its setters.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class FeatureFlag {
   @SerializedName("feature")
   private String feature;
   /**
    * False when the key is missing from the JSON.
    */
   @SerializedName("show_on_top")
   private boolean showOnTop;

   public String getFeature() {
      return this.feature;
   }

   public boolean getShowOnTop() {
      return this.showOnTop;
   }

   public void setFeature(String feature) {
      this.feature = feature;
   }

   public void setShowOnTop(boolean showOnTop) {
      this.showOnTop = showOnTop;
   }
}

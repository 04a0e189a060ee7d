/*
 * Holds banner display settings that Gson reads from background_image, banner_height_relation and
 * banner_placeholder, with setters so code can also fill or change them after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public final class BannerStyle2 {
   @SerializedName("background_image")
   private String backgroundImage;
   @SerializedName("banner_height_relation")
   private float bannerHeightRelation;
   @SerializedName("banner_placeholder")
   private boolean bannerPlaceholder;

   public String getBackgroundImage() {
       // The stored value goes through AppUtils.ensureValidUrl on every call, so callers get that
       // result while the setter still stores the raw string.
       return AppUtils.ensureValidUrl(this.backgroundImage);
   }

   public float getBannerHeightRelation() {
      return this.bannerHeightRelation;
   }

   public boolean getBannerPlaceholder() {
      return this.bannerPlaceholder;
   }

   public void setBackgroundImage(String backgroundImage) {
      this.backgroundImage = backgroundImage;
   }

   public void setBannerHeightRelation(float bannerHeightRelation) {
      this.bannerHeightRelation = bannerHeightRelation;
   }

   public void setBannerPlaceholder(boolean bannerPlaceholder) {
      this.bannerPlaceholder = bannerPlaceholder;
   }
}

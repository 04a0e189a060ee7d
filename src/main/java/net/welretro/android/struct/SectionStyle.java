/*
 * Read-only section layout settings mapped by Gson: title and show-more text with their color
 * strings, an icon, an AppAction, and track language, type and URL values.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class SectionStyle {
   @SerializedName("action")
   private AppAction action;
   @SerializedName("icon")
   private String icon;
   @SerializedName("show_more")
   private boolean showMore;
   @SerializedName("show_more_color")
   private String showMoreColor;
   @SerializedName("show_more_text")
   private String showMoreText;
   @SerializedName("style")
   private String style;
   @SerializedName("title")
   private String title;
   @SerializedName("title_color")
   private String titleColor;
   @SerializedName("tracks_language")
   private String tracksLanguage;
   @SerializedName("tracks_type")
   private String tracksType;
   @SerializedName("tracks_url")
   private String tracksUrl;
   @SerializedName("type")
   private String type;

   /**
    * Null when the JSON has no action key, so callers need to check before using it.
    */
   public AppAction getAction() {
      return this.action;
   }

   public String getIcon() {
      return this.icon;
   }

   /**
    * Color values are kept as the raw strings from JSON; no color parsing happens here.
    */
   public String getShowMoreColor() {
      return this.showMoreColor;
   }

   public String getShowMoreText() {
      return this.showMoreText;
   }

   public String getTitle() {
      return this.title;
   }

   public String getTitleColor() {
      return this.titleColor;
   }

   public String getTracksLanguage() {
      return this.tracksLanguage;
   }

   public String getTracksType() {
      return this.tracksType;
   }

   /**
    * Returned as is, without the AppUtils.ensureValidUrl step that the banner image getters apply.
    */
   public String getTracksUrl() {
      return this.tracksUrl;
   }
}

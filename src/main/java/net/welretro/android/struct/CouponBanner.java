/*
 * Coupon banner data, filled by Gson from JSON or set by hand, that can also travel through a
 * Parcel. The four strings go first and the nested AppAction last, and the Parcel constructor must
 * read them in that same order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CouponBanner implements Parcelable {
    /**
     * Creator Android uses to rebuild instances; createFromParcel defers to the Parcel
     * constructor.
     */
    public static final Creator<CouponBanner> CREATOR = new Creator() {
      public CouponBanner createFromParcel(Parcel parcel) {
         return new CouponBanner(parcel);
      }

      public CouponBanner[] newArray(int size) {
         return new CouponBanner[size];
      }
   };
   @SerializedName("app_action")
   private AppAction appAction;
   @SerializedName("buy_button_title")
   private String buyButtonTitle;
   @SerializedName("coupon")
   private String coupon;
   @SerializedName("icon")
   private String icon;
   @SerializedName("text")
   private String text;

   public CouponBanner() {
   }

   public CouponBanner(Parcel parcel) {
      this.coupon = parcel.readString();
      this.icon = parcel.readString();
      this.text = parcel.readString();
      this.buyButtonTitle = parcel.readString();
      // The AppAction class loader is passed so the nested Parcelable can be rebuilt; a null
      // action written by writeToParcel comes back as null.
      this.appAction = (AppAction)parcel.readParcelable(AppAction.class.getClassLoader());
   }

   public int describeContents() {
      return 0;
   }

   public AppAction getAppAction() {
      return this.appAction;
   }

   public String getBuyButtonTitle() {
      return this.buyButtonTitle;
   }

   public String getCoupon() {
      return this.coupon;
   }

   public String getIcon() {
      return this.icon;
   }

   public String getText() {
      return this.text;
   }

   public void setAppAction(AppAction appAction) {
      this.appAction = appAction;
   }

   public void setBuyButtonTitle(String buyButtonTitle) {
      this.buyButtonTitle = buyButtonTitle;
   }

   public void setCoupon(String coupon) {
      this.coupon = coupon;
   }

   public void setIcon(String icon) {
      this.icon = icon;
   }

   public void setText(String text) {
      this.text = text;
   }

   /**
    * This order fixes the parcel layout: coupon, icon, text, buyButtonTitle, then appAction with
    * the same flags; any change must be mirrored in the Parcel constructor.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.coupon);
      parcel.writeString(this.icon);
      parcel.writeString(this.text);
      parcel.writeString(this.buyButtonTitle);
      parcel.writeParcelable(this.appAction, flags);
   }
}

/*
 * Promo banner with an id, image, type, a send-request flag and a nested AppAction, filled by Gson
 * and able to cross a Parcel. Both image getters route the raw value through
 * AppUtils.ensureValidUrl, and the Parcel constructor must read fields in the order writeToParcel
 * writes them.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public final class PromoBanner implements Parcelable {
    public static final Creator<PromoBanner> CREATOR = new Creator() {
      public PromoBanner createFromParcel(Parcel parcel) {
         return new PromoBanner(parcel);
      }

      public PromoBanner[] newArray(int size) {
         return new PromoBanner[size];
      }
   };
   @SerializedName("action")
   private AppAction action;
   @SerializedName("id")
   private int id;
   @SerializedName("image")
   private String image;
   @SerializedName("should_send_request")
   private boolean shouldSendRequest;
   @SerializedName("type")
   private String type;

   public PromoBanner() {
   }

   public PromoBanner(Parcel parcel) {
      this.id = parcel.readInt();
      this.image = parcel.readString();
      this.type = parcel.readString();
      boolean sendRequest;
      // The flag travels as one byte; any nonzero byte reads as true, so the 1 written for true
      // round-trips and a 0 gives false.
      if(parcel.readByte() != 0) {
         sendRequest = true;
      } else {
         sendRequest = false;
      }

      this.shouldSendRequest = sendRequest;
      this.action = (AppAction)parcel.readParcelable(AppAction.class.getClassLoader());
   }

   public int describeContents() {
      return 0;
   }

   public AppAction getAction() {
      return this.action;
   }

   public int getId() {
      return this.id;
   }

   public String getImage() {
      return AppUtils.ensureValidUrl(this.image);
   }

   /**
    * Alias for getImage, so both names return the same value after the ensureValidUrl step.
    */
   public String getImageUrl() {
      return getImage();
   }

   public String getType() {
      return this.type;
   }

   public boolean getShouldSendRequest() {
      return this.shouldSendRequest;
   }

   /**
    * Same field as getShouldSendRequest under a second name.
    */
   public boolean shouldSendRequest() {
      return this.shouldSendRequest;
   }

   public void setAction(AppAction action) {
      this.action = action;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setImage(String image) {
      this.image = image;
   }

   public void setShouldSendRequest(boolean shouldSendRequest) {
      this.shouldSendRequest = shouldSendRequest;
   }

   public void setType(String type) {
      this.type = type;
   }

   /**
    * Layout: int id, image, type, the flag as byte 1 or 0, then action; this sequence is exactly
    * what the Parcel constructor expects.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.image);
      parcel.writeString(this.type);
      parcel.writeByte((byte)(this.shouldSendRequest?1:0));
      parcel.writeParcelable(this.action, flags);
   }
}

/*
 * Support category with an id, a title, two flags and a list of FaqItem, filled by Gson and
 * passable through a Parcel. The Parcel carries only id, title, isOther and directTicket, in that
 * order, so after unparceling faqs stays null.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SupportCategory implements Parcelable {
   public static final Creator<SupportCategory> CREATOR = new Creator() {
      public SupportCategory createFromParcel(Parcel parcel) {
         return new SupportCategory(parcel);
      }

      public SupportCategory[] newArray(int size) {
         return new SupportCategory[size];
      }
   };
   @SerializedName("direct_ticket")
   private boolean directTicket;
   @SerializedName("faqs")
   private List<FaqItem> faqs;
   @SerializedName("id")
   private int id;
   @SerializedName("is_other")
   private boolean isOther;
   @SerializedName("title")
   private String title;

   /**
    * With no no-arg constructor, Gson creates instances without running any constructor, so this
    * one runs only when unparceling.
    */
   public SupportCategory(Parcel parcel) {
      this.id = parcel.readInt();
      this.title = parcel.readString();
      boolean flag;
      // One flag variable is reused: the first byte sets isOther and the second sets directTicket,
      // each true for any nonzero value.
      if(parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.isOther = flag;
      if(parcel.readByte() != 0) {
         flag = true;
      } else {
         flag = false;
      }

      this.directTicket = flag;
   }

   public int describeContents() {
      return 0;
   }

   public List<FaqItem> getFaqs() {
      return this.faqs;
   }

   public int getId() {
      return this.id;
   }

   public String getTitle() {
      return this.title;
   }

   public boolean getDirectTicket() {
      return this.directTicket;
   }

   public boolean getIsOther() {
      return this.isOther;
   }

   /**
    * The two booleans go out as bytes 1 or 0, isOther before directTicket, matching the read order
    * in the Parcel constructor.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.title);
      parcel.writeByte((byte)(this.isOther?1:0));
      parcel.writeByte((byte)(this.directTicket?1:0));
   }
}

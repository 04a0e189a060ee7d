/*
 * Collection entry with an id, a title and two image strings, filled by Gson from JSON and
 * passable between Android components as a Parcelable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Collection2 implements Parcelable {
   /**
    * Parcel factory: createFromParcel rebuilds through the Parcel constructor, and newArray
    * returns an array of nulls of the requested size.
    */
   public static final Creator<Collection2> CREATOR = new Creator() {
      public Collection2 createFromParcel(Parcel parcel) {
         return new Collection2(parcel);
      }

      public Collection2[] newArray(int size) {
         return new Collection2[size];
      }
   };
   @SerializedName("id")
   private int id;
   @SerializedName("image")
   private String image;
   @SerializedName("image_large")
   private String imageLarge;
   @SerializedName("title")
   private String title;

   public Collection2() {
   }

   /**
    * Reads in the exact order writeToParcel writes: int id, then title, image and imageLarge;
    * swapping two string reads would silently mix those fields up.
    */
   public Collection2(Parcel parcel) {
      this.id = parcel.readInt();
      this.title = parcel.readString();
      this.image = parcel.readString();
      this.imageLarge = parcel.readString();
   }

   public int describeContents() {
      return 0;
   }

   public int getId() {
      return this.id;
   }

   public String getImage() {
      return this.image;
   }

   public String getTitle() {
      return this.title;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.image);
      parcel.writeString(this.imageLarge);
   }
}

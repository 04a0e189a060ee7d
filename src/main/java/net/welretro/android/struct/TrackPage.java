/*
 * One page of CategoryItem results plus an end flag, filled by Gson or rebuilt from a Parcel; the
 * list is written first and the flag byte second.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TrackPage implements Parcelable {
   public static final Creator<TrackPage> CREATOR = new Creator() {
      public TrackPage createFromParcel(Parcel parcel) {
         return new TrackPage(parcel);
      }

      public TrackPage[] newArray(int size) {
         return new TrackPage[size];
      }
   };
   @SerializedName("data")
   private ArrayList<CategoryItem> data;
   @SerializedName("end")
   private boolean end;

   public TrackPage(Parcel parcel) {
      // Counterpart of writeTypedList: a null list written there as length -1 comes back as null
      // here, and each element is rebuilt with CategoryItem.CREATOR.
      this.data = parcel.createTypedArrayList(CategoryItem.CREATOR);
      boolean isEnd;
      if(parcel.readByte() != 0) {
         isEnd = true;
      } else {
         isEnd = false;
      }

      this.end = isEnd;
   }

   public int describeContents() {
      return 0;
   }

   public ArrayList<CategoryItem> getData() {
      return this.data;
   }

   public boolean getEnd() {
      return this.end;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // The flag byte follows the list; for example, end true is written as 1 and read back as
      // true.
      parcel.writeTypedList(this.data);
      parcel.writeByte((byte)(this.end?1:0));
   }

   /** The end flag under the name the category screens read. */
   public boolean isEnd() {
      return this.end;
   }
}

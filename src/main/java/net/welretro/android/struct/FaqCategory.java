/*
 * Gson model of a FAQ category that holds its Faq entries, and it is also Parcelable. The parcel
 * carries the id, the title and the two flags, so an instance rebuilt from a Parcel has faqs null.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqCategory implements Parcelable {
    public static final Creator<FaqCategory> CREATOR = new Creator<FaqCategory>() {
        @Override
        public FaqCategory createFromParcel(Parcel in) {
            return new FaqCategory(in);
        }

        @Override
        public FaqCategory[] newArray(int size) {
            return new FaqCategory[size];
        }
    };

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("is_other")
    private boolean isOther;
    @SerializedName("direct_ticket")
    private boolean directTicket;
    @SerializedName("faqs")
    private List<Faq> faqs;

    /**
     * Reads the int id and the string title, then one byte per boolean, in the same order
     * writeToParcel writes them. Any nonzero byte counts as true.
     */
    public FaqCategory(Parcel in) {
        id = in.readInt();
        title = in.readString();
        isOther = in.readByte() != 0;
        directTicket = in.readByte() != 0;
    }

    public List<Faq> getFaqs() {
        return faqs;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDirectTicket() {
        return directTicket;
    }

    public boolean isOther() {
        return isOther;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // Each boolean goes out as byte 1 or 0 because the constructor reads it back as a byte
        // compared with 0.
        dest.writeByte((byte) (isOther ? 1 : 0));
        dest.writeByte((byte) (directTicket ? 1 : 0));
    }
}

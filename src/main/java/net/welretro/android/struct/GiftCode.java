/*
 * Gift code record parsed from JSON by Gson and passed between Android components as a Parcelable.
 * Every field is final and is set only by Gson or the Parcel constructor; nothing in this class
 * changes a field afterwards. The nested status badge and share text are themselves Parcelable, so
 * they are written with writeParcelable and read back using their own class loaders. The Parcel
 * constructor must follow the exact order of writeToParcel: id, paidAt, usedAt, code, status,
 * name, description, used, planTitle, shareText.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GiftCode implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("paid_at")
    private final String paidAt;

    @SerializedName("used_at")
    private final String usedAt;

    @SerializedName("code")
    private final String code;

    @SerializedName("status")
    private final Badge status;

    @SerializedName("name")
    private final String name;

    @SerializedName("description")
    private final String description;

    @SerializedName("is_used")
    private final boolean used;

    @SerializedName("plan_title")
    private final String planTitle;

    @SerializedName("share_text")
    private final DescriptionTitle shareText;

    public GiftCode(Parcel in) {
        id = in.readInt();
        paidAt = in.readString();
        usedAt = in.readString();
        code = in.readString();
        // Rebuilding a nested Parcelable needs a class loader. Badge's own loader is passed so
        // that the badge class can be found.
        status = in.readParcelable(Badge.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        // The used flag comes back from a single byte, and any nonzero value means true.
        used = in.readByte() != 0;
        planTitle = in.readString();
        shareText = in.readParcelable(DescriptionTitle.class.getClassLoader());
    }

    public static final Creator<GiftCode> CREATOR = new Creator<GiftCode>() {
        @Override
        public GiftCode createFromParcel(Parcel in) {
            return new GiftCode(in);
        }

        @Override
        public GiftCode[] newArray(int size) {
            return new GiftCode[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPaidAt() {
        return paidAt;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public DescriptionTitle getShareText() {
        return shareText;
    }

    public Badge getStatus() {
        return status;
    }

    public boolean isUsed() {
        return used;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(paidAt);
        parcel.writeString(usedAt);
        parcel.writeString(code);
        // Passing the same flags on lets the nested objects see the write context.
        parcel.writeParcelable(status, i);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeByte((byte) (used ? 1 : 0));
        parcel.writeString(planTitle);
        parcel.writeParcelable(shareText, i);
    }
}

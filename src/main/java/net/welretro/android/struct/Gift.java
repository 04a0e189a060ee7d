/*
 * One gift record: Gson fills its final fields from JSON, and the Parcelable side lets a Gift
 * cross Android component boundaries. writeToParcel and the Parcel constructor walk the same ten
 * fields in the same order, so a change to one must be made in the other as well, or every later
 * field is read from the wrong bytes. The nested GiftStatus and ShareText objects travel as
 * Parcelables of their own inside the same parcel.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gift implements Parcelable {

    @SerializedName("id")
    private final int id;

    @SerializedName("paid_at")
    private final String paidAt;

    @SerializedName("used_at")
    private final String usedAt;

    @SerializedName("code")
    private final String code;
    @SerializedName("status")
    private final GiftStatus status;
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private final String description;
    /**
     * is_used is a separate boolean from used_at, and this class does not tie one to the other.
     */
    @SerializedName("is_used")
    private final boolean isUsed;
    @SerializedName("plan_title")
    private final String planTitle;

    @SerializedName("share_text")
    private final ShareText shareText;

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

    public String getPaidAt() {
        return paidAt;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public ShareText getShareText() {
        return shareText;
    }

    public GiftStatus getStatus() {
        return status;
    }

    public String getUsedAt() {
        return usedAt;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * Each read must match the write at the same position in writeToParcel; swapping, for example,
     * name and description in only one place would quietly swap their values.
     */
    public Gift(Parcel in) {
        id = in.readInt();
        paidAt = in.readString();
        usedAt = in.readString();
        code = in.readString();
        // Passing GiftStatus's class loader lets Parcel find that type's CREATOR; a status written
        // as null reads back as null.
        status = in.readParcelable(GiftStatus.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        // The boolean travels as a byte: 1 is written for true, and any nonzero byte is read as
        // true.
        isUsed = in.readByte() != 0;
        planTitle = in.readString();
        // Read last because writeToParcel writes shareText last; it uses ShareText's own class
        // loader for the same reason as status.
        shareText = in.readParcelable(ShareText.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(paidAt);
        dest.writeString(usedAt);
        dest.writeString(code);
        dest.writeParcelable(status, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeByte((byte) (isUsed ? 1 : 0));
        dest.writeString(planTitle);
        dest.writeParcelable(shareText, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel in) {
            return new Gift(in);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}

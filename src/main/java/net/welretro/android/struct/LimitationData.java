/*
 * Carries one limit setting that Gson parses and that can move between Android components as a
 * Parcelable or through Java serialization. The Parcel constructor reads the ten fields in exactly
 * the order writeToParcel writes them, so adding, removing or moving a field means changing both
 * methods the same way; otherwise every later value is read from the wrong bytes. Booleans travel
 * as single bytes, strings as nullable parcel strings and limit as an int.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LimitationData implements Parcelable, Serializable {
    @SerializedName("enable")
    private boolean enable;
    /**
     * Parsed from local_enable, but setLocalEnable can overwrite it; it is parceled as its own
     * byte right after enable.
     */
    @SerializedName("local_enable")
    private boolean localEnable;
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Primitive int, so it is 0 when the limit key is missing.
     */
    @SerializedName("limit")
    private int limit;
    @SerializedName("message")
    private String message;
    @SerializedName("title")
    private String title;
    @SerializedName("before_hit_limit_message")
    private String beforeHitLimitMessage;
    @SerializedName("after_hit_limit_message")
    private String afterHitLimitMessage;
    @SerializedName("dialog_message")
    private String dialogMessage;
    @SerializedName("is_premium")
    private boolean isPremium;

    public boolean isEnable() {
        return enable;
    }

    public int getLimit() {
        return limit;
    }

    public String getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getBeforeHitLimitMessage() {
        return beforeHitLimitMessage;
    }

    public String getAfterHitLimitMessage() {
        return afterHitLimitMessage;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBeforeHitLimitMessage(String beforeHitLimitMessage) {
        this.beforeHitLimitMessage = beforeHitLimitMessage;
    }

    public void setAfterHitLimitMessage(String afterHitLimitMessage) {
        this.afterHitLimitMessage = afterHitLimitMessage;
    }

    public boolean isLocalEnable() {
        return localEnable;
    }

    public void setLocalEnable(boolean localEnable) {
        this.localEnable = localEnable;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }

    /**
     * Reads enable, localEnable, subtitle, limit, message, title, the before and after messages,
     * dialogMessage and isPremium, matching writeToParcel; a boolean comes back true for any
     * nonzero byte.
     */
    public LimitationData(Parcel in) {
        enable = in.readByte() != 0;
        localEnable = in.readByte() != 0;
        subtitle = in.readString();
        limit = in.readInt();
        message = in.readString();
        title = in.readString();
        beforeHitLimitMessage = in.readString();
        afterHitLimitMessage = in.readString();
        dialogMessage = in.readString();
        isPremium = in.readByte() != 0;
    }

    /**
     * 0 reports that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as byte 1 or 0; for example enable true and localEnable false write
        // 1 then 0, which the constructor turns back into true and false.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (localEnable ? 1 : 0));
        // A null string is written as null and read back as null by readString, so missing
        // messages survive the round trip.
        dest.writeString(subtitle);
        dest.writeInt(limit);
        dest.writeString(message);
        dest.writeString(title);
        dest.writeString(beforeHitLimitMessage);
        dest.writeString(afterHitLimitMessage);
        dest.writeString(dialogMessage);
        dest.writeByte((byte) (isPremium ? 1 : 0));
    }

    /**
     * Android reads this static CREATOR to rebuild instances; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<LimitationData> CREATOR = new Parcelable.Creator<LimitationData>() {
        @Override
        public LimitationData createFromParcel(Parcel in) {
            return new LimitationData(in);
        }

        @Override
        public LimitationData[] newArray(int size) {
            return new LimitationData[size];
        }
    };
}

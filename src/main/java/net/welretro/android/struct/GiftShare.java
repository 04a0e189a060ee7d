/*
 * Gift-share content: an image URL, a header and a DescriptionTitle block, deserialized from JSON
 * or rebuilt from a Parcel, and also Serializable. Its fields are final and assigned here only in
 * the Parcel constructor, and every getter is marked nullable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GiftShare implements Parcelable, Serializable {

    public static final Creator<GiftShare> CREATOR = new Creator<GiftShare>() {
        @Override
        public GiftShare createFromParcel(Parcel parcel) {
            return new GiftShare(parcel);
        }

        @Override
        public GiftShare[] newArray(int i) {
            return new GiftShare[i];
        }
    };

    /**
     * Read order imageUrl, header, giftShareText must stay identical to writeToParcel, and it
     * differs from the field declaration order below.
     */
    public GiftShare(@NonNull Parcel parcel) {
        imageUrl = parcel.readString();
        header = parcel.readString();
        giftShareText = parcel.readParcelable(DescriptionTitle.class.getClassLoader());
    }

    @SerializedName("gift_share_text")
    private final DescriptionTitle giftShareText;

    @SerializedName("header")
    private final String header;

    @SerializedName("image_url")
    private final String imageUrl;

    public final @Nullable DescriptionTitle getGiftShareText() {
        return giftShareText;
    }

    public final @Nullable String getHeader() {
        return header;
    }

    public final @Nullable String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(header);
        // The nested block is written with the same flags passed in.
        dest.writeParcelable(giftShareText, flags);
    }
}

/*
 * Holds banner display settings that Gson parses and that can be carried through a Parcel. The two
 * boxed fields may be null, so each is written as a presence byte followed by its value only when
 * present, and the constructor reads that byte first to learn whether a value follows. Write order
 * and read order must match exactly.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MainBannerMetaData implements Parcelable {

    @SerializedName("has_background")
    private boolean has_background;

    /**
     * Float rather than float, so an absent key stays null instead of becoming 0.
     */
    @SerializedName("height_relation")
    private Float heightRelation;

    @SerializedName("banner_placeholder")
    private boolean bannerPlaceholder;

    @SerializedName("auto_slide_time")
    private Integer autoSlideTime;

    public boolean hasBackground() {
        return has_background;
    }

    public Float getHeightRelation() {
        return heightRelation;
    }

    public boolean hasBannerPlaceholder() {
        return bannerPlaceholder;
    }

    public Integer getAutoSlideTime() {
        return autoSlideTime;
    }

    public MainBannerMetaData(Parcel in) {
        has_background = in.readByte() != 0;
        // A presence byte of 0 means the writer saw null and wrote no float; reading a float
        // anyway would consume the next field's bytes.
        if (in.readByte() == 0) {
            heightRelation = null;
        } else {
            heightRelation = in.readFloat();
        }
        bannerPlaceholder = in.readByte() != 0;
        if (in.readByte() == 0) {
            autoSlideTime = null;
        } else {
            autoSlideTime = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (has_background ? 1 : 0));
        // With heightRelation 1.5 and autoSlideTime null, the parcel holds the background byte, 1,
        // 1.5f, the placeholder byte, then 0.
        if (heightRelation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(heightRelation);
        }
        dest.writeByte((byte) (bannerPlaceholder ? 1 : 0));
        if (autoSlideTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(autoSlideTime);
        }
    }

    public static final Parcelable.Creator<MainBannerMetaData> CREATOR = new Parcelable.Creator<MainBannerMetaData>() {
        @Override
        public MainBannerMetaData createFromParcel(Parcel in) {
            return new MainBannerMetaData(in);
        }

        @Override
        public MainBannerMetaData[] newArray(int size) {
            return new MainBannerMetaData[size];
        }
    };
}

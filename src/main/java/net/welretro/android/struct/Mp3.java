/*
 * One audio entry, mapped by Gson from JSON and passed between components as a Parcelable. The
 * Parcel constructor and writeToParcel share one field order. getName resolves the stored name on
 * every call: a valid URL is returned as is, and anything else goes through
 * MyApplication.buildApiUrl with two fixed string arguments.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import net.welretro.android.main.MyApplication;

import com.google.gson.annotations.SerializedName;

public class Mp3 implements Parcelable, Cloneable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("track_id")
    private int trackId;
    @SerializedName("quality")
    private String quality;
    @SerializedName("demo")
    private int demo;

    /**
     * Leaves demo at 0; only the Parcel constructor or setDemo gives it another value.
     */
    public Mp3(int id, String name, int trackId, String quality) {
        this.id = id;
        this.name = name;
        this.trackId = trackId;
        this.quality = quality;
    }

    /**
     * The Parcel order is id, trackId, name, quality, demo, which differs from the field
     * declaration order; writeToParcel must keep exactly this order.
     */
    public Mp3(Parcel in) {
        id = in.readInt();
        trackId = in.readInt();
        name = in.readString();
        quality = in.readString();
        demo = in.readInt();
    }

    public int getDemo() {
        return demo;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        // A null name is returned as null and is never passed to buildApiUrl.
        if (name == null) {
            return null;
        }

        // URLUtil.isValidUrl accepts values that start with a known scheme such as http or https.
        // Such a name is returned unchanged, while a bare name goes to buildApiUrl.
        if (URLUtil.isValidUrl(name)) {
            return name;
        } else {
            return MyApplication.buildApiUrl(name, "Y2RuLg==", "Lw==");
        }
    }

    public String getQuality() {
        return quality;
    }

    public int getTrackId() {
        return trackId;
    }

    public void setDemo(int demo) {
        this.demo = demo;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the raw value; URL resolution happens only when getName is called.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public static final Creator<Mp3> CREATOR = new Creator<Mp3>() {
        @Override
        public Mp3 createFromParcel(Parcel in) {
            return new Mp3(in);
        }

        @Override
        public Mp3[] newArray(int size) {
            return new Mp3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads: the two ints, then the two strings,
        // then demo.
        dest.writeInt(id);
        dest.writeInt(trackId);
        dest.writeString(name);
        dest.writeString(quality);
        dest.writeInt(demo);
    }
}

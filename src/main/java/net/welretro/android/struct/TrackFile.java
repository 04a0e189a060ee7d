/*
 * Track file record (ids, name, quality, demo value) read from JSON and passed as a Parcelable.
 * Its name getter passes any name that is not a valid URL through
 * MusicSearchDatabase.resolveApiSource.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;

import database.MusicSearchDatabase;

public final class TrackFile implements Parcelable, Cloneable {

    @SerializedName("id")
    private int id;

    @SerializedName("track_id")
    private int trackId;

    @SerializedName("name")
    private String name;

    @SerializedName("quality")
    private String quality;

    @SerializedName("demo")
    private int demo;

    public TrackFile(Parcel in) {
        id = in.readInt();
        trackId = in.readInt();
        name = in.readString();
        quality = in.readString();
        demo = in.readInt();
    }

    public static final Creator<TrackFile> CREATOR = new Creator<TrackFile>() {
        @Override
        public TrackFile createFromParcel(Parcel in) {
            return new TrackFile(in);
        }

        @Override
        public TrackFile[] newArray(int size) {
            return new TrackFile[size];
        }
    };

    public String getName() {
        String testString = this.name;
        // A null name returns null at once, so resolveApiSource never receives null.
        if (testString == null)
            return null;
        // Names that are not full URLs are resolved against source type 3
        if (!URLUtil.isValidUrl(testString)) {
            int sourceType = 3;
            // The source type is passed as the string "3". The resolved value is not stored back
            // into name, so each call resolves again and writeToParcel still writes the raw name.
            testString = MusicSearchDatabase.resolveApiSource(testString, String.valueOf(sourceType));
        }
        return testString;
    }

    public String getQuality() {
        return quality;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order id, trackId, name, quality, demo must match the Parcel constructor.
        parcel.writeInt(id);
        parcel.writeInt(trackId);
        parcel.writeString(name);
        parcel.writeString(quality);
        parcel.writeInt(demo);
    }
}

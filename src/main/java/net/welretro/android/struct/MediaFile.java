/*
 * Media file entry combining fields parsed from JSON (id, file name, url) with fields the app sets
 * itself: a title, the selected, downloaded and cached flags, and a local path. All of them, local
 * ones included, go through a Parcel. A copy therefore keeps its selection and download state.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MediaFile implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("url")
    private String url;

    public final String title;
    public boolean selected;
    public boolean downloaded;
    public boolean cached;
    public String localPath;
    /**
     * This constructor sets only the file name and title. The id stays 0, url and localPath stay
     * null, and all three flags start false.
     */
    public MediaFile(String fileName, String title) {
        this.fileName = fileName;
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order, starting with fileName, differs from the field declaration order. The
        // Parcel constructor must follow this write order exactly.
        parcel.writeString(fileName);
        parcel.writeString(url);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeByte((byte) (downloaded ? 1 : 0));
        parcel.writeByte((byte) (cached ? 1 : 0));
        parcel.writeString(localPath);
    }

    public MediaFile(Parcel in) {
        fileName = in.readString();
        url = in.readString();
        id = in.readInt();
        title = in.readString();
        selected = in.readByte() != 0;
        downloaded = in.readByte() != 0;
        cached = in.readByte() != 0;
        localPath = in.readString();
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}

/*
 * Describes one file entry, built three ways: locally from a file name and path, by Gson from JSON
 * (file_name, url, id), or from a Parcel. Local state covers the image, upload and validation
 * flags and an error text, none of which have JSON keys. The Parcel constructor and writeToParcel
 * share one field order. fromFiles turns MediaFile lists into Media lists through a Gson round
 * trip.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Media implements Parcelable {
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("url")
    private String url;
    @SerializedName("id")
    private int id;
    /**
     * The local path and the flags below have no SerializedName. They are set through setters and
     * carried across a Parcel transfer.
     */
    private String path;
    private boolean isImage;
    boolean isUploaded;
    boolean isFormatInvalid;
    boolean isSizeInvalid;
    String errorText;

    /**
     * Leaves url null and id 0, and every flag starts false.
     */
    public Media(String fileName, String path) {
        this.fileName = fileName;
        this.path = path;
    }

    /**
     * Reads in writeToParcel's order: three identifiers and the path, four flag bytes where
     * non-zero means true, then the error text.
     */
    public Media(Parcel in) {
        fileName = in.readString();
        url = in.readString();
        id = in.readInt();
        path = in.readString();
        isImage = in.readByte() != 0;
        isUploaded = in.readByte() != 0;
        isFormatInvalid = in.readByte() != 0;
        isSizeInvalid = in.readByte() != 0;
        errorText = in.readString();
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public String getErrorText() {
        return errorText;
    }

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFileFormatOrSizeInvalid() {
        // True when either flag is set; for example, an acceptable size with an invalid format
        // still gives true.
        return isSizeInvalid()||isFormatInvalid();
    }

    public boolean isFormatInvalid() {
        return isFormatInvalid;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isSizeInvalid() {
        return isSizeInvalid;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setFormatInvalid(boolean formatInvalid) {
        isFormatInvalid = formatInvalid;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSizeInvalid(boolean sizeInvalid) {
        isSizeInvalid = sizeInvalid;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(url);
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeByte((byte) (isImage ? 1 : 0));
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeByte((byte) (isFormatInvalid ? 1 : 0));
        dest.writeByte((byte) (isSizeInvalid ? 1 : 0));
        // errorText is written last, matching the last read in the Parcel constructor.
        dest.writeString(errorText);
    }

    /**
     * A ticket reply's files as attachment rows. Both read the same JSON keys (id, file_name, url),
     * so each file is carried over through that JSON; no local state comes along. Null gives an
     * empty list.
     */
    public static java.util.List<Media> fromFiles(java.util.List<MediaFile> files) {
        if (files == null) {
            return new java.util.ArrayList<>();
        }
        // A fresh Gson writes the MediaFile list to JSON and parses it back as ArrayList<Media>.
        // The TypeToken's anonymous subclass keeps the element type Media, which a plain class
        // literal would lose to erasure.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(files), new com.google.gson.reflect.TypeToken<java.util.ArrayList<Media>>() { }.getType());
    }
}

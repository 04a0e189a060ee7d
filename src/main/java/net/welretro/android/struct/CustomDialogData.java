/*
 * Content for a server-defined dialog, with title, header, description, image, button text and an
 * Action, that Gson fills from JSON and that moves between Android components as a Parcelable. The
 * isFromUpkeep flag carries no SerializedName and starts as false. The image getter passes the
 * stored value through AppUtils.resolveImageUrl rather than returning it raw. The parcel
 * constructor and writeToParcel must keep the same field order, ending with the tri-state byte for
 * isFromUpkeep.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomDialogData implements Parcelable {

    public CustomDialogData() {
    }


    public CustomDialogData(Parcel in) {
        title = in.readString();
        // Action is read with its own class loader so the nested Parcelable can be recreated; a
        // null action written by writeParcelable comes back as null.
        action = in.readParcelable(Action.class.getClassLoader());
        image = in.readString();
        description = in.readString();
        btnText = in.readString();
        header = in.readString();
        //0: it's null , 1: true, 2 : false
        byte fromUpkeepByte = in.readByte();
        // Example: byte 1 gives TRUE, 2 gives FALSE, 0 gives null; any other nonzero byte also
        // gives FALSE, since only 1 maps to true.
        isFromUpkeep = fromUpkeepByte == 0 ? null : Boolean.valueOf(fromUpkeepByte == 1);
    }

    public static final Creator<CustomDialogData> CREATOR = new Creator<CustomDialogData>() {
        @Override
        public CustomDialogData createFromParcel(Parcel in) {
            return new CustomDialogData(in);
        }

        @Override
        public CustomDialogData[] newArray(int size) {
            return new CustomDialogData[size];
        }
    };

    /**
     * Defaults to false for objects made by the no-arg constructor; setFromUpkeep accepts null, so
     * readers of getFromUpkeep must handle all three states.
     */
    private Boolean isFromUpkeep = false;

    @SerializedName("title")
    private String title;

    @SerializedName("action")
    private Action action;

    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    @SerializedName("btn_text")
    private String btnText;

    @SerializedName("header")
    private String header;

    public Action getAction() {
        return action;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getFromUpkeep() {
        return isFromUpkeep;
    }

    public String getHeader() {
        return header;
    }

    /**
     * Returns the URL produced by AppUtils.resolveImageUrl, so the result can differ from what
     * setImage stored; writeToParcel writes the raw field, not this result, and a rebuilt object
     * resolves it again.
     */
    public String getImage() {
        return AppUtils.resolveImageUrl(image);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters
     */
    public void setAction(Action action) {
        this.action = action;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromUpkeep(Boolean fromUpkeep) {
        isFromUpkeep = fromUpkeep;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(action, flags);
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(btnText);
        dest.writeString(header);
        //Boolean type could be null if set other than by the default constructor
        //so we need to identify state of true, false and null and then write
        //0: it's null , 1: true, 2 : false
        dest.writeByte((byte) (isFromUpkeep == null ? 0 : isFromUpkeep ? 1 : 2));

    }

}

/*
 * Describes a banner with an id, an image, a type, a should-send-request flag and a nested Action,
 * plus a row id and an action string that carry no JSON annotation. It is Parcelable and
 * Serializable. writeToParcel and the Parcel constructor agree on one order: two ints, two
 * strings, a flag byte, the Action, then the action string.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.welretro.android.struct.Action;

import com.google.gson.annotations.SerializedName;

public class Banner implements Parcelable, Serializable {
    private int rowId;

    @SerializedName("id")
    private int id;

    @SerializedName("image")
    private String image;

    @SerializedName(value = "type")
    private String type;

    @SerializedName("should_send_request")
    private boolean shouldSendRequest;

    /**
     * Stored apart from action; each setter updates only its own field, so the two can differ.
     */
    private String actionJson;

    @SerializedName(value = "action")
    private Action action;

    public Banner() {

    }

    public Banner(Parcel in) {
        rowId = in.readInt();
        id = in.readInt();
        image = in.readString();
        type = in.readString();
        // Any nonzero byte means true; writeToParcel writes 1 or 0.
        shouldSendRequest = in.readByte() != 0;
        // Action is read before actionJson to mirror writeToParcel, where these two come in the
        // reverse of their declaration order.
        action = in.readParcelable(Action.class.getClassLoader());
        actionJson = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public Action getAction() {
        return action;
    }

    public String getActionJson() {
        return actionJson;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getRowId() {
        return rowId;
    }

    public String getType() {
        return type;
    }

    public boolean isShouldSendRequest() {
        return shouldSendRequest;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setActionJson(String actionJson) {
        this.actionJson = actionJson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setShouldSendRequest(boolean shouldSendRequest) {
        this.shouldSendRequest = shouldSendRequest;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(type);
        dest.writeByte((byte) (shouldSendRequest ? 1 : 0));
        // The Action must implement Parcelable; a null action is written as null and reads back as
        // null.
        dest.writeParcelable(action, flags);
        dest.writeString(actionJson);
    }
}

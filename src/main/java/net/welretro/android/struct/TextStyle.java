/*
 * Style for a piece of text (string, color, font size and bold flag) that Gson fills from JSON and
 * that travels as Parcelable or Serializable. Size and bold are boxed so an unset value stays
 * null, and the parcel code keeps that null distinct from a real value.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TextStyle implements Parcelable, Serializable {
    public static final Creator<TextStyle> CREATOR = new Creator<TextStyle>() {
        @Override
        public TextStyle createFromParcel(Parcel parcel) {
            return new TextStyle(parcel);
        }

        @Override
        public TextStyle[] newArray(int i) {
            return new TextStyle[i];
        }
    };
    @SerializedName("text")
    private String text;
    @SerializedName("color")
    private String color;
    @SerializedName("font_size")
    private Float fontSize;
    @SerializedName("bold")
    private Boolean bold;

    public TextStyle() {

    }

    public final Boolean getBold() {
        return bold;
    }

    public final String getColor() {
        return color;
    }

    public final Float getFontSize() {
        return fontSize;
    }

    public final String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void setBold(Boolean bool) {
        this.bold = bool;
    }

    public final void setColor(String str) {
        this.color = str;
    }

    public final void setFontSize(Float f) {
        this.fontSize = f;
    }

    public final void setText(String str) {
        this.text = str;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(color);
        // A presence byte comes before the float: 0 means null and no float follows, 1 means a
        // float follows; for example, 14.0f is written as 1 and then 14.0.
        if (fontSize == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(fontSize);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (bold == null ? 0 : bold ? 1 : 2));
    }

    public TextStyle(@NonNull Parcel parcel) {
        text = parcel.readString();
        color = parcel.readString();
        // Must mirror the presence byte above; reading a float when 0 was written would consume
        // the next field's bytes.
        if (parcel.readByte() == 0) {
            fontSize = null;
        } else {
            fontSize = parcel.readFloat();
        }
        byte b = parcel.readByte();
        // Byte 0 gives null; otherwise the result is true only for 1, so 2, or any other byte,
        // gives false.
        bold = b == 0 ? null : b == 1;
    }
}

/*
 * Holds one styled piece of text: its content, color, font size and a bold flag. Gson fills it
 * from JSON keys, and it can be passed between Android components as a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor must keep the same order: text, color, a
 * presence byte with an optional float for the font size, then a three-state byte for bold.
 * Changing one side alone misaligns every read after it.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareTextDecorator implements Parcelable, Serializable {
    @SerializedName("bold")
    private Boolean bold;
    @SerializedName("color")
    private String color;
    @SerializedName("font_size")
    private Float fontSize;
    @SerializedName("text")
    private String text;

    public Boolean getBold() {
        return bold;
    }

    public String getColor() {
        return color;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public String getText() {
        return text;
    }

    public void setBold(Boolean bold) {
        this.bold = bold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.color);
        // A marker byte of 0 stands for a null font size. The float is written only after a marker
        // of 1, so the reader knows whether to consume it.
        if (fontSize == null)
            dest.writeByte((byte) (0));
        else {
            dest.writeByte((byte) (1));
            dest.writeFloat(this.fontSize);
        }
        // Bold is encoded as 0 for null, 1 for true and 2 for false. For example, Boolean.FALSE
        // writes 2, which the constructor reads back as false because it is neither 0 nor 1.
        dest.writeByte((byte) (bold==null?0:bold?1:2));
    }

    public static final Creator<ShareTextDecorator> CREATOR = new Creator<ShareTextDecorator>() {
        @Override
        public ShareTextDecorator createFromParcel(Parcel source) {
            return new ShareTextDecorator(source);
        }

        @Override
        public ShareTextDecorator[] newArray(int size) {
            return new ShareTextDecorator[size];
        }
    };

    public ShareTextDecorator() {
    }

    public ShareTextDecorator(Parcel in) {
        this.text = in.readString();
        this.color = in.readString();
        byte fontSize = in.readByte();
        if (fontSize == (byte) (0)) {
            this.fontSize = null;
        } else {
            this.fontSize = in.readFloat();
        }
        byte tmpBold = in.readByte();
        this.bold = tmpBold == 0 ? null : tmpBold == 1;
    }
}

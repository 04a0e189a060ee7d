/*
 * Holds a social profile's avatar, name, token, username and premium flag. It is filled by Gson,
 * by the setters after the empty constructor, or from a Parcel. The avatar getter returns a value
 * resolved through Analytics from the stored avatar and the premium flag, while the parcel keeps
 * the raw stored string.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import avatars.Analytics;

public class SocialProfile implements Parcelable, Serializable {

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;
    @SerializedName("username")
    private String userName;
    @SerializedName("is_premium")
    private boolean isPremium;

    /**
     * Lets code build a profile by hand and then fill it through the setters.
     */
    public SocialProfile() {
    }

    /**
     * Reads avatar, name, token, username and the premium byte in the same order writeToParcel
     * writes them. Any non-zero byte means premium.
     */
    public SocialProfile(Parcel in) {
        avatar = in.readString();
        name = in.readString();
        token = in.readString();
        userName = in.readString();
        isPremium = in.readByte() != 0;
    }

    public static final Creator<SocialProfile> CREATOR = new Creator<SocialProfile>() {
        @Override
        public SocialProfile createFromParcel(Parcel in) {
            return new SocialProfile(in);
        }

        @Override
        public SocialProfile[] newArray(int size) {
            return new SocialProfile[size];
        }
    };

    /**
     * Returns Analytics.resolveAvatar of the stored avatar and the premium flag, so the result can
     * change when setPremium changes, even with the same avatar.
     */
    public String getAvatar() {
        return Analytics.resolveAvatar(avatar, isPremium());
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw avatar field, not the resolved value from getAvatar, so a round trip
        // through a Parcel keeps the original string.
        dest.writeString(avatar);
        dest.writeString(name);
        dest.writeString(token);
        dest.writeString(userName);
        dest.writeByte((byte) (isPremium ? 1 : 0));
    }
}

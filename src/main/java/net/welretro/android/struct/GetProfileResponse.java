/*
 * Profile payload made of a SocialProfile, follower and following counts, a follow status, privacy
 * and online flags, and a list of Medal. Gson fills it from JSON, and Parcelable moves it between
 * components. Setters cover every field except medals.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetProfileResponse implements Parcelable {
    public static final Creator<GetProfileResponse> CREATOR = new Creator<GetProfileResponse>() {
        @Override
        public GetProfileResponse createFromParcel(Parcel in) {
            return new GetProfileResponse(in);
        }

        @Override
        public GetProfileResponse[] newArray(int size) {
            return new GetProfileResponse[size];
        }
    };
    @SerializedName("social_profile")
    private SocialProfile socialProfile;
    /**
     * Both counts are kept as the strings received, and nothing here parses them. A caller that
     * needs numbers must convert them first.
     */
    @SerializedName("followings_count")
    private String followingsCount;
    @SerializedName("followers_count")
    private String followersCount;
    @SerializedName("follow_status")
    private String followStatus;
    @SerializedName("is_private")
    private boolean isPrivate;
    @SerializedName("is_online")
    private boolean isOnline;
    @SerializedName("medals")
    private ArrayList<Medal> medals;

    /**
     * Order is socialProfile, the three strings, the two flag bytes, then the medals list through
     * Medal.CREATOR, exactly as writeToParcel writes them. A null socialProfile or null list reads
     * back as null.
     */
    public GetProfileResponse(Parcel in) {
        socialProfile = in.readParcelable(SocialProfile.class.getClassLoader());
        followingsCount = in.readString();
        followersCount = in.readString();
        followStatus = in.readString();
        isPrivate = in.readByte() != 0;
        isOnline = in.readByte() != 0;
        medals = in.createTypedArrayList(Medal.CREATOR);
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public String getFollowingsCount() {
        return followingsCount;
    }

    public ArrayList<Medal> getMedals() {
        return medals;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Setters change only this object. Another component sees the new value only if the object is
     * parceled again afterward.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowingsCount(String followingsCount) {
        this.followingsCount = followingsCount;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setSocialProfile(SocialProfile socialProfile) {
        this.socialProfile = socialProfile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(socialProfile, flags);
        dest.writeString(followingsCount);
        dest.writeString(followersCount);
        dest.writeString(followStatus);
        // Flags go out as bytes 1 or 0, because the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (isPrivate ? 1 : 0));
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeTypedList(medals);
    }
}

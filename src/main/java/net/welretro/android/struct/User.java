/*
 * Account profile that Gson fills from JSON and that passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle all 24 fields in one identical
 * order, which differs from the declaration order (isVerified is written near the end). Any new
 * field has to go in the same slot in both. Four optional flags use the boxed Boolean type so that
 * "not sent" stays distinct from false, and they travel as a three-valued byte; the other flags
 * are primitives that default to false.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("locale")
    private String locale;
    @SerializedName("streaming_quality")
    private String streamingQuality;
    @SerializedName("download_quality")
    private String downloadQuality;
    @SerializedName("ref_number")
    private int refNumber;
    /**
     * Boxed so that a missing JSON key stays null rather than false; isPremium, isForeign and
     * newUser work the same way.
     */
    @SerializedName("is_registered")
    private Boolean isRegistered;
    @SerializedName("premium_days_left")
    private int premiumDaysLeft;
    @SerializedName("user_code")
    private int userCode;
    @SerializedName("is_premium")
    private Boolean isPremium;
    @SerializedName("is_foreign")
    private Boolean isForeign;
    /**
     * Unlike the boxed status flags, this one is primitive, so it is false when the key is missing
     * and can never be null.
     */
    @SerializedName("is_verified")
    private boolean isVerified;
    @SerializedName("new_user")
    private Boolean newUser;
    @SerializedName("should_register_phone")
    private boolean shouldRegisterPhone;
    @SerializedName("url")
    private String url;
    @SerializedName("user_sessions_count")
    private int userSessionsCount;
    @SerializedName("social_avatar")
    private String socialAvatar;
    @SerializedName("social_username")
    private String socialUsername;
    @SerializedName("social_token")
    private String socialToken;
    @SerializedName("social_name")
    private String socialName;
    @SerializedName("social_completed")
    private boolean socialCompleted;
    @SerializedName("has_in_app_notifications")
    private boolean hasInAppNotifications;

    /**
     * Empty constructor used by callers and by Gson; every field keeps its Java default until it
     * is parsed or set.
     */
    public User() {

    }

    public String getDownloadQuality() {
        return downloadQuality;
    }

    public int getId() {
        return id;
    }

    public int getPremiumDaysLeft() {
        return premiumDaysLeft;
    }

    public int getRefNumber() {
        return refNumber;
    }

    public int getUserCode() {
        return userCode;
    }

    public int getUserSessionsCount() {
        return userSessionsCount;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocale() {
        return locale;
    }

    public String getPhone() {
        return phone;
    }

    public String getSocialAvatar() {
        return socialAvatar;
    }

    public String getSocialName() {
        return socialName;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public String getSocialUsername() {
        return socialUsername;
    }

    public String getStreamingQuality() {
        return streamingQuality;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getForeign() {
        return isForeign;
    }

    /**
     * Returns the same field as isPremium(), and both can return null.
     */
    public Boolean getPremium() {
        return isPremium;
    }

    public Boolean getRegistered() {
        return isRegistered;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    public boolean isShouldRegisterPhone() {
        return shouldRegisterPhone;
    }

    public boolean hasInAppNotifications() {
        return hasInAppNotifications;
    }

    /**
     * Same value as getPremium(); a caller that unboxes the result into a boolean gets a
     * NullPointerException when the flag was never set.
     */
    public Boolean isPremium() {
        return isPremium;
    }

    public boolean isSocialCompleted() {
        return socialCompleted;
    }

    /**
     * Boxes the primitive field, so the result is never null despite the Boolean return type.
     */
    public Boolean isVerified() {
        return isVerified;
    }

    public void setDownloadQuality(String downloadQuality) {
        this.downloadQuality = downloadQuality;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setForeign(Boolean foreign) {
        isForeign = foreign;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasInAppNotifications(boolean hasInAppNotifications) {
        this.hasInAppNotifications = hasInAppNotifications;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPremium(Boolean premium) {
        isPremium = premium;
    }

    public void setPremiumDaysLeft(int premiumDaysLeft) {
        this.premiumDaysLeft = premiumDaysLeft;
    }

    public void setRefNumber(int refNumber) {
        this.refNumber = refNumber;
    }

    public void setRegistered(Boolean registered) {
        isRegistered = registered;
    }

    public void setShouldRegisterPhone(boolean shouldRegisterPhone) {
        this.shouldRegisterPhone = shouldRegisterPhone;
    }

    public void setSocialAvatar(String socialAvatar) {
        this.socialAvatar = socialAvatar;
    }

    public void setSocialCompleted(boolean socialCompleted) {
        this.socialCompleted = socialCompleted;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void setSocialUsername(String socialUsername) {
        this.socialUsername = socialUsername;
    }

    public void setStreamingQuality(String streamingQuality) {
        this.streamingQuality = streamingQuality;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCode(int userCode) {
        this.userCode = userCode;
    }

    public void setUserSessionsCount(int userSessionsCount) {
        this.userSessionsCount = userSessionsCount;
    }

    /**
     * There are two overloads: a literal true or false picks this one, and a Boolean variable
     * picks the next.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that User(Parcel) mirrors; ints and strings use their
     * own Parcel calls and flags are written as bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.locale);
        dest.writeString(this.streamingQuality);
        dest.writeString(this.downloadQuality);
        dest.writeInt(this.refNumber);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false, so null survives
        // the round trip. For example, isRegistered == false writes 2, which reads back as 2 == 1,
        // that is, false.
        dest.writeByte((byte) (isRegistered == null ? 0 : isRegistered ? 1 : 2));
        dest.writeInt(this.premiumDaysLeft);
        dest.writeInt(this.userCode);
        dest.writeByte((byte) (isPremium == null ? 0 : isPremium ? 1 : 2));
        dest.writeByte((byte) (isForeign == null ? 0 : isForeign ? 1 : 2));
        dest.writeByte((byte) (newUser == null ? 0 : newUser ? 1 : 2));
        // Primitive flags use the two-valued form, 1 for true and 0 for false.
        dest.writeByte((byte) (this.shouldRegisterPhone ? 1 : 0));
        dest.writeString(this.url);
        dest.writeInt(this.userSessionsCount);
        dest.writeString(this.socialAvatar);
        dest.writeString(this.socialUsername);
        dest.writeString(this.socialToken);
        dest.writeString(this.socialName);
        dest.writeByte((byte) (this.socialCompleted ? 1 : 0));
        dest.writeByte((byte) (this.isVerified ? 1 : 0));
        dest.writeByte((byte) (this.hasInAppNotifications ? 1 : 0));
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; any mismatch shifts every later
     * read onto the wrong value.
     */
    public User(Parcel in) {
        this.id = in.readInt();
        this.fullName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.locale = in.readString();
        this.streamingQuality = in.readString();
        this.downloadQuality = in.readString();
        this.refNumber = in.readInt();
        byte tmpIsRegistered = in.readByte();
        // Decodes the three-valued byte: 0 gives null, 1 gives true, and any other value, such as
        // 2, gives false.
        this.isRegistered = tmpIsRegistered == 0 ? null : tmpIsRegistered == 1;
        this.premiumDaysLeft = in.readInt();
        this.userCode = in.readInt();
        byte tmpIsPremium = in.readByte();
        this.isPremium = tmpIsPremium == 0 ? null : tmpIsPremium == 1;
        byte tmpIsForeign = in.readByte();
        this.isForeign = tmpIsForeign == 0 ? null : tmpIsForeign == 1;
        byte tmpNewUser = in.readByte();
        this.newUser = tmpNewUser == 0 ? null : tmpNewUser == 1;
        // Any nonzero byte counts as true.
        this.shouldRegisterPhone = in.readByte() != 0;
        this.url = in.readString();
        this.userSessionsCount = in.readInt();
        this.socialAvatar = in.readString();
        this.socialUsername = in.readString();
        this.socialToken = in.readString();
        this.socialName = in.readString();
        this.socialCompleted = in.readByte() != 0;
        this.isVerified = in.readByte() != 0;
        this.hasInAppNotifications = in.readByte() != 0;
    }

    /**
     * Creator that Parcelable requires so Android can rebuild User objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}

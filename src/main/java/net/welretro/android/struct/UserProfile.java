/*
 * Holds the user's profile as Gson reads it from JSON and lets Android pass it between components
 * as a Parcelable. Most getters return their field unchanged, while getAvatarUrl and getName
 * forward to the url and full-name getters. writeToParcel and the Parcel constructor share one
 * field order, which differs from the order of declaration. A field moved in one of them must move
 * in the other. CREATOR rebuilds instances through the Parcel constructor.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile.
 *
 * <p>Tri-state {@link Boolean} fields are parcelled as a byte: 0 for {@code null},
 * 1 for {@code true}, 2 for {@code false}.
 */
public final class UserProfile implements Parcelable
{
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

    /**
     * Boxed Boolean that stays null when the JSON lacks the key; unboxing that null into a boolean
     * throws NullPointerException.
     */
    @SerializedName("is_premium")
    private Boolean premium;

    @SerializedName("is_registered")
    private Boolean registered;

    @SerializedName("url")
    private String url;

    @SerializedName("streaming_quality")
    private String streamingQuality;

    @SerializedName("download_quality")
    private String downloadQuality;

    @SerializedName("ref_number")
    private int refNumber;

    @SerializedName("user_sessions_count")
    private int userSessionsCount;

    @SerializedName("user_code")
    private int userCode;

    @SerializedName("premium_days_left")
    private int premiumDaysLeft;

    /**
     * Like premium, this can be null as well as true or false, and the parcel keeps all three
     * states.
     */
    @SerializedName("is_foreign")
    private Boolean foreign;

    @SerializedName("new_user")
    private Boolean newUser;

    /**
     * Primitive, so it is false when the key is absent and it parcels as only two states.
     */
    @SerializedName("should_register_phone")
    private boolean shouldRegisterPhone;


    public boolean shouldRegisterPhone()
    {
        return shouldRegisterPhone;
    } // shouldRegisterPhone()


    public String getDownloadQuality()
    {
        return downloadQuality;
    } // getDownloadQuality()


    public String getEmail()
    {
        return email;
    } // getEmail()


    /**
     * Can return null; callers that need a boolean must check for null first.
     */
    public Boolean isForeign()
    {
        return foreign;
    } // isForeign()


    public String getFullName()
    {
        return fullName;
    } // getFullName()


    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    } // describeContents()


    public int getId()
    {
        return id;
    } // getId()


    public Boolean isNewUser()
    {
        return newUser;
    } // isNewUser()


    public String getPhone()
    {
        return phone;
    } // getPhone()


    public int getPremiumDaysLeft()
    {
        return premiumDaysLeft;
    } // getPremiumDaysLeft()


    public int getRefNumber()
    {
        return refNumber;
    } // getRefNumber()


    public Boolean isRegistered()
    {
        return registered;
    } // isRegistered()


    public String getStreamingQuality()
    {
        return streamingQuality;
    } // getStreamingQuality()


    public String getUrl()
    {
        return url;
    } // getUrl()

    /** The avatar image url (the profile's url), as the ticket chat reads it. */
    public String getAvatarUrl()
    {
        return getUrl();
    } // getAvatarUrl()

    /** The display name (the full name), as the ticket chat reads it. */
    public String getName()
    {
        return getFullName();
    } // getName()


    public int getUserCode()
    {
        return userCode;
    } // getUserCode()


    public int getUserSessionsCount()
    {
        return userSessionsCount;
    } // getUserSessionsCount()


    public Boolean isPremium()
    {
        return premium;
    } // isPremium()


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(fullName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(locale);
        dest.writeString(streamingQuality);
        dest.writeString(downloadQuality);
        dest.writeInt(refNumber);
        // For example, registered false fails the null test, fails the true test and writes 2,
        // while null writes 0 without unboxing.
        dest.writeByte((byte) (registered == null ? 0 : registered ? 1 : 2));
        dest.writeInt(premiumDaysLeft);
        dest.writeInt(userCode);
        dest.writeByte((byte) (premium == null ? 0 : premium ? 1 : 2));
        dest.writeByte((byte) (foreign == null ? 0 : foreign ? 1 : 2));
        dest.writeByte((byte) (newUser == null ? 0 : newUser ? 1 : 2));
        // Written as 1 or 0, unlike the three-state bytes above it.
        dest.writeByte((byte) (shouldRegisterPhone ? 1 : 0));
        dest.writeString(url);
        // Written last, so the constructor reads it last.
        dest.writeInt(userSessionsCount);
    } // writeToParcel()


    public UserProfile(Parcel in)
    {
        id = in.readInt();
        fullName = in.readString();
        email = in.readString();
        phone = in.readString();
        locale = in.readString();
        streamingQuality = in.readString();
        downloadQuality = in.readString();
        refNumber = in.readInt();
        // One scratch byte is reused for each of the three-state reads that follow.
        byte customByte = in.readByte();
        // A 0 gives null; otherwise the comparison with 1 gives the value. So 2 yields false, and
        // so would any other nonzero byte.
        registered = customByte == 0 ? null : customByte == 1;
        premiumDaysLeft = in.readInt();
        userCode = in.readInt();
        customByte = in.readByte();
        premium = customByte == 0 ? null : customByte == 1;
        customByte = in.readByte();
        foreign = customByte == 0 ? null : customByte == 1;
        customByte = in.readByte();
        newUser = customByte == 0 ? null : customByte == 1;
        // Any nonzero byte reads as true.
        shouldRegisterPhone = in.readByte() != 0;
        url = in.readString();
        userSessionsCount = in.readInt();
    } // UserProfile()

    /** Standard Android parcelable creator for {@link UserProfile}. */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>()
    {
        @Override
        public UserProfile createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor, which reads in writeToParcel's order.
            return new UserProfile(in);
        } // createFromParcel()


        @Override
        public UserProfile[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new UserProfile[size];
        } // newArray()

    }; // CREATOR

} // UserProfile

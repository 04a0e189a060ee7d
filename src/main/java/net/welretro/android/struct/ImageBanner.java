package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A single tappable image banner.
 */
public final class ImageBanner implements Parcelable
{
    /** Action dispatched when the banner is tapped. */
    @SerializedName("action")
    private AppAction action;

    /** URL of the banner image. */
    @SerializedName("image")
    private String image;

    /**
     * Defaults to false when absent; it is parcelled as one byte.
     */
    @SerializedName("has_placeholder")
    private boolean hasPlaceholder;

    /** Height relation used to size the banner. */
    @SerializedName("height_relation")
    private float heightRelation;


    /**
     * Reads action, image, placeholder byte and float in write order. Changing one side alone
     * corrupts every later field.
     */
    public ImageBanner(Parcel in)
    {
        action = in.readParcelable(AppAction.class.getClassLoader());
        image = in.readString();
        hasPlaceholder = in.readByte() != 0;
        heightRelation = in.readFloat();
    } // ImageBanner()

    public AppAction getAction()
    {
        return action;
    } // getAction()


    /**
     * Returns 0 when the JSON lacks "height_relation", since the primitive float keeps its
     * default.
     */
    public float getHeightRelation()
    {
        return heightRelation;
    } // getHeightRelation()


    public String getImage()
    {
        return image;
    } // getImage()


    public boolean hasPlaceholder()
    {
        return hasPlaceholder;
    } // hasPlaceholder()


    @Override
    public int describeContents()
    {
        return 0;
    } // describeContents()


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // A null action is allowed; readParcelable gives back null for it.
        dest.writeParcelable(action, flags);
        dest.writeString(image);
        dest.writeByte((byte) (hasPlaceholder ? 1 : 0));
        dest.writeFloat(heightRelation);
    } // writeToParcel()

    /** Standard Android parcelable creator for {@link ImageBanner}. */
    public static final Creator<ImageBanner> CREATOR = new Creator<ImageBanner>()
    {
        @Override
        public ImageBanner createFromParcel(Parcel in)
        {
            return new ImageBanner(in);
        } // createFromParcel()


        @Override
        public ImageBanner[] newArray(int size)
        {
            return new ImageBanner[size];
        } // newArray()

    }; // CREATOR


    /**
     * A track's add-on is this banner read from the same JSON ("add_on" holds the same keys), so it
     * is carried over through that JSON. A null add-on gives null.
     */
    public static ImageBanner from(AddOn addOn) {
        if (addOn == null) {
            return null;
        }
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(addOn), ImageBanner.class);
    }
} // ImageBanner

/*
 * Holds a titled section of Collection items, together with a subtitle, background, type and
 * show-more flag; Gson fills it from JSON and it passes between components as a Parcelable.
 * writeToParcel and the Parcel constructor share one order: collections first as a typed list,
 * then subtitle, title, background, type, and finally showMore as a byte. Only background and type
 * have setters.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import utils.AppUtils;

public class PlaylistSection implements Parcelable
{
    /**
     * Android looks up this field by its name to rebuild sections and to create typed arrays of
     * them.
     */
    public static final Creator<PlaylistSection> CREATOR = new Creator<PlaylistSection>()
    {
        @Override
        public PlaylistSection createFromParcel(Parcel in)
        {
            return new PlaylistSection(in);
        }

        @Override
        public PlaylistSection[] newArray(int size)
        {
            return new PlaylistSection[size];
        }
    };
    @SerializedName("collections")
    private List<Collection> collections;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("background")
    private String background;
    @SerializedName("type")
    private String type;
    @SerializedName("show_more")
    private boolean showMore;

    /**
     * The only constructor. createTypedArrayList rebuilds each element through Collection.CREATOR
     * and returns null when a null list was written.
     */
    public PlaylistSection(Parcel in)
    {
        collections = in.createTypedArrayList(Collection.CREATOR);
        subtitle = in.readString();
        title = in.readString();
        background = in.readString();
        type = in.readString();
        // Any nonzero byte is true, matching the 1 or 0 written below.
        showMore = in.readByte() != 0;
    }

    /**
     * Returns background passed through AppUtils.ensureValidUrl, not the raw value that setBackground stored.
     */
    public String getBackground()
    {
        return AppUtils.ensureValidUrl(background);
    }

    public List<Collection> getCollections()
    {
        return collections;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public String getTitle()
    {
        return title;
    }

    public String getType()
    {
        return type;
    }

    public boolean isShowMore()
    {
        return showMore;
    }

    public void setBackground(String background)
    {
        this.background = background;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each Collection is written by its own writeToParcel, so Collection's parcel format must
        // stay in step with Collection.CREATOR for this list to read back.
        dest.writeTypedList(collections);
        dest.writeString(subtitle);
        dest.writeString(title);
        dest.writeString(background);
        dest.writeString(type);
        dest.writeByte((byte) (showMore ? 1 : 0));
    }
}

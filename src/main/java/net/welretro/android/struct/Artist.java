/*
 * Represents one artist, filled from JSON by Gson and carried through Parcels. The image getters
 * pass the stored raw values through AppUtils.resolveImageUrl, but writeToParcel writes the raw
 * fields, so a parcel round trip keeps the unresolved values and resolves them again on each get.
 * isSelected has no JSON annotation and is changed through setSelected; it still travels in the
 * parcel. An artist can nest a related Collection and ReelData, which are written and read through
 * their own Parcelable code.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Declares Cloneable but does not override clone, so only Object.clone's shallow field copy
 * applies.
 */
public class Artist implements Parcelable, Cloneable
{
	@SerializedName(value = "id")
	private int id;
	@SerializedName(value = "image")
	private String image;
	@SerializedName(value = "image_large")
	private String imageLarge;
	@SerializedName(value = "name")
	private String name;
	@SerializedName(value = "tracks_count")
	private int tracksCount;
	/**
	 * followersCount and playCount are Strings, so they are kept as the server formats them, while
	 * tracksCount and score are ints.
	 */
	@SerializedName(value = "followers_count")
	private String followersCount;
	@SerializedName(value = "play_count")
	private String playCount;
	@SerializedName(value = "instagram_page")
	private String instagramPage;
	@SerializedName(value = "has_related_collection")
	private boolean hasRelatedCollection;
	@SerializedName(value = "related_collection")
	private Collection relatedCollection;
	@SerializedName(value = "score")
	private int score;
	@SerializedName(value = "background_color")
	private String backgroundColor;
	@SerializedName(value = "reel_data")
	private ReelData reelData;

	private boolean isSelected;

	public int getId()
	{
		return id;
	}

	/**
	 * Resolves on every call; the raw value stays in image, and setImage replaces that raw value.
	 */
	public String getImage()
	{
		return AppUtils.resolveImageUrl(image);
	}

	public String getImageLarge()
	{
		return AppUtils.resolveImageUrl(imageLarge);
	}

	public String getName()
	{
		return name;
	}

	public int getTracksCount()
	{
		return tracksCount;
	}


	public String getFollowersCount()
	{
		return followersCount;
	}

	public String getPlayCount()
	{
		return playCount;
	}

	public String getInstagramPage()
	{
		return instagramPage;
	}

	public Collection getRelatedCollection()
	{
		return relatedCollection;
	}

	/**
	 * hasRelatedCollection is a separate flag and is not derived from whether relatedCollection is
	 * null.
	 */
	public boolean isHasRelatedCollection()
	{
		return hasRelatedCollection;
	}

	public int getScore() {
		return score;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setImageLarge(String imageLarge)
	{
		this.imageLarge = imageLarge;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setHasRelatedCollection(boolean hasRelatedCollection)
	{
		this.hasRelatedCollection = hasRelatedCollection;
	}

	public void setRelatedCollection(Collection relatedCollection)
	{
		this.relatedCollection = relatedCollection;
	}

	public ReelData getReelData() {
		return reelData;
	}

	public void setTracksCount(int tracksCount)
	{
		this.tracksCount = tracksCount;
	}

	public void setFollowersCount(String followersCount)
	{
		this.followersCount = followersCount;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<Artist> CREATOR = new Creator<Artist>()
	{
		public Artist createFromParcel(Parcel source)
		{
			return new Artist(source);
		}

		public Artist[] newArray(int size)
		{
			return new Artist[size];
		}
	};

	/**
	 * The write order, id first through isSelected last, must match Artist(Parcel) field for
	 * field; a mismatch shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.id);
		dest.writeString(this.image);
		dest.writeString(this.imageLarge);
		dest.writeString(this.name);
		dest.writeInt(this.tracksCount);
		dest.writeString(this.followersCount);
		dest.writeString(this.playCount);
		dest.writeString(this.instagramPage);
		// Booleans are written as one byte, 1 or 0, and read back as nonzero means true.
		dest.writeByte((byte) (this.hasRelatedCollection ? 1 : 0));
		dest.writeParcelable(this.relatedCollection, flags);
		dest.writeInt(this.score);
		dest.writeString(this.backgroundColor);
		// A null reelData or relatedCollection is recorded as null and read back as null.
		dest.writeParcelable(this.reelData, flags);
		dest.writeByte((byte) (this.isSelected ? 1 : 0));
	}

	/**
	 * Used by Gson and by callers that build an artist through the setters.
	 */
	public Artist()
	{
	}

	/**
	 * Reads values in the exact order writeToParcel wrote them.
	 */
	public Artist(Parcel in)
	{
		this.id = in.readInt();
		this.image = in.readString();
		this.imageLarge = in.readString();
		this.name = in.readString();
		this.tracksCount = in.readInt();
		this.followersCount = in.readString();
		this.playCount = in.readString();
		this.instagramPage = in.readString();
		this.hasRelatedCollection = in.readByte() != 0;
		this.relatedCollection = in.readParcelable(Collection.class.getClassLoader());
		this.score = in.readInt();
		this.backgroundColor = in.readString();
		this.reelData = in.readParcelable(ReelData.class.getClassLoader());
		this.isSelected = in.readByte() != 0;
	}
}

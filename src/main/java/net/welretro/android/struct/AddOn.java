/*
 * Describes an image item that may carry an Action, filled from JSON by Gson and passed through
 * Parcels. heightRelation is a float read from "height_relation" and carried unchanged.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddOn implements Parcelable
{
	@SerializedName(value = "action")
	private Action action;
	/**
	 * Capitalised field name, but it still maps to the JSON key "image"; the getter returns it
	 * unchanged.
	 */
	@SerializedName(value = "image")
	private String Image;
	@SerializedName(value = "has_placeholder")
	private boolean hasPlaceholder;
	@SerializedName(value = "height_relation")
	private float heightRelation;

	public float getHeightRelation() {
		return heightRelation;
	}

	public Action getAction()
	{
		return action;
	}
	
	public String getImage()
	{
		return Image;
	}

	public boolean hasPlaceholder()
	{
		return hasPlaceholder;
	}


	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The order action, Image, hasPlaceholder, heightRelation must match AddOn(Parcel); the nested
	 * Action is written through its own writeToParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(action, flags);
		dest.writeString(Image);
		dest.writeByte((byte) (hasPlaceholder ? 1 : 0));
		dest.writeFloat(heightRelation);
	}

	/**
	 * The only declared constructor, so instances come from Gson or from a Parcel.
	 */
	public AddOn(Parcel in)
	{
		action = in.readParcelable(Action.class.getClassLoader());
		Image = in.readString();
		hasPlaceholder = in.readByte() != 0;
		heightRelation = in.readFloat();
	}

	public static final Creator<AddOn> CREATOR = new Creator<AddOn>()
	{
		public AddOn createFromParcel(Parcel source)
		{
			return new AddOn(source);
		}

		public AddOn[] newArray(int size)
		{
			return new AddOn[size];
		}
	};

}

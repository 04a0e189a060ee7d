/*
 * One page of collection summaries plus an end-of-list flag. It is filled from JSON and can also
 * be passed through an Android Parcel.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TrackPage2 implements Parcelable
{
	@SerializedName("data")
	private ArrayList<CollectionSummary> data;
	@SerializedName("end")
	private boolean end;

	public ArrayList<CollectionSummary> getData()
	{
		return data;
	}

	public boolean isEnd()
	{
		return end;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order must match the constructor's read order: the list first, then the flag
		// byte.
		dest.writeTypedList(data);
		// A Parcel has no boolean write here, so true is written as 1 and false as 0.
		dest.writeByte((byte) (end ? 1 : 0));
	}

	public static final Creator<TrackPage2> CREATOR = new Creator()
	{
		@Override
		public Object createFromParcel(Parcel source) {return new TrackPage2(source);}

		@Override
		public Object[] newArray(int size) {return new TrackPage2[size];}
	};

	public TrackPage2(Parcel source)
	{
		// If a null list was written, this reads it back as null.
		data = source.createTypedArrayList(CollectionSummary.CREATOR);
		end = source.readByte() != 0;
	}
}

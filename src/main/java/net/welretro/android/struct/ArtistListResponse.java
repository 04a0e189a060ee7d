/*
 * Holds one page of artists and an end flag that marks the last page. Both can be replaced through
 * setters, for example when pages are merged.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ArtistListResponse
{
	@SerializedName(value = "artists")
	private ArrayList<Artist> artists;
	@SerializedName(value = "end")
	private boolean end;

	public ArrayList<Artist> getArtists()
	{
		return artists;
	}

	public void setArtists(ArrayList<Artist> artists)
	{
		this.artists = artists;
	}

	public boolean isEnd()
	{
		return end;
	}

	public void setEnd(boolean end)
	{
		this.end = end;
	}
}

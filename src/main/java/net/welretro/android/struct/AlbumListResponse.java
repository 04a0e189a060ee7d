/*
 * Holds one page of albums, plus an end flag that is true when the server reports no further
 * pages; albums stays null if the key is absent.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AlbumListResponse
{
	@SerializedName(value = "albums")
	private ArrayList<Album> albums;
	@SerializedName(value = "end")
	private boolean end;

	public ArrayList<Album> getAlbums()
	{
		return albums;
	}

	public void setAlbums(ArrayList<Album> albums)
	{
		this.albums = albums;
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

package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * One album list plus an end flag. The setters can replace both after creation.
 */
public class AlbumListResponse
{
	@b_2(value = "albums")
	private ArrayList<Album> albums;
	@b_2(value = "end")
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

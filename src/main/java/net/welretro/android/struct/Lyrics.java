package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Plain text plus a list of sync items. Nothing here keeps isSyncLyric and sync consistent with
 * each other.
 */
public class Lyrics {
	@SerializedName("text")
	private String text;
	/**
	 * Annotated with "id" but named lyricId.
	 */
	@SerializedName("id")
	private int lyricId;
	@SerializedName("is_sync_lyric")
	private boolean isSyncLyric;
	@SerializedName("sync")
	private List<SyncItem> sync;

	public int getLyricId() { return lyricId; }

	public boolean isSyncLyric() {
		return isSyncLyric;
	}

	public List<SyncItem> getSync() {
		return sync;
	}

	public String getText() {
		return text;
	}
}

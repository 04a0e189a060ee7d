package net.welretro.android.struct;

import java.util.List;

import o4.b_2;

/**
 * Plain text plus a list of sync items. Nothing here keeps isSyncLyric and sync consistent with
 * each other.
 */
public class Lyrics {
	@b_2("text")
	private String text;
	/**
	 * Annotated with "id" but named lyricId.
	 */
	@b_2("id")
	private int lyricId;
	@b_2("is_sync_lyric")
	private boolean isSyncLyric;
	@b_2("sync")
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

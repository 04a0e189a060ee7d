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

	/**
	 * The synced lines as text lines, for the callers that read only their text (sharing, the
	 * report sheet's sync check). Null when the lyric has no sync list.
	 */
	public List<LyricLine> getSyncLines() {
		if (sync == null) {
			return null;
		}
		List<LyricLine> lines = new java.util.ArrayList<>();
		for (SyncItem item : sync) {
			lines.add(new LyricLine(item.getText()));
		}
		return lines;
	}

	/** The plain lyric text, as a share action reads it. */
	public String getLyricText() {
		return getText();
	}

	public String getText() {
		return text;
	}

	/** The lines built once from the sync list, so the highlight flags the player sets stay. */
	private transient List<LyricLine> lines;

	public boolean isSynced() {
		return isSyncLyric;
	}

	/**
	 * The synced lines with their start times, for the lyric views that follow playback.
	 * Null when the lyric has no sync list.
	 */
	public List<LyricLine> getLines() {
		if (lines == null && sync != null) {
			lines = new java.util.ArrayList<>();
			for (SyncItem item : sync) {
				lines.add(new LyricLine(item.getText(), item.getTime()));
			}
		}
		return lines;
	}
}

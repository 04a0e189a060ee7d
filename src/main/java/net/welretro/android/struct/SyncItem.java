/*
 * Pairs one lyric line's text and start time, read from JSON, with two flags that callers set to
 * mark the line as currently playing or already played.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * One line of synced lyrics with its start time.
 */

public class SyncItem {

	@SerializedName("text")
	private String text;
	@SerializedName("time")
	private float time;

	// playback state of this lyric line
	boolean isPlayingLyrics = false;
	boolean isPlayedLyrics = false;

	/**
	 * Both playback flags start false.
	 */
	public SyncItem(String text, float time) {
		super();
		this.text = text;
		this.time = time;
	}

	public String getText() {
		return text;
	}

	public float getTime() {
		return time;
	}

	public boolean isPlayedLyrics() {
		return isPlayedLyrics;
	}

	public boolean isPlayingLyrics() {
		return isPlayingLyrics;
	}

	/**
	 * The two flags are independent; nothing here clears one when the other is set.
	 */
	public void setPlayedLyrics(boolean isPlayedLyrics) {
		this.isPlayedLyrics = isPlayedLyrics;
	}

	public void setPlayingLyrics(boolean isPlayingLyrics) {
		this.isPlayingLyrics = isPlayingLyrics;
	}

}

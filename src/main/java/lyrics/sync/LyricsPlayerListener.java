package lyrics.sync;

import com.google.android.exoplayer2.Player;

/**
 * Every callback is empty (Player.Listener's defaults). setupLyrics keeps one instance, removes the
 * old one from the player, and registers a fresh one.
 */
public final class LyricsPlayerListener implements Player.Listener {
}

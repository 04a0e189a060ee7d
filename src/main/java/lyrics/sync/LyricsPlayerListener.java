package lyrics.sync;

import java.util.List;

import com.google.android.exoplayer2.Player;

/**
 * Every callback is empty. setupLyrics keeps one instance, passes the old one to removeListener,
 * and registers a fresh one with addListener.
 */
public final class LyricsPlayerListener implements Player.Listener {

}

package lyrics;

import com.google.android.exoplayer2.Player;

/**
 * Every Player.Listener callback is empty, so registering this listener changes nothing. Lyric
 * highlighting comes only from the 200 ms polling in LyricsUpdateRunnable. setupLyricsView removes
 * the previous instance before adding a new one, so one controller does not stack listeners.
 */
public class PlayerEventListener implements Player.Listener {
}

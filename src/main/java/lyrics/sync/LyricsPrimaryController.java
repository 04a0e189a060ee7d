/*
 * A LyricsController that only adds a static instance field, initially null.
 */
package lyrics.sync;

public final class LyricsPrimaryController extends LyricsController {

    public static LyricsPrimaryController instance = null;

}

/*
 * A LyricsController that only adds a static instance field, initially null.
 */
package lyrics.sync;

public final class LyricsSecondaryController extends LyricsController {

    public static LyricsSecondaryController instance = null;

}

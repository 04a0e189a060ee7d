/*
 * Runs the lyrics panel for PlaybackManager's current track. setupLyrics reads the views from
 * rootView, chooses synced or plain lyrics, and wires an adapter, a scroll listener and a touch
 * listener onto the list. For synced lyrics it also starts a LyricsSyncTask on handler. The helper
 * classes share state through the public fields here, and rootView, fragment and overlayCallback
 * must be assigned before setupLyrics and the listeners run.
 */
package lyrics.sync;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.struct.LyricLine;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

import com.google.android.exoplayer2.ExoPlayer;

import app.player2.PlaybackManager;
import app.ui.adapters.LyricsAdapter;

public class LyricsController {

    public PlaybackManager playbackManager;

    public Handler handler, touchHandler;

    public LyricsAdapter adapter;
    public RecyclerView lyricsView;

    /**
     * currentIndex is the last line playback has reached, or -1 if none. previousIndex holds its
     * value from the prior sync pass, so passes where nothing changed skip the redraw. lyricOffset
     * stays 0 until the scroll listener first measures the list.
     */
    public int firstVisibleItem, currentIndex = -1, previousIndex = -1, lyricOffset = 0;
    public boolean autoScrollEnabled = true;

    public LyricsPlayerListener playerListener;
    private LyricsScrollListener scrollListener;
    public LyricsOverlayCallback overlayCallback;

    public FragmentActivity fragment;
    public View rootView;

    public void setupLyrics() {
        playbackManager = PlaybackManager.getInstance();
        lyricsView = rootView.findViewById( R.id.rec_lyric );

        TextView textViewCenterOverlay = rootView.findViewById( R.id.txt_lyricCenterOverlay );
        TextView textViewTopOverlay = rootView.findViewById( R.id.txt_lyricTopOverlay );
        textViewTopOverlay.setVisibility( View.INVISIBLE );

        if ( playbackManager.getCurrentTrack() != null && playbackManager.getCurrentTrack().lyrics != null ) {

            if ( hasSyncedLyrics() ) {
                // Stopping the old handler's callbacks keeps a single LyricsSyncTask loop running
                // after repeated setup.
                if ( handler != null )
                    handler.removeCallbacksAndMessages( null );
                handler = new Handler();
                handler.postDelayed( new LyricsSyncTask(this), 0 );

                if ( getPlayer() != null ) {

                    // The previous listener goes to removeListener before a new one is registered, so repeated
                    // setup keeps a single instance.
                    if ( getPlayer() != null && playerListener != null )
                        getPlayer().removeListener( playerListener );

                    playerListener = new LyricsPlayerListener();
                    getPlayer().addListener( playerListener );
                }
            } else {
                parseLyrics();
            }


            // For plain lyrics getLyricLines parses the text afresh, so the adapter gets new lines
            // that are all highlighted.
            adapter = new LyricsAdapter( fragment, getLyricLines(), new LyricsAdapterCallback(this) );

            LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL);
            lyricsView.setLayoutManager( layoutManager );
            // Dropping the earlier scroll listener stops callbacks from stacking on repeated
            // setup; setOnTouchListener already replaces the old touch listener.
            if ( scrollListener != null )
                lyricsView.removeOnScrollListener( scrollListener );
            scrollListener = new LyricsScrollListener(this);
            lyricsView.addOnScrollListener( scrollListener );
            lyricsView.setAdapter( adapter );
            lyricsView.setOnTouchListener( new LyricsTouchListener(this) );

        }
    }

    // splits plain (unsynced) lyrics into lines, all of them highlighted
    public final ArrayList parseLyrics() {
        ArrayList<LyricLine> tempLyricLinesArray = new ArrayList<>();

        if ( playbackManager.getCurrentTrack().lyrics != null && playbackManager.getCurrentTrack().lyrics.getText() != null ) {
            // Empty lines are dropped, so "a\n\nb" yields two lines; with no text the list is
            // empty.
            for ( String line : playbackManager.getCurrentTrack().lyrics.getText().split("\n") ) {
                if ( !line.equals("") ) {
                    LyricLine lyricLine = new LyricLine( line );
                    lyricLine.highlighted = true;
                    tempLyricLinesArray.add( lyricLine );
                }
            }
        }

        return tempLyricLinesArray;
    }

    /**
     * False unless the lyrics are flagged synced and have a non-empty line list; plain-text lyrics
     * then go through parseLyrics.
     */
    public final boolean hasSyncedLyrics() {
        return ( playbackManager.getCurrentTrack() != null &&
                playbackManager.getCurrentTrack().lyrics != null &&
                playbackManager.getCurrentTrack().lyrics.isSynced() &&
                playbackManager.getCurrentTrack().lyrics.getLines() != null &&
                !playbackManager.getCurrentTrack().lyrics.getLines().isEmpty() );
    }


    public final ExoPlayer getPlayer() { return playbackManager.getPlayer(); }

    /**
     * Evaluated on every call. In the plain case each call builds new LyricLine objects, so flags
     * set on one result are not seen in the next.
     */
    public final List<LyricLine> getLyricLines() {
        if ( hasSyncedLyrics() )
            return playbackManager.getCurrentTrack().lyrics.getLines();
        else
            return parseLyrics();
    }

    /** True while the line reached by playback (currentIndex) is one of the lyric lines. */
    public final boolean isValidIndex() {
        return isValidIndex( currentIndex );
    }

    /**
     * With five lines, 0 to 4 are valid and -1 or 5 are not; a null or empty list makes every
     * index invalid.
     */
    public final boolean isValidIndex( int index ) {
        return ( index > -1 && getLyricLines() != null && !getLyricLines().isEmpty() && index < getLyricLines().size() );
    }


    public interface LyricsOverlayCallback {
        void setBottomOverlayVisible( Boolean b );
        void setTopOverlayVisible( Boolean b );
    }

}

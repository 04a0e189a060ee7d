/*
 * Drives the lyrics list for the track at the playback queue's current index. setupLyricsView
 * binds the list. For timed lyrics it also starts a LyricsUpdateRunnable on updateHandler, which
 * reads and writes the shared fields currentLine, previousLine, lineOffset, visibleLineCount and
 * autoScroll. LyricsTouchListener clears autoScroll while the list is touched. activity must be
 * set before setupLyricsView runs, and the update loop reads controls whenever lineOffset is
 * positive. Plain-text lyrics become a static list in which every line is marked as played.
 */
package lyrics;

import app.playback.PlaybackQueueManager;
import app.search.GenericCallback;
import app.search.PagingScrollListener;
import app.ui.lists.MultiTypeAdapter3;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.SyncItem;
import net.welretro.android.utils.LinearLayoutManagerWithSmoothScroller;

import com.google.android.exoplayer2.Player;

public class LyricsSyncController {

    public static LyricsSyncController secondaryInstance;
    public static LyricsSyncController instance;
    public BaseActivity activity;
    public PlaybackQueueManager playerService;
    /**
     * Index of the highest line whose start time the playback position has reached, or -1 before
     * the first line; written by LyricsUpdateRunnable.
     */
    public int currentLine = -1;
    /**
     * currentLine from the previous update tick; the list is only scrolled and redrawn when the
     * two differ.
     */
    public int previousLine = -1;
    /**
     * Number of lines kept above the current one when scrolling. When 0, every scroll goes to
     * position 0 and the previous/next controls are left untouched.
     */
    public int lineOffset = 0;
    public int visibleLineCount;
    public RecyclerView lyricsList;
    public LyricsControls controls;
    public MultiTypeAdapter3 adapter;
    /**
     * Cleared while the user touches the list and set again 2 s after release. While false, the
     * update loop neither scrolls nor updates the next control.
     */
    public boolean autoScroll = true;

    /**
     * Runs the 200 ms lyrics update loop; setupLyricsView clears the old handler before creating a
     * new one, so an earlier loop is not left running.
     */
    public Handler updateHandler;
    /**
     * Holds the pending 2 s re-enable of autoScroll posted by LyricsTouchListener.
     */
    public Handler hideHandler;

    public PlayerEventListener playerListener;
    private PagingScrollListener scrollListener;

    public void setupLyricsView() {
        playerService = PlaybackQueueManager.getInstance();
        lyricsList = (RecyclerView) activity.findViewById(R.id.recycler_list_lyrics);
        TextView primaryControl = (TextView) activity.findViewById(R.id.button_player_dollar_primary);
        TextView secondaryControl = (TextView) activity.findViewById(R.id.button_player_dollar_secondary);
        secondaryControl.setVisibility(View.INVISIBLE);

        // Without a current track or lyrics, the list keeps whatever adapter it had and no update
        // loop is started by this call.
        if (playerService.getTrackAtCurrentIndex() == null ||
                playerService.getTrackAtCurrentIndex().getLyrics() == null) {
            return;
        }

        boolean hasSyncLyrics = hasSyncLyrics();

        if (hasSyncLyrics) {
            // Cancels the previous loop before starting a new one; otherwise each setup would add
            // another 200 ms loop.
            if (updateHandler != null) {
                updateHandler.removeCallbacksAndMessages(null);
            }

            updateHandler = new Handler();
            // The first update runs at once (delay 0) and then reposts itself.
            updateHandler.postDelayed(new LyricsUpdateRunnable(this, 1), 0L);

            if (getPlayer() != null) {
                // Removing the old listener first keeps repeated setups from registering it more
                // than once.
                if (getPlayer() != null && playerListener != null)
                    getPlayer().removeListener(playerListener);
                playerListener = new PlayerEventListener();
                getPlayer().addListener(playerListener);
            }
        } else {
            buildFallbackLyrics();
        }

        // For timed lyrics this is the track's own sync list, the same items the update loop
        // flags, so its changes show in this adapter. Otherwise it is a freshly built plain-text
        // list.
        List syncItems = getSyncItems();
        GenericCallback itemCallback = new GenericCallback(this, 22);
        MultiTypeAdapter3 lyricsAdapter = new MultiTypeAdapter3(10);
        lyricsAdapter.context = activity;
        lyricsAdapter.items = syncItems;
        lyricsAdapter.extra = itemCallback;
        adapter = lyricsAdapter;
        LinearLayoutManagerWithSmoothScroller layoutManager =
                new LinearLayoutManagerWithSmoothScroller(LinearLayoutManager.VERTICAL);
        lyricsList.setLayoutManager(layoutManager);
        // Drops the previous scroll listener so repeated setups don't stack them.
        if (scrollListener != null)
            lyricsList.removeOnScrollListener(scrollListener);
        scrollListener = new PagingScrollListener(this, 5);
        lyricsList.addOnScrollListener(scrollListener);
        lyricsList.setAdapter(adapter);

        // Mode 0 of LyricsTouchListener turns autoScroll off while the list is touched.
        lyricsList.setOnTouchListener(new LyricsTouchListener(this, 0));
    }

    /**
     * True only when the current track has lyrics flagged as synced with a non-null, non-empty
     * sync list; each getter is called again on every check.
     */
    public boolean hasSyncLyrics() {
        return playerService.getTrackAtCurrentIndex() != null
                && playerService.getTrackAtCurrentIndex().getLyrics() != null
                && playerService.getTrackAtCurrentIndex().getLyrics().isSyncLyric()
                && playerService.getTrackAtCurrentIndex().getLyrics().getSync() != null
                && !playerService.getTrackAtCurrentIndex().getLyrics().getSync().isEmpty();
    }

    /**
     * True for 0 <= line < item count, and false when the list is null or empty. Example: with 10
     * items, 9 passes and 10 fails.
     */
    public boolean isValidLine(int line) {
        return line > -1 && getSyncItems() != null && !getSyncItems().isEmpty() && line < getSyncItems().size();
    }

    /** Splits the plain lyrics text into lines that are all shown as already played. */
    public ArrayList buildFallbackLyrics() {
        ArrayList<SyncItem> syncItems = new ArrayList<>();
        if (playerService.getTrackAtCurrentIndex() != null
                && playerService.getTrackAtCurrentIndex().getLyrics() != null
                && playerService.getTrackAtCurrentIndex().getLyrics().getText() != null) {
            String[] lines = playerService.getTrackAtCurrentIndex().getLyrics().getText().split("\n");
            for (String line : lines) {
                // Blank lines are skipped, so list indexes differ from text line numbers whenever
                // the text has empty lines.
                if (!line.equals("")) {
                    // Time 0 because plain text carries no timing.
                    SyncItem item = new SyncItem(line, 0.0F);
                    item.setPlayedLyrics(true);
                    syncItems.add(item);
                }
            }
        }
        return syncItems;
    }

    public Player getPlayer() {
        if (playerService.player != null) {
            return playerService.player;
        }
        return null;
    }

    /**
     * In the plain case every call builds new items, so flags set on one result are not seen on
     * the next.
     */
    public List getSyncItems() {
        return hasSyncLyrics() ? playerService.getTrackAtCurrentIndex().getLyrics().getSync() : buildFallbackLyrics();
    }

}

/*
 * Keeps the lyrics overlays and scroll measurements in step with the RecyclerView. When scrolling
 * settles, it shows each overlay only if the list can still move that way. On each scroll it
 * records the first visible row and, once, stores half the visible row span in the controller's
 * lyricOffset.
 */
package lyrics.sync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LyricsScrollListener extends RecyclerView.OnScrollListener {

    public final LyricsController controller;

    public LyricsScrollListener( LyricsController controller ) {
        super();
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
        // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is false at
        // the top, so each overlay hides once its edge is reached.
        if ( !recyclerView.canScrollVertically(1) )
            controller.overlayCallback.setBottomOverlayVisible(false);
        else
            controller.overlayCallback.setBottomOverlayVisible(true);

        if ( !recyclerView.canScrollVertically(-1) )
            controller.overlayCallback.setTopOverlayVisible(false);
        else
            controller.overlayCallback.setTopOverlayVisible(true);


    }

    @Override
    public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
        LinearLayoutManager llm = (LinearLayoutManager) controller.lyricsView.getLayoutManager();
        controller.firstVisibleItem = llm.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
        // This is the difference of the end positions, made positive: first 3 and last 9 give 6,
        // so lyricOffset becomes 3.
        int visibleItemCount = (controller.firstVisibleItem - lastVisibleItemPosition);
        visibleItemCount = Math.abs(visibleItemCount);

        // half of the visible lines, used to keep the current line centered
        int lyricOffset = ( visibleItemCount / 2 );
        // Only the first nonzero measurement is kept; later scrolls with more or fewer visible
        // rows leave lyricOffset unchanged.
        if ( controller.lyricOffset == 0 && lyricOffset != 0 ) {
            controller.lyricOffset = lyricOffset;
        }
    }

}

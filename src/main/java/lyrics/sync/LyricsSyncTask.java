/*
 * A repeating job that syncs the lyrics list to playback. Each pass marks which lines have been
 * reached. Only when the current line changes does it update the overlays, scroll the list and
 * redraw the adapter. It reposts itself every 200 ms and stops once the player is gone.
 */
package lyrics.sync;

import androidx.recyclerview.widget.LinearLayoutManager;


public final class LyricsSyncTask implements Runnable {

    public final LyricsController controller;

    public LyricsSyncTask( LyricsController controller ) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if ( controller.getPlayer() != null ) {
            controller.previousIndex = controller.currentIndex;
            controller.currentIndex = -1;
            // highlight every line whose start time (in seconds) has been reached
            for ( int i = 0; i < controller.getLyricLines().size(); i++ ) {
                if ( controller.getPlayer().getCurrentPosition() >= ( controller.getLyricLines().get(i).getTime() * 1000 ) ) {
                    controller.getLyricLines().get(i).highlighted = true;
                    controller.currentIndex = i;
                } else {
                    controller.getLyricLines().get(i).highlighted = false;
                }
            }
            try {
                if (controller.currentIndex != -1)
                    controller.getLyricLines().get(controller.currentIndex);
            } catch ( Exception e ) { e.printStackTrace(); }

            if ( controller.currentIndex != controller.previousIndex ) {
                float topOverlayValue = -1;
                float bottomOverlayValue = -1;

                // The top overlay turns on once playback reaches the line at index lyricOffset; -1
                // means there is no such line, and the overlay is left as is.
                if ( controller.lyricOffset > 0 && controller.isValidIndex( controller.lyricOffset ) )
                    topOverlayValue = controller.getLyricLines().get( controller.lyricOffset ).getTime() * 1000;

                if ( topOverlayValue != -1 )
                    controller.overlayCallback.setTopOverlayVisible(controller.getPlayer().getCurrentPosition() >= topOverlayValue );

                // The bottom overlay stays on until playback reaches the line lyricOffset rows
                // from the end, and it is only touched while auto-scroll is on.
                if ( controller.lyricOffset > 0 && controller.isValidIndex( controller.getLyricLines().size() - controller.lyricOffset ) )
                    bottomOverlayValue = controller.getLyricLines().get( controller.getLyricLines().size() - controller.lyricOffset ).getTime() * 1000;

                if ( bottomOverlayValue != -1 && controller.autoScrollEnabled )
                    controller.overlayCallback.setBottomOverlayVisible(controller.getPlayer().getCurrentPosition() < bottomOverlayValue );

                if ( controller.autoScrollEnabled ) {
                    int targetScrollIndex = (controller.lyricOffset > 0 && controller.currentIndex >= controller.lyricOffset)
                            ? controller.currentIndex - controller.lyricOffset
                            : 0;

                    // Animates only when the new line sits just past the centred one, for example
                    // offset 3, first visible 6 and current 10; any other jump scrolls directly.
                    if ( controller.currentIndex == ( controller.lyricOffset + controller.firstVisibleItem + 1 ) )
                        controller.lyricsView.smoothScrollToPosition( targetScrollIndex );
                    else
                        ((LinearLayoutManager) controller.lyricsView.getLayoutManager()).scrollToPositionWithOffset( targetScrollIndex, 0 );

                }

                controller.adapter.notifyDataSetChanged();
            }
            controller.handler.postDelayed( this, 200 );
        } else {
            // Clearing the handler ends the loop, because nothing reposts the task.
            if (controller.handler != null) {
                controller.handler.removeCallbacksAndMessages(null);
            }
        }
    }

}

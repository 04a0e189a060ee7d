/*
 * Task posted on LyricsSyncController's handlers. Mode 0 restores autoScroll after a touch. Every
 * other mode is the sync tick, which runs the steps below. It marks each line played or not from
 * the player position, highlights the current line, updates the previous/next controls and scrolls
 * the list. It reposts itself every 200 ms on updateHandler until no player is present, reading
 * and writing the controller's fields directly.
 */
package lyrics;

import androidx.recyclerview.widget.LinearLayoutManager;

import net.welretro.android.struct.SyncItem;


public class LyricsUpdateRunnable implements Runnable{

    private final int mode;
    private final LyricsSyncController controller;

    public LyricsUpdateRunnable(LyricsSyncController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void run() {
        // mode 0 re-enables auto scrolling; any other mode syncs the lyrics with the playback position
        switch (mode) {
            case 0: {
                controller.autoScroll = true;
            }
            break;
            default: {
                if (controller.getPlayer() != null) {
                    // Remembers the last line so that scrolling and redrawing below run only on a
                    // change.
                    controller.previousLine = controller.currentLine;
                    controller.currentLine = -1;

                    // A line counts as played once the position reaches its time. Times are in
                    // seconds, hence * 1000 against the millisecond position. The last played
                    // index wins, so times 0, 5 and 12 s at 7000 ms give currentLine 1.
                    for (int i = 0; i < controller.getSyncItems().size(); i++) {
                        ((SyncItem) controller.getSyncItems().get(i)).setPlayingLyrics(false);

                        if (controller.getPlayer().getCurrentPosition() >= (((SyncItem) controller.getSyncItems().get(i)).getTime() * 1000.0F)) {
                            ((SyncItem) controller.getSyncItems().get(i)).setPlayedLyrics(true);
                            controller.currentLine = i;
                        } else {
                            ((SyncItem) controller.getSyncItems().get(i)).setPlayedLyrics(false);
                        }
                    }

                    // Only the current line is flagged as playing; the loop cleared all others.
                    try {
                        if (controller.currentLine != -1)
                            ((SyncItem) controller.getSyncItems().get(controller.currentLine)).setPlayingLyrics(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Controls, scrolling and the adapter refresh run only when the current line
                    // changed since the last tick.
                    if (controller.currentLine != controller.previousLine) {
                        // Previous is enabled once playback reaches the line at index lineOffset,
                        // and it is skipped when lineOffset is 0 or out of range. Example:
                        // lineOffset 3 with that line at 9.5 s enables it from 9500 ms.
                        float timeToCompare = (controller.lineOffset > 0 && controller.isValidLine(controller.lineOffset)) ? (((SyncItem) controller.getSyncItems().get(controller.lineOffset)).getTime() * 1000.0F) : -1.0F;
                        if (timeToCompare != -1.0F) {
                            boolean enableState = controller.getPlayer().getCurrentPosition() >= timeToCompare;
                            controller.controls.setPreviousEnabled(enableState);
                        }

                        timeToCompare = (controller.lineOffset > 0 && controller.isValidLine(controller.getSyncItems().size() - controller.lineOffset)) ? (((SyncItem) controller.getSyncItems().get(controller.getSyncItems().size() - controller.lineOffset)).getTime() * 1000.0F) : -1.0F;
                        if (timeToCompare != -1.0F && controller.autoScroll) {
                            boolean enableState = !(controller.getPlayer().getCurrentPosition() >= timeToCompare);
                            controller.controls.setNextEnabled(enableState);
                        }

                        if (controller.autoScroll) {
                            // Keeps lineOffset lines above the current one, so currentLine 8 with
                            // lineOffset 3 scrolls to 5. Lines before the offset, or an offset of
                            // 0, scroll to 0.
                            int lineToScrollTo = (controller.lineOffset > 0 && controller.currentLine >= controller.lineOffset) ? controller.currentLine - controller.lineOffset : 0;
                            // Smooth scrolling is used only when currentLine equals lineOffset +
                            // visibleLineCount + 1 (for example 10 with offset 3 and 6 visible
                            // lines). Every other change jumps directly with no pixel offset.
                            if (controller.currentLine == controller.lineOffset + controller.visibleLineCount + 1) {
                                controller.lyricsList.smoothScrollToPosition(lineToScrollTo);
                            } else {
                                LinearLayoutManager llm = (LinearLayoutManager) controller.lyricsList.getLayoutManager();
                                llm.scrollToPositionWithOffset(lineToScrollTo, 0);
                            }
                        }

                        // Called once per line change, after all flags are set.
                        controller.adapter.notifyChanged();
                    }
                    // Reposts on the controller's current updateHandler, which setupLyricsView
                    // replaces, so clearing that handler stops the loop.
                    controller.updateHandler.postDelayed(this, 200L);
                } else {
                    // Without a player the loop stops and is not rescheduled; setupLyricsView must
                    // run again to restart it.
                    if (controller.updateHandler != null) {
                        controller.updateHandler.removeCallbacksAndMessages(null);
                    }
                }
            }
            break;
        }
    }

}

/*
 * Turns auto-scrolling back on; it is posted two seconds after a touch ends and cancelled by any
 * newer touch.
 */
package lyrics.sync;

public final class ResumeAutoScrollTask implements Runnable {

    public final LyricsController controller;

    public ResumeAutoScrollTask( LyricsController controller ) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.autoScrollEnabled = true;
    }

}

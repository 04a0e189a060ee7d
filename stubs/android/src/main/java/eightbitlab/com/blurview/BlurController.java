/*
 * Stand-in, written for this app, for the BlurView library, which no registry here serves:
 * what a BlurView hands its drawing to (the app's blur controller implements it).
 */
package eightbitlab.com.blurview;

import android.graphics.Canvas;

public interface BlurController {
    /** Draws the blurred backdrop on canvas; false when the view's children must not be drawn. */
    boolean draw(Canvas canvas);

    /** Stops updating and frees what the blur holds. */
    void destroy();

    /** Takes the view's new measured size. */
    void remeasure();
}

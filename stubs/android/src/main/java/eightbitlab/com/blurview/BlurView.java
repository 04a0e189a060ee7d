/*
 * Stand-in, written for this app, for the BlurView library, which no registry here serves.
 * Only what the app uses: the view itself, found in layouts. It lays out its children like a
 * FrameLayout and draws them unblurred.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

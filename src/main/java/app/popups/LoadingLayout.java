package app.popups;

import android.widget.TextView;

/**
 * The views of the loading dialog that its posted task updates: dotsText shows the running dots.
 */
public final class LoadingLayout {
    public final TextView dotsText;

    public LoadingLayout(TextView dotsText) {
        this.dotsText = dotsText;
    }
}

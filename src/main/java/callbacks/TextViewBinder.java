package callbacks;

import android.widget.TextView;

/**
 * Told when the unfollow dialog's confirm text is tapped, before the dialog closes.
 */
public interface TextViewBinder {
    default void onConfirm(TextView confirmView) {
        onPlayClick(confirmView);
    }

    /** The unfollow confirm under the artist page's name; onConfirm hands the tap on. */
    default void onPlayClick(TextView confirmView) {
    }

    default void onPrepare() {
    }

    default void onComplete() {
    }

    default void onFailure() {
    }
}

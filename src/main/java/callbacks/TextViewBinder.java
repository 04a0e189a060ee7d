package callbacks;

import android.widget.TextView;

/**
 * Told when the unfollow dialog's confirm text is tapped, before the dialog closes.
 */
public interface TextViewBinder {
    void onConfirm(TextView confirmView);
}

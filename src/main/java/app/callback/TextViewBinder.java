package app.callback;

import android.widget.TextView;

/**
 * Follow button of a collection page: the unfollow tap on the button's text, and the start, reset
 * and end of binding the button.
 */
public interface TextViewBinder {
    void onUnfollow(TextView button);

    void onBindStart();

    void onBindReset();

    void onBindEnd();
}

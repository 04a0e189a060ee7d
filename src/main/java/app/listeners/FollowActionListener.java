package app.listeners;

import android.widget.TextView;

/**
 * Follow button events: a follow request starts and stops, and the user taps the button.
 */
public interface FollowActionListener {
    void onStart();

    void onStop();

    void onFollowTap(TextView followView);
}

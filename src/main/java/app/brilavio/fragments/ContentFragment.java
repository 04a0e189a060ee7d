package app.brilavio.fragments;

import androidx.fragment.app.Fragment;

import retrofit2.Call;

/**
 * A content screen that keeps up to three requests in flight; the loading dialog's close icon
 * cancels them and tells the screen to drop the message it was waiting for.
 */
public class ContentFragment extends Fragment {
    public Call firstCall;
    public Call secondCall;
    public Call thirdCall;
    /** The message the screen no longer shows once its loading was closed ("" for none). */
    public String ignoredMessage;

    public void ignoreIMessage(String message) {
        this.ignoredMessage = message;
    }
}

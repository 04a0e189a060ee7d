package utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;

/**
 * Short names for the app helpers the list rows and dialogs use; each does what the AppUtils
 * helper it names does.
 */
public final class Utils {

    private Utils() {
    }

    /** Shows or hides the loading animation a screen's root view holds. */
    public static void setLoading(View rootView, boolean loading) {
        app.callbacks.AppUtils.toggleLottieLoader(rootView, loading);
    }

    /** Sends the call unless the app is offline; offline, the callback hears "offlineMode" at once. */
    public static void enqueue(Call call, ApiCallback callback, FragmentActivity activity) {
        app.callbacks.AppUtils.enqueueIfOnline(call, callback, activity);
    }

    public static void hideKeyboard(Activity activity) {
        app.callbacks.AppUtils.hideKeyboard(activity);
    }

    /** Gives the text view the typeface that suits its text (Dana for Persian or Arabic text). */
    public static void adjustText(TextView view, String text) {
        app.callbacks.AppUtils.setDanaTypeface(view, text);
    }
}

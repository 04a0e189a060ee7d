/*
 * An AsyncTask with no background work: after execution, on the main thread, it shows a long
 * request-error toast, only when showToast is set and the active network is missing or not
 * connected.
 */
package app.playback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.Toast;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class ConnectivityToastTask extends AsyncTask {

    public boolean showToast;

    @Override
    public final Object doInBackground(Object[] params) {
        // Returning null at once lets onPostExecute follow on the main thread.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (showToast) {
            NetworkInfo info = ((ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return;
            }
            Context appContext = MyApplication.appContext;
            Toast.makeText(appContext, appContext.getString(R.string.request_error), Toast.LENGTH_LONG).show();
        }
    }
}

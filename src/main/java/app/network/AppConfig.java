package app.network;

import app.network.callback.NetworkCheckListener;
import app.search.GenericCallback;

import net.welretro.android.struct.CheckNetworkConnectionResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * The app-wide network check (MyApplication.appConfig). It asks the primary and the backup check
 * host at once; the first success cancels both calls and reports to the listener, and only when
 * both attempts failed is onError reported (GenericCallback holds that logic).
 */
public final class AppConfig {
    public boolean inProgress;
    public int failureCount;
    public NetworkCheckListener listener;
    public Call<CheckNetworkConnectionResponse> firstCall;
    public Call<CheckNetworkConnectionResponse> secondCall;
    /** What runs once the server answers again after a 5xx (ApiCallback.handleServerError), or null. */
    public Object retryAction;
    /** The source of the request that met the server error. */
    public String source;

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A check already running is not started again; its result goes to the current listener.
     * The type names the caller to the check host.
     */
    public void start(String type) {
        if (inProgress) {
            return;
        }
        inProgress = true;
        failureCount = 0;
        firstCall = ApiClient.getApiService().checkNetworkConnection(type);
        secondCall = ApiClient.getApiService().checkNetworkConnectionBackup(type);
        firstCall.enqueue(new GenericCallback(this, 11));
        secondCall.enqueue(new GenericCallback(this, 11));
    }
}

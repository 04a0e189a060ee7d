package app.analytics;

import app.screens.ResponseCallback;

import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

/**
 * Reports an advertise click to the backend. sent is true while a report is in flight; the
 * response callback clears it.
 */
public final class AnalyticsEvent {
    public boolean sent;

    /**
     * A reel advertise ("reelAdvertiseClickedType") is reported as a reel advertise click, any
     * other type as a track advertise click.
     */
    public final void send(int id, String type) {
        sent = true;
        Call call = "reelAdvertiseClickedType".equals(type)
                ? ApiClient.getApiService().clickReelAdvertise(id)
                : ApiClient.getApiService().clickAdvertise(id);
        call.enqueue(new ResponseCallback(this, 28));
    }
}

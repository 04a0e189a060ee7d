package app.screens;

import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request whose answer nobody waits for (e.g. marking an in-app notification as seen): a done
 * response needs no further step, errors go through ApiCallback's usual handling. kind tells the
 * callers apart.
 */
public final class SilentCallback extends ApiCallback {
    public final int kind;

    public SilentCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onApiSuccess(Call call, Response response) {}
}

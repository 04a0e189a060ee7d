/*
 * Receives the generated share link, opens the system share chooser with it as plain text, then
 * tells the ShareController's listener the share is ready and no longer busy.
 */
package app.ui;

import android.content.Intent;

import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.struct.LinkResponse;
import network.ApiCallback;
import network.ApiResponse;

public final class ShareLinkCallback extends ApiCallback<ApiResponse<LinkResponse>> {
    public final ShareController controller;

    public ShareLinkCallback(ShareController shareController) {
        this.controller = shareController;
    }

    @Override
    public void showError(String message) {
        // A failed request still clears busy, so the waiting state does not stay on.
        this.controller.listener.setBusy(false);
    }

    @Override
    public void handleSuccess(retrofit2.Call<ApiResponse<LinkResponse>> apiCall, retrofit2.Response<ApiResponse<LinkResponse>> response) {
        setLoading(false);
        // Body and result are read without null checks.
        String link = response.body().getResult().getLink();
        ShareController shareController = this.controller;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType("text/plain");
        shareController.activity.startActivity(Intent.createChooser(intent, AppUtils.getStringRes(R.string.share)));
        // onShareReady is called before busy is cleared, once the chooser has been started.
        shareController.listener.onShareReady();
        shareController.listener.setBusy(false);
    }
}

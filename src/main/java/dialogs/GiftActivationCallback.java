/*
 * Handles the result of the gift-code activation request sent by GiftSubscriptionDialog. The
 * empty-response and error paths both turn off the loading overlay on the dialog's root view and
 * show a message in its error view. On success it dismisses the dialog and clears saved playback
 * state. It then releases the shared player, clears the request cache and recreates the setting
 * table. Finally it calls startSplashWithLogout with 0 and null.
 */
package dialogs;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.ArrayList;

import app.loaders.FileCache;


import retrofit2.Call;
import retrofit2.Response;

import app.player2.PlaybackManager;

import utils.AppUtils;

import database.MusicSearchDatabase;

import net.welretro.android.struct.IntroductionStatus;

import network.ApiCallback;
import network.ApiResponse;

import player.prefs.TrackPrefs;

public final class GiftActivationCallback extends ApiCallback<ApiResponse<IntroductionStatus>> {
    public final dialogs.GiftSubscriptionDialog host;

    public GiftActivationCallback(dialogs.GiftSubscriptionDialog host) {
        super();
        this.host = host;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<IntroductionStatus>> call, Response<ApiResponse<IntroductionStatus>> response) {
        super.handleEmptyResponse(call, response);

        dialogs.GiftSubscriptionDialog dialog = host;
        AppUtils.setAlphaCenterLoading(dialog.rootView, false);
        // The message comes from the error object in the response body. The base class handler has
        // already run by this point.
        String errorMsg = response.body().getError().getMessage().toString();
        dialog.errorView.setVisibility(View.VISIBLE);
        dialog.errorView.setText(errorMsg);
    }

    @Override
    public final void showError(String s) {
        dialogs.GiftSubscriptionDialog dialog = host;
        AppUtils.setAlphaCenterLoading(dialog.rootView, false);
        dialog.errorView.setVisibility(View.VISIBLE);
        dialog.errorView.setText(s);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<IntroductionStatus>> call, Response<ApiResponse<IntroductionStatus>> response) {
        setLoading(false);
        dialogs.GiftSubscriptionDialog dialog = host;
        AppUtils.setAlphaCenterLoading(dialog.rootView, false);
        dialog.dismiss();
        TrackPrefs.clearPlaybackState();
        PlaybackManager mgr = PlaybackManager.getInstance();
        mgr.releasePlayer();
        FileCache.clearRequestCache();
        // Only the setting table goes into the list, so createTables receives just that one name
        // with the three Boolean flags as given.
        SQLiteDatabase db = MusicSearchDatabase.getInstance(dialog.activity).getWritableDatabase();
        ArrayList tables = new ArrayList();
        tables.add("setting");
        Boolean flag = Boolean.FALSE;
        MusicSearchDatabase.createTables(db, flag, flag, Boolean.TRUE, tables);
        // Playback, cache and database are reset before this call, so they are already cleared
        // when it runs.
        app.util.AppUtils.startSplashWithLogout(0, null);
    }
}

/*
 * Handles replies to track-list and dialog requests and picks its target by kind: 0 means a
 * TrackListLoader, and any other value means an InputDialog. For the loader, it settles the page
 * appended from storage against the reply and clears the loading views. For the dialog, it shows
 * the error text, or on success dismisses the dialog, stops playback and clears local data.
 */
package app.ui.content;

import app.callbacks.AppUtils;

import app.dialog2.InputDialog;

import app.files.StorageUtils;

import app.playback.PlaybackQueueManager;

import com.google.gson.Gson;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ResponseCallback extends ApiCallback {
  /**
   * Cast by kind in every callback, so a target of the wrong class throws ClassCastException.
   */
  public final Object target;

  public final int kind;

  @Override
  public final void onSuccessWithoutBody(Call call, Response response) {
    switch (kind) {
      case 0:
        {
          TrackListLoader loader = (TrackListLoader) target;
          super.onSuccessWithoutBody(call, response);
          if (loader.listener != null) {
            String message = ((ApiResponse) response.body()).getError().getMessage();
            loader.listener.onError(message, call);
          }
          TrackListLoader.hideLoading(loader);
          break;
        }
      default:
        {
          InputDialog dialog = (InputDialog) target;
          super.onSuccessWithoutBody(call, response);
          AppUtils.toggleLottieLoader(dialog.rootView, false);
          String message = ((ApiResponse) response.body()).getError().getMessage().toString();
          dialog.errorView.setVisibility(0);
          dialog.errorView.setText(message);
          break;
        }
    }
  }

  @Override
  public final void onMessage(String state) {
    switch (kind) {
      // Keeps whatever tracks are listed, including a stored page, by moving offset to the end of
      // the list.
      case 0:
        ((TrackListLoader) target).offset = ((TrackListLoader) target).tracks.size();
        TrackListLoader.hideLoading((TrackListLoader) target);
        break;
      default:

        AppUtils.toggleLottieLoader(((InputDialog) target).rootView, false);
        break;
    }
  }

  @Override
  public final void onApiSuccess(Call call, Response response) {
    switch (kind) {
      case 0:
        TrackListLoader loader = (TrackListLoader) target;
        stopLoading(false);

        final TrackList r = (TrackList) ((ApiResponse) response.body()).getResult();
        final String url = call.request().url().toString();

        boolean updated = StorageUtils.hasChanged(r, url);

        if (updated) {
          // Drops the stored page that loadTracks appended past offset before the reply is added.
          // With offset 20 and a stored page of 10, the 30 tracks shrink to 20, and a reply of 12
          // leaves 32.
          if (loader.tracks.size() > loader.offset) {
            StorageUtils.truncateList(loader.offset, loader.tracks);
          }

          TrackListLoader.appendTracks(loader, r);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(r));
        }

        // Runs whether or not the reply changed, so an unchanged reply keeps the stored page and
        // the next page starts after it.
        loader.offset = loader.tracks.size();
        TrackListLoader.hideLoading(loader);
        break;

      default:
        stopLoading(false);
        InputDialog dialog = (InputDialog) target;
        AppUtils.toggleLottieLoader(dialog.rootView, false);
        dialog.dismiss();

        PlaybackQueueManager.getInstance().stopPlaybackService(true);
        AppUtils.clearLocalData(true);
        com.bumptech.glide.d.n(0, null);

        break;
    }
  }

  public ResponseCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}

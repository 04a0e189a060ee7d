/*
 * Receives a track loader's full list after each append, or an error message with its call.
 */
package app.ui.content;

import java.util.ArrayList;

import retrofit2.Call;

public interface TrackListener {
  void onTracksLoaded(ArrayList tracks);

  void onError(String message, Call call);
}

/*
 * Reads a successful splash response body into a string and passes it with the activity to
 * MyApplication.resetSession. Unsuccessful responses and network failures are ignored. An
 * IOException while reading is only printed, so the session then stays unreset.
 */
package startup.callbacks;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import android.app.Activity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.BufferedSource;

import retrofit2.Callback;
import retrofit2.Response;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;

public final class SplashBodyCallback implements Callback<ResponseBody> {
  public final Activity activity;

  public SplashBodyCallback(SplashScreenActivity activity) {
    this.activity = activity;
  }

  @Override public final void onResponse(retrofit2.Call<ResponseBody> c, Response<ResponseBody> r) {
    if (r.isSuccessful()) {
      try {
        ResponseBody body = r.body();
        String jsonString;
        try (BufferedSource source = body.source()) {
          // Falls back to UTF-8 when the content type names no usable charset
          MediaType contentType = body.contentType();
          Charset charset = StandardCharsets.UTF_8;
          // A malformed or unsupported charset name throws an IllegalArgumentException subtype,
          // which is ignored here, leaving UTF-8.
          if (contentType != null) {
            try {
              String charsetName = contentType.parameter("charset");
              if (charsetName != null) {
                charset = Charset.forName(charsetName);
              }
            } catch (IllegalArgumentException ignored) {
            }
          }
          // A byte-order mark at the start of the body overrides the charset chosen above; the try
          // block closes the source once it is read.
          jsonString = source.readString(Util.readBomAsCharset(source, charset));
        }
        MyApplication.resetSession(activity, jsonString);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public final void onFailure(retrofit2.Call<ResponseBody> c, Throwable t) {}
}

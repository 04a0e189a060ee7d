package startup.callbacks;

import ac.f0_2;
import ac.u_2;

import android.app.Activity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kc.h_2;

import app.net.converter.d_2;
import app.net.converter.j0_2;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;

public final class SplashBodyCallback implements d_2<f0_2> {
  public final Activity activity;

  public SplashBodyCallback(SplashScreenActivity activity) {
    this.activity = activity;
  }

  @Override public final void a(lc.b_2<f0_2> c, j0_2<f0_2> r) {
    // Only successful responses are read. Unsuccessful ones and transport failures are ignored.
    if (r.a()) {
      try {
        f0_2 body = r.b;
        String jsonString;
        // Try-with-resources closes the source even when decoding throws.
        try (h_2 source = body.g()) {
          // Falls back to UTF-8 when the content type names no usable charset
          u_2 contentType = body.e();
          Charset charset = StandardCharsets.UTF_8;
          if (contentType != null) {
            // Unknown or malformed charset names throw subclasses of IllegalArgumentException, so
            // UTF-8 stays in place.
            try {
              String charsetName = contentType.c;
              if (charsetName != null) {
                charset = Charset.forName(charsetName);
              }
            } catch (IllegalArgumentException ignored) {
            }
          }
          jsonString = source.C(bc.d_2.a(source, charset));
        }
        MyApplication.resetSession(activity, jsonString);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public final void b(lc.b_2<f0_2> c, Throwable t) {}
}

/*
 * Single shared factory that hands each looper and callback to ExoPlayer's Clock.DEFAULT and
 * returns the HandlerWrapper it creates.
 */
package app.util3;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;

import android.os.Handler;
import android.os.Looper;

/** Factory for Looper based handlers.  */
public final class HandlerFactory {

  public static final HandlerFactory INSTANCE = new HandlerFactory();

  public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
    return Clock.DEFAULT.createHandler(looper, callback);
  }

}

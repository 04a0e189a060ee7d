/*
 * A loader callback that is also told when a MediaPeriod finishes preparing.
 */
package media.playback;

public interface PeriodCallback extends LoaderCallback {
  void onPeriodPrepared(MediaPeriod period);
}

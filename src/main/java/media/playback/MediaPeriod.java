/*
 * Declares a loadable media period that is prepared with a callback, maps track selections onto
 * sample streams, and seeks, loads and discards buffer at positions in microseconds.
 */
package media.playback;

import player.FeatureHolder;
import selection.TrackSelection;

public interface MediaPeriod extends Loader {
  void maybeThrowPrepareError();
  long seek(long positionUs, FeatureHolder features);
  long continueLoading(long positionUs);
  void discardBuffer(long positionUs);
  void prepare(PeriodCallback callback, long positionUs);
  long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);
  long getBufferedPositionUs();
  TrackGroups getTrackGroups();
}

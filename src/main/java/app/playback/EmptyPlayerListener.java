/*
 * Reacts to ExoPlayer load errors, but only while the playback controller has a current track. For
 * a track without a valid id it shows a toast once, guarded by the service's trackChanging flag.
 * For other tracks it looks at HTTP response codes. A 489 clears the request cache and restarts
 * through the splash screen with logout. Any other code from 480 to 499 points the controller at
 * the failing window's track and resumes playback if that window is the current one. Every other
 * error falls through untouched.
 */
package app.playback;

import android.widget.Toast;

import java.io.IOException;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.loaders.FileCache;
import app.util.AppUtils;

/**
 * Every callback is a no-op except onLoadError, which reacts to load errors for the current track.
 */
public final class EmptyPlayerListener implements AnalyticsListener {
    public final AudioPlayerService service;
    public EmptyPlayerListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
             if (this.service.playbackController.getCurrentTrack() != null) {
                        if (!this.service.playbackController.getCurrentTrack().hasValidId()) {
                            // The flag is set here and not cleared in this class, so repeated
                            // errors for the same track show the toast only once until other code
                            // resets it.
                            if (!this.service.trackChanging) {
                                this.service.trackChanging = true;
                                Toast.makeText(MyApplication.appContext, MyApplication.appContext.getString(R.string.downloadedPlayingTrackError), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Only InvalidResponseCodeException errors carry a code. Any other error type leaves
                            // responseCode null and is ignored.
                            String responseCode =(error instanceof HttpDataSource.InvalidResponseCodeException) ?String.valueOf(((HttpDataSource.InvalidResponseCodeException) error).responseCode):null;
                            if (responseCode != null) {
                                // This check runs before the range test, so 489 never reaches the
                                // 480–499 branch below. That branch therefore handles only 480–488
                                // and 490–499.
                                if (responseCode.equals("489")) {
                                    FileCache.clearRequestCache();
                                    AppUtils.startSplashWithLogout(54, null);
                                } else {
                                    responseCode = (error instanceof HttpDataSource.InvalidResponseCodeException)?String.valueOf(((HttpDataSource.InvalidResponseCodeException) error).responseCode):null;
                                    Integer integer  = responseCode!=null?Integer.parseInt(responseCode):null;
                                    // Example: a 403 gives integer 403, so allow is false and
                                    // nothing happens. A 485 gives allow true.
                                    boolean allow = integer!=null&&integer>=480&&integer<=499;

                                    if (allow) {
                                        this.service.playbackController.currentSongId =(error instanceof HttpDataSource.InvalidResponseCodeException)?String.valueOf(((HttpDataSource.InvalidResponseCodeException) error).responseCode):null;

                                        // eventTime.windowIndex is used as a playlist index only after
                                        // isValidIndex accepts it.
                                        if (this.service.isValidIndex(eventTime.windowIndex)) {
                                            this.service.playbackController.currentTrack = (Track) this.service.playbackController.playlist.getTracks().get(eventTime.windowIndex);
                                        }

                                        // Playback resumes only when the failing window is the one
                                        // the controller treats as current. Errors for a window
                                        // that is loading ahead change the track reference but do
                                        // not restart playback.
                                        if (eventTime.windowIndex ==  this.service.playbackController.currentIndex) {
                                            this.service.resumePlayback();
                                        }
                                    }
                                }
                            }
                        }
                    }
    }
}

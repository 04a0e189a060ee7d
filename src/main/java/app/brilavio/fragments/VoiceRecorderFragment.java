/*
 * Records an audio clip, then plays it back on a waveform seek bar and passes the file path on
 * when the user confirms. The UI moves among three states: idle after reset, recording through
 * showRecordingUi, and playback through showPlaybackUi. stopRecording enters playback by copying
 * the live waveform points into the seek bar. While recording, a TaskRunnable on mainHandler reads
 * startTime and the recording flag and starts a CountdownTicker in the last minute, and
 * timerActive is shared among these three classes. Playback keeps one MediaPlayer, created on the
 * first play press and released by reset and onDestroy, with progress driven by playbackHandler.
 */
package app.brilavio.fragments;

import app.ui.PermissionHelper;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import com.masoudss.lib.WaveformSeekBar;

import concurrent.DelegatingListener;
import io.sentry.config.UiHelpers;

import java.io.IOException;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.brilavioActivities.ChooseAddBrilavioMethodActivity;
import net.welretro.android.utils.LiveWaveformView;

public class VoiceRecorderFragment extends Fragment implements View.OnClickListener {

    public static final int INITIAL_STATE = 0;

    public FragmentActivity activity;
    public FrameLayout waveformContainer;
    public FrameLayout playbackContainer;
    public LiveWaveformView liveWaveform;
    public WaveformSeekBar seekBar;
    public LinearLayout resetLayout, controlsLayout;
    public ImageView recordButton, stopButton, playButton;
    public TextView confirmButton, timeText, countdownText;
    /**
     * Holds the recorder while recording; stopRecording releases it and sets the field back to
     * null.
     */
    public MediaRecorder recorder;
    /**
     * Created on the first play press and reused for pause and resume until reset or onDestroy
     * releases it.
     */
    public MediaPlayer player = null;
    public View rootView;
    public PermissionHelper uploadManager;

    /**
     * stopRecording only stops the recorder while this is true, and the progress task only starts
     * the countdown while it is true.
     */
    public boolean recording = false;
    public final Handler mainHandler = new Handler();
    /**
     * stopRecording and onDestroy remove callbacks by this reference, so it must be the instance
     * posted to mainHandler.
     */
    public TaskRunnable progressTask;
    /**
     * Wall-clock start time in milliseconds, which the progress task subtracts from
     * System.currentTimeMillis on each poll.
     */
    public long startTime;
    public final Handler timerHandler = new Handler();
    public CountdownTicker countdownTimer;
    /**
     * Stops a second countdown from starting. The progress task sets it, and the ticker's finish,
     * stopRecording and onDestroy clear it.
     */
    public boolean timerActive;

    public float seekProgress = 0f;
    /**
     * Null while paused or stopped. Each play start replaces it, so only one ProgressUpdater loop
     * runs.
     */
    public Handler playbackHandler = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept for the view lookups in onViewCreated. attachToRoot is false because
        // the fragment manager adds the view itself.
        rootView = inflater.inflate(R.layout.fragment_voice, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        activity = getActivity();
        waveformContainer = rootView.findViewById(R.id.recordingSelectionView);
        liveWaveform = rootView.findViewById(R.id.liveWaveform);
        seekBar = rootView.findViewById(R.id.timeSlider);
        countdownText = rootView.findViewById(R.id.finishingTimerText);
        resetLayout = rootView.findViewById(R.id.resetLayout);
        resetLayout = rootView.findViewById(R.id.resetLayout);
        controlsLayout = rootView.findViewById(R.id.controlsLayout);
        recordButton = rootView.findViewById(R.id.recordButton);
        stopButton = rootView.findViewById(R.id.stopButton);
        timeText = rootView.findViewById(R.id.recordingTimeText);
        playButton = rootView.findViewById(R.id.playPauseSelection);
        confirmButton = rootView.findViewById(R.id.confirmTime);
        playbackContainer = rootView.findViewById(R.id.playbackContainer);

        confirmButton.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        final String title = AppUtils.getLocalizedString(R.string.word_record);
        AppUtils.bindRecordHeader(activity, view, title);
        // On a screen 2,400 px tall, 2400 / 3.3 gives a waveform area 727 px high, spanning the
        // full screen width.
        waveformContainer.getLayoutParams().height = (int) (UiHelpers.screenMetrics().heightPixels / 3.3f);
        waveformContainer.getLayoutParams().width = UiHelpers.screenMetrics().widthPixels;
        UiHelpers.sizeSquare(playbackContainer, 3.6f);
        // Created once per view, so the record button goes through this helper instead of starting
        // the recorder directly.
        uploadManager = new PermissionHelper(activity, this, new CallbackDispatcher(this, 27));
        reset();
    }

    // idle UI: only the record button is shown
    public final void reset() {
        playButton.setVisibility(View.GONE);
        liveWaveform.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        stopButton.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        // Releasing here means the next play press builds a fresh player for the current file.
        if (player != null) {player.release(); player = null;}
        recording = false;
    }

    public final void showPlaybackUi(boolean b) {
        // b picks the icon for the current state: pause while playing, play otherwise.
        if (b) {
            playButton.setImageResource(R.drawable.ic_pause);
        } else {
            playButton.setImageResource(R.drawable.ic_play);
        }
        playButton.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.GONE);
        seekBar.setVisibility(View.VISIBLE);
        liveWaveform.setVisibility(View.INVISIBLE);
    }

    // seekbar helper
    public final void seekToPercent(float percent) {
        // percent runs from 0 to 100 of the duration, so 25 on an 80,000 ms clip gives position
        // 20,000. A non-null, prepared player is required.
        int position = (int)((percent / 100.0f) * player.getDuration());
        // Results outside the clip, from a percent below 0 or above 100, are ignored rather than
        // clamped.
        if (position >= 0 && position <= player.getDuration()) {
            player.seekTo(position);
        }
    }

    public final void showRecordingUi() {
        seekBar.setVisibility(View.INVISIBLE);
        liveWaveform.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        timeText.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the countdown's space in the layout until the progress task shows it in
        // the last minute.
        countdownText.setVisibility(View.INVISIBLE);
    }

    public final void stopRecording() {
        // Only a running recorder is stopped. An IllegalStateException from stop is ignored, and
        // finally still releases and clears the recorder.
        if (recorder != null && recording) {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {}
            finally {
                recorder.release();
                recorder = null;
            }
        }

        // Each live waveform point is scaled by 100 / 5000 into a seek bar sample, so 2,500
        // becomes 50 and 7,000 becomes 140 before the int cast.
        if (!liveWaveform.getWaveformPoints().isEmpty()) {
            List<Float> points = liveWaveform.getWaveformPoints();
            int[] samples = new int[points.size()];
            for (int i = 0; i < points.size(); i++) {
                samples[i] = (int) ((points.get(i) / 5000f) * 100);
            }
            seekBar.setSampleFrom(samples);
        }

        // Polling also ends here, not only in the progress task, so a manual stop from the stop
        // button halts it too.
        if (progressTask != null) {
            mainHandler.removeCallbacks(progressTask);
        }

        timerActive = false;
        if (countdownTimer != null) countdownTimer.cancel();
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
        recording = false;
        // The method always ends in the paused playback layout, even when no recording was
        // running.
        showPlaybackUi(false);
    }

    // lifecycle cleanup
    @Override
    public  final void onDestroy() {
        super.onDestroy();
        // The full stop path runs first, then playback is released.
        stopRecording();

        if (player != null) {
            player.release();
            player = null;
        }

        recording = false;

        if (progressTask != null) {
            mainHandler.removeCallbacks(progressTask);
        }

        timerActive = false;
        if (countdownTimer != null) countdownTimer.cancel();
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.recordButton:
                // Recording only starts through the permission helper's request; this branch
                // itself changes no UI.
                uploadManager.request(1, "audio");
                break;

            case R.id.resetLayout:
                reset();
                break;

            case R.id.confirmTime:
                // Requires the host activity to be ChooseAddBrilavioMethodActivity. The cast fails
                // for any other host.
                com.bumptech.glide.d.K0(activity, ((ChooseAddBrilavioMethodActivity)activity).audioFilePath, null);
                // The whole host activity closes once the path has been passed on.
                activity.finish();
                break;

            case R.id.playPauseSelection:
                if (player == null) {
                    // On the first press, a new player reads the host activity's audioFilePath and
                    // is prepared synchronously before start.
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(((ChooseAddBrilavioMethodActivity) activity).audioFilePath);
                        player.prepare();
                        player.setOnCompletionListener(new PlaybackCompletionListener(this));
                        player.start();
                        seekBar.setOnTouchListener(new TouchGuard(0));
                        // Progress changes from the seek bar are delivered through a
                        // DelegatingListener that holds this fragment.
                        seekBar.setOnProgressChanged(new DelegatingListener(this, 27));
                        // A view keeps only one touch listener, so SeekOnTouchListener replaces
                        // the TouchGuard set just above.
                        seekBar.setOnTouchListener(new SeekOnTouchListener(this, 0));
                    } catch (IOException ignored) {
                        // If reading fails, the player is released and the UI stays as it was, so
                        // the next press tries again.
                        player.release();
                        player = null;
                        break;
                    }
                    showPlaybackUi(true);
                    // Any earlier update loop is cleared before a new Handler posts
                    // ProgressUpdater with no delay, so only one loop updates progress.
                    if (playbackHandler != null) {playbackHandler.removeCallbacksAndMessages(null); playbackHandler = null;}
                    playbackHandler = new Handler();
                    playbackHandler.postDelayed(new ProgressUpdater(this, 0), 0);
                } else {
                    // Later presses toggle playback. Pausing ends the update loop, and resuming
                    // restarts it before start().
                    if (player != null ? player.isPlaying() : false) {
                        if (playbackHandler != null) {playbackHandler.removeCallbacksAndMessages(null); playbackHandler = null;}
                        if (player != null) player.pause();
                    } else {
                        if (playbackHandler != null) {playbackHandler.removeCallbacksAndMessages(null); playbackHandler = null;}
                        playbackHandler = new Handler();
                        playbackHandler.postDelayed(new ProgressUpdater(this, 0), 0);
                        if (player != null) player.start();
                    }
                    // After the toggle, the icon follows the player's actual playing state.
                    showPlaybackUi(player != null ? player.isPlaying() : false);
                }
                break;

            case R.id.stopButton:
                stopRecording();
                break;
        }
    }

}

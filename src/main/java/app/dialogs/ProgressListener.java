package app.dialogs;

import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveformSeekBar;

import app.ui.lists.ElementAdapter;

/**
 * Waveform drag listener of a list row. Kind 19: a drag by the user on a brilavio waveform seeks
 * the playing brilavio of the ElementAdapter to that percentage.
 */
public final class ProgressListener implements SeekBarOnProgressChanged {
    public final Object target;
    public final int kind;

    public ProgressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser) {
        if (kind == 19 && fromUser) {
            ((ElementAdapter) target).seekTo(progress);
        }
    }
}

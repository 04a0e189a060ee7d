/*
 * Stand-in, written for this app, for the listener of the WaveformSeekBar library, which no registry here
 * serves. Told of every progress change, with fromUser true when a drag on the bar made it.
 */
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {

    /** progress is a percentage, 0 to 100. */
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}

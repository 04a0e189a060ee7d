/*
 * Check changes pass unchanged, with the same button and state, to whatever listener the chip
 * holds in p at the moment of the change.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Forwards check changes to the listener held by the chip. */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // p is read on every change, so a listener set or cleared later takes effect at once, and
        // a null one drops the event.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.p;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}

/*
 * Handles a click on a coach tooltip. It stores true under a key in the generalSharedPref
 * preferences, then fades out the tooltip's root. The key depends on the tooltip's mode.
 */
package app.dialogs;

import android.view.View;

import net.welretro.android.main.MyApplication;

public final class TooltipClickListener implements View.OnClickListener {
    public final CoachTooltip tooltip;

    public TooltipClickListener(CoachTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onClick(View v) {
        CoachTooltip tip = tooltip;
        int scenario = tip.mode;
        // Mode 1 writes myPlaylistEditTooltip and mode 2 writes playerMinimizeTooltip. Any other
        // mode ignores the click, and the tooltip stays.
        if (scenario == 1) {
            // Mode 0 is MODE_PRIVATE. apply() queues the write without waiting for disk.
            MyApplication.appContext
                    .getSharedPreferences("generalSharedPref", 0)
                    .edit()
                    .putBoolean("myPlaylistEditTooltip", true)
                    .apply();
            CoachTooltip.fadeOutTooltip(tip, tip.root);
        } else if (scenario == 2) {
            MyApplication.appContext
                    .getSharedPreferences("generalSharedPref", 0)
                    .edit()
                    .putBoolean("playerMinimizeTooltip", true)
                    .apply();
            CoachTooltip.fadeOutTooltip(tip, tip.root);
        }
    }
}

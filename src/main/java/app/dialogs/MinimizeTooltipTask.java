/*
 * Runs the delayed setup that CoachTooltip posts for mode 2. If the activity still exists, it
 * fades the tooltip in when needed, sets the understand text's click listener, staggers the
 * circles and posts the follow-up runnables.
 */
package app.dialogs;

import android.os.Handler;

public final class MinimizeTooltipTask implements Runnable {
    public final CoachTooltip owner;

    public MinimizeTooltipTask(CoachTooltip coachTooltip) {
        this.owner = coachTooltip;
    }

    @Override
    public final void run() {
        CoachTooltip playerTooltip = this.owner;
        if (playerTooltip.activity != null && !playerTooltip.activity.isDestroyed()) {
            CoachTooltip.showTooltipIfNeeded(playerTooltip, playerTooltip.mode);
            playerTooltip.understandText.setOnClickListener(new TooltipClickListener(playerTooltip));
            CoachTooltip.animateCircles(playerTooltip);
            // For the mode-2 tooltip this task is posted for, the check fails, so the 800 ms
            // playlist runnable is skipped.
            if (playerTooltip.mode != 2) {
                new Handler().postDelayed(new PlaylistTooltipRunnable(playerTooltip), 800);
            }
            new Handler().postDelayed(new PlayerHintRunnable(playerTooltip), 1100);
            new Handler().postDelayed(new PlayerTooltipRunnable(playerTooltip), 500);
        }
    }
}

/*
 * Sleep-timer sheet callback that only stores the given ActionCallback, typed as DialogLauncher's
 * method-less SortDialogListener.
 */
package app.ui;

import sheets.SleepTimerSheet;

public final class SortCallbackHolder implements SleepTimerSheet.SleepTimerCallback {
    public final DialogLauncher.SortDialogListener listener;

    public SortCallbackHolder(ActionCallback listener) {
        this.listener = listener;
    }
}

/*
 * Listener for SleepTimerAdapter's rows that keeps a reference to the SleepTimerSheet.
 */
package sheets;

import app.ui.adapters.SleepTimerAdapter;

public final class SleepTimerListener implements SleepTimerAdapter.OnSleepTimerClickListener {

    public final SleepTimerSheet sheet;

    public SleepTimerListener(SleepTimerSheet sheet) {
        this.sheet = sheet;
    }

}

package actions;

import net.welretro.android.activities.BaseActivity;

/**
 * The back action of a screen: runs its goBack. BaseActivity creates it with kind 15, the only
 * kind it uses.
 */
public final class BackInvokedAction implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public BackInvokedAction(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.goBack();
    }
}

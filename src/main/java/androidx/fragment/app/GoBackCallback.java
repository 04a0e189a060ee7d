package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import net.welretro.android.activities.BaseActivity;

/**
 * The app's back-press handler below API 33 (BaseActivity): hands the press to the screen's goBack.
 */
public final class GoBackCallback extends OnBackPressedCallback {
    public final BaseActivity activity;

    public GoBackCallback(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.goBack();
    }
}

package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ResultLauncherHolder {
    public Listener listener;
    public ActivityResultLauncher<Intent> launcher;

    public interface Listener {
    }

    /**
     * The activity wins when it is non-null. Otherwise fragment must be non-null. AndroidX
     * requires these registrations before the host starts, so build this holder early.
     */
    public ResultLauncherHolder(FragmentActivity activity, Fragment fragment) {
        if (activity != null) {
            activity.registerForActivityResult(new d.c_2(), new PlayerResultHandler(this));
            // Of the two launchers registered here, only this one is kept in launcher.
            this.launcher = activity.registerForActivityResult(new d.c_2(), new ResultDataHandler(this));
            return;
        }
        // On the fragment path, launcher comes from the first registration.
        this.launcher = fragment.registerForActivityResult(new d.c_2(), new ResultActionHandler(this));
        fragment.registerForActivityResult(new d.c_2(), new ResultSuccessHandler(this));
    }
}

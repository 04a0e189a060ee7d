/*
 * Registers activity-result launchers for either an activity or a fragment. The handler objects
 * receive this holder, so they can reach its listener.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ResultLauncherHolder {
    public Listener listener;
    public ActivityResultLauncher<Intent> launcher;

    /**
     * The callbacks the result handlers report to: a camera result and the Intent of picked files.
     */
    public interface Listener {
        void onCameraResult();

        void onFilesPicked(Intent result);
    }

    public ResultLauncherHolder(FragmentActivity activity, Fragment fragment) {
        // The activity takes precedence. The fragment is used only when the activity is null, and
        // then the fragment must be non-null.
        if (activity != null) {
            // AndroidX requires registerForActivityResult to run before the owner reaches STARTED,
            // so this holder must be built early, for example during creation.
            activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlayerResultHandler(this));
            this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDataHandler(this));
            return;
        }
        // In fragment mode the kept launcher reports to ResultActionHandler.
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultActionHandler(this));
        fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultSuccessHandler(this));
    }
}

/*
 * Wraps one of several main-screen actions in a Runnable so it can be run later, with the action
 * number fixed at construction picking the branch that run() takes.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.welretro.android.activities.MainActivity;

/**
 * Deferred main-activity action. 0 schedules the download sync, 1 shows the home tab, 2 removes fragments,
 * and any other value recreates the activity.
 */
public final class MainActivityRunnable implements Runnable {

    public final int action;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.navigationHelper.scheduleSync();
                break;
            case 1:
                this.activity.showTab("home_page");
                break;
            case 2:
                // Remove every added fragment, its added child fragments first
                FragmentManager fragmentManager = this.activity.fragmentManager;
                // getFragments() lists only this manager's own fragments, so each parent's child
                // manager is visited separately; deeper levels are not walked.
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment.isAdded()) {
                        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
                        // Parents without children skip the inner loop, and each added parent is
                        // removed whether or not it had any.
                        if (childFragments != null && childFragments.size() > 0) {
                            for (Fragment childFragment : childFragments) {
                                if (childFragment.isAdded()) {
                                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                    childFragmentManager.getClass();
                                    // Each removal is its own commit(), which schedules the
                                    // transaction rather than applying it at once.
                                    childFragmentManager.beginTransaction().remove(childFragment).commit();
                                }
                            }
                        }
                        fragmentManager.beginTransaction().remove(fragment).commit();
                    }
                }
                break;
            default:
                // recreate() rebuilds the activity through its normal lifecycle, as on a
                // configuration change.
                this.activity.recreate();
                break;
        }
    }
}

/*
 * Counts started activities so that MyApplication.isInForeground stays true while at least one is
 * started, and keeps the last resumed FragmentActivity as currentActivity until that same activity
 * is destroyed. Only the started, stopped, resumed and destroyed callbacks change state.
 */
package L5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.main.MyApplication;

/**
 * Keeps MyApplication's view of the screens: the activity in front (currentActivity) and whether
 * any activity of the app is started (isInForeground).
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication app;
    /**
     * Starts minus stops: A started (1), B started (2), A stopped (1) keeps the app in foreground.
     */
    public int startedCount;

    public LifecycleCallbacks(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        app.isInForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            app.currentActivity = (FragmentActivity) activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero on a stop without a matching start.
        if (startedCount > 0) {
            startedCount--;
        }
        app.isInForeground = startedCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed activity that a later resumed one already replaced leaves the field alone.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}

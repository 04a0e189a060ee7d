/*
 * Base class for the app's screens. onCreate inflates the layout returned by getLayoutId, stores
 * itself in activity and runs initViews. It then registers back handling, which onDestroy removes.
 * initViews wires the offline and connection views into a SnackbarAnimator holder, then either
 * observes network changes or, in offline mode, shows the banner for the stored offline type.
 * System back, onBackPressed and closePage all end in goBack, which subclasses override to add
 * confirmation.
 */
package net.welretro.android.activities;

import app.screens.EventDispatcher;

import app.ui.ActivityClickListener;
import app.ui.LoadingClickListener;
import app.ui.NetworkLiveData;
import app.ui.SnackbarAnimator;
import app.ui.IpAlertBanner;

import actions.BackInvokedAction;

import compat.BackInvokedCompat;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.GoBackCallback;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;

import base.BackInvokedCallbackWrapper;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class BaseActivity extends AppCompatActivity {
    public BaseActivity activity;
    public BackInvokedCallbackWrapper backInvokedCallback;
    public SnackbarAnimator layoutHolder;
    public GoBackCallback backCallback;

    /**
     * Builds the connection holder from views that each page's layout must contain. Subclasses
     * without those views override this to do nothing.
     */
    public void initViews() {
        BaseActivity activity = this.activity;
        SnackbarAnimator holder = new SnackbarAnimator(0);
        holder.enabled = false;
        holder.scratchPath = null;
        holder.cornerTreatments = activity;
        LiveData networkLiveData = new NetworkLiveData();
        holder.cornerPath = (LinearLayout) activity.findViewById(R.id.main_offline_container);
        holder.items = (FrameLayout) activity.findViewById(R.id.main_container);
        holder.tempPoint = (LinearLayout) activity.findViewById(R.id.main_offline_ui);

        holder.matrices = (LinearLayout) activity.findViewById(R.id.main_offline_lottie);
        holder.tempShapePath = (LinearLayout) activity.findViewById(R.id.offline_progress_bar);
        holder.edgePath = (LinearLayout) activity.findViewById(R.id.connect_ui);
        holder.tempEdgePoints = (AVLoadingIndicatorView) activity.findViewById(R.id.main_connect_progress_bar);

        holder.tempPoints = (TextView) activity.findViewById(R.id.main_server_disabled_text);
        holder.pathOwner = (LottieAnimationView) activity.findViewById(R.id.main_disconnect_lottie);
        ((FrameLayout) holder.items).setOnClickListener(new LoadingClickListener(holder));
        ((LinearLayout) holder.cornerPath).setOnClickListener(new ActivityClickListener(holder));

        // Online mode observes NetworkLiveData for this activity's lifecycle. Offline mode reads
        // the stored type once. Server offline shows the connect UI and the disabled-server text
        // and hides the offline UI. Internet offline shows the offline UI and hides the connect
        // UI. Any other value changes nothing.
        if (!MyApplication.isOfflineMode()) {
            networkLiveData.observe(activity, new EventDispatcher(holder, 2));
        } else {
            SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
            String offlineType = prefs.getString("offlineModeType", null);
            if (offlineType.equals("serverOfflineMode")) {
                ((LinearLayout) holder.edgePath).setVisibility(View.VISIBLE);
                ((TextView) holder.tempPoints).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.tempPoint).setVisibility(View.GONE);
            } else if (offlineType.equals("internetOfflineMode")) {
                ((LinearLayout) holder.tempPoint).setVisibility(View.VISIBLE);
                ((LinearLayout) holder.edgePath).setVisibility(View.GONE);
            }
        }
        // Assigned last. onWindowFocusChanged and refresh skip the banner while it is null, as
        // happens in a subclass whose initViews does nothing.
        this.layoutHolder = holder;

    }

    /**
     * Returns 0 here; each subclass returns its own layout, because onCreate passes this value to
     * setContentView.
     */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // activity must be set before initViews, which reads it for every view lookup.
        this.activity = this;
        initViews();
        // From API 33 a back-invoked callback is registered with the platform dispatcher; below
        // that, an OnBackPressedCallback goes to the AndroidX dispatcher. Only one of the two
        // fields is set.
        if (Build.VERSION.SDK_INT >= 33) {
            BackInvokedAction action = new BackInvokedAction(this, 15);
            BackInvokedCallbackWrapper wrapper = new BackInvokedCallbackWrapper(action, 1);
            BackInvokedCompat.registerCallback(getOnBackInvokedDispatcher(), wrapper);
            backInvokedCallback = wrapper;
        } else {
            GoBackCallback callback = new GoBackCallback(this);
            backCallback = callback;
            OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
            dispatcher.addCallback(this, callback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each callback is removed only if it was stored, and the field is then cleared, so a
        // second pass finds null and does nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            BackInvokedCallbackWrapper backInvokedCallbackWrapper = backInvokedCallback;
            if (backInvokedCallbackWrapper != null) {
                getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backInvokedCallbackWrapper);
                backInvokedCallback = null;
            }
        }
        OnBackPressedCallback onBackPressedCallback = backCallback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.remove();
            backCallback = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (layoutHolder != null) {
            // Each focus gain builds a new IpAlertBanner and refreshes it, the same as refresh
            // below.
            IpAlertBanner updater = new IpAlertBanner(activity);
            updater.refresh();

        }
    }

    /**
     * Finishes only when the back stack is empty, or when there is no fragment manager.
     * Otherwise a pop of the back stack is queued and the activity stays.
     */
    /** Leaves the page the way the back button does. */
    public void closePage() {
        goBack();
    }

    /** The pages' own back buttons call this; from API 33 the press has no other way to goBack (see onCreate). */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Each call pops at most one queued back-stack entry. Example: with two entries, the first two
     * presses pop and the third finishes the activity.
     */
    public void goBack() {
        boolean popped = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            int size = fragmentManager.getBackStackEntryCount();
            if (size > 0) {
                fragmentManager.popBackStack();

                popped = true;
            } else {
                popped = false;
            }
        }
        if (!popped) {
            finish();
        }
    }

    /** Hides the screen's loading animation (shown while a request or a permission question runs). */
    public void hideLoader() {
        app.callbacks.AppUtils.toggleLottieLoader(utils.AppUtils.getRootView2(this), false);
    }

    /** Refreshes the page's connection banner, as regaining focus does. */
    public void refresh() {
        if (layoutHolder != null) {
            new IpAlertBanner(activity).refresh();
        }
    }
}

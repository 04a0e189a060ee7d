/*
 * Drives an activity's connection-status area: it looks up the status views, wires the two retry
 * buttons and follows connectivity. Outside offline mode a NetworkLiveData is observed through
 * ConnectivityObserver; in offline mode the stored offlineModeType picks which offline layout
 * shows. onConnectionChanged first calls showConnectedBanner, which acts only while the error text
 * is visible. On a true value it then shows a top snackbar by queuing it straight into
 * SnackbarManager. The snackbarShowing flag, cleared by a handler 3 seconds later, keeps further
 * calls in that window from queuing another snackbar.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.androidadvance.topsnackbar.TSnackbar;
import com.androidadvance.topsnackbar.SnackbarManager;
import com.wang.avi.AVLoadingIndicatorView;

import app.follow.callback.ToolbarAnimationUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public final class ConnectionErrorView {

    public LinearLayout retryInternetLayout, offlineInternetLayout, retryLayout, connectedLayout, offlineServerLayout;
    public AVLoadingIndicatorView connectingIndicator;
    public TextView errorText;
    public FrameLayout retryServerFrame;
    public boolean snackbarShowing = false;
    public final Activity activity;
    public LottieAnimationView lottieView;
    public Boolean connectionState = null;

    /**
     * The activity's layout must contain every looked-up id, since click listeners are set on the
     * results without null checks. The activity must also be a LifecycleOwner for the cast in the
     * observe call.
     */
    public ConnectionErrorView(Activity activity) {
        this.activity = activity;
        LiveData<Boolean> networkLiveData = new NetworkLiveData();
        retryInternetLayout = activity.findViewById(R.id.lin_internetErrorRetry);
        retryServerFrame = activity.findViewById(R.id.frm_serverErrorRetry);
        offlineInternetLayout = activity.findViewById(R.id.lin_offlineInternetErrorConnection);
        retryLayout = activity.findViewById(R.id.li_retry);
        connectedLayout = activity.findViewById(R.id.ll_internetConnected);
        offlineServerLayout = activity.findViewById(R.id.li_offlineServerErrorConnection);
        connectingIndicator = activity.findViewById(R.id.prg_connectingButton);
        errorText = activity.findViewById(R.id.txt_errorInternetConnection);
        lottieView = activity.findViewById(R.id.lottieAnimationView);

        retryServerFrame.setOnClickListener(new PingClickListener(this));
        retryInternetLayout.setOnClickListener(new NetworkClickListener(this));

        if (!MyApplication.isOfflineMode()) {
            networkLiveData.observe((LifecycleOwner) activity, new ConnectivityObserver(this));
        } else {
            String offlineModeType = MyApplication.appContext
                    .getSharedPreferences("generalSharedPref", Context.MODE_PRIVATE)
                    .getString("offlineModeType", null);

            // An offlineModeType that is missing or matches neither value leaves both offline
            // layouts as they were.
            if ("serverOfflineMode".equals(offlineModeType)) {
                offlineServerLayout.setVisibility(View.VISIBLE);
                offlineInternetLayout.setVisibility(View.GONE);
            } else if ("internetOfflineMode".equals(offlineModeType)) {
                offlineInternetLayout.setVisibility(View.VISIBLE);
                offlineServerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isConnected is unboxed, so it must not be null; a false value only reaches
     * showConnectedBanner.
     */
    public final void onConnectionChanged(Boolean isConnected) {
        showConnectedBanner();

        if (isConnected && !snackbarShowing) {
            snackbarShowing = true;
            View myLayout = connectedLayout;
            Object baseviewgroup = TSnackbar.handler;
            ViewGroup viewGroup = null;
            // walk up the hierarchy to find the parent for the snackbar
            search:
            do {
                if (myLayout instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) myLayout;
                    break;
                } else if (myLayout instanceof FrameLayout) {
                    // A plain FrameLayout is kept as a fallback and the walk goes on; the content
                    // FrameLayout or a CoordinatorLayout ends it. If nothing ends it, the snackbar
                    // goes into the outermost FrameLayout seen, or null when none was found.
                    if (myLayout.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) myLayout;
                        break;
                    } else {
                        viewGroup = (ViewGroup) myLayout;
                    }
                } else if (myLayout instanceof Toolbar || myLayout instanceof android.widget.Toolbar) {
                    if (myLayout.getParent() instanceof ViewGroup) {
                        ViewGroup viewgroup1 = (ViewGroup) myLayout.getParent();
                        if (viewgroup1.getChildCount() > 1) {
                            int ii = viewgroup1.getChildCount();
                            for (int j = 0; j < ii; j++) {
                                if (viewgroup1.getChildAt(j) == myLayout) {
                                    // take the first ViewGroup sibling after the toolbar
                                    for (int k = j + 1; k < ii; k++) {
                                        View childAt = viewgroup1.getChildAt(k);
                                        if (childAt instanceof ViewGroup) {
                                            viewGroup = (ViewGroup) childAt;
                                            break search;
                                        }
                                    }
                                    // This break leaves only the sibling loop; with no ViewGroup
                                    // after the toolbar the walk continues upward.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Climbing stops once the parent is not a View, which happens at the top of the
                // view tree.
                if (myLayout != null) {
                    ViewParent parent = myLayout.getParent();
                    myLayout = (parent instanceof View) ? (View) parent : null;
                }
            } while (myLayout != null);

            TSnackbar snackbar = new TSnackbar(viewGroup);
            snackbar.getView().getMessageView().setText("");
            snackbar.setDuration(0);
            final TSnackbar.SnackbarLayout snackbarLayout = snackbar.getView();
            View snackView = activity.getLayoutInflater().inflate(R.layout.no_connected_server, null);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
            snackbarLayout.setLayoutParams(params);
            snackbarLayout.addView(snackView, params);
            snackbarLayout.setPadding(0, 0, 0, 0);

            SnackbarManager by = SnackbarManager.getInstance();
            // i is the duration just set, 0, and is copied into whichever record the manager holds
            // for this snackbar.
            int i = snackbar.getDuration();
            SnackbarManager.Callback behaviorWrapper = snackbar.callback;

            // by.current and by.next are read and replaced only while by.lock is held.
            synchronized (by.lock) {
                // If this snackbar's callback is already current, its record gets the new
                // duration, its pending messages are removed and a fresh timeout is scheduled; it
                // is not shown a second time.
                if (by.isCurrent(behaviorWrapper)) {
                    SnackbarManager.SnackbarRecord scheduledSnackbarRecord = by.current;
                    scheduledSnackbarRecord.duration = i;
                    by.handler.removeCallbacksAndMessages(scheduledSnackbarRecord);
                    by.scheduleTimeout(by.current);
                } else {
                    SnackbarManager.SnackbarRecord nextSnackbarRecord = by.next;
                    int dirtyI = 0;
                    // dirtyI marks that the queued next record already belongs to this snackbar,
                    // so only its duration changes. Otherwise next is replaced by a new record,
                    // dropping whatever was queued.
                    if (nextSnackbarRecord != null) {
                        if (behaviorWrapper != null && nextSnackbarRecord.callbackRef.get() == behaviorWrapper) {
                            dirtyI = 1;
                        }
                        if (dirtyI == 1) {
                            by.next.duration = i;
                        }
                    }
                    if (dirtyI == 0) {
                        by.next = new SnackbarManager.SnackbarRecord(i, behaviorWrapper);
                    }

                    SnackbarManager.SnackbarRecord currentSnackbarRecord = by.current;
                    // The queued record becomes current only when there is no current record or
                    // sendMessageIfAlive(current, 4) is false. A cleared reference leaves no current record.
                    if (currentSnackbarRecord == null || !SnackbarManager.sendMessageIfAlive(currentSnackbarRecord, 4)) {
                        by.current = null;
                        SnackbarManager.SnackbarRecord newSnackbarRecord = by.next;
                        if (newSnackbarRecord != null) {
                            by.current = newSnackbarRecord;
                            by.next = null;
                            SnackbarManager.Callback callback = newSnackbarRecord.callbackRef.get();
                            if (callback != null) {
                                callback.show();
                            } else {
                                by.current = null;
                            }
                        }
                    }
                }
            }

            // new Handler() binds to the calling thread's Looper, so this must run on a Looper
            // thread such as the main thread. After 3000 ms the flag clears and the next connected
            // event may show a snackbar again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    snackbarShowing = false;
                }
            }, 3000);
        }
    }

    /**
     * Runs only while errorText is visible. The connected layout is shown and measured with
     * unspecified specs to get its natural height. animateHeight then runs between 0 and that
     * height with a duration of 0, so the change is immediate. The Lottie animation plays and
     * DelayedHideRunnable is posted for 3 seconds later.
     */
    public final void showConnectedBanner() {
        boolean isVisible = errorText.getVisibility() == View.VISIBLE;
        if (isVisible) {
            int targetHeight = 0;
            View view = connectedLayout;
            view.setVisibility(View.VISIBLE);

            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            ValueAnimator a = ToolbarAnimationUtils.animateHeight(view, targetHeight,
                    view.getMeasuredHeight());
            a.setDuration(0);
            a.start();
            lottieView.playAnimation();

            new Handler().postDelayed(new DelayedHideRunnable(this), 3000);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the card's and the indicator's space in the layout, so
     * swapping them does not shift other views.
     */
    public static void toggleLoading(boolean isLoading, AVLoadingIndicatorView indicator, LinearLayout card) {
        if (isLoading) {
            card.setVisibility(View.INVISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.INVISIBLE);
        }
    }
}

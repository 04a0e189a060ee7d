/*
 * Drives the offline and reconnect banners: showSnackbar raises a top snackbar holding a custom
 * layout when the network is available, and showAnimated opens a layout and plays a Lottie
 * animation while the offline text is visible. Each of the two ends by posting a delayed task on a
 * new Handler 3000 ms later: a TaskDispatcher for the snackbar and an IndexedAction of kind 3 for
 * the animation. toggleViews is a static helper that swaps which of two views is visible.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.common.IndexedAction;
import app.task.TaskDispatcher;
import com.airbnb.lottie.LottieAnimationView;
import com.androidadvance.topsnackbar.SnackbarManager;
import com.androidadvance.topsnackbar.TSnackbar;

/**
 * The activity's offline and reconnect banners (BaseActivity.initViews fills the fields). Fields are
 * declared as Object and cast at each use, so every method relies on a field holding the exact type
 * it casts to. A different type there throws ClassCastException. The copies of Material's
 * ShapeAppearancePathProvider and of ExoPlayer's MediaSourceList that shared this class are taken
 * out: nothing in the app reached them, and the libraries do that work themselves.
 */
public final class SnackbarAnimator
{
    /** True while a reconnect snackbar is up; TaskDispatcher kind 9 clears it 3 s later. */
    public boolean enabled;
    /** The last network state EventDispatcher kind 2 acted on (a Boolean). */
    public Object scratchPath;
    /** The Activity. */
    public Object cornerTreatments;
    public Object cornerPath;
    public Object items;
    public Object tempPoint;
    public Object matrices;
    public Object tempShapePath;
    /**
     * showAnimated casts this to LinearLayout and expands it from zero height.
     */
    public Object edgePath;
    public Object tempEdgePoints;
    /** The offline message text. */
    public Object tempPoints;
    /** The reconnect Lottie animation. */
    public Object pathOwner;

    // Creates an instance without initializing any state.
    public SnackbarAnimator(int i1)
    {
    }

    /**
     * Makes exactly one of the two views visible: flag true shows view and hides view1, false does
     * the reverse; hiding uses INVISIBLE (4), so the hidden view keeps its layout space.
     */
    public static void toggleViews(boolean flag, View view, View view1)
    {
        if (flag)
        {
            view1.setVisibility(4);
            view.setVisibility(0);
            return;
        } else
        {
            view1.setVisibility(0);
            view.setVisibility(4);
            return;
        }
    }

    public void showAnimated()
    {
        // Acts only while the offline text is VISIBLE (0); otherwise nothing opens and no delayed
        // task is posted.
        if (((TextView)tempPoints).getVisibility() == 0)
        {
            LinearLayout linearlayout = (LinearLayout)edgePath;
            linearlayout.setVisibility(0);
            // UNSPECIFIED specs on both axes let getMeasuredHeight return the layout's natural
            // height, which becomes the animator's end value.
            linearlayout.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0));
            ValueAnimator valueanimator = ViewEffects.createHeightAnimator(linearlayout, 0, linearlayout.getMeasuredHeight());
            // With duration 0 the height goes from 0 straight to the measured height instead of
            // growing over time.
            valueanimator.setDuration(0);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            valueanimator.start();
            ((LottieAnimationView)pathOwner).playAnimation();
            (new Handler()).postDelayed(new IndexedAction(this, 3), 3000L);
        }
    }

    /**
     * Finds a host container, builds a TSnackbar there around an inflated layout, and registers it
     * with SnackbarManager directly under the manager's lock. It then posts TaskDispatcher kind 9
     * on a new Handler after 3000 ms.
     */
    public void showSnackbar()
    {
        // enabled is set before anything is shown, so repeated calls add no second snackbar until
        // it is cleared.
        if (AppUtils.isNetworkAvailable((Activity)cornerTreatments) && !enabled)
        {
            enabled = true;
            Activity activity = (Activity)cornerTreatments;
            // The walk starts at the top of the window's tree, whose parent is not a View, so the
            // loop body runs once: the host is the root if it is a CoordinatorLayout or
            // FrameLayout, and otherwise stays null.
            View rootView = activity.getWindow().getDecorView().getRootView();
            Object shared = TSnackbar.handler;
            ViewGroup viewgroup = null;
            // Walk up from the root view looking for a container that can host the snackbar.
            search:
            do
            {
                // A CoordinatorLayout ends the search at once.
                if (rootView instanceof CoordinatorLayout)
                {
                    viewgroup = (ViewGroup)rootView;
                    break;
                }
                // A FrameLayout with the content id ends the search; any other FrameLayout is kept
                // as a fallback while the walk climbs, so a higher one replaces a lower one.
                if (rootView instanceof FrameLayout)
                {
                    if (rootView.getId() == android.R.id.content)
                    {
                        viewgroup = (ViewGroup)rootView;
                        break;
                    }
                    viewgroup = (ViewGroup)rootView;
                } else
                if ((rootView instanceof Toolbar || rootView instanceof android.widget.Toolbar)
                        && rootView.getParent() instanceof ViewGroup)
                {
                    // For a toolbar, the host is the first ViewGroup sibling after it; if the
                    // toolbar is last or no such sibling follows, the walk continues upward with
                    // viewgroup unchanged.
                    ViewGroup parent = (ViewGroup)rootView.getParent();
                    if (parent.getChildCount() > 1)
                    {
                        int childCount = parent.getChildCount();
                        siblings:
                        for (int i1 = 0; i1 < childCount; i1++)
                        {
                            if (parent.getChildAt(i1) == rootView)
                            {
                                if (i1 < childCount - 1)
                                {
                                    View childAt;
                                    do
                                    {
                                        // Once i1 passes the last child, getChildAt returns null,
                                        // which fails the instanceof test, and this check then
                                        // stops the scan.
                                        if (i1 >= childCount)
                                        {
                                            break siblings;
                                        }
                                        i1++;
                                        childAt = parent.getChildAt(i1);
                                    } while (!(childAt instanceof ViewGroup));
                                    viewgroup = (ViewGroup)childAt;
                                    break search;
                                }
                                break;
                            }
                        }
                    }
                }
                if (rootView != null)
                {
                    // A parent that is not a View ends the loop, keeping the last host found.
                    ViewParent viewparent = rootView.getParent();
                    if (viewparent instanceof View)
                    {
                        rootView = (View)viewparent;
                    } else
                    {
                        rootView = null;
                    }
                }
            } while (rootView != null);
            TSnackbar holder = new TSnackbar(viewgroup);
            // The library's own message view is emptied; the snackbar's content is the inflated
            // view added below.
            holder.getView().getMessageView().setText("");
            TSnackbar.SnackbarLayout tsnackbar$snackbarlayout = holder.getView();
            View view = activity.getLayoutInflater().inflate(2131558830, null);
            // The snackbar layout's params are cast to FrameLayout.LayoutParams, set back
            // unchanged and reused for the added child, so the layout's parent must give it params
            // of that type.
            FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams)tsnackbar$snackbarlayout.getLayoutParams();
            tsnackbar$snackbarlayout.setLayoutParams(layoutparams);
            tsnackbar$snackbarlayout.addView(view, layoutparams);
            // Padding is zeroed so the added view reaches the snackbar's edges.
            tsnackbar$snackbarlayout.setPadding(0, 0, 0, 0);
            SnackbarManager messenger = SnackbarManager.getInstance();
            SnackbarManager.Callback callback = holder.callback;
            Object lock = messenger.lock;
            // Every read and write of the manager's current and next records happens under its
            // lock.
            synchronized (lock)
            {
                // If this snackbar is already current, only its timeout is rescheduled.
                if (messenger.isCurrent(callback))
                {
                    SnackbarManager.SnackbarRecord current = messenger.current;
                    messenger.handler.removeCallbacksAndMessages(current);
                    messenger.scheduleTimeout(messenger.current);
                } else
                {
                    SnackbarManager.SnackbarRecord next = messenger.next;
                    // next is replaced unless it already holds this callback, so the same snackbar
                    // is not queued twice.
                    if (next == null || next.callbackRef.get() != callback)
                    {
                        messenger.next = new SnackbarManager.SnackbarRecord(holder.getDuration(), callback);
                    }
                    SnackbarManager.SnackbarRecord current = messenger.current;
                    // If a current record exists and sendMessageIfAlive with code 4 succeeds, next
                    // waits behind the current one; otherwise next is promoted to current and
                    // shown at once.
                    if (current == null || !SnackbarManager.sendMessageIfAlive(current, 4))
                    {
                        messenger.current = null;
                        SnackbarManager.SnackbarRecord queued = messenger.next;
                        if (queued != null)
                        {
                            messenger.current = queued;
                            messenger.next = null;
                            SnackbarManager.Callback shown = queued.callbackRef.get();
                            // A record whose callback reference yields null is dropped, leaving
                            // current empty.
                            if (shown != null)
                            {
                                shown.show();
                            } else
                            {
                                messenger.current = null;
                            }
                        }
                    }
                }
            }
            (new Handler()).postDelayed(new TaskDispatcher(this, 9), 3000L);
        }
    }
}

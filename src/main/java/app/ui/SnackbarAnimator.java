package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.animation.CornerSize;
import app.animation.PathShadowOperation;
import app.animation.ShadowOperation;
import app.animation.ShadowedShapeDrawable;
import app.animation.ShapeAppearanceModel;
import app.animation.ShapePath;
import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.common.IndexedAction;
import app.core.IndexedTask;
import app.database.PendingMessenger;
import app.snackbar.SnackbarCallback;
import app.snackbar.SnackbarHolder;
import app.snackbar.SnackbarRecord;
import app.ui.adapter.MultiAdapterHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.androidadvance.topsnackbar.TSnackbar;
import media.analytics.PlayerId;
import media.drm.DrmEventDispatcher;
import media.drm.DrmListenerEntry;
import media.events.SourceEventDispatcher;
import media.playback.EventListenerEntry;
import media.playback.MaskedMediaPeriod;
import media.playback.MaskedMediaSource;
import media.playback.MediaPeriod;
import media.playback.TransitionRequest;
import media.player.PendingTransition;
import media.player.TransitionCallbacks;
import media.player.TransitionItem;
import media.player.TransitionResult;
import media.player.TransitionState;
import media.upstream.TransferListener;
import media.util.PlatformInfo;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fields are declared as Object and cast at each use, so every method relies on a field holding
 * the exact type it casts to. A different type there throws ClassCastException.
 */
public final class SnackbarAnimator
{
    public Object cornerPaths;
    public Object items;
    public Object position;
    public Object cornerPoint;
    public Object overlappedEdgePath;
    public Object boundsPath;
    public Object edgePath;
    public Object scratchPoint;
    public Object nextScratchPoint;
    public Object edgeTestPath;
    public Object cornerTestPath;
    public boolean numItems;

    /**
     * Allocates one ShapePath and two Matrix objects for each of the four corners, numbered 0 to
     * 3. These are reused on every build. numItems starts true, which enables the overlap test and
     * the source handling.
     */
    public SnackbarAnimator()
    {
        cornerPaths = new ShapePath[4];
        items = new Matrix[4];
        position = new Matrix[4];
        cornerPoint = new PointF();
        overlappedEdgePath = new Path();
        boundsPath = new Path();
        edgePath = new ShapePath();
        scratchPoint = new float[2];
        nextScratchPoint = new float[2];
        edgeTestPath = new Path();
        cornerTestPath = new Path();
        numItems = true;
        for (int i1 = 0; i1 < 4; i1++)
        {
            ((ShapePath[])cornerPaths)[i1] = new ShapePath();
            ((Matrix[])items)[i1] = new Matrix();
            ((Matrix[])position)[i1] = new Matrix();
        }
    }

    // Creates an instance without initializing any state.
    public SnackbarAnimator(int i1)
    {
    }

    /**
     * When flag is true, view is shown and view1 is hidden; otherwise the reverse. Hiding uses
     * INVISIBLE (4), so the hidden view keeps its layout space.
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

    /**
     * Inserts the given items starting at index i1. Each one's firstWindowIndex follows its
     * predecessor. For example, a predecessor at 3 with 2 windows puts the new item at 5. An empty
     * list changes nothing and only rebuilds the result.
     */
    public TransitionState insertItems(int i1, ArrayList arraylist, TransitionRequest transitionrequest)
    {
        ArrayList arraylist1 = (ArrayList)items;
        if (!arraylist.isEmpty())
        {
            // Kept for buildResult, which passes this request on with the item list.
            edgeTestPath = transitionrequest;
            for (int k1 = i1; k1 < arraylist.size() + i1; k1++)
            {
                TransitionItem transitionitem = (TransitionItem)arraylist.get(k1 - i1);
                if (k1 > 0)
                {
                    // At this point index k1 - 1 holds either an existing item or the item
                    // inserted on the previous pass.
                    TransitionItem previous = (TransitionItem)arraylist1.get(k1 - 1);
                    transitionitem.firstWindowIndex = previous.firstWindowIndex + previous.source.maskingTimeline.timeline.getWindowCount();
                    transitionitem.removed = false;
                    transitionitem.activePeriodIds.clear();
                } else
                {
                    transitionitem.firstWindowIndex = 0;
                    transitionitem.removed = false;
                    transitionitem.activePeriodIds.clear();
                }
                int j1 = transitionitem.source.maskingTimeline.timeline.getWindowCount();
                // Every item already at or after k1 moves back by the new item's window count. For
                // example, inserting 4 windows turns index 5 into 9.
                for (int l1 = k1; l1 < arraylist1.size(); l1++)
                {
                    ((TransitionItem)arraylist1.get(l1)).firstWindowIndex += j1;
                }

                arraylist1.add(k1, transitionitem);
                ((HashMap)cornerPoint).put(transitionitem.uid, transitionitem);
                if (numItems)
                {
                    addItem(transitionitem);
                    // With no periods registered, the item goes into the idle set; otherwise its
                    // source is enabled through its pending entry.
                    if (((IdentityHashMap)position).isEmpty())
                    {
                        ((HashSet)edgePath).add(transitionitem);
                    } else
                    {
                        PendingTransition pendingtransition = (PendingTransition)((HashMap)boundsPath).get(transitionitem);
                        if (pendingtransition != null)
                        {
                            pendingtransition.source.enable(pendingtransition.caller);
                        }
                    }
                }
            }
        }
        // buildResult recomputes every firstWindowIndex from zero, so the result holds a correct
        // running sum whatever happened to the incremental values.
        return buildResult();
    }

    /**
     * Builds the outline of rectf clockwise from the model's corners. Index 0 is top-right, 1
     * bottom-right, 2 bottom-left and 3 top-left. When multicalladapter is given, it also records
     * shadow operations.
     */
    public void buildCornerPath(ShapeAppearanceModel shapeappearancemodel, float f1, RectF rectf, MultiCallbackAdapter multicalladapter, Path path)
    {
        Matrix amatrix[] = (Matrix[])position;
        float af[] = (float[])scratchPoint;
        ShapePath ashapepath[] = (ShapePath[])cornerPaths;
        Matrix amatrix1[] = (Matrix[])items;
        path.rewind();
        Path path1 = (Path)overlappedEdgePath;
        path1.rewind();
        Path path2 = (Path)boundsPath;
        path2.rewind();
        // This rectangle is subtracted from edges that overlap a corner.
        path2.addRect(rectf, android.graphics.Path.Direction.CW);
        for (int i1 = 0; i1 < 4; i1++)
        {
            PointF pointf = (PointF)cornerPoint;
            CornerSize cornersize;
            if (i1 == 1)
            {
                cornersize = shapeappearancemodel.bottomRightCornerSize;
            } else
            if (i1 == 2)
            {
                cornersize = shapeappearancemodel.bottomLeftCornerSize;
            } else
            if (i1 == 3)
            {
                cornersize = shapeappearancemodel.topLeftCornerSize;
            } else
            {
                cornersize = shapeappearancemodel.topRightCornerSize;
            }
            com.bumptech.glide.d treatment;
            if (i1 == 1)
            {
                treatment = shapeappearancemodel.bottomRightCorner;
            } else
            if (i1 == 2)
            {
                treatment = shapeappearancemodel.bottomLeftCorner;
            } else
            if (i1 == 3)
            {
                treatment = shapeappearancemodel.topLeftCorner;
            } else
            {
                treatment = shapeappearancemodel.topRightCorner;
            }
            ShapePath shapepath = ashapepath[i1];
            treatment.q(shapepath, f1, cornersize.getSize(rectf));
            // Rotation for index 0 to 3 is 90, 180, 270 and 0 degrees, so each corner's local path
            // faces outward at its own corner.
            float rotation = (i1 + 1) % 4 * 90;
            amatrix1[i1].reset();
            if (i1 == 1)
            {
                pointf.set(rectf.right, rectf.bottom);
            } else
            if (i1 == 2)
            {
                pointf.set(rectf.left, rectf.bottom);
            } else
            if (i1 == 3)
            {
                pointf.set(rectf.left, rectf.top);
            } else
            {
                pointf.set(rectf.right, rectf.top);
            }
            // The translate comes first and the rotation is pre-applied, so a corner's local
            // coordinates are rotated about its own corner point.
            amatrix1[i1].setTranslate(pointf.x, pointf.y);
            amatrix1[i1].preRotate(rotation);
            shapepath = ashapepath[i1];
            af[0] = shapepath.endX;
            af[1] = shapepath.endY;
            amatrix1[i1].mapPoints(af);
            amatrix[i1].reset();
            // The edge transform starts where the corner path ends, with the same rotation, so the
            // edge continues from that corner.
            amatrix[i1].setTranslate(af[0], af[1]);
            amatrix[i1].preRotate(rotation);
        }

        for (int j1 = 0; j1 < 4; j1++)
        {
            ShapePath shapepath1 = ashapepath[j1];
            af[0] = 0.0F;
            af[1] = shapepath1.startY;
            amatrix1[j1].mapPoints(af);
            // The first corner opens the path; later corners are joined to it by straight lines.
            if (j1 == 0)
            {
                path.moveTo(af[0], af[1]);
            } else
            {
                path.lineTo(af[0], af[1]);
            }
            ashapepath[j1].applyToPath(amatrix1[j1], path);
            if (multicalladapter != null)
            {
                ShapePath cornerpath = ashapepath[j1];
                Matrix matrix = amatrix1[j1];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable)multicalladapter.delegate;
                BitSet bitset = drawable.incompatibleShadowOps;
                // Bits 0 to 3 belong to corners; edges use bits 4 to 7.
                bitset.set(j1, false);
                ShadowOperation ashadowoperation[] = drawable.cornerShadowOperations;
                cornerpath.addConnectingShadow(cornerpath.endShadowAngle);
                // The matrix and operation list are copied, because the shared matrices and
                // ShapePaths are overwritten for the next corner and on the next build.
                Matrix matrix1 = new Matrix(matrix);
                ArrayList list = new ArrayList<>(cornerpath.shadowOperations);
                ashadowoperation[j1] = new PathShadowOperation(list, matrix1);
            }
            Path path3 = (Path)edgeTestPath;
            ShapePath shapepath2 = (ShapePath)edgePath;
            int i2 = (j1 + 1) % 4;
            ShapePath obj1 = ashapepath[j1];
            af[0] = obj1.endX;
            af[1] = obj1.endY;
            amatrix1[j1].mapPoints(af);
            float af2[] = (float[])nextScratchPoint;
            ShapePath nextpath = ashapepath[i2];
            af2[0] = 0.0F;
            af2[1] = nextpath.startY;
            amatrix1[i2].mapPoints(af2);
            // The edge length is the gap between this corner's end and the next corner's start,
            // less 0.001 and never negative. For example, a gap of 10 gives 9.999, and a gap of
            // 0.0005 gives 0.
            float f3 = Math.max((float)Math.hypot(af[0] - af2[0], af[1] - af2[1]) - 0.001F, 0.0F);
            obj1 = ashapepath[j1];
            af[0] = obj1.endX;
            af[1] = obj1.endY;
            amatrix1[j1].mapPoints(af);
            if (j1 != 1 && j1 != 3)
            {
                Math.abs(rectf.centerY() - af[1]);
            } else
            {
                Math.abs(rectf.centerX() - af[0]);
            }
            // Each edge is a straight line along local x; the edge matrix places it.
            shapepath2.reset(0.0F, 270F, 0.0F);
            shapepath2.lineTo(f3, 0.0F);
            path3.reset();
            shapepath2.applyToPath(amatrix[j1], path3);
            // intersectsCorner changes path3 in place, so the second call tests what remains after
            // the first. An edge that meets either neighbouring corner is drawn into
            // overlappedEdgePath instead of the outline.
            if (numItems && (intersectsCorner(path3, j1) || intersectsCorner(path3, i2)))
            {
                path3.op(path3, path2, android.graphics.Path.Op.DIFFERENCE);
                af[0] = 0.0F;
                af[1] = shapepath2.startY;
                amatrix[j1].mapPoints(af);
                path1.moveTo(af[0], af[1]);
                shapepath2.applyToPath(amatrix[j1], path1);
            } else
            {
                shapepath2.applyToPath(amatrix[j1], path);
            }
            if (multicalladapter != null)
            {
                Matrix matrix = amatrix[j1];
                ShadowedShapeDrawable drawable = (ShadowedShapeDrawable)multicalladapter.delegate;
                drawable.incompatibleShadowOps.set(j1 + 4, false);
                ShadowOperation ashadowoperation[] = drawable.edgeShadowOperations;
                shapepath2.addConnectingShadow(shapepath2.endShadowAngle);
                Matrix matrix1 = new Matrix(matrix);
                ArrayList list = new ArrayList<>(shapepath2.shadowOperations);
                ashadowoperation[j1] = new PathShadowOperation(list, matrix1);
            }
        }

        path.close();
        path1.close();
        // Overlapped edges are merged into the outline in one union at the end. The union is
        // skipped when there were none.
        if (!path1.isEmpty())
        {
            path.op(path1, android.graphics.Path.Op.UNION);
        }
    }

    /**
     * An empty list returns the EMPTY constant. Otherwise firstWindowIndex becomes a running sum
     * of window counts; for example, counts 2, 3, 1 give 0, 2, 5.
     */
    public TransitionState buildResult()
    {
        ArrayList arraylist = (ArrayList)items;
        if (arraylist.isEmpty())
        {
            return TransitionState.EMPTY;
        }
        int i1 = 0;
        int j1 = 0;
        while (j1 < arraylist.size()) 
        {
            TransitionItem transitionitem = (TransitionItem)arraylist.get(j1);
            transitionitem.firstWindowIndex = i1;
            i1 += transitionitem.source.maskingTimeline.timeline.getWindowCount();
            j1++;
        }
        return new TransitionResult(arraylist, (TransitionRequest)edgeTestPath);
    }

    /**
     * Idle items with no active periods have their source enabled and leave the idle set.
     * Iterator.remove is used because removing through the set while iterating would throw
     * ConcurrentModificationException.
     */
    public void removeIdleItems()
    {
        Iterator iterator = ((HashSet)edgePath).iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            TransitionItem transitionitem = (TransitionItem)iterator.next();
            if (transitionitem.activePeriodIds.isEmpty())
            {
                PendingTransition pendingtransition = (PendingTransition)((HashMap)boundsPath).get(transitionitem);
                if (pendingtransition != null)
                {
                    pendingtransition.source.enable(pendingtransition.caller);
                }
                iterator.remove();
            }
        } while (true);
    }

    /**
     * Release happens only once the item is both marked removed and has no active periods. The
     * item must have gone through addItem first, or the map lookup returns null. The listeners
     * removed here are the ones addItem registered.
     */
    public void removeItemIfDone(TransitionItem transitionitem)
    {
        if (transitionitem.removed && transitionitem.activePeriodIds.isEmpty())
        {
            PendingTransition pendingtransition = (PendingTransition)((HashMap)boundsPath).remove(transitionitem);
            MultiAdapterHelper multiadapterhelper = pendingtransition.eventListener;
            MaskedMediaSource mediasource = pendingtransition.source;
            mediasource.release(pendingtransition.caller);
            mediasource.removeEventListener(multiadapterhelper);
            mediasource.removeDrmEventListener(multiadapterhelper);
            ((HashSet)edgePath).remove(transitionitem);
        }
    }

    /**
     * Returns true when the intersection of path with corner i1 has non-empty bounds. path is
     * replaced by that intersection.
     */
    public boolean intersectsCorner(Path path, int i1)
    {
        Path cornerpath = (Path)cornerTestPath;
        cornerpath.reset();
        ((ShapePath[])cornerPaths)[i1].applyToPath(((Matrix[])items)[i1], cornerpath);
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        cornerpath.computeBounds(rectf, true);
        path.op(cornerpath, android.graphics.Path.Op.INTERSECT);
        path.computeBounds(rectf, true);
        return !rectf.isEmpty() || rectf.width() > 1.0F && rectf.height() > 1.0F;
    }

    /**
     * Registers one helper as both the source listener and the DRM listener, then prepares the
     * source. Each listener gets a Handler on the calling thread's looper, or on the main looper
     * when the thread has none.
     */
    public void addItem(TransitionItem transitionitem)
    {
        MaskedMediaSource mediasource = transitionitem.source;
        TransitionCallbacks transitioncallbacks = new TransitionCallbacks(this);
        MultiAdapterHelper multiadapterhelper = new MultiAdapterHelper(6, this, transitionitem);
        ((HashMap)boundsPath).put(transitionitem, new PendingTransition(mediasource, transitioncallbacks, multiadapterhelper));
        int sdkInt = PlatformInfo.sdkInt;
        Looper looper = Looper.myLooper();
        Looper looper1 = looper == null ? Looper.getMainLooper() : looper;
        Handler handler = new Handler(looper1, null);
        SourceEventDispatcher sourceeventdispatcher = mediasource.eventDispatcher;
        CopyOnWriteArrayList listeners = (CopyOnWriteArrayList)sourceeventdispatcher.listeners;
        EventListenerEntry eventlistenerentry = new EventListenerEntry();
        eventlistenerentry.handler = handler;
        eventlistenerentry.listener = multiadapterhelper;
        listeners.add(eventlistenerentry);
        Looper looper2 = Looper.myLooper();
        Looper looper3 = looper2 == null ? Looper.getMainLooper() : looper2;
        Handler handler1 = new Handler(looper3, null);
        DrmEventDispatcher drmeventdispatcher = mediasource.drmEventDispatcher;
        CopyOnWriteArrayList drmlisteners = drmeventdispatcher.listeners;
        DrmListenerEntry drmlistenerentry = new DrmListenerEntry();
        drmlistenerentry.handler = handler1;
        drmlistenerentry.listener = multiadapterhelper;
        drmlisteners.add(drmlistenerentry);
        mediasource.prepare(transitioncallbacks, (TransferListener)cornerTestPath, (PlayerId)cornerPaths);
    }

    /**
     * mediaperiod must be a key in the period map and must be a MaskedMediaPeriod. The idle sweep
     * runs only while other periods remain.
     */
    public void removeTransition(MediaPeriod mediaperiod)
    {
        IdentityHashMap identityhashmap = (IdentityHashMap)position;
        TransitionItem transitionitem = (TransitionItem)identityhashmap.remove(mediaperiod);
        transitionitem.source.releasePeriod(mediaperiod);
        transitionitem.activePeriodIds.remove(((MaskedMediaPeriod)mediaperiod).periodId);
        if (!identityhashmap.isEmpty())
        {
            removeIdleItems();
        }
        removeItemIfDone(transitionitem);
    }

    /**
     * Removes the range from i1 up to j1 exclusive. It walks backward so the indices still to
     * remove stay valid, and later items move forward by each removed item's window count.
     */
    public void removeRange(int i1, int j1)
    {
        ArrayList arraylist = (ArrayList)items;
        int k1 = j1 - 1;
        while (k1 >= i1) 
        {
            TransitionItem transitionitem = (TransitionItem)arraylist.remove(k1);
            ((HashMap)cornerPoint).remove(transitionitem.uid);
            int l1 = transitionitem.source.maskingTimeline.timeline.getWindowCount();
            // j1 is reused as the loop index; the range end was already captured in k1.
            for (j1 = k1; j1 < arraylist.size(); j1++)
            {
                ((TransitionItem)arraylist.get(j1)).firstWindowIndex -= l1;
            }

            transitionitem.removed = true;
            // Releasing sources happens only while numItems is true; otherwise items are just
            // marked removed.
            if (numItems)
            {
                removeItemIfDone(transitionitem);
            }
            k1--;
        }
    }

    public void showAnimated()
    {
        // Runs only while that TextView is VISIBLE (0).
        if (((TextView)scratchPoint).getVisibility() == 0)
        {
            LinearLayout linearlayout = (LinearLayout)edgePath;
            linearlayout.setVisibility(0);
            // Measuring with UNSPECIFIED (0) specs gives the layout's natural height, which is the
            // animation target.
            linearlayout.measure(android.view.View.MeasureSpec.makeMeasureSpec(0, 0), android.view.View.MeasureSpec.makeMeasureSpec(0, 0));
            ValueAnimator valueanimator = ViewEffects.createHeightAnimator(linearlayout, 0, linearlayout.getMeasuredHeight());
            // A zero duration makes the height jump straight to its full value.
            valueanimator.setDuration(0);
            valueanimator.start();
            ((LottieAnimationView)edgeTestPath).f();
            (new Handler()).postDelayed(new IndexedAction(this, 3), 3000L);
        }
    }

    public void showSnackbar()
    {
        // numItems is set before anything is shown, so repeated calls add no second snackbar until
        // it is cleared.
        if (AppUtils.isNetworkAvailable((Activity)cornerPaths) && !numItems)
        {
            numItems = true;
            Activity activity = (Activity)cornerPaths;
            View rootView = activity.getWindow().getDecorView().getRootView();
            Object shared = SnackbarHolder.shared;
            ViewGroup viewgroup = null;
            // Walk up from the root view looking for a container that can host the snackbar.
            search:
            do
            {
                // A CoordinatorLayout or the content FrameLayout ends the search. Any other
                // FrameLayout is kept as a fallback while the walk continues upward.
                if (rootView instanceof CoordinatorLayout)
                {
                    viewgroup = (ViewGroup)rootView;
                    break;
                }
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
                    // For a toolbar, the first later sibling that is a ViewGroup becomes the host.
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
            SnackbarHolder holder = new SnackbarHolder(viewgroup);
            holder.layout.getMessageView().setText("");
            TSnackbar.SnackbarLayout tsnackbar$snackbarlayout = holder.layout;
            View view = activity.getLayoutInflater().inflate(2131558830, null);
            FrameLayout.LayoutParams layoutparams = (FrameLayout.LayoutParams)tsnackbar$snackbarlayout.getLayoutParams();
            tsnackbar$snackbarlayout.setLayoutParams(layoutparams);
            tsnackbar$snackbarlayout.addView(view, layoutparams);
            tsnackbar$snackbarlayout.setPadding(0, 0, 0, 0);
            PendingMessenger messenger = PendingMessenger.getInstance();
            SnackbarCallback callback = holder.callback;
            Object lock = messenger.lock;
            // The messenger's lock guards current and next. If this callback is already current,
            // only its timeout is restarted.
            synchronized (lock)
            {
                if (messenger.isCurrent(callback))
                {
                    SnackbarRecord current = (SnackbarRecord)messenger.current;
                    ((Handler)messenger.handler).removeCallbacksAndMessages(current);
                    messenger.scheduleTimeout((SnackbarRecord)messenger.current);
                } else
                {
                    SnackbarRecord next = (SnackbarRecord)messenger.next;
                    // The callback is queued as next unless it is already queued there.
                    if (next == null || next.callbackRef.get() != callback)
                    {
                        messenger.next = new SnackbarRecord(callback);
                    }
                    SnackbarRecord current = (SnackbarRecord)messenger.current;
                    // With no current record, or one that cannot be messaged, the current record
                    // is cleared and the queue advances.
                    if (current == null || !PendingMessenger.sendMessageIfAlive(current, 4))
                    {
                        messenger.current = null;
                        messenger.advance();
                    }
                }
            }
            (new Handler()).postDelayed(new IndexedTask(this, 9), 3000L);
        }
    }
}

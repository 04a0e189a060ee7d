/*
 * Stand-in, written for this app, for the TSnackbar library (a snackbar at the top), which no registry here
 * serves. Only what the app uses: new TSnackbar(parent), getView() (the SnackbarLayout, with its message
 * view, to which the app adds its own content), the duration, the queue callback and the main-thread handler.
 * Shown through SnackbarManager, its layout is added at the top of the parent and slides down; when its
 * time is up it slides back up and is removed.
 */
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int MSG_SHOW = 0;
    private static final int MSG_DISMISS = 1;
    private static final long ANIMATION_MS = 250L;

    /** Shows and dismisses snackbars on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        TSnackbar snackbar = (TSnackbar) message.obj;
        if (message.what == MSG_SHOW) {
            snackbar.showView();
            return true;
        } else if (message.what == MSG_DISMISS) {
            snackbar.hideView();
            return true;
        }
        return false;
    });

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private int duration = LENGTH_LONG;

    /** How the queue shows and dismisses this snackbar. */
    public final SnackbarManager.Callback callback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            handler.sendMessage(handler.obtainMessage(MSG_SHOW, TSnackbar.this));
        }

        @Override
        public void dismiss(int event) {
            handler.sendMessage(handler.obtainMessage(MSG_DISMISS, event, 0, TSnackbar.this));
        }
    };

    public TSnackbar(ViewGroup parent) {
        this.parent = parent;
        this.view = new SnackbarLayout(parent.getContext());
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public SnackbarLayout getView() {
        return view;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    private void showView() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        TextView message = view.getMessageView();
        message.setVisibility(TextUtils.isEmpty(message.getText()) ? View.GONE : View.VISIBLE);
        view.setAlpha(0f);
        // After layout, so the height is known: slides in from above the top edge.
        view.post(() -> {
            view.setTranslationY(-view.getHeight());
            view.setAlpha(1f);
            view.animate().translationY(0f).setDuration(ANIMATION_MS)
                    .withEndAction(() -> SnackbarManager.getInstance().onShown(callback)).start();
        });
    }

    private void hideView() {
        if (view.getParent() == null) {
            SnackbarManager.getInstance().onDismissed(callback);
            return;
        }
        view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_MS).withEndAction(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            SnackbarManager.getInstance().onDismissed(callback);
        }).start();
    }

    /** The snackbar's bar: a message line, to which callers may add views of their own. */
    public static class SnackbarLayout extends LinearLayout {

        private final TextView messageView;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setBackgroundColor(0xFF323232);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(context);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        public TextView getMessageView() {
            return messageView;
        }
    }
}

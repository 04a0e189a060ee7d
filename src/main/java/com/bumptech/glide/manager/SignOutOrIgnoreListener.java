package com.bumptech.glide.manager;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.ui.PlaybackListener;

/**
 * A group of small listeners; kind picks the action. Kind 5 answers the sign-out dialog; kind 25
 * ignores what it is told. It is the app's own code, not Glide's.
 */
public final class SignOutOrIgnoreListener implements DialogActionListener, PlaybackListener {
    public final int kind;

    public SignOutOrIgnoreListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 25 listens to a track share started from the track options sheet (the share result
     * calls these); it holds no view, so there is nothing to dismiss, show or toggle.
     */
    @Override
    public void onDismiss2() {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onToggle(boolean enabled) {
    }

    /**
     * Kind 5: signing out is confirmed. Logging out clears the local tables, which must not
     * happen on the main thread, so it runs on its own thread and then restarts at the splash.
     */
    @Override
    public void onConfirm() {
        if (kind == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logout(54, null);
                }
            }).start();
        }
    }

    /**
     * Cancelling keeps the user signed in.
     */
    @Override
    public void onCancel() {
    }
}

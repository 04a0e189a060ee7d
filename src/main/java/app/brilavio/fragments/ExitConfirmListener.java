package app.brilavio.fragments;

import app.dialog2.ConfirmListener;

/**
 * Leaves the new-post screen once the user confirms, dropping a running upload with it.
 */
public final class ExitConfirmListener implements ConfirmListener {
    public final AddBrilavioFragment fragment;

    public ExitConfirmListener(AddBrilavioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.submitting = false;
        fragment.hostActivity.finish();
    }
}

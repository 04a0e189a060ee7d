package app.actions;

import android.content.Context;

import app.dialog2.DialogActionListener;
import app.ui.lists.MultiTypeAdapter3;

/**
 * Answer of the subscription prompt shown for a list item. kind 14: a premium avatar; confirming
 * opens the plans for the adapter's activity.
 */
public final class AdapterAction implements DialogActionListener {
    public final MultiTypeAdapter3 owner;
    public final int kind;

    public AdapterAction(MultiTypeAdapter3 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        com.bumptech.glide.d.O0((Context) owner.context, null, "PREMIUM_AVATAR", null);
    }
}

package app.handlers;

import android.content.Context;

import app.callbacks.AppUtils;
import listeners.PopupCallback;
import net.welretro.android.struct.CustomDialogData;

/**
 * Callbacks grouped by kind. Kind 11: the answers of the server dialog the splash shows after the
 * dialog check (owner the host activity, data the CustomDialogData): the button runs the dialog's
 * action, closing it does nothing more.
 */
public final class CollectionCallback implements PopupCallback, app.ui.MoreClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public CollectionCallback(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onAction() {
        if (kind == 11) {
            AppUtils.openAction((Context) owner, ((CustomDialogData) data).getAction(), null, null);
        }
    }

    @Override
    public void onSkip() {
    }

    /**
     * Kind 2: the follow frame of a profile row in a social list (owner the MultiTypeAdapter3, data
     * the SocialProfile) opens that profile, as a tap on the row does.
     */
    @Override
    public void onMoreClicked() {
        if (kind == 2) {
            new app.ui.lists.SocialProfileClickListener2((app.ui.lists.MultiTypeAdapter3) owner,
                    (net.welretro.android.struct.SocialProfile) data).onClick(null);
        }
    }
}

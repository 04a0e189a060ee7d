package app.navigation;

import androidx.fragment.app.o_2;

import net.welretro.android.struct.DialogInfo;

/**
 * Keeps the hosting fragment together with the dialog data for a later callback.
 */
public final class DialogContext {
    public final o_2 fragment;
    public final DialogInfo dialogData;

    public DialogContext(o_2 fragment, DialogInfo info) {
        this.dialogData = info;
        this.fragment = fragment;
    }
}

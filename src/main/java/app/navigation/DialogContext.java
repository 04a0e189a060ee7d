/*
 * Pairs an activity with the dialog data that DialogResultCallback acts on. The field named
 * fragment holds a FragmentActivity.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.struct.DialogInfo;

public final class DialogContext {
    public final FragmentActivity fragment;
    public final DialogInfo dialogData;

    public DialogContext(FragmentActivity fragment, DialogInfo info) {
        this.dialogData = info;
        this.fragment = fragment;
    }
}

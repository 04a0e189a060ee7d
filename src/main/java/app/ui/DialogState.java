/*
 * Plain holder for a dialog's type, its FragmentManager, whether it has been shown and its
 * DialogInfo.
 */
package app.ui;

import net.welretro.android.struct.DialogInfo;

public final class DialogState {
    public java.lang.String type;
    public androidx.fragment.app.FragmentManager fragment;
    public boolean shown = false;
    public DialogInfo dialog = null;
}

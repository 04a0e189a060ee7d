package app.ui;

import net.welretro.android.struct.Brilavio;

public interface BrilavioSelectionListener
{
    /**
     * Receives BrilavioCallback's brilavio, position and replaceExisting, in that order.
     */
    void onBrilavioSelected(final Brilavio p0, final int p1, final boolean p2);
}

/*
 * Dismiss listener for the artist options popup; dismissal runs no code.
 */
package app.talent;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener
{
    public PopupDismissListener()
    {

    }

    @Override
    public void onDismiss()
    {

    }
}

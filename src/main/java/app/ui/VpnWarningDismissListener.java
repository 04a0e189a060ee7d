/*
 * Dismisses the VPN warning by clearing vpnWarningEnabled on the application instance, then
 * collapsing each warning banner that is still visible.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.follow.callback.ToolbarAnimationUtils;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;

public final class VpnWarningDismissListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final LinearLayout layout;

    public VpnWarningDismissListener(FragmentActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        MyApplication.instance.vpnWarningEnabled = false;
        LinearLayout linUsingVpn = null;
        // From any other activity the main activity's own banner is collapsed too; inside
        // MainActivity only the given layout is.
        if (MyApplication.instance.mainActivity != null) {
            if (!(activity instanceof MainActivity)) {
              linUsingVpn = MyApplication.instance.mainActivity.findViewById(R.id.ll_usingVpn);
            }
        }
        if (linUsingVpn != null && linUsingVpn.getVisibility() == View.VISIBLE) {
            ToolbarAnimationUtils.collapseAndHide(linUsingVpn);
        }
        // The visibility checks skip views already hidden, so they are not animated again.
        if (layout != null && layout.getVisibility() == View.VISIBLE) {
            ToolbarAnimationUtils.collapseAndHide(layout);
        }
    }
}

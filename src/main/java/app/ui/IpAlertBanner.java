package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

/**
 * The IP-range alert banner of a screen (ll_usingVpn). ApiCallback sets MyApplication.loggedIn and
 * the message (sessionKey) from the range-ip-alert header; refresh shows the banner with the
 * message while the alert is on and hides it otherwise. Screens without the banner are left alone.
 */
public final class IpAlertBanner {
    public final Activity activity;

    public IpAlertBanner(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        if (activity == null) {
            return;
        }
        View banner = activity.findViewById(R.id.ll_usingVpn);
        if (banner == null) {
            return;
        }
        MyApplication app = MyApplication.instance;
        boolean show = app.loggedIn && app.sessionKey != null && !app.sessionKey.isEmpty();
        TextView text = banner.findViewById(R.id.tv_usingVpn);
        if (show && text != null) {
            text.setText(app.sessionKey);
        }
        banner.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

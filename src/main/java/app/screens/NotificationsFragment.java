/*
 * Builds a static notifications screen: a header, two equally sized cards, a styled title and
 * icons chosen by the device locale. Tapping the root layout sends a request through a
 * PermissionHelper created here with a DelegatingListener bound to this fragment. onCreateView
 * stores the inflated view in rootView, which onViewCreated reads, so they must run in that order.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import app.ui.PermissionHelper;
import concurrent.DelegatingListener;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.TextStyle;

public class NotificationsFragment extends Fragment {
    public BaseActivity activity;
    public CardView cardBottom;
    public CardView cardTop;
    public LinearLayout clickableRoot;
    public ImageView iconBottom;
    public ImageView iconTop;
    public TextView titleView;
    public PermissionHelper notificationController;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558688, container, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        this.activity = (BaseActivity) getActivity();
        this.clickableRoot = (LinearLayout) this.rootView.findViewById(2131362702);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title);
        this.iconTop = (ImageView) this.rootView.findViewById(R.id.icon);
        this.iconBottom = (ImageView) this.rootView.findViewById(R.id.badge);
        this.cardBottom = (CardView) this.rootView.findViewById(R.id.card_view_bottom);
        this.cardTop = (CardView) this.rootView.findViewById(R.id.card_view_first);

        // Set header
        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(2131886722));

        // Must be set before the click listener is added, since NotificationClickListener reads
        // this field on each click.
        this.notificationController = new PermissionHelper(this.activity, this, new DelegatingListener(this, 8));

        this.clickableRoot.setOnClickListener(new NotificationClickListener(this));

        // Both cards get the same arguments, so they are sized alike.
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardBottom, 64, 1.97f);
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardTop, 64, 1.97f);

        String highlightStr = AppUtils.getLocalizedString(2131886203);
        String fullText = AppUtils.getLocalizedString(2131886162);
        // The styler is built from one localized string; the style carries the other localized
        // string and the color and is applied to titleView.
        io.sentry.internal.debugmeta.TextStylerCallbacks styler = new io.sentry.internal.debugmeta.TextStylerCallbacks(highlightStr);
        TextStyle style = new TextStyle();
        style.setText(fullText);
        style.setColor("#F2C94C");
        styler.showWithStyle(this.titleView, style);

        // Locale.toString gives forms such as "fa_IR"; the three Persian forms get one top icon
        // and every other locale the other.
        String locale = this.activity.getResources().getConfiguration().locale.toString();
        if (locale.equals("fa_IR") || locale.equals("fa") || locale.equals("fa_AF")) {
            GlideImageLoader.loadImage(this.activity, 2131231680, this.iconTop, null);
        } else {
            GlideImageLoader.loadImage(this.activity, 2131231679, this.iconTop, null);
        }
        // The bottom icon is the same for every locale.
        GlideImageLoader.loadImage(this.activity, 2131231708, this.iconBottom, null);
    }
}

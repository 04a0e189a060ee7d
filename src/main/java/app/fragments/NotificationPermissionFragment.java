/*
 * Shows a screen that explains the notification permission before asking for it. Tapping the
 * ll_getPermission row asks PermissionRequester for the permission with request code 1 and key
 * "notification"; whether it is granted, skipped or denied, the callback presses back and leaves
 * the screen. The view also sizes two cards, highlights the "allow" word in the explanation text
 * and picks the Persian or English illustration by locale.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import net.welretro.android.R;
import net.welretro.android.struct.TextStyle;
import app.dialogs.HighlightText;
import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;

public class NotificationPermissionFragment extends Fragment {
    public FragmentActivity activity;
    public View rootView;
    public LinearLayout container;
    public TextView permissionText;
    public CardView permissionCard, playerNotificationCard;
    public ImageView permissionImage, playerNotificationImage;
    public PermissionRequester permissionHandler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container1, Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_player_notification_permission;
        // The inflated view is kept in rootView because onViewCreated looks up every child from it
        // rather than from its view argument.
        rootView = inflater.inflate(layoutId, container1, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is read once here and used by the toolbar, PermissionRequester and the image
        // loads; getActivity returns null if the fragment is not attached.
        activity = getActivity();
        container = rootView.findViewById(R.id.ll_getPermission);
        permissionText = rootView.findViewById(R.id.txt_permissionNotification);
        permissionImage = rootView.findViewById(R.id.img_permissionNotification);
        playerNotificationImage = rootView.findViewById(R.id.img_playerNotification);
        permissionCard = rootView.findViewById(R.id.crd_permissionNotification);
        playerNotificationCard = rootView.findViewById(R.id.crd_playerNotification);
        String titleText = AppUtils.getStringRes(R.string.needNotificationsPermissions);
        AppUtils.setupToolbar(activity, view, titleText, 0, true);
        // All three outcomes close the screen the same way, through the activity's back press, so
        // this screen does not tell them apart.
        permissionHandler = new PermissionRequester(activity, this,
                new PermissionRequester.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        Activity act = getActivity();
                        act.onBackPressed();
                    }

                    @Override
                    public final void onSkipped() {
                        Activity act = getActivity();
                        act.onBackPressed();
                    }

                    @Override
                    public final void onDenied() {
                        Activity act = getActivity();
                        act.onBackPressed();
                    }
                }
        );
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request's result comes back through the callback given to
                // PermissionRequester above.
                permissionHandler.launchRequest(1, "notification");
            }
        });
        // Both cards get the base height 64 scaled by the ratio 1.97 through ScreenSizer.
        int height = 64;
        float factor = 1.97F;
        ScreenSizer.sizeViewHeight(permissionCard, height, factor);
        ScreenSizer.sizeViewHeight(playerNotificationCard, height, factor);
        String html = AppUtils.getStringRes(R.string.by_clicking_on_the_allow_access_button);
        String highlight = AppUtils.getStringRes(R.string.allow);
        // The string resource is the full sentence; the "allow" string is handed over as the part
        // to emphasize, colored #F2C94C.
        HighlightText highlighter = new HighlightText(html);
        TextStyle style = new TextStyle();
        style.setText(highlight);
        String color = "#F2C94C";
        style.setColor(color);
        highlighter.applyHighlight(permissionText, style);
        Locale locale = activity.getResources().getConfiguration().locale;
        String lang = locale.toString();
        boolean isPersian = lang.equals("fa_IR");
        // Same locale match as the denied screen: "fa_IR", "fa" and "fa_AF" get the Persian image,
        // everything else gets English.
        if (isPersian || lang.equals("fa") || lang.equals("fa_AF")) {
            GlideImageLoader.loadImage(activity, R.drawable.notif_permission_bottomsheet_image_fa, permissionImage, null);
        } else {
            GlideImageLoader.loadImage(activity, R.drawable.notif_permission_bottomsheet_image_en, permissionImage, null);
        }
        // The player notification image is the same for every locale.
        GlideImageLoader.loadImage(activity, R.drawable.player_notif_image, playerNotificationImage, null);
    }
}

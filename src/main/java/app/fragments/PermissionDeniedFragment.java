/*
 * Shows step-by-step instructions for enabling notifications in the system settings, with a button
 * that opens them. Tapping ll_goToSetting opens the system details page for this app's package.
 * The rest is layout: four cards share one height rule, four texts each get a bold, enlarged
 * highlight through setStyledText, and the two-, three- and four-step illustrations switch between
 * Persian and English by the same locale test as the permission request screen.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

public class PermissionDeniedFragment extends Fragment {
    public FragmentActivity activity;
    public CardView fourStepCard, treeStepCard, twoStepCard, playerNotificationCard;
    public ImageView fourStepImage, treeStepImage, twoStepImage, playerNotificationImage;
    public View rootView;
    public LinearLayout container;
    public TextView notificationsTitleText, permissionText, activationText, goToSettingText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container1, Bundle savedInstanceState) {
        // rootView is kept because onViewCreated looks up every child from it.
        rootView = inflater.inflate(R.layout.fragment_player_notification_denied_permanently_permission, container1, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The settings click handler and the image loads below all use this stored activity.
        activity = getActivity();
        container = rootView.findViewById(R.id.ll_goToSetting);
        notificationsTitleText = rootView.findViewById(R.id.txt_Notifications);
        permissionText = rootView.findViewById(R.id.txt_permissionNotifications);
        activationText = rootView.findViewById(R.id.txt_activationPermissionNotifications);
        goToSettingText = rootView.findViewById(R.id.txt_settingButton);
        fourStepImage = rootView.findViewById(R.id.img_fourStepActivateNotifPermissionImage);
        treeStepImage = rootView.findViewById(R.id.img_treeStepActivateNotifPermissionImage);
        twoStepImage = rootView.findViewById(R.id.img_twoStepActivateNotifPermissionImage);
        playerNotificationImage = rootView.findViewById(R.id.img_playerNotification);
        playerNotificationCard = rootView.findViewById(R.id.crd_playerNotification);
        fourStepCard = rootView.findViewById(R.id.crd_fourStepImage);
        treeStepCard = rootView.findViewById(R.id.crd_treeStepImage);
        twoStepCard = rootView.findViewById(R.id.crd_twoStepImage);
        String titleText = AppUtils.getStringRes(R.string.needNotificationsPermissions);
        AppUtils.setupToolbar(activity, view, titleText, 0, true);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = activity;
                // A "package" URI built from this app's package name makes the settings screen
                // open on this app's own details page rather than a general list.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                String pkg = context.getPackageName();
                Uri pkgUri = Uri.fromParts("package", pkg, null);
                intent.setData(pkgUri);
                context.startActivity(intent);
            }
        });
        // Same sizing as the permission request screen, base height 64 and ratio 1.97, applied
        // here to all four cards.
        int height = 64;
        float factor = 1.97F;
        ScreenSizer.sizeViewHeight(playerNotificationCard, height, factor);
        ScreenSizer.sizeViewHeight(fourStepCard, height, factor);
        ScreenSizer.sizeViewHeight(treeStepCard, height, factor);
        ScreenSizer.sizeViewHeight(twoStepCard, height, factor);
        // Each pair below is a full text and the word to emphasize in it, such as the
        // go-to-setting label within the button hint.
        String html = AppUtils.getStringRes(R.string.click_on_the_button_to_go_to_setting);
        String highlight = AppUtils.getStringRes(R.string.go_to_setting);
        setStyledText(goToSettingText, html, highlight);
        html = AppUtils.getStringRes(R.string.top_on_notifications);
        highlight = AppUtils.getStringRes(R.string.notifications);
        setStyledText(notificationsTitleText, html, highlight);
        html = AppUtils.getStringRes(R.string.top_on_notifications_permission);
        highlight = AppUtils.getStringRes(R.string.allow_Notifications);
        setStyledText(permissionText, html, highlight);
        html = AppUtils.getStringRes(R.string.notifications_after_activation_are_as_follows);
        highlight = AppUtils.getStringRes(R.string.activate);
        setStyledText(activationText, html, highlight);
        // Locale.toString gives forms such as "fa_IR" or "fa"; only those two and "fa_AF",
        // compared exactly, get the Persian images.
        Locale locale = activity.getResources().getConfiguration().locale;
        String lang = locale.toString();
        boolean isPersian = lang.equals("fa_IR");
        if (isPersian || lang.equals("fa") || lang.equals("fa_AF")) {
            GlideImageLoader.loadImage(activity, R.drawable.two_step_activate_notif_permission_image_fa, twoStepImage, null);
            GlideImageLoader.loadImage(activity, R.drawable.tree_step_activate_notif_permission_image_fa, treeStepImage, null);
            GlideImageLoader.loadImage(activity, R.drawable.four_step_activate_notif_permission_image_fa, fourStepImage, null);
        } else {
            GlideImageLoader.loadImage(activity, R.drawable.two_step_activate_notif_permission_image_en, twoStepImage, null);
            GlideImageLoader.loadImage(activity, R.drawable.tree_step_activate_notif_permission_image_en, treeStepImage, null);
            GlideImageLoader.loadImage(activity, R.drawable.four_step_activate_notif_permission_image_en, fourStepImage, null);
        }
        // The player notification image does not depend on locale.
        GlideImageLoader.loadImage(activity, R.drawable.player_notif_image, playerNotificationImage, null);
    }

    /**
     * "highlight" is the substring to emphasize: it becomes the style's text and is
     * drawn bold at 1.1 times size. No color is set here.
     */
    public static void setStyledText(TextView textView, String text, String highlight) {
        // New HighlightText and TextStyle objects are made on each call, so the four texts share
        // no styling state.
        HighlightText highlighter = new HighlightText(text);
        TextStyle style = new TextStyle();
        style.setText(highlight);
        style.setFontSize(1.1F);
        Boolean bold = true;
        style.setBold(bold);
        highlighter.applyHighlight(textView, style);
    }
}

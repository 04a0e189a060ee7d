/*
 * Settings screen that links the user to support, premium, sharing, account, privacy and device
 * screens. onCreate looks up each view, registers this activity as the click listener on the row
 * buttons, and sets the premium card's visibility once. onClick then routes each row by view id,
 * either to startActivity or to a dialog. Feedback and logout go through ConfigurableDialog with
 * confirmation texts. Privacy and account deletion go through a shared quality-dialog helper.
 * onResume rewrites the speed, session, phone, name, code and unread-ticket views from
 * preferenceStore.
 */
package net.welretro.android.activities;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.TaggedDispatcher;

import app.model.ConfirmDialogConfig;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.d;
import com.google.android.material.datepicker.KindActionListener;

import app.dialogs.SettingActivityCallbacks;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.activities.profile.EditAccountActivity;
import net.welretro.android.main.MyApplication;

import app.dialogs2.LoadingRetryDialog;
import app.dialogs2.FeedbackDialog;

import app.dialog2.InputDialog;
import app.dialog2.ConfigurableDialog;
import app.ui.ConnectionErrorView;

/**
 * Settings screen. Account details and counters come from UserPreferences and are refreshed on
 * every resume, and most rows open another screen or a dialog.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public CardView premiumCard;
    public LinearLayout logoutButton,
            supportButton,
            premiumButton,
            aboutButton,
            shareAppButton,
            editAccountButton,
            feedbackButton,
            privacyButton,
            deleteAccountButton,
            newDialogButton,
            shareGiftButton,
            giftSubscriptionsButton,
            activeDevicesButton;
    public TextView fullNameText, phoneText, userCodeText, uploadSpeedText, downloadSpeedText, sessionsText, unreadTicketBadge;
    /**
     * Created in onCreate, before onResume reads it for the account fields.
     */
    public UserPreferences preferenceStore;
    public ConnectionErrorView sessionHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supportButton:
                new LoadingRetryDialog().show(getSupportFragmentManager(), null);
                break;
            case R.id.premiumButton:
                // Premium users get a FeedbackDialog from this row and return straight away. Other
                // users take the second branch.
                if (preferenceStore.isPremium()) {
                    new FeedbackDialog().show(getSupportFragmentManager(), null);
                    return;
                }
                d.U0(activity);
                break;
            case R.id.shareAppButton:
                startActivity(new Intent(this, ShareAppActivity.class));
                break;
            case R.id.editAccountButton:
                activity.startActivity(new Intent(activity, EditAccountActivity.class));
                break;
            case R.id.feedbackButton:
                onFeedbackClicked();
                break;
            case R.id.aboutButton:
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.logoutButton:
                onLogoutClicked();
                break;
            case R.id.privacyButton:
                // Privacy and delete-account both go through UiHelpers.showQualityDialog and differ only in the int and
                // the callback passed.
                io.sentry.config.UiHelpers.showQualityDialog(activity, 67, new SettingActivityCallbacks(this));
                break;
            case R.id.deleteAccountButton:
                io.sentry.config.UiHelpers.showQualityDialog(activity, 66, new TaggedDispatcher(this, 28));
                break;
            case R.id.shareGiftButton:
                d.M0(activity, null, null);
                break;

            case R.id.giftSubscriptionsButton:
                activity.startActivity(new Intent(activity, ManageGiftSubscriptionsActivity.class));
                break;

            case R.id.newDialogButton:
                // Opened with an empty error list and this activity assigned before show() is
                // called.
                InputDialog inputDialog = new InputDialog(activity);
                inputDialog.inputErrors = new ArrayList<>();
                inputDialog.activity = activity;
                inputDialog.show();
                break;
            case R.id.activeDevicesButton:
                startActivity(new Intent(this, ActiveDevicesActivity.class));
                break;
        }
    }

    private void onFeedbackClicked() {
        // A confirm dialog built from localized feedback title, prompt, send and cancel strings
        // with the feedback icon. SettingActivityCallbacks receives the outcome.
        new ConfigurableDialog(SettingActivity.this, new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.feedback), AppUtils.getLocalizedString(R.string.do_you_need_help_leave_a_comment), AppUtils.getLocalizedString(R.string.send_comment), AppUtils.getLocalizedString(R.string.cancel), R.drawable.ic_feedback, true), new SettingActivityCallbacks(this)).show();
    }

    private void onLogoutClicked() {
        // Same dialog class as feedback, with yes/no labels and icon resource 0.
        // KindActionListener(5) receives the result instead of an activity callback.
        new ConfigurableDialog(activity, new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.title_logout), AppUtils.getLocalizedString(R.string.message_logout), AppUtils.getLocalizedString(R.string.yes), AppUtils.getLocalizedString(R.string.no), 0, true), new KindActionListener(5)).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unreadTicketBadge = findViewById(R.id.unreadTicketBadge);
        TextView uploadsPerDay = findViewById(R.id.toolbarTitle);
        logoutButton = findViewById(R.id.logoutButton);
        aboutButton = findViewById(R.id.aboutButton);
        premiumButton = findViewById(R.id.premiumButton);
        supportButton = findViewById(R.id.supportButton);
        shareAppButton = findViewById(R.id.shareAppButton);
        feedbackButton = findViewById(R.id.feedbackButton);
        ImageView shareAppIcon = findViewById(R.id.shareAppIcon);
        ImageView premiumIcon = findViewById(R.id.premiumIcon);
        privacyButton = findViewById(R.id.privacyButton);
        uploadSpeedText = findViewById(R.id.uploadSpeedText);
        CardView uploadsPerDayCard = findViewById(R.id.uploadsPerDayCard);
        deleteAccountButton = findViewById(R.id.deleteAccountButton);
        downloadSpeedText = findViewById(R.id.downloadSpeedText);
        sessionsText = findViewById(R.id.sessionsText);
        activeDevicesButton = findViewById(R.id.activeDevicesButton);
        premiumCard = findViewById(R.id.premiumCard);
        shareGiftButton = findViewById(R.id.shareGiftButton);
        giftSubscriptionsButton = findViewById(R.id.giftSubscriptionsButton);
        newDialogButton = findViewById(R.id.newDialogButton);
        editAccountButton = findViewById(R.id.editAccountButton);
        userCodeText = findViewById(R.id.userCodeText);
        fullNameText = findViewById(R.id.fullNameText);
        phoneText = findViewById(R.id.phoneText);
        //Bind Actions
        supportButton.setOnClickListener(this);
        premiumButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        deleteAccountButton.setOnClickListener(this);
        activeDevicesButton.setOnClickListener(this);
        newDialogButton.setOnClickListener(this);
        shareGiftButton.setOnClickListener(this);
        giftSubscriptionsButton.setOnClickListener(this);
        editAccountButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        //Init session manager
        preferenceStore = new UserPreferences();
        AppUtils.bindRecordHeader(this, null, MyApplication.instance.getString(R.string.setting));
        // check user isPremium or not
        if (preferenceStore.isPremium()) {
            //hide premium button
            premiumCard.setVisibility(View.GONE);
        } else {
            //show premium button
            premiumCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both qualities are shown as plain numbers followed by " kbps", e.g. 128 becomes "128
        // kbps".
        uploadSpeedText.setText(preferenceStore.getStreamQuality() + " kbps");
        downloadSpeedText.setText(preferenceStore.getDownloadQuality() + " kbps");
        // Falls back to 1 when no session count is stored, so a new install shows "1" followed by
        // the localized device word.
        sessionsText.setText(preferenceStore.userPrefs.getInt("USER_SESSIONS_COUNT", 1) + " " + AppUtils.getLocalizedString(R.string.device));
        String phone = preferenceStore.getPhoneNumber();
        // A missing or blank phone number hides the row instead of showing an empty line.
        if (AppUtils.isNotBlank(phone)) {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(phone);
        } else {
            phoneText.setVisibility(View.GONE);
        }
        // Name and user code default to null when absent, which leaves the text views empty.
        fullNameText.setText(preferenceStore.userPrefs.getString("FULL_NAME", null));
        userCodeText.setText(preferenceStore.userPrefs.getString("USER_CODE", null));
        int unreadTicketCount = preferenceStore.userPrefs.getInt("UNREAD_TICKET_COUNT", 0);
        // The badge is shown only for a non-zero count. For 3 it reads "3"; for 0 it is hidden.
        if (unreadTicketCount != 0) {
            unreadTicketBadge.setVisibility(View.VISIBLE);
            unreadTicketBadge.setText(unreadTicketCount + "");
        } else unreadTicketBadge.setVisibility(View.GONE);
    }
}

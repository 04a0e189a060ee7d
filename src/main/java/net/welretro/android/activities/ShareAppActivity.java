/*
 * Referral screen that shows the user's referral code and lets them copy it, share the app, or ask
 * for a share message. onCreate fills the reward line from the app setting when one is loaded. It
 * starts the share-info request with the loading indicator shown and hides the share button for
 * premium users. The request button disables itself and shows actionLoader before enqueueing its
 * call. Both requests go through AppUtils.enqueueIfOnline with callback objects that hold this
 * activity.
 */
package net.welretro.android.activities;

import app.screens.ResponseCallback;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.TaggedDispatcher;
import app.ui.SplashDialogTask;

import app.data.util.AppDataUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.webservice.ApiClient;

public class ShareAppActivity extends BaseActivity implements View.OnClickListener {
    public static int defaultValue;

    public FrameLayout requestButton;
    public LinearLayout copyCodeButton, shareButton, referralLayout;
    public TextView promoText;
    public TextView infoText;
    public TextView noteText;
    public TextView balanceText;
    public TextView referralCodeText;
    public TextView statusText;
    public AVLoadingIndicatorView loadingIndicator, actionLoader;
    public UserPreferences sessionManager;
    public TextView rewardText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_app;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyCodeButton:
                // Copies what is displayed, trimmed, so it matches the REF_NUMBER value set in
                // onCreate apart from surrounding whitespace.
                String referralCode = referralCodeText.getText().toString().trim();
                AppUtils.copyToClipboard(activity, referralCode);
                break;
            case R.id.shareButton:
                d.O0(this, null, "SHARE_APP", null);
                break;
            case R.id.requestButton:
                // The button is disabled and the status line hidden before the call is enqueued,
                // and nothing in this class turns them back on. INVISIBLE keeps the status line's
                // space in the layout.
                requestButton.setEnabled(false);
                statusText.setVisibility(View.INVISIBLE);
                actionLoader.setVisibility(View.VISIBLE);
                AppUtils.enqueueIfOnline(ApiClient.getApiService().getShareMessage(), new ResponseCallback(new TaggedDispatcher(this, 29), 27), activity);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionLoader = findViewById(R.id.actionLoader);
        requestButton = findViewById(R.id.requestButton);
        shareButton = findViewById(R.id.shareButton);
        referralCodeText = findViewById(R.id.referralCodeText);
        TextView shareTitleText = findViewById(R.id.shareTitleText);
        TextView referralTitleText = findViewById(R.id.referralTitleText);
        statusText = findViewById(R.id.statusText);
        infoText = findViewById(R.id.infoText);
        noteText = findViewById(R.id.noteText);
        balanceText = findViewById(R.id.balanceText);
        referralLayout = findViewById(R.id.referralLayout);
        loadingIndicator = findViewById(R.id.loadingIndicator);
        TextView headerText = findViewById(R.id.toolbarTitle);
        rewardText = findViewById(R.id.rewardText);
        copyCodeButton = findViewById(R.id.copyCodeButton);
        promoText = findViewById(R.id.promoText);
        copyCodeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        requestButton.setOnClickListener(this);
        promoText.setVisibility(View.GONE);
        sessionManager = new UserPreferences();
        AppUtils.bindRecordHeader(this, null, getString(R.string.share_application));
        // The reward line is appended only when settings are loaded; with none it keeps its layout
        // text.
        if (AppDataUtils.getSetting() != null) {
            rewardText.append(getString(R.string.get_free_user) + " " + AppDataUtils.getSetting().getRemainingUntil320() + " " + getString(R.string.sing_music));
        }

        // The indicator is made visible before the share-info call is enqueued, and the call's
        // callback receives this activity.
        loadingIndicator.setVisibility(View.VISIBLE);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().getShareInfo(), new SplashDialogTask(this, 14), activity);
        if (sessionManager.isPremium()) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        // Reads the stored referral code; a missing value leaves the code view empty.
        referralCodeText.setText(sessionManager.userPrefs.getString("REF_NUMBER", null));
    }
}

/*
 * Asks the user to confirm merging accounts, with the title, description, phone and code taken
 * from intent extras. Confirming sends mergeAccounts with the phone and code, and SplashDialogTask
 * 12 handles the answer. While it runs, setLoading swaps the button label for a spinner. Both the
 * login link and back open LoginActivity with type 52 and finish this screen.
 */
package net.welretro.android.activities;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.ConnectionErrorView;
import app.ui.SplashDialogTask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class MergeAccountsActivity extends BaseActivity
        implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;

    public TextView titleView;
    public TextView descriptionView;
    public TextView actionText;
    public TextView resendText;
    public TextView loginButton;
    public FrameLayout confirmContainer;
    public AVLoadingIndicatorView loadingIndicator;

    public UserPreferences settingsHelper;
    /** Read by network.ApiCallback with a null check; this screen's banner is BaseActivity's. */
    public ConnectionErrorView sessionHelper;

    public String titleText;
    public String descriptionText;
    public String verificationCode;
    public String phoneNumber;

    /**
     * While loading, the label is replaced by the indicator and the container is disabled, so
     * another tap cannot send a second merge request.
     */
    public final void setLoading(boolean isLoading) {

        if (isLoading) {
            actionText.setVisibility(View.GONE);
            loadingIndicator.setVisibility(View.VISIBLE);
            confirmContainer.setEnabled(false);
        } else {
            actionText.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);
            confirmContainer.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.action_from_oauth:
                setLoading(true);
                // The resend text is hidden as soon as the merge is sent, and stays hidden
                // whatever the answer.
                resendText.setVisibility(View.GONE);
                AppUtils.enqueueIfOnline(ApiClient.getApiService().mergeAccounts(phoneNumber, verificationCode), new SplashDialogTask(this, 12), activity);
                break;

            case R.id.tv_login:
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra("type", 52);
                startActivity(loginIntent);
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getResources().getColor(R.color.summer_sky));
        settingsHelper = new UserPreferences();
        confirmContainer = findViewById(R.id.action_from_oauth);
        descriptionView = findViewById(R.id.tv_desc);
        titleView = findViewById(R.id.tv_title);
        loginButton = findViewById(R.id.tv_login);
        actionText = findViewById(R.id.tv_action_context);
        loadingIndicator = findViewById(R.id.avi);
        resendText = findViewById(R.id.tv_resend);


        confirmContainer.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        titleText = getIntent().getStringExtra("title");
        descriptionText = getIntent().getStringExtra("description");
        phoneNumber = getIntent().getStringExtra("phone");
        // A missing extra gives null, and the phone and code are sent to mergeAccounts as they
        // are.
        verificationCode = getIntent().getStringExtra("code");

        titleView.setText(titleText);
        descriptionView.setText(descriptionText);
        // The header is bound with a null root view and the "account_merge" title.
        AppUtils.bindRecordHeader(this, null, MyApplication.appContext.getString(R.string.account_merge));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_account_merge;
    }

    @Override
    public final void goBack() {

        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra("type", 52);
        startActivity(loginIntent);
        finish();
    }
}

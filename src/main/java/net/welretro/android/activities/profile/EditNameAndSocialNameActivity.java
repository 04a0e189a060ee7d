/*
 * Edits one stored name, chosen by the "type" extra: "accountName" edits FULL_NAME and any other
 * value edits SOCIAL_NAME. onCreate loads the current value into the input and raises the
 * keyboard. Saving trims the input and rejects blank or unchanged values. Otherwise it shows the
 * loader and sends updateProfile or setSocialName with a SplashDialogTask bound to this activity.
 */
package net.welretro.android.activities.profile;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;
import app.ui.SplashDialogTask;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class EditNameAndSocialNameActivity extends BaseActivity implements View.OnClickListener {
    public UserPreferences sessionStore;
    public EditText nameInput;
    public TextView saveButton;

    @Override
    public final int getLayoutId() {
        return R.layout.edit_name_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new UserPreferences();
        saveButton = findViewById(R.id.btn_save);
        nameInput = findViewById(R.id.et_name);
        saveButton.setOnClickListener(this);

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.name));

        // The field is loaded from the same key that saving later compares against, so the screen
        // starts out with an unchanged value.
        if (getIntent().getStringExtra("type").equals("accountName"))
            nameInput.setText(sessionStore.userPrefs.getString("FULL_NAME", null));
        else
            nameInput.setText(sessionStore.userPrefs.getString("SOCIAL_NAME", null));
        AppUtils.focusAndShowKeyboard(nameInput, EditNameAndSocialNameActivity.this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // Whitespace alone counts as blank, so an input of "   " gets the enter-name toast and
            // sends no request.
            if (nameInput.getText().toString().trim().length() == 0) {
                AppUtils.showToast(activity, MyApplication.appContext.getString(R.string.enter_name));
                return;
            }

            String value;
            if (getIntent().getStringExtra("type").equals("accountName"))
                value = sessionStore.userPrefs.getString("FULL_NAME", null);
            else
                value = sessionStore.userPrefs.getString("SOCIAL_NAME", null);

            // The trimmed input is compared with the stored value: stored "Ana" with input " Ana "
            // counts as unchanged and sends nothing. A null stored value never equals the input,
            // so any non-blank entry is sent.
            if (!nameInput.getText().toString().trim().equals(value)) {
                // The loader appears only when a request is about to be enqueued.
                AppUtils.toggleLottieLoader(getWindow().getDecorView().getRootView(), true);
                if (getIntent().getStringExtra("type").equals("accountName"))
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().updateProfile(nameInput.getText().toString().trim()), new SplashDialogTask(this, 21), activity);
                else
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().setSocialName(nameInput.getText().toString().trim()), new SplashDialogTask(this, 21), activity);
            } else {
                AppUtils.showToast(activity, MyApplication.appContext.getString(R.string.entry_not_change));
            }
        }
    }
}

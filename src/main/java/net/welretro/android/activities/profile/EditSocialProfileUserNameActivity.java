/*
 * Edits the social username stored under SOCIAL_USER_NAME. onCreate preloads the current value,
 * attaches a text watcher built from TargetCallbackHolder and raises the keyboard. On save, the
 * text from getInputText goes through a fixed chain of checks, and each failure is written to
 * errorView. Only a valid, changed value shows the loader and sends setUsername with a
 * SplashDialogTask.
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

import androidx.datastore.preferences.protobuf.J_2;

import io.sentry.android.replay.util.TargetCallbackHolder;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.webservice.ApiClient;

public class EditSocialProfileUserNameActivity extends BaseActivity implements View.OnClickListener {
    public UserPreferences sessionStore;
    public TextView saveButton;
    public EditText userNameInput;
    public TextView errorView;
    @Override
    public final int getLayoutId() {
        return R.layout.edit_profile_social_change_username_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new UserPreferences();
        saveButton = findViewById(R.id.btn_save);
        userNameInput = findViewById(R.id.et_user_name);
        errorView=findViewById(R.id.tv_username_error);
        saveButton.setOnClickListener(this);

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.username));

        userNameInput.setText(sessionStore.userPrefs.getString("SOCIAL_USER_NAME", null));

        AppUtils.addSearchWatcher(userNameInput, new TargetCallbackHolder(this, 8));
        AppUtils.focusAndShowKeyboard(userNameInput, activity);

    }

    public static final int DEFAULT_FLAG = 0;
    public final String getInputText() {
        return J_2.n(userNameInput);
    }
    /**
     * Makes the error line visible and replaces its text.
     */
    public final void showError(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // The checks run in order and the first failure wins: "ab" fails on length, "a bc" on
            // whitespace, "abc@x" on the @ check and "abc-1" on the character check, while
            // "user_1" passes.
            if (getInputText().isEmpty()) {
                showError(AppUtils.getLocalizedString(R.string.enterName));
                return;
            } else if (getInputText().length() < 3)
                showError(AppUtils.getLocalizedString(R.string.username_length_error));
            else if (getInputText().matches(".*\\s+.*"))
                showError(AppUtils.getLocalizedString(R.string.username_error_space));
            else if (getInputText().contains("@"))
                showError(AppUtils.getLocalizedString(R.string.length_error2));
            else if (!getInputText().matches("[a-zA-Z0-9_]+"))
                showError(AppUtils.getLocalizedString(R.string.username_error_special_characters));
            else {
                // The comparison is case-sensitive: "User_1" against a stored "user_1" counts as a
                // change and is sent.
                if (getInputText().equals(sessionStore.userPrefs.getString("SOCIAL_USER_NAME", null)))
                    showError(AppUtils.getLocalizedString(R.string.entry_not_change));

                else {
                    AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity), true);
                    AppUtils.enqueueIfOnline(ApiClient.getApiService().setUsername(getInputText()), new SplashDialogTask(this, 23), activity);

                }
            }
        }
    }
}

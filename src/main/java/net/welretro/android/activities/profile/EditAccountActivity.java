/*
 * Shows the account's name, phone and email from the stored user preferences and handles taps on
 * each row. The values are read in onResume rather than onCreate, so a name saved in
 * EditNameAndSocialNameActivity shows up when the user comes back here. The stored phone number
 * decides whether the phone row or linkRow is shown. Taps open the name editor with type
 * "accountName", show an access-denied toast for email, or go to d.N0 with one of two codes.
 */
package net.welretro.android.activities.profile;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;

public class EditAccountActivity extends BaseActivity implements View.OnClickListener {
    public UserPreferences sessionStore;
    public LinearLayout nameRow;
    public LinearLayout emailRow;
    public LinearLayout phoneRow;
    public TextView nameView;
    public TextView emailView;
    public TextView summaryView;
    public LinearLayout linkRow;

    @Override
    public final int getLayoutId() {
        return R.layout.edit_account_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new UserPreferences();
        nameRow = findViewById(R.id.row_name);
        emailRow = findViewById(R.id.row_email);
        phoneRow = findViewById(R.id.row_phone);
        nameView = findViewById(R.id.tv_my_account_name);
        emailView = findViewById(R.id.edit_text_email);
        summaryView = findViewById(R.id.summary);
        linkRow = findViewById(R.id.buttons);

        phoneRow.setOnClickListener(this);
        emailRow.setOnClickListener(this);
        nameRow.setOnClickListener(this);
        linkRow.setOnClickListener(this);

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.account));
    }

    @Override
    public final void onResume() {
        super.onResume();
        nameView.setText(sessionStore.userPrefs.getString("FULL_NAME", null));
        summaryView.setText(sessionStore.getPhoneNumber());
        // The email row is hidden when no email is stored or the stored one is blank, so it cannot
        // be tapped then.
        if (AppUtils.isNotBlank(sessionStore.userPrefs.getString("EMAIL", ""))) {
            emailRow.setVisibility(View.VISIBLE);
            emailView.setText(sessionStore.userPrefs.getString("EMAIL", ""));
        } else {
            emailRow.setVisibility(View.GONE);
        }
        // Exactly one of linkRow and phoneRow is visible: a null phone number shows linkRow, and
        // any stored number, even an empty one, shows phoneRow.
        if (sessionStore.getPhoneNumber() == null) {
            linkRow.setVisibility(View.VISIBLE);
            phoneRow.setVisibility(View.GONE);
        } else {
            linkRow.setVisibility(View.GONE);
            phoneRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.row_name:
                Intent intent = new Intent(activity, EditNameAndSocialNameActivity.class);
                // The "accountName" extra makes the editor read FULL_NAME and save through
                // updateProfile instead of using the social name.
                intent.putExtra("type", "accountName");
                activity.startActivity(intent);
                break;
            case R.id.row_email:
                // Email cannot be edited from this screen; the row only shows an error toast.
                AppUtils.showToast(activity, MyApplication.appContext.getString(R.string.error_access_denied));
                break;
            case R.id.row_phone:
                // Phone and linkRow taps both go to d.N0 with this activity and differ only in the
                // integer code.
                d.N0(EditAccountActivity.this, 52, null);
                break;
            case R.id.buttons:
                d.N0(EditAccountActivity.this, 58, null);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the user's account screen from UserPreferences and turns clicks into login screens, name
 * editing, a profile update request or a logout confirmation. onCreate binds the views and creates
 * the session before the first updateViews, and onResume repeats updateViews so values stored
 * while another screen was open appear. Saving sends the name through ApiClient with an
 * UpdateProfileCallback, and the logout confirmation goes to LogoutDeviceListener.
 */
package net.welretro.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.datastore.preferences.protobuf.J_2;

import callbacks.UpdateProfileCallback;

import dialogs.ConfirmationDialog;

import models.DemoDialogInfo;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import network.ApiClient;

import app.dialogs.UserPreferences;

import app.ui.ConnectionErrorView;

import utils.AppUtils;

public class AccountActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView saveText, gmailText, phoneText;
    public EditText nameText;
    public LinearLayout userNameLayout, gmailLayout, logoutLayout;
    public FrameLayout editPhoneFrame, addPhoneFrame;
    public AccountActivity activity;
    public UserPreferences session;
    public ConnectionErrorView helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        activity = this;


        TextView toolbarTitleText = findViewById(R.id.txt_toolbarTitle);
        TextView nameLabelText;
        ImageView imgToolbar = findViewById(R.id.img_menu);
        nameText = findViewById(R.id.edt_name);
        nameLabelText = findViewById(R.id.txt_status);
        ImageView emailFrm = findViewById(R.id.img_exit);


        gmailLayout = findViewById(R.id.ll_gmail);
        gmailText = findViewById(R.id.txt_gmail);
        userNameLayout = findViewById(R.id.ll_userName);
        phoneText = findViewById(R.id.txt_phoneNumber);
        editPhoneFrame = findViewById(R.id.frm_editPhone);
        addPhoneFrame = findViewById(R.id.frm_addPhone);
        saveText = findViewById(R.id.txt_save);
        logoutLayout = findViewById(R.id.ll_logout);


        AppUtils.setupToolbar(this, null, MyApplication.appContext.getString(R.string.account), 0, true);
        // Created before updateViews, which reads userPrefs and the phone number from it;
        // reversing the two calls would hit a null session.
        session = new UserPreferences();
        updateViews();


        // All six views share this listener, so onClick tells them apart by id.
        editPhoneFrame.setOnClickListener(this);
        addPhoneFrame.setOnClickListener(this);
        gmailLayout.setOnClickListener(this);
        saveText.setOnClickListener(this);
        userNameLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);

        helper = new ConnectionErrorView(activity);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateViews();
    }

    public final void updateViews() {
        nameText.setText(session.userPrefs.getString("FULL_NAME", null));
        phoneText.setText(session.getPhoneNumber());

        // A missing EMAIL key defaults to an empty string, so missing and blank both hide the
        // email row.
        if (AppUtils.isNotBlank(session.userPrefs.getString("EMAIL", ""))) {
            gmailLayout.setVisibility(View.VISIBLE);
            gmailText.setText(session.userPrefs.getString("EMAIL", ""));
        } else {
            gmailLayout.setVisibility(View.GONE);
        }

        // Only null counts as no phone: null shows the add frame and hides edit, while any other
        // value, even an empty string, shows the edit frame.
        if (session.getPhoneNumber() == null) {
            addPhoneFrame.setVisibility(View.VISIBLE);
            editPhoneFrame.setVisibility(View.GONE);
        } else {
            addPhoneFrame.setVisibility(View.GONE);
            editPhoneFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.frm_editPhone:
                // The edit and add frames make the same login call and differ only in the int
                // passed, 52 here and 58 below.
                app.util.AppUtils.openLogin(this, 52, null);
                break;

            case R.id.frm_addPhone:
                app.util.AppUtils.openLogin(this, 58, null);
                break;

            case R.id.ll_userName:
                AppUtils.focusAndShowKeyboard(activity, nameText);
                break;

            case R.id.txt_save:

                String name = J_2.n(nameText);

                // Empty input stops with a toast and sends nothing. Otherwise the text is compared
                // to the stored FULL_NAME: with "Ann" stored, typing "Anna" sends the update and
                // typing "Ann" only shows the no-changes toast; when FULL_NAME is absent any
                // non-empty name is sent, since equals(null) is false.
                if (name.length() == 0) {
                    AppUtils.showToast(this, MyApplication.appContext.getString(R.string.insertName));
                    break;
                } else if (!J_2.n(nameText).equals(session.userPrefs.getString("FULL_NAME", null))) {
                    // Covers the root view with the loading overlay before the request goes out;
                    // UpdateProfileCallback receives this activity for the reply.
                    AppUtils.setAlphaCenterLoading(getWindow().getDecorView().getRootView(),
                            true);
                    AppUtils.executeRequest(ApiClient.getApi().updateProfile(name), new UpdateProfileCallback(this), activity);
                } else {
                    AppUtils.showToast(this, MyApplication.appContext.getString(R.string.notChanges));
                    break;
                }
                break;

            case R.id.ll_gmail:
                AppUtils.showToast(this, MyApplication.appContext.getString(R.string.emailNoChanges));
                break;

            case R.id.ll_logout:
                // LogoutDeviceListener receives the answer; only its positive path logs out.
                new ConfirmationDialog(this,
                        new DemoDialogInfo(AppUtils.getStringRes(R.string.logout),
                                AppUtils.getStringRes(R.string.doYouWantToLogout), AppUtils.getStringRes(R.string.yes),
                                AppUtils.getStringRes(R.string.no), 0, true), new LogoutDeviceListener()).show();
                break;
        }


    }

}

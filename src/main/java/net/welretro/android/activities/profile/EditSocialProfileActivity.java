/*
 * Shows the social profile's avatar, name and username from stored preferences and opens an editor
 * for each. onCreate fills the views once and registers editLauncher with a ProfileController as
 * its result handler. The name and username editors are started through that launcher, so their
 * results come back to it. The avatar row opens ProfileOptionsDialog with its own
 * ProfileController. On back, profileChanged decides whether the caller gets RESULT_OK.
 */
package net.welretro.android.activities.profile;

import app.callbacks.AppUtils;
import app.dialogs2.ProfileOptionsDialog;
import app.ui.GlideImageLoader;
import app.dialogs.UserPreferences;
import app.profile.ProfileController;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;

import io.sentry.config.UiHelpers;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;

public class EditSocialProfileActivity extends BaseActivity implements View.OnClickListener {
    public UserPreferences sessionStore;
    public LinearLayout avatarRow;
    public LinearLayout nameRow;
    public LinearLayout usernameRow;
    public TextView nameView;
    public TextView userNameView;
    public ImageView avatarImage;
    public CardView avatarCard;
    public ActivityResultLauncher<Intent> editLauncher;
    /**
     * Public so other code holding this activity can mark the profile as edited; goBack reads it.
     */
    public boolean profileChanged = false;

    @Override
    public final int getLayoutId() {
        return R.layout.edit_profile_social_layout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionStore = new UserPreferences();
        avatarRow = findViewById(R.id.row_avatar);
        nameRow = findViewById(R.id.row_name);
        usernameRow = findViewById(R.id.row_username);
        nameView = findViewById(R.id.tv_my_account_name);
        userNameView = findViewById(R.id.tv_user_name);
        avatarImage = findViewById(R.id.item_profile_social_avatar_imageview);
        avatarCard = findViewById(R.id.item_profile_social_avatar_cardview);

        usernameRow.setOnClickListener(this);
        nameRow.setOnClickListener(this);
        avatarRow.setOnClickListener(this);

        UiHelpers.sizeRoundCard(avatarCard, 5.0F);
        // These values are read only here, not on resume, so they show what was stored when the
        // screen was created.
        GlideImageLoader.loadImage(activity, sessionStore.userPrefs.getString("SOCIAL_AVATAR", null),
                avatarImage, null);
        nameView.setText(sessionStore.userPrefs.getString("SOCIAL_NAME", null));
        userNameView.setText(sessionStore.userPrefs.getString("SOCIAL_USER_NAME", null));

        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), AppUtils.getLocalizedString(R.string.account));
        // AndroidX needs result launchers registered before the activity is started, so this stays
        // in onCreate rather than in the click handler.
        editLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ProfileController(EditSocialProfileActivity.this));

    }

    @Override
    public final void goBack() {
        if (profileChanged) {
            // Set before the base back handling runs; when profileChanged is false, no result is
            // set here.
            setResult(Activity.RESULT_OK);
        }
        super.goBack();
    }


    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.row_avatar:

                // A new controller is made on each tap, separate from the one registered with
                // editLauncher.
                ProfileController profileController = new ProfileController(EditSocialProfileActivity.this);
                ProfileOptionsDialog dialog = new ProfileOptionsDialog();
                dialog.profileController = profileController;
                dialog.show(activity.getSupportFragmentManager(), null);
                break;
            case R.id.row_name:
                Context context = activity;
                ActivityResultLauncher<Intent> launcher = editLauncher;
                Intent intent = new Intent(context, EditNameAndSocialNameActivity.class);
                // Any type other than "accountName" makes the editor work on SOCIAL_NAME through
                // setSocialName.
                intent.putExtra("type", "socialProfileName");
                // editLauncher is assigned in onCreate, so launching is the usual path; the plain
                // startActivity fallback sends no result back to ProfileController.
                if (launcher != null) {
                    launcher.launch(intent);
                    break;
                }
                context.startActivity(intent);
                break;
            case R.id.row_username:
                // Unlike the name row, this path has no null check and relies on onCreate having
                // registered the launcher.
                editLauncher.launch(new Intent(activity, EditSocialProfileUserNameActivity.class));
                break;
            default:
                break;
        }
    }
}

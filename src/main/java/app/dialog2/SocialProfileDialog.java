/*
 * Profile card dialog that reads the avatar, name and user name from UserPreferences' userPrefs
 * under SOCIAL_AVATAR, SOCIAL_NAME and SOCIAL_USER_NAME. It loads the avatar through
 * GlideImageLoader and shows both names. Three views share this class as click listener: the edit
 * view opens EditSocialProfileActivity and closes the dialog, while textAvatarRemove and the close
 * image only close it.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.database.ActionCallback;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.activities.profile.EditSocialProfileActivity;
import app.dialogs.UserPreferences;

public final class SocialProfileDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Supplies the activity and the optional launcher for the edit action; it has no assignment in
     * this class, so it must be set before the edit view is clicked.
     */
    public ActionCallback callback;
    public UserPreferences socialPrefsHelper;
    public TextView displayNameView;
    public TextView nameView;
    public TextView userNameView;
    public ImageView avatarView;
    public ImageView avatarCloseView;
    public TextView userNameTextView;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.textAvatarRemove:
                dismiss();

                break;

            case R.id.txtEditName:
                Context context = (FragmentActivity) callback.activity;
                ActivityResultLauncher launcher = (ActivityResultLauncher) callback.launcher;
                Intent intent = new Intent(context, EditSocialProfileActivity.class);
                // With a launcher, the activity is started through the launcher for a result;
                // without one, it is a plain start from the callback's activity. In both cases the
                // dialog closes after the launch call.
                if (launcher != null) {
                    launcher.launch(intent);
                } else {
                    context.startActivity(intent);
                }
                dismiss();

                break;

            case R.id.imgClose:
                dismiss();

                break;

        }
    }

    public SocialProfileDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_social_profile_new);

        socialPrefsHelper = new UserPreferences();

        avatarView = findViewById(R.id.imageAvatar);
        userNameTextView = findViewById(R.id.textAvatarUsername);
        displayNameView = findViewById(R.id.textAvatarProfileName);

        nameView = findViewById(R.id.txtEditName);
        userNameView = findViewById(R.id.textAvatarRemove);
        avatarCloseView = findViewById(R.id.imgClose);

        nameView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        avatarCloseView.setOnClickListener(this);

        // Missing keys give a null image url and null texts, which a TextView shows as empty, so
        // an absent profile leaves the name fields blank.
        GlideImageLoader.loadImage(activity, socialPrefsHelper.userPrefs.getString("SOCIAL_AVATAR", null), avatarView, null);

        displayNameView.setText(socialPrefsHelper.userPrefs.getString("SOCIAL_NAME", null));
        userNameTextView.setText(socialPrefsHelper.userPrefs.getString("SOCIAL_USER_NAME", null));
    }
}

package app.profile;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.GlideImageLoader;
import net.welretro.android.activities.profile.EditSocialProfileActivity;

/**
 * Result of the avatar, name and username screens started from the social profile editor. An
 * accepted edit marks the profile changed and shows the stored avatar, name and username again.
 */
public final class ProfileController implements ActivityResultCallback<ActivityResult> {
    public final EditSocialProfileActivity editActivity;

    public ProfileController(EditSocialProfileActivity editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        EditSocialProfileActivity activity = editActivity;
        activity.profileChanged = true;
        SharedPreferences preferences = activity.sessionStore.userPrefs;
        GlideImageLoader.loadImage(activity, preferences.getString("SOCIAL_AVATAR", null), activity.avatarImage, null);
        activity.nameView.setText(preferences.getString("SOCIAL_NAME", null));
        activity.userNameView.setText(preferences.getString("SOCIAL_USER_NAME", null));
    }
}

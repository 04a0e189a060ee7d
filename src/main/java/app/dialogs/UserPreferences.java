package app.dialogs;

import android.content.SharedPreferences;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserProfile;

/**
 * Reads MyApplication.instance both in the field initializer and in the constructor, so the
 * application must exist before this object is created.
 */
public final class UserPreferences {
    public final SharedPreferences dialogPrefs;
    public final SharedPreferences initialTokenPrefs;
    /** The initial-token preferences (initialTokenPrefs), under the name the older SplashTokenCallback reads. */
    public final SharedPreferences defaultPreferences = MyApplication.instance.getSharedPreferences("INITIALTOKEN", 0);
    public String email;
    public String fullName;
    public String token;
    public int userId;
    public final SharedPreferences userPrefs = MyApplication.instance.getSharedPreferences("USER", 0);
    /** The older download loop's name for userPrefs. */
    public final SharedPreferences prefs = userPrefs;

    public UserPreferences() {
        MyApplication context = MyApplication.instance;
        this.dialogPrefs = context.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.instance.getSharedPreferences("QUALITY", 0);
        this.initialTokenPrefs = MyApplication.instance.getSharedPreferences("INITIALTOKEN", 0);
    }

    public final void saveUser(UserProfile profile, String initialToken) {
        SharedPreferences.Editor sharedPrefsEditor = this.userPrefs.edit();
        sharedPrefsEditor.putString("FULL_NAME", profile.getFullName());
        sharedPrefsEditor.putString("EMAIL", profile.getEmail());
        sharedPrefsEditor.putString("PHONE_NUMBER", profile.getPhone());
        sharedPrefsEditor.putString("REF_NUMBER", String.valueOf(profile.getRefNumber()));
        sharedPrefsEditor.putString("USER_CODE", String.valueOf(profile.getUserCode()));
        sharedPrefsEditor.putBoolean("IS_REGISTERED", profile.isRegistered());
        sharedPrefsEditor.putInt("USER_ID", profile.getId());
        sharedPrefsEditor.putString("TOKEN", initialToken);
        sharedPrefsEditor.putInt("PREMIUM_DAYS_LEFT", profile.getPremiumDaysLeft());
        sharedPrefsEditor.putBoolean("IS_PREMIUM", profile.isPremium());
        sharedPrefsEditor.putBoolean("IS_NEW_USER", profile.isNewUser());
        sharedPrefsEditor.putBoolean("IS_FOREIGN", profile.isForeign());
        // If the streaming quality is null or not an integer string, parseInt throws before apply,
        // and none of these values are saved.
        sharedPrefsEditor.putInt("STREAMING_QUALITY", Integer.parseInt(profile.getStreamingQuality()));
        sharedPrefsEditor.putString("DOWNLOAD_QUALITY", profile.getDownloadQuality());
        // apply writes to disk asynchronously, but reads through userPrefs see the new values at
        // once.
        sharedPrefsEditor.apply();
    }

    /**
     * A user token is stored: the app has signed in before, so the splash initializes instead of
     * asking for the initial token.
     */
    public final boolean isInitialized() {
        return this.userPrefs.getString("TOKEN", null) != null;
    }

    public final boolean isPremium() {
        return this.userPrefs.getBoolean("IS_PREMIUM", false);
    }

    public final String getPhoneNumber() {
        return this.userPrefs.getString("PHONE_NUMBER", null);
    }

    public final String getDownloadQuality() {
        String quality = this.userPrefs.getString("DOWNLOAD_QUALITY", "160");
        // Non-premium users are capped: a stored "320" reads as "160". Every other value passes
        // through unchanged.
        return (this.isPremium() || !quality.equals("320")) ? quality : "160";
    }

    public final boolean isForeign() {
        return this.userPrefs.getBoolean("IS_FOREIGN", false);
    }

    /** The same keys as saveUser(UserProfile, String), for the User that the newer API returns. */
    public final void saveUser(User user, String token) {
        SharedPreferences.Editor editor = this.userPrefs.edit();
        editor.putString("FULL_NAME", user.getFullName());
        editor.putString("EMAIL", user.getEmail());
        editor.putString("PHONE_NUMBER", user.getPhone());
        editor.putString("REF_NUMBER", String.valueOf(user.getRefNumber()));
        editor.putString("USER_CODE", String.valueOf(user.getUserCode()));
        editor.putBoolean("IS_REGISTERED", user.getRegistered());
        editor.putInt("USER_ID", user.getId());
        editor.putString("TOKEN", token);
        editor.putInt("PREMIUM_DAYS_LEFT", user.getPremiumDaysLeft());
        editor.putBoolean("IS_PREMIUM", user.isPremium());
        editor.putBoolean("IS_NEW_USER", user.getNewUser());
        editor.putBoolean("IS_FOREIGN", user.getForeign());
        editor.putInt("STREAMING_QUALITY", Integer.parseInt(user.getStreamingQuality()));
        editor.putString("DOWNLOAD_QUALITY", user.getDownloadQuality());
        // The social profile screens read these back after saving the updated user.
        editor.putString("SOCIAL_AVATAR", user.getSocialAvatar());
        editor.putString("SOCIAL_NAME", user.getSocialName());
        editor.putString("SOCIAL_USER_NAME", user.getSocialUsername());
        editor.putString("SOCIAL_TOKEN", user.getSocialToken());
        editor.apply();
    }

    public final String getToken() {
        return this.userPrefs.getString("TOKEN", null);
    }

    /** A user token is stored (after a code or Google sign-in). */
    public final boolean isLoggedIn() {
        return getToken() != null;
    }

    /** The streaming quality in kbps; 96 when none is stored. */
    public final int getStreamQuality() {
        return this.userPrefs.getInt("STREAMING_QUALITY", 96);
    }

    public final int getRemainingDays() {
        return this.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0);
    }

    /** The account has not registered (no phone or Google sign-in behind it). */
    public final boolean isGuest() {
        return !this.userPrefs.getBoolean("IS_REGISTERED", false);
    }

    /** The stored name, premium flag and social profile as saved by saveUser. */
    public final User getProfile() {
        User user = new User();
        user.setFullName(this.userPrefs.getString("FULL_NAME", null));
        user.setPremium(isPremium());
        user.setSocialAvatar(this.userPrefs.getString("SOCIAL_AVATAR", null));
        user.setSocialName(this.userPrefs.getString("SOCIAL_NAME", null));
        user.setSocialUsername(this.userPrefs.getString("SOCIAL_USER_NAME", null));
        user.setSocialToken(this.userPrefs.getString("SOCIAL_TOKEN", null));
        return user;
    }

    /** The premium check's name on the collection screens: the stored premium flag. */
    public final boolean isSubscribed() {
        return isPremium();
    }
}

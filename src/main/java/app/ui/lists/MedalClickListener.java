/*
 * Opens AllMedalActivity for the profile currently shown when a medal row is tapped, passing that
 * profile's social token as an extra.
 */
package app.ui.lists;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.profile.ProfileActionCallback;
import app.profile.ProfileFragment;
import net.welretro.android.activities.AllMedalActivity;
import net.welretro.android.struct.Medal;

public final class MedalClickListener implements View.OnClickListener {
    public final MultiTypeAdapter host;

    public MedalClickListener(MultiTypeAdapter multiTypeAdapter, Medal medal) {
        this.host = multiTypeAdapter;
    }

    @Override
    public void onClick(View view) {
        MultiTypeAdapter multiTypeAdapter = this.host;
        // A null listener makes the tap do nothing; a listener that is not a ProfileActionCallback
        // throws ClassCastException.
        ProfileActionCallback profileActionCallback = (ProfileActionCallback) multiTypeAdapter.listener;
        if (profileActionCallback != null) {
            ProfileFragment profileFragment = profileActionCallback.fragment;
            Context context = profileFragment.activity;
            // The fragment's profileResponse must already hold a social profile at tap time, or
            // this chain throws NullPointerException.
            String token = profileFragment.profileResponse.getSocialProfile().getToken();

            Intent intent = new Intent(context, AllMedalActivity.class);
            intent.putExtra("socialProfileToken", token);
            context.startActivity(intent);
        }
    }
}

/*
 * Starts SettingActivity from the owning ProfileViewBinder's fragment when its settings button is
 * clicked.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.welretro.android.activities.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener
{
    public final ProfileViewBinder owner;

    public SettingsClickListener(final ProfileViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // Relies on the fragment still being attached, since a detached fragment's getActivity()
        // returns null.
        final Context activity = ((Fragment)this.owner.fragment).getActivity();
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}

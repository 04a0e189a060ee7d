/*
 * Opens the system app-details settings screen for this app when clicked. It uses the owning
 * ProfileStatsFragment's activity as the context.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenAppSettingsListener implements View.OnClickListener {
    public final ProfileStatsFragment fragment;

    public OpenAppSettingsListener(ProfileStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Context context = this.fragment.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has the form package:<package name>, which selects which app's details the
        // settings screen shows.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}

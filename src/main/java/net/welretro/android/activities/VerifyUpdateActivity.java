/*
 * Opens the verification step. onCreate copies the intent's "phoneNumber", "fullName" and "type"
 * extras into a new bundle and places a VerificationFragment with that bundle in the anyfragment
 * container.
 */
package net.welretro.android.activities;

import app.callback.VerificationFragment;

import app.callbacks.AppUtils;

import android.os.Bundle;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class VerifyUpdateActivity extends BaseActivity {
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView presenter;

    @Override
    public final int getLayoutId() {
        return 2131558470;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // The intent must carry extras, or getExtras() returns null here. A missing string key
        // gives null, and a missing "type" gives 0.
        String phoneNumber = getIntent().getExtras().getString("phoneNumber");
        String fullName = getIntent().getExtras().getString("fullName");
        int type = getIntent().getExtras().getInt("type");
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        bundle.putString("fullName", fullName);
        bundle.putInt("type", type);
        // The fragment replaces whatever anyfragment holds, using the same flags as the other
        // screens' replaceFragment calls.
        AppUtils.replaceFragment(R.id.anyfragment, bundle, new VerificationFragment(), false,
                getSupportFragmentManager(), false);
    }
}

/*
 * Shows the talent screen by inflating its layout and placing a new TalentHomeFragment into that
 * layout's container when the activity is created.
 */
package net.welretro.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import utils.AppUtils;
import app.talent.TalentHomeFragment;

import net.welretro.android.R;

public class TalentActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent);
        // The layout must be set first, since the container id passed here belongs to it.
        AppUtils.addFragmentWithAnimation(R.id.frm_talentContainer, null,
                new TalentHomeFragment(), false, getSupportFragmentManager(), false);
    }
}

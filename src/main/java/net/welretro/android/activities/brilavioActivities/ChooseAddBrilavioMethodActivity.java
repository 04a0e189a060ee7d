package net.welretro.android.activities.brilavioActivities;

import app.brilavio.fragments.BrilavioMethodFragment;

import android.os.Bundle;

import app.ui2.FragmentNav;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;

public class ChooseAddBrilavioMethodActivity extends BaseActivity {

    public String audioFilePath;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_brilavio_choose_post_method;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The method picker is a fragment placed in the frame container under tag "f". The recorder
        // or the file picker sets audioFilePath.
        FragmentNav.getInstance().showFragment(
                this.getSupportFragmentManager(),
                R.id.welretro_frame_container,
                null,
                new BrilavioMethodFragment(),
                "f",
                false);
    }

}

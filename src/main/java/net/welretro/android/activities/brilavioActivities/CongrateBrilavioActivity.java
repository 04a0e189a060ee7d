/*
 * Shows a success screen after a brilavio submission. The header gets a localized title, and three
 * headings and a button take their text from the parcelable response passed in the intent.
 * Pressing the button finishes the activity.
 */
package net.welretro.android.activities.brilavioActivities;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.CompleteOrEditBrilavioResponse;

public class CongrateBrilavioActivity extends BaseActivity implements View.OnClickListener {

    public TextView h1View, h2View, h3View, buttonView;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_brilavio_congrate;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.bindRecordHeader(activity, null, AppUtils.getLocalizedString(R.string.success_brilavio_submit_title));
        h1View = findViewById(R.id.welretro_activity_media_brilavio_congrate_h1);
        h2View = findViewById(R.id.welretro_activity_media_brilavio_congrate_h2);
        h3View = findViewById(R.id.welretro_activity_media_brilavio_congrate_h3);

        buttonView = findViewById(R.id.welretro_activity_media_brilavio_congrate_button);
        buttonView.setOnClickListener(this);

        // Without a "completeOrEditBrilavioResponse" extra the response is null, and none of the
        // four views is touched, so they keep whatever the layout gives them.
        CompleteOrEditBrilavioResponse response = getIntent()
                .getParcelableExtra("completeOrEditBrilavioResponse");


        if (response != null){
            // Each heading and the button get their matching success text from the response
            // through the same setTextOrHide helper.
            AppUtils.setTextOrHide(h1View, response.getSuccessH1Text());

            AppUtils.setTextOrHide(h2View, response.getSuccessH2Text());

            AppUtils.setTextOrHide(h3View, response.getSuccessH3Text());

            AppUtils.setTextOrHide(buttonView, response.getSuccessBtnText());


        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The button is the only view given this listener, so this is the only case that can
            // occur.
            case R.id.welretro_activity_media_brilavio_congrate_button:
                activity.finish();
                break;
        }
    }
}

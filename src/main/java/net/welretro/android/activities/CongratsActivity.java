/*
 * Shows a congratulations page whose title and description come from the intent extras "title" and
 * "description". The done button acts through CongratsCloseListener.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.widget.TextView;

import app.dialogs.CongratsCloseListener;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class CongratsActivity extends BaseActivity {
    public TextView doneButton;
    public TextView descriptionText;
    public TextView titleText;
    public String title;
    public String description;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        titleText = findViewById(R.id.congrats_top_title);
        descriptionText = findViewById(R.id.congrats_description);
        doneButton = findViewById(R.id.congrats_done_btn);

        AppUtils.bindRecordHeader(this, null, MyApplication.appContext.getString(R.string.congrats));
        this.title = getIntent().getStringExtra("title");
        this.description = getIntent().getStringExtra("description");
        doneButton.setOnClickListener(new CongratsCloseListener(this));
        titleText.setText(this.title);
        descriptionText.setText(this.description);
    }

    /**
     * Empty, so the base class looks up no offline or connection views. layoutHolder stays null,
     * which turns off the banner refresh on focus.
     */
    @Override
    public final void initViews() {
        // empty
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_congrats;
    }
}

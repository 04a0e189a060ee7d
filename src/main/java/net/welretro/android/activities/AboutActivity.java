/*
 * Shows the about screen: onCreate binds the views, routes taps on five buttons to onClick, and
 * fills the texts from the stored Setting and the USER preferences. The Setting is read once in
 * onCreate and kept in a field, so onClick uses that same snapshot for the Instagram link.
 * Visibility of the Instagram button follows the IS_FOREIGN flag, while the play store button
 * follows the Setting and is hidden when none exists. The header, version text and custom font are
 * also set during onCreate.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.dialogs2.AboutUsDialog;
import app.dialogs2.AboutUsDialog2;
import app.ui.ConnectionErrorView;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.Setting;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public TextView versionView;
    public TextView appNameView;
    public TextView descriptionView;
    public TextView sloganView;
    public TextView instagramPageView;
    public LinearLayout shareButton;
    public LinearLayout playStoreButton;
    public LinearLayout instagramButton;
    /**
     * Despite its name, this field is bound to R.id.about_us_btn, whose tap opens AboutUsDialog
     * rather than a page link.
     */
    public LinearLayout instagramPageButton;
    public LinearLayout feedbackButton;
    public Setting setting;
    public ConnectionErrorView helper;


    // ******************* View Click
    @Override
    public void onClick(View view) {
        // Branches on the tapped view's id; an id with no branch does nothing.
        if (view.getId() == R.id.about_us_btn) {
            AboutUsDialog aboutUsDialog = new AboutUsDialog();
            aboutUsDialog.show(getSupportFragmentManager(),null);
        } else if (view.getId() == R.id.share_as) {
            d.T0(activity, "about");
        } else if (view.getId() == R.id.feedback_about) {
            AboutUsDialog2 aboutUsDialog2 = new AboutUsDialog2();
            aboutUsDialog2.show(getSupportFragmentManager(),null);
        } else if (view.getId() == R.id.playStore_about) {
            // Tries the market: scheme first, and if no installed app handles it,
            // ActivityNotFoundException sends the same package name to the store's web page
            // instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            }
        } else if (view.getId() == R.id.instagram_about) {
            // The Setting can be null, and then the Instagram tap does nothing.
            if (setting != null) {
                AppUtils.openUrl(AboutActivity.this,setting.getInstagramLink());
            }
        }
    }

    // ********* On Create
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Stored in the field so the click handler later reads this same value without fetching it
        // again.
        setting = AppDataUtils.getSetting();
        versionView = findViewById(R.id.app_version_about);
        instagramButton = findViewById(R.id.instagram_about);
        appNameView = findViewById(R.id.text_about_about);
        descriptionView = findViewById(R.id.text_about);
        sloganView = findViewById(R.id.text_slogan);
        instagramPageView = findViewById(R.id.text_about_insta);
        playStoreButton = findViewById(R.id.playStore_about);
        shareButton = findViewById(R.id.share_as);
        instagramPageButton = findViewById(R.id.about_us_btn);
        feedbackButton = findViewById(R.id.feedback_about);

        // Only these five views get the listener; the text views are not clickable.
        instagramButton.setOnClickListener(this);
        instagramPageButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        playStoreButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);


        // GET PREFERENCES
        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);


        // ********************** Initial hide view if foreign
        boolean settingIsForeign = prefs.getBoolean("IS_FOREIGN", false);
        if (settingIsForeign) {
            instagramButton.setVisibility(View.GONE);
        } else {
            instagramButton.setVisibility(View.VISIBLE);
        }


        // *********************** Header
        String header = MyApplication.appContext.getString(R.string.about_us);
        // The header gets the localized about text; null is passed for the second argument.
        AppUtils.bindRecordHeader(this,null,header);


        // ********************** Get version
        String version = MyApplication.getVersionName(this);
        versionView.setText(version);
        // The path is relative to the app's assets folder, and createFromAsset throws if the font
        // file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/dana_fanum_medium.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getAssets(),"fonts/dana_fanum_medium.ttf");
        appNameView.setTypeface(typeface);
        versionView.setTypeface(typeface1);
        descriptionView.setTypeface(typeface);
        sloganView.setTypeface(typeface);


        // *********************** Set setting
        if (setting != null) {

            // The play store button shows only when isGooglePlay() returns true.
            if (!setting.isGooglePlay()) {
                this.playStoreButton.setVisibility(View.GONE);
            } else {
                this.playStoreButton.setVisibility(View.VISIBLE);
            }

            // Slogan and Instagram page text come from the Setting and are set through the
            // null-checking helper.
            AppUtils.setTextIfNotNull(sloganView,setting.getSlogan());
            AppUtils.setTextIfNotNull(instagramPageView,setting.getInstagramPage());

        } else {
            // Without a Setting the play store button is hidden, while the Instagram button keeps
            // the visibility chosen from IS_FOREIGN.
            playStoreButton.setVisibility(View.GONE);
        }

    }

    // ********************** Layout
    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }
}

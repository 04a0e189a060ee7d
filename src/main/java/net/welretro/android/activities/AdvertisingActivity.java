/*
 * Builds an onboarding screen of promotional slides. onCreate binds the views, fills a list of six
 * title strings and a parallel list of six vector drawables, and highlights a phrase inside the
 * description. It then starts an AdvertisingTicker on a main-thread Handler; the ticker is handed
 * this activity, whose public fields hold the views, lists, indices and the rotation and scale
 * bounds. Pressing the button stores a preference flag, opens the login flow and finishes this
 * activity.
 */
package net.welretro.android.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdvertisingTicker;

import java.util.ArrayList;


import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.TextStyle;

import utils.AppUtils;

import app.dialogs.HighlightText;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows animated promotional slides; the button marks the introduction as seen and moves on.
 */
public class AdvertisingActivity extends AppCompatActivity {
    /**
     * Index into the title and image lists; onCreate sets it and previousIndex to DEFAULT_INDEX,
     * so both start at the first entry.
     */
    public int currentIndex;
    public TextView titleText;
    public TextView descriptionText;
    public LinearLayout letsGoLayout;
    public Handler handler;
    public ImageView vectorImage;
    public ImageView smallLoader;
    public ImageView mediumLoader;
    public ImageView bigLoader;
    /**
     * onCreate sets scale to run from 0 to 45 and rotation from 0 to 45.
     */
    public float endScale;
    public float startScale;
    public final ArrayList<String> advertisingTitles = new ArrayList();
    public final ArrayList<Integer> advertisingImages = new ArrayList();
    public AdvertisingTicker slideRunnable;
    public static final int DEFAULT_INDEX = 0x00;
    public float endRotation;
    public float startRotation;
    public int previousIndex;

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context routes view inflation for this activity through ViewPump, so
        // its interceptors see every view the layout inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);

        currentIndex = DEFAULT_INDEX;
        this.previousIndex = DEFAULT_INDEX;
        this.startRotation = 0.0f;
        this.endRotation = 45.0f;
        this.startScale = 0.0f;
        this.endScale = 45.0f;

        this.titleText = findViewById(R.id.txt_special_title);
        this.descriptionText = findViewById(R.id.txt_description);
        this.vectorImage = findViewById(R.id.img_vector);
        this.smallLoader = findViewById(R.id.img_smallLoader);
        this.mediumLoader = findViewById(R.id.img_mediumLoader);
        this.bigLoader = findViewById(R.id.img_bigLoader);
        this.letsGoLayout = findViewById(R.id.ll_letsGo);

        // Titles and images are added in the same topic order, so each position in one list
        // matches the same position in the other; a new slide needs an entry in both lists at the
        // same place.
        this.advertisingTitles.add(getString(R.string.travel));
        this.advertisingTitles.add(getString(R.string.dj));
        this.advertisingTitles.add(getString(R.string.working));
        this.advertisingTitles.add(getString(R.string.alone));
        this.advertisingTitles.add(getString(R.string.party));
        this.advertisingTitles.add(getString(R.string.driving));

        this.advertisingImages.add(R.drawable.ic_vector_travel);
        this.advertisingImages.add(R.drawable.ic_vector_dj);
        this.advertisingImages.add(R.drawable.ic_vector_working);
        this.advertisingImages.add(R.drawable.ic_vector_alone);
        this.advertisingImages.add(R.drawable.ic_vector_party);
        this.advertisingImages.add(R.drawable.ic_vector_driving);

        String description = AppUtils.getStringRes(R.string.alwaysWhitWelretroDescription);

        HighlightText highlightedText = new HighlightText(description);
        TextStyle textStyle1 = new TextStyle();
        textStyle1.setText(AppUtils.getStringRes(R.string.welretroIsHereToHelp));
        textStyle1.setBold(Boolean.valueOf(true));
        textStyle1.setColor("#E0E0E0");
        textStyle1.setFontSize(1.0f);

        // Styles the welretroIsHereToHelp text within the description: bold, light grey, at the
        // base font size.
        highlightedText.applyHighlight(this.descriptionText, textStyle1);
        // A Handler built with no arguments binds to the looper of the current thread, here the
        // main thread. Posting with zero delay runs the ticker after onCreate returns, not inside
        // it.
        this.handler = new Handler();
        this.slideRunnable = new AdvertisingTicker(this);
        this.handler.postDelayed(this.slideRunnable, 0);

        this.letsGoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mode 0 is MODE_PRIVATE. apply() writes the flag asynchronously, so the login
                // screen opens without waiting on disk.
                SharedPreferences preferencesEditor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);

                SharedPreferences.Editor editor = preferencesEditor.edit();
                editor.putBoolean("sharedSeenTrainingActivityBeforeLogin", true);
                editor.apply();

                app.util.AppUtils.openLogin(AdvertisingActivity.this, 54, null);
                // Finishing removes this screen from the back stack, so pressing Back from login
                // does not return to the slides.
                AdvertisingActivity.this.finish();
            }
        });
    }
}

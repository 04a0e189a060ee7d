/*
 * Shows a training screen that puts a TrainingDownloadParentContainerFragment into the container
 * view and closes when the user taps the button or the activity is paused.
 */
package net.welretro.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import fragments.TrainingDownloadParentContainerFragment;

import net.welretro.android.R;

import app.follow.callback.ToolbarAnimationUtils;

/**
 * Hosts the download training fragment; the button or leaving the screen closes it.
 */
public class DownloadTrainingActivity extends AppCompatActivity {

    public LinearLayout letsGoLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_download);

        this.letsGoLayout = findViewById(R.id.ll_letsGo);
        ImageView handImage = findViewById(R.id.img_hand);
        // The fragment is passed with a tag, so it can be looked up later in the fragment manager
        // by that name.
        ToolbarAnimationUtils.showFragment(R.id.container, null, new TrainingDownloadParentContainerFragment(), getSupportFragmentManager(), "trainingDownloadParentContainerFragment");
        this.letsGoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadTrainingActivity.this.finish();
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Finishing on every pause means that switching apps or covering this screen with another
        // activity discards it instead of keeping it to return to.
        finish();
    }
}

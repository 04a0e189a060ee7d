/*
 * Shows a limitation notice made of an icon and two buttons. onCreate binds the three views,
 * registers the activity as the click listener for both buttons and passes the icon to
 * UiHelpers.sizeSquare with a factor of 1.7.
 */
package net.welretro.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.sentry.config.UiHelpers;

import net.welretro.android.R;

public class PlayerLimitationActivity extends BaseActivity implements View.OnClickListener {

    public ImageView iconImage;
    public TextView positiveButton, negativeButton;

    @Override public final int getLayoutId() { return R.layout.activity_player_limitation; }

    @Override public void onClick(View v) {
        v.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iconImage = findViewById(R.id.iconImage);
        positiveButton = findViewById(R.id.positiveButton);
        negativeButton = findViewById(R.id.negativeButton);
        // Both buttons share this activity as their listener, so onClick receives either one and
        // can tell them apart only by view id.
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        UiHelpers.sizeSquare(iconImage, 1.7F);
    }
}

/*
 * A full-screen notice built from the JSON string extra "userAccessErrorJson", which is parsed
 * twice: into UserAccessErrorResponse for the message and button texts, and into DialogContent for
 * the button listeners. If the extra is missing or parsing yields null, the views keep their
 * layout defaults and no click listeners are attached.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.dialogs.InActiveSessionBtn1Listener;
import app.dialogs.InActiveSessionBtn2Listener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.struct.DialogContent;
import net.welretro.android.struct.UserAccessErrorResponse;

public class InActiveSessionActivity extends BaseActivity {

    public TextView messageText, secondaryButton, primaryButton;
    public LinearLayout dismissLayout;
    public UserAccessErrorResponse errorResponse;
    /** The same extra in the older model (AppAction buttons), which the older button listeners read. */
    public DialogContent errorInfo;

    @Override
    public final void initViews() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.inactive_session_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dismissLayout = findViewById(R.id.laySignUp);
        messageText = findViewById(R.id.tvMessage);
        secondaryButton = findViewById(R.id.btnGoBack);
        primaryButton = findViewById(R.id.tvDashboard);
        Intent intent = getIntent();
        if (intent != null) {
            String userAccessErrorJson = intent.getStringExtra("userAccessErrorJson");
            if (userAccessErrorJson != null) {
                // Parse JSON string to UserAccessErrorResponse object
                errorResponse = (UserAccessErrorResponse) AppUtils.deserialize(UserAccessErrorResponse.class, userAccessErrorJson);
                // The same JSON becomes a second object, so listeners built from this activity can
                // read either errorResponse or errorInfo.
                errorInfo = (DialogContent) AppUtils.deserialize(DialogContent.class, userAccessErrorJson);
            }
        }

        if (errorResponse != null) {
            messageText.setText(errorResponse.getText());
            primaryButton.setText(errorResponse.getBtn1Text());
            secondaryButton.setText(errorResponse.getBtn2Text());
            // Button 1's listener sits on primaryButton, while button 2's listener sits on
            // dismissLayout; secondaryButton only receives its text.
            primaryButton.setOnClickListener(new InActiveSessionBtn1Listener(this));
            dismissLayout.setOnClickListener(new InActiveSessionBtn2Listener(this));
        }
    }
}

/*
 * Asks the user a yes/no survey question. Both answers clear the SURVEY flag in the user
 * preferences and send the answer to the server, 1 for yes and 0 for no. Yes then opens the app
 * store, while no shows a SurveyReportErrorSheet. The close icon only dismisses, leaving the flag
 * unchanged and sending nothing.
 */
package dialogs;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.UserPreferences;
import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import network.ApiClient;
import sheets.SurveyReportErrorSheet;

public final class SurveyDialog extends Dialog {

    public FrameLayout yesFrame, noFrame;
    public ImageView closeImage;
    public final FragmentActivity activity;
    /**
     * Created in onCreate, so it is null until the dialog is first created.
     */
    public UserPreferences preferenceHelper;

    public SurveyDialog(MainActivity activity) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_survey_app);
        yesFrame = findViewById(R.id.frm_yes);
        noFrame = findViewById(R.id.frm_no);
        closeImage = findViewById(R.id.img_close);
        preferenceHelper = new UserPreferences();


        yesFrame.setOnClickListener(v -> {
            SharedPreferences.Editor editor = preferenceHelper.userPrefs.edit();
            editor.putBoolean("SURVEY", false);
            editor.apply();
            // The request's success is handled by SurveyResponseCallback, which only clears its
            // loading state.
            AppUtils.executeRequest(ApiClient.getApi().setSurveyRespond(1), new SurveyResponseCallback(), null);
            AppUtils.openAppStore(activity);
            dismiss();
        });

        noFrame.setOnClickListener(v -> {
            SharedPreferences.Editor editor = preferenceHelper.userPrefs.edit();
            editor.putBoolean("SURVEY", false);
            editor.apply();
            AppUtils.executeRequest(ApiClient.getApi().setSurveyRespond(0), new SurveyResponseCallback(), null);
            SurveyReportErrorSheet fragment = new SurveyReportErrorSheet();
            // The sheet is shown on the activity's fragment manager before dismiss, so it stays on
            // screen after this dialog closes.
            fragment.show(activity.getSupportFragmentManager(), null);


            dismiss();
        });
        closeImage.setOnClickListener(v -> dismiss());
        View decorView = getWindow().getDecorView();  //setup header location
        AppUtils.setupHeader(this, decorView.getRootView(), AppUtils.getStringRes(R.string.survey));

    }
}

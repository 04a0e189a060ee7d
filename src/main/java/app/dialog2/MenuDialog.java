/*
 * Full-screen menu built as a DialogFragment. onCreateDialog sets a style, onCreateView inflates
 * dialog_menu and onActivityCreated stretches the window both ways. onViewCreated binds the rows,
 * shows or hides the survey and foreigners rows from the USER preferences and attaches one
 * listener per row. Each listener holds this fragment and reads its activity field, which is set
 * at the start of onViewCreated, so clicks depend on that method having run.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.Setting;

public class MenuDialog extends DialogFragment {
    /**
     * Host activity, copied from getActivity in onViewCreated; the row listeners use it to open
     * pages, show another dialog or finish the app.
     */
    public FragmentActivity activity;

    public TextView instagramView;

    public LinearLayout instagramRow;
    public LinearLayout closeRow;
    public LinearLayout supportRow;
    public LinearLayout foreignRow;
    public LinearLayout exitAppRow;
    public LinearLayout surveyRow;

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must run before super.onCreateDialog builds the Dialog, or the style would not
        // apply to it.
        setStyle(2, 2131952775);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        return layoutInflater.inflate(R.layout.dialog_menu, viewGroup, false);

    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window covers the
        // full width and height.
        getDialog().getWindow().setLayout(-1, -1);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        instagramView = view.findViewById(R.id.txtInstagramPage);
        exitAppRow = view.findViewById(R.id.dialogMenuExitApp);
        surveyRow = view.findViewById(R.id.dialogMenuSurvey);
        instagramRow = view.findViewById(R.id.instagramPage);
        supportRow = view.findViewById(R.id.Support);
        foreignRow = view.findViewById(R.id.Foreigners);
        closeRow = view.findViewById(R.id.dialogMenuClose);

        Setting setting = AppDataUtils.getSetting();
        // Without a Setting, the Instagram text stays as inflated and the survey row keeps its
        // layout visibility; the listeners and the foreigners check below still run.
        if (setting != null) {
            AppUtils.setMarqueeText(instagramView, setting.getInstagramPage());
            AppUtils.setTextIfNotNull(instagramView, setting.getInstagramPage());

            SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
            SharedPreferences dateDialogPrefs = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
            SharedPreferences qualityPrefs = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
            SharedPreferences settingPrefs = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

            // The survey row shows only when USER holds IS_SHOW_EXIT_SURVEY as true; a missing key
            // reads as false and hides it.
            boolean existSurvey = userPrefs.getBoolean("IS_SHOW_EXIT_SURVEY", false);
            if (existSurvey) {
                surveyRow.setVisibility(View.VISIBLE);
            } else {
                surveyRow.setVisibility(View.GONE);
            }
        }

        surveyRow.setOnClickListener(new SurveyClickListener(this));
        exitAppRow.setOnClickListener(new ExitAppClickListener2(this));
        supportRow.setOnClickListener(new SupportClickListener(this));
        instagramRow.setOnClickListener(new InstagramClickListener(this));
        closeRow.setOnClickListener(new CloseClickListener2(this));

        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences dateDialogPrefs = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityPrefs = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences settingPrefs = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

        // Unlike the survey check, this runs whether or not a Setting exists: IS_FOREIGN true
        // hides the foreigners row, and false or missing shows it.
        boolean isForeign = userPrefs.getBoolean("IS_FOREIGN",false);
        if (isForeign) {
            foreignRow.setVisibility(View.GONE);
        } else {
            foreignRow.setVisibility(View.VISIBLE);
        }
    }
}

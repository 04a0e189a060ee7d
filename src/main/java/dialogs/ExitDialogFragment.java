/*
 * Full-screen exit sheet offering exit, rate, Instagram and share options, plus a background that
 * closes it. onCreateDialog applies the style, onActivityCreated stretches the window, and
 * onViewCreated binds the views, fills them from the stored settings and wires the options. Each
 * option's listener receives this fragment and reads its public activity field, which is set from
 * getActivity before any listener is attached.
 */
package dialogs;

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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppSettings;
import database.MusicSearchDatabase;

//نمایش دیالوگ برای خروج از اپ
public class ExitDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public TextView titleText;
    public LinearLayout exitLayout, rateLayout, instaLayout, shareLayout, backgroundLayout;
    public FragmentActivity activity;

    /**
     * Builds a new MusicSearchDatabase and reads the init settings on every call, so each getInfo
     * call is a separate read; the result may be null.
     */
    public final AppSettings getInfo() {
        return new MusicSearchDatabase(activity).getInitSetting();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the dialog has been created, so the window exists and can be stretched to
        // fill the screen in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the dialog from the
        // current theme. STYLE_NO_FRAME removes the default dialog frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.exitDialogStyle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exit_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        titleText = view.findViewById(R.id.txt_pageName);
        exitLayout = view.findViewById(R.id.ll_exit);
        rateLayout = view.findViewById(R.id.ll_rate);
        instaLayout = view.findViewById(R.id.ll_insta);
        shareLayout = view.findViewById(R.id.ll_share);
        backgroundLayout = view.findViewById(R.id.li_exit_dialog_background);
        // Without settings, the rate option keeps its layout visibility and the title text is not
        // set.
        if (getInfo() != null) {
            // if survey is true we show rate option
            if (!getInfo().isSurvey()) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }

            // we show insta option to setting value
            AppUtils.setTitleText(titleText, getInfo().getInstagramPage());
            AppUtils.setTextIfNotNull(titleText, getInfo().getInstagramPage());
            SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
            SharedPreferences current_date = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
            SharedPreferences quality_prefs = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
            SharedPreferences initial_prefs = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
            // The flag defaults to false when absent. It sets the rate option's visibility a
            // second time, so after this block that visibility follows this flag rather than the
            // isSurvey check above.
            boolean flag = prefs.getBoolean("IS_SHOW_EXIT_SURVEY", false);
            if (flag) {
                rateLayout.setVisibility(View.VISIBLE);
            } else {
                rateLayout.setVisibility(View.GONE);
            }
        }
        // Listeners are attached even when settings are missing. Each one holds this fragment and
        // reads the activity assigned at the start of this method.
        rateLayout.setOnClickListener(new RateClickListener(this));
        exitLayout.setOnClickListener(new ExitAppClickListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        instaLayout.setOnClickListener(new InstaClickListener(this));
        // The background layout works as the tap-outside area that closes the fragment.
        backgroundLayout.setOnClickListener(new BackgroundClickListener(this));
    }
}

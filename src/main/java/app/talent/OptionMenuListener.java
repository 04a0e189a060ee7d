/*
 * Opens the artist options popup. Each call inflates error_report_layout, builds a new PopupWindow
 * sized to its content and stores it in the fragment's optionsPopup, replacing the previous
 * reference. It then wires the report row to ArtistReportClickListener and shows the popup as a
 * dropdown below img_option in the fragment's root view.
 */
package app.talent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.welretro.android.R;

import app.follow.callback.ToolbarAnimationUtils;

public final class OptionMenuListener implements ToolbarAnimationUtils.OptionClickListener
{
    private final ArtistProfileFragment fragment;

    public OptionMenuListener(ArtistProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onOptionClick()
    {
        ArtistProfileFragment frag = fragment;

        LayoutInflater inflater = (LayoutInflater) frag.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.error_report_layout, null);
        frag.optionsPopup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frag.optionsPopup.setOutsideTouchable(true);
        frag.optionsPopup.setFocusable(true);
        frag.optionsPopup.setElevation(20.0f);
        // PopupWindow needs a background drawable for outside taps to dismiss it on older Android
        // releases; a transparent one keeps the layout's own look.
        frag.optionsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout errorReport = layout.findViewById(R.id.lin_errorReport);
        frag.optionsPopup.setOutsideTouchable(true);

        frag.optionsPopup.setOnDismissListener(new PopupDismissListener());

        errorReport.setOnClickListener(new ArtistReportClickListener(frag));
        frag.optionsPopup.showAsDropDown(frag.rootView.findViewById(R.id.img_option));
    }
}

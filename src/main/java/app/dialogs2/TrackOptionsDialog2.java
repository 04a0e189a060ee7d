/*
 * Shows track options in a bottom sheet: a remove row, visible only when the inOfflineTracks
 * argument is true, and a more row. onClick forwards either tap to the ActionListener held by
 * presenter, then dismisses the sheet. Whoever shows the dialog must set presenter before a row
 * can be tapped, because onClick reads it without a null check.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.AppUtils;
import app.database.ActionCallback;
import app.ui.ActionListener;
import net.welretro.android.R;

public class TrackOptionsDialog2
        extends BaseBottomSheetDialog implements View.OnClickListener {
    public View rootView;

    public LinearLayout removeOption;

    public ActionCallback presenter;

    /**
     * A boxed Boolean, so it stays null when no arguments were passed; the visibility check treats
     * null like false.
     */
    public Boolean inOfflineTracks;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Remove calls onAction. More calls onResult with this dialog and also dismisses the
        // dialog that presenter holds.
        if (id == R.id.MIBtnTrackRemove) {
            ActionCallback presenter = this.presenter;
            ActionListener callback = (ActionListener) presenter.listener;
            callback.onAction();
        } else if (id == R.id.MIBtnTrackMore) {
            ActionCallback presenter = this.presenter;
            ((ActionListener) presenter.listener).onResult(this);
            TrackOptionsDialog2 dialog = (TrackOptionsDialog2) presenter.dialog;
            dialog.dismiss();
        }
        // Every click ends by dismissing this sheet, including ids matched by neither branch.
        dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_track_options, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();

        Bundle args = getArguments();
        if (args != null) {
            // getBoolean returns false for a missing key, so the field is never null when
            // arguments exist.
            this.inOfflineTracks = args.getBoolean("inOfflineTracks");
        }

        TextView addToFolder = this.rootView.findViewById(R.id.tv_track_can_playing);
        TextView folderName = this.rootView.findViewById(R.id.tv_track_can_play_quality);
        ImageView img = this.rootView.findViewById(R.id.iv_track_can_playing);
        this.removeOption = this.rootView.findViewById(R.id.MIBtnTrackRemove);
        View moreOption = this.rootView.findViewById(R.id.MIBtnTrackMore);
        moreOption.setOnClickListener(this);
        this.removeOption.setOnClickListener(this);

        // Boolean.TRUE.equals handles a null field without unboxing it.
        if (Boolean.TRUE.equals(inOfflineTracks)) {
            removeOption.setVisibility(View.VISIBLE);
        } else {
            removeOption.setVisibility(View.GONE);
        }

        String title = AppUtils.getLocalizedString(R.string.more);
        AppUtils.setupDialogHeader(getDialog(), view, title, 0);
    }
}

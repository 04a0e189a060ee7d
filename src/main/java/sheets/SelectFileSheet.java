/*
 * Offers a ticket file-attachment bottom sheet. onViewCreated reads the maximum file size and
 * count from the database's ticket-file settings, and each hint is made visible and filled only
 * when its limit is non-zero. Tapping the file row launches a system content picker for one or
 * more files of any type through the listener's launcher, then dismisses the sheet.
 */
package sheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.welretro.android.R;
import app.ui.BottomSheetHolder;
import app.ui.ListenerHolder;
import app.ui.ActivityLaunchers;
import ui.SheetHolder;
import utils.AppUtils;

public class SelectFileSheet extends BaseBottomSheet implements View.OnClickListener {
    public SheetHolder holder;
    public LinearLayout fileContainer;
    public TextView maxFileCountText;
    public TextView maxFileSizeText;
    /** Set by the older add ticket permission callback; carries its attachment controller. */
    public ui.FilePickListener listener;

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.bottomsheet_select_file, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();

        maxFileSizeText = (TextView) view.findViewById(R.id.txt_maxFileSize);
        fileContainer = (LinearLayout) view.findViewById(R.id.ll_file);
        maxFileCountText = (TextView) view.findViewById(R.id.txt_maxFileCount);
        fileContainer.setOnClickListener(this);
        // The ticket-file settings are read twice, once for each limit. Example: a size of 5 and a
        // count of 0 show the size hint with 5 followed by Mb, and leave the count hint as
        // inflated.
        int sizeLimit = AppUtils.getDatabase().getTicketFiles().getMaxFileSize();
        int countLimit = AppUtils.getDatabase().getTicketFiles().getMaxFileCount();
        if (sizeLimit != 0) {
            maxFileSizeText.setVisibility(View.VISIBLE);
            maxFileSizeText.setText(AppUtils.getStringRes(R.string.selectedFileIsBigFileError) + " " + sizeLimit + "Mb ");
        }
        if (countLimit != 0) {
            maxFileCountText.setVisibility(View.VISIBLE);
            maxFileCountText.setText("(حداکثر " + countLimit + " فایل)");
        }
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.attachFile), R.drawable.ic_attach);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_file:
                // The launcher is the picker of the attachment controller that the listener the
                // opener set carries, so listener must be set by the time the row is
                // tapped.
                ActivityLaunchers launcherHolder = (ActivityLaunchers) listener.handler.manager.picker.holder;
                // Lets the user pick one or more files of any type.
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setAction("android.intent.action.GET_CONTENT");
                launcherHolder.launcher.launch(intent);
                // The sheet closes as soon as the picker is launched; the picker's result is not
                // handled in this class.
                dismiss();
                break;

        }
    }
}

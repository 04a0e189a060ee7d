/*
 * A bottom sheet that offers share and delete actions for a file. The layout is inflated into
 * sheetView, and onViewCreated wires both rows to onClick. The share row is shown only when the
 * argument flag inOfflineTracks is true. Each tap goes to the FileOptionListener set by the
 * caller, and then the sheet closes.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.AppUtils;
import net.welretro.android.R;

public class FileOptionSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * Kept from onCreateView so onViewCreated can look up the rows in the inflated layout.
     */
    public View sheetView;
    /**
     * Must be set before a row is tapped, because onClick calls it without a null check.
     */
    public FileOptionListener listener;

    /**
     * Boxed, so it stays null when no arguments were passed; onViewCreated treats null like false.
     */
    public Boolean offlineTracks;
    public LinearLayout shareOption;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.li_share:
                listener.onShare();
                break;
            case R.id.li_delete:
                listener.onDelete(this);
                break;

        }
        // Runs for any clicked view, so the sheet closes after the listener has handled share or
        // delete.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = View.inflate(getActivity(), R.layout.bottom_sheet_file_option, null);
        return sheetView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {

            // getBoolean yields false when the key is absent.
            offlineTracks = bundle.getBoolean("inOfflineTracks");
        }

        TextView txtRemoveShare = (TextView) sheetView.findViewById(R.id.txt_remove_share);
        LinearLayout liDelete = (LinearLayout) sheetView.findViewById(R.id.li_delete);
        TextView txtDelete = (TextView) sheetView.findViewById(R.id.txt_delete);
        ImageView imgRemoveShare = (ImageView) sheetView.findViewById(R.id.img_remove_share);
        shareOption = (LinearLayout) sheetView.findViewById(R.id.li_share);

        liDelete.setOnClickListener(this);
        shareOption.setOnClickListener(this);

        // Boolean.TRUE.equals accepts the null left when there were no arguments, so the share row
        // is hidden unless the flag was true.
        if (Boolean.TRUE.equals(offlineTracks)) {
            shareOption.setVisibility(View.VISIBLE);
        } else {
            shareOption.setVisibility(View.GONE);
        }

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.options), 0);


    }

    /**
     * Callbacks for the two actions; onDelete receives the sheet itself.
     */
    public interface FileOptionListener{

        public void onShare();
        public void onDelete(FileOptionSheet sheet);

    }

}

/*
 * Offers three ways to order offline tracks in a bottom sheet: by name, newest or oldest. Each
 * row's click reaches onClick, which passes "Name", "Newest" or "Oldest" to the target of the
 * ClickCallback the opener stored in listener, then closes the sheet. The view-order title and
 * sort icon are applied when the view is created.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.AppUtils;
import app.ui.ClickCallback;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

public class SortOrderBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    public View rootView;

    /**
     * The oldest and newest rows are kept as fields, while the name row is only a local. All three
     * rows get this sheet as their click listener.
     */
    public LinearLayout sortByOldest;
    public LinearLayout sortByNewest;
    /**
     * The opener must set this to a ClickCallback before any row is tapped, because onClick casts
     * it.
     */
    public SortChoiceListener listener;

    @Override
    public void onClick(View v) {
        // The string passed to the target is the only difference between the three rows. Clicks on
        // any other view are ignored and leave the sheet open.
        switch (v.getId()) {
            case R.id.ll_sort_by_name:
                ((ClickCallback) listener).target.onSourceChosen("Name");
                dismiss();
                break;
            case R.id.ll_sort_by_newest:
                ((ClickCallback) listener).target.onSourceChosen("Newest");
                dismiss();
                break;
            case R.id.ll_sort_by_oldest:
                ((ClickCallback) listener).target.onSourceChosen("Oldest");
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.bottomsheet_offline_track_sort, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sortByOldest = rootView.findViewById(R.id.ll_sort_by_oldest);
        sortByNewest = rootView.findViewById(R.id.ll_sort_by_newest);
        LinearLayout sortByName = rootView.findViewById(R.id.ll_sort_by_name);

        sortByName.setOnClickListener(this);
        sortByNewest.setOnClickListener(this);
        sortByOldest.setOnClickListener(this);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.view_order), R.drawable.ic_sort_white);
        // Loads the app's preference files
        MyApplication.instance.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
    }

    /**
     * Declares no methods. Callers reach behaviour only through the ClickCallback cast.
     */
    public interface SortChoiceListener {
    }
}

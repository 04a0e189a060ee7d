/*
 * Bottom sheet that lists share destinations. When the view is created it appends three fixed
 * ShareTarget entries: two with package names and a last one with an empty package. It wraps them
 * in a ShareAppAdapter with a ShareAppsListener and attaches that adapter to the RecyclerView.
 * CustomShareCallback is the type for receiving the chosen target, held in the callback field.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;

import utils.AppUtils;
import models.ShareTarget;
import app.ui.adapters.ShareAppAdapter;

public class CustomShareSheet extends BaseBottomSheet {

    /**
     * Row data in display order; filled only in onViewCreated.
     */
    public final ArrayList<ShareTarget> shareTargets = new ArrayList<>();
    public View shareView;
    public FragmentActivity activity;
    public RecyclerView shareList;

    public ShareAppAdapter adapter;
    public CustomShareCallback callback;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.shareView = View.inflate(getActivity(), R.layout.bottom_sheet_custom_share_file, null);
        return this.shareView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();

        shareList = this.shareView.findViewById(R.id.rec_apps);


        AppUtils.setupBottomSheet(this.getDialog(), view, AppUtils.getStringRes(R.string.shareVia), 0);

        this.shareTargets.add(new ShareTarget(R.drawable.ic_whatsapp, "\u0648\u0627\u062a\u0633\u200c\u0627\u067e", "com.whatsapp"));
        this.shareTargets.add(new ShareTarget(R.drawable.ic_telegram, "تلگرام", "org.telegram.messenger"));
        // Unlike the other two entries, this one has an empty package name.
        this.shareTargets.add(new ShareTarget(R.drawable.ic_more_horizontal, "بیشتر", ""));
        // The adapter gets this sheet's activity, the filled list and a listener that holds a
        // reference to this sheet.
        this.adapter = new ShareAppAdapter(this.activity, this.shareTargets, new ShareAppsListener(this));

        androidx.datastore.preferences.protobuf.J_2.r(this.shareList, 1);
        // The adapter is attached after the list has been configured by the call above.
        this.shareList.setAdapter(this.adapter);
    }

    /**
     * Receives the ShareTarget picked from the list; the callback field of this type is not
     * assigned in this class.
     */
    public interface CustomShareCallback {
        void onShareTargetSelected(ShareTarget shareTarget);
    }

}

/*
 * Bottom sheet that lists whatever trackList holds when the view is created, using a
 * MultiTypeAdapter2 of type 9 whose taps go to a ForwardingCallback in mode 7. trackList is public
 * and starts empty; nothing here fills it, so it must hold the tracks before onViewCreated runs.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.playback.PlaybackQueueManager;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.struct.Track;

public class TrackListDialog extends BaseDialogFragment {
    public RecyclerView recyclerView;
    public FragmentActivity hostActivity;
    public io.sentry.android.replay.util.TargetCallbackHolder trackingHelper;
    public ArrayList<?> trackList = new ArrayList<>();
    public Track track;
    public View rootView;
    public MultiTypeAdapter2 itemAdapter;
    public int selectedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in rootView for the lookup in
        // onViewCreated.
        rootView = View.inflate(this.getActivity(), 2131558533, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = this.getActivity();
        PlaybackQueueManager.getInstance();

        this.recyclerView = rootView.findViewById(2131363057);

        AppUtils.setupDialogHeader(this.getDialog(), view, AppUtils.getLocalizedString(2131886767), 0);

        ArrayList<?> items = this.trackList;
        ForwardingCallback listener = new ForwardingCallback(this, 7);
        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(9);
        // adapter.items is set to trackList itself, so later changes to that list appear once the
        // adapter is notified.
        adapter.items = items;
        adapter.host = listener;
        this.itemAdapter = adapter;
        J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.itemAdapter);
    }
}

/*
 * Shows a three-column grid of the artists passed in the arguments and routes a tap to
 * ArtistPickListener. That listener reads this sheet's fromPlayer flag, activity and
 * fragmentManager to decide how to navigate. The opener supplies the "artists" list and may set
 * fragmentManager; without a manager, a tap only closes the sheet.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.adapters.ArtistListAdapter;
import net.welretro.android.R;
import net.welretro.android.struct.Artist;

public class ArtistsBottomSheet extends BaseBottomSheet {

    public View rootView;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    /**
     * Replaced by the "artists" argument when arguments exist, and stays an empty list when there
     * are none.
     */
    public ArrayList<Artist> artists = new ArrayList<>();
    /**
     * Read from "isFromPlayerActivity". When true, a pick first backs out of the player screens.
     */
    public boolean fromPlayer;
    /**
     * Not assigned in this class. The opener sets it, and ArtistPickListener skips navigation
     * while it is null.
     */
    public FragmentManager fragmentManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.artists_dialog, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list is read back as a Serializable, so the opener must put an ArrayList of
            // Artist under "artists".
            artists = (ArrayList<Artist>) bundle.getSerializable("artists");
            fromPlayer = bundle.getBoolean("isFromPlayerActivity");
        }

        recyclerView = rootView.findViewById(R.id.rec_artist);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.artists), R.drawable.ic_artist_bottomsheet);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ArtistListAdapter adapter = new ArtistListAdapter(artists, activity, 1, new ArtistPickListener(this));

        recyclerView.setAdapter(adapter);
    }
}

/*
 * Shows a vertical list of talent tracks as a tab page inside TalentHomeFragment. onViewCreated
 * fills the list with 30 default Track objects and attaches a TalentTrackAdapter and a
 * TrackListScrollListener. It also takes the app bar from the parent fragment's view, which the
 * listener passes to setupScrollToTop.
 */
package app.talent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

import app.ui.adapters.TalentTrackAdapter;

public class TrackListTalentFragment extends Fragment
{
    RecyclerView tracksRecycler;

    TalentTrackAdapter adapter;

    AppBarLayout appBarLayout;

    View rootView;

    /**
     * Owned by this instance and handed to the adapter as its list.
     */
    private final ArrayList<Track> placeholders = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_track_list_talent, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Context context = getActivity();

        tracksRecycler = rootView.findViewById(R.id.rec_tracks);
        // The app bar lives in the parent's layout, so this fragment must be a child fragment
        // whose parent view already exists. TalentHomeFragment meets this by adding it through its
        // child fragment manager.
        appBarLayout = ((View) getParentFragment().getView()).findViewById(R.id.appbar);
        ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmer);

        for (int g = 0; g < 30; g++)
        {
            placeholders.add(new Track());
        }

        adapter = new TalentTrackAdapter(placeholders, 2);
        tracksRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tracksRecycler.setAdapter(adapter);

        tracksRecycler.addOnScrollListener(new TrackListScrollListener(this));
    }
}

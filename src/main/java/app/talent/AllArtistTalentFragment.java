/*
 * Shows a three-column grid of artists under a collapsing toolbar and hands taps and scrolling to
 * helper classes. onViewCreated finds the views, sets up the toolbar, sizes the background and
 * header, fills the shared artists list with 30 default Artist objects, and attaches two helpers:
 * an ArtistListAdapter, whose taps go to ArtistOpenListener, and a TalentScrollListener. Both
 * helpers read this fragment's package-visible fields (activity, artistRecycler, artists,
 * rootView, appBarLayout) directly. Those fields must therefore be set in onViewCreated before any
 * tap or scroll arrives.
 */
package app.talent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import app.follow.callback.ToolbarAnimationUtils;
import app.ui.adapters.ArtistListAdapter;

public class AllArtistTalentFragment extends Fragment implements View.OnClickListener
{

    RecyclerView artistRecycler;
    public ArtistListAdapter adapter;

    /**
     * The same list instance goes to the adapter, and TalentScrollListener reads its size; being
     * final, it is one list for both.
     */
    final ArrayList<Artist> artists = new ArrayList<>();

    FrameLayout backgroundImageLayout;

    AppBarLayout appBarLayout;

    /**
     * Captured in onViewCreated. ArtistOpenListener takes the support fragment manager from it, so
     * it is null until the view exists.
     */
    FragmentActivity activity;

    View rootView;

    LinearLayout headerLayout;

    Boolean loadingMore = false;

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.img_back)
        {
            activity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_all_artist_talent, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        FragmentManager fragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();


        artistRecycler = rootView.findViewById(R.id.rec_artists);
        TextView title = rootView.findViewById(R.id.txt_title);
        appBarLayout = rootView.findViewById(R.id.appbar);
        ImageView rayBackArtist = rootView.findViewById(R.id.img_background);
        backgroundImageLayout = rootView.findViewById(R.id.frm_backgroundImage);
        CollapsingToolbarLayout collapse = rootView.findViewById(R.id.collapse);
        FrameLayout frmToolbar = rootView.findViewById(R.id.frm_toolbar);
        ShimmerFrameLayout shimmer = rootView.findViewById(R.id.shimmer);
        headerLayout = rootView.findViewById(R.id.ll_header);
        String artistGroupTitle = "artistGroup.getTitle()";
        ToolbarAnimationUtils.setupToolbar(activity, view, artistGroupTitle, 0, 100, null);

        ScreenSizer.sizeViewHeight(backgroundImageLayout, 0, (float) 0.88);

        ScreenSizer.sizeViewHeight(headerLayout, 0, (float) 1.5);


        // onViewCreated runs again each time the view is recreated, while this instance and its
        // final list survive. Clearing first keeps the list at 30 entries instead of growing to
        // 60, 90 and so on.
        artists.clear();
        for (int g = 0; g < 30; g++)
        {
            artists.add(new Artist());
        }


        adapter = new ArtistListAdapter(artists, getActivity(), 5, new ArtistOpenListener(this));
        // TalentScrollListener casts this manager to LinearLayoutManager, which works because
        // GridLayoutManager extends it.
        artistRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        artistRecycler.setAdapter(adapter);


        artistRecycler.addOnScrollListener(new TalentScrollListener(this));
    }


}

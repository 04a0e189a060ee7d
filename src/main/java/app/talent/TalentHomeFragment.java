/*
 * Builds the talent home screen: a toolbar, a tabbed pager of two track lists and a horizontal row
 * of artists. onViewCreated finds the views, registers this fragment as a click listener and
 * starts the upload animation. It then sets up the tabs and fills the row with 5 default Artist
 * objects. Tapping the chooser card or any artist in the row opens AllArtistTalentFragment in
 * frm_talentContainer, the same target either way.
 */
package app.talent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

import utils.AppUtils;
import app.ui.adapters.ArtistListAdapter;
import app.ui.adapters.TabPagerAdapter;

public class TalentHomeFragment extends Fragment implements View.OnClickListener
{
    RecyclerView chooserRecycler;
    TabLayout tabLayout;
    CardView chooserCard;

    View rootView;
    ArtistListAdapter talentAdapter;

    private final ArrayList<Artist> talents = new ArrayList<>();

    final static int DEFAULT_POSITION = 0;

    /**
     * Set in onViewCreated and read by TalentHomeClickListener to get the support fragment
     * manager.
     */
    FragmentActivity activity;

    LinearLayout searchLayout, artistsTalentLayout;
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    LottieAnimationView uploadAnimation;

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == R.id.crd_chooserCourse)
        {
            // No arguments are passed, so the artist grid opens the same way as it does from a row
            // tap.
            AppUtils.addFragmentWithAnimation(R.id.frm_talentContainer, null, new AllArtistTalentFragment(), false, activity.getSupportFragmentManager(), true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_home_talent, container, false);

        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        chooserRecycler = rootView.findViewById(R.id.rec_chooserCourse);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        chooserCard = rootView.findViewById(R.id.crd_chooserCourse);
        searchLayout = rootView.findViewById(R.id.ll_searchInArtistsTalent);
        artistsTalentLayout = rootView.findViewById(R.id.ll_artistsTalent);
        LinearLayout chooserView = rootView.findViewById(R.id.ll_chooserView);
        ImageView pin = rootView.findViewById(R.id.img_background);
        viewPager = rootView.findViewById(R.id.viewPager);
        uploadAnimation = rootView.findViewById(R.id.lottie_uploadTrack);

        chooserCard.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        artistsTalentLayout.setOnClickListener(this);
        uploadAnimation.playAnimation();



        AppUtils.setupToolbar(activity, view, AppUtils.getStringRes(R.string.welretroTalent), 0, true);



        // Linking before the adapter is set works because TabLayout listens for the pager's
        // adapter change and builds its tabs when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager makes both tab fragments children of this one.
        // TrackListTalentFragment relies on that to find the appbar in this fragment's view
        // through getParentFragment().
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Tabs appear in insertion order: best first, newest second.
        pagerAdapter.addFragment(new BestTalentFragment(), AppUtils.getStringRes(R.string.bests));
        pagerAdapter.addFragment(new TrackListTalentFragment(), AppUtils.getStringRes(R.string.theNewest));
        viewPager.setAdapter(pagerAdapter);



        for (int g = 0; g < 5; g++)
        {
            talents.add(new Artist());
        }

        // Taps in this row go to TalentHomeClickListener.
        talentAdapter = new ArtistListAdapter(talents, activity, 4, new TalentHomeClickListener(this));

        // A horizontal linear layout turns the list into one scrolling row.
        chooserRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        chooserRecycler.setAdapter(talentAdapter);
    }
}

/*
 * Shows the brilavio feed for one hashtag, with a horizontal strip of all hashtags passed in under
 * "hashtags". The first entry marked selected sets the feed's hashtag and the strip's scroll
 * position. HashtagSelectionListener receives both the feed's load callbacks and the strip's
 * clicks, and a click on another hashtag reopens this screen with the new selection.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.ui.BrilavioFeed;
import app.ui.lists.MultiTypeAdapter3;
import concurrent.DelegatingListener;
import net.welretro.android.R;
import net.welretro.android.struct.Hashtag;

public class HashtagFeedFragment extends Fragment {
    public View rootView;
    public FragmentActivity hostActivity;

    public SwipeRefreshLayout refreshLayout;
    public AppBarLayout appBar;
    public RecyclerView hashtagsRecycler;

    public BrilavioFeed loader;
    public MultiTypeAdapter3 hashtagsAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_hashtag_feed_fragment, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();

        TextView title = rootView.findViewById(R.id.title);
        TextView recording = rootView.findViewById(R.id.recording);
        TextView addMusic = rootView.findViewById(R.id.addMusic);
        LinearLayout headerButtons = rootView.findViewById(R.id.buttons);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        appBar = rootView.findViewById(R.id.appBar);
        hashtagsRecycler = rootView.findViewById(R.id.recycler);

        AppUtils.bindLogoHeader(hostActivity, view);
        // Links the app bar to the refresh layout so the two work together.
        AppUtils.bindAppBarRefresh(appBar, refreshLayout);

        // Load failures and errors reach HashtagSelectionListener, which stops the refresh
        // spinner.
        loader = new BrilavioFeed(hostActivity, this, rootView, new HashtagSelectionListener(this));

        // The arguments must contain a hashtag marked selected, because its title is read right
        // after this loop.
        Hashtag selected = null;
        for (Hashtag h : getHashtags()) {
            if (h.isSelected()) {
                selected = h;
                break;
            }
        }

        loader.hashtag = selected.getTitle();

        loader.setupAdapter();
        loader.loadPage(0, true, false, true);

        // Pull-to-refresh goes through a DelegatingListener and not through
        // HashtagSelectionListener.
        refreshLayout.setOnRefreshListener(new DelegatingListener(this, 25));

        hashtagsAdapter = new MultiTypeAdapter3(getHashtags(), "byBackground", new HashtagSelectionListener(this), 13);
        J_2.r(hashtagsRecycler, 0);
        hashtagsRecycler.setAdapter(hashtagsAdapter);

        // Finds the index of the first selected hashtag. Example: when the fourth entry is
        // selected, the strip scrolls to position 3.
        int currentIndex = -1;
        for (int i = 0; i < getHashtags().size(); i++) {
            if (getHashtags().get(i).isSelected()) {
                currentIndex = i;
                break;
            }
        }

        hashtagsRecycler.scrollToPosition(currentIndex);
    }

    public final ArrayList<Hashtag> getHashtags() {
        return (ArrayList<Hashtag>) getArguments().getSerializable("hashtags");
    }
}

/*
 * Shows the chosen training tracks in a download list. The items are filled in before the view
 * exists, and onViewCreated binds them to a DownloadAdapter that reports to an AppAction holding
 * this fragment. Anything still queued on the fragment's main-looper handler is dropped once its
 * view is destroyed.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.DownloadItem;
import net.welretro.android.R;
import training.DownloadAdapter;

/**
 * The second step of the download training: the chosen tracks download one after another; when
 * the list is empty the bottom navigation and the completion text come in.
 */
public final class TrainingDownloadFragment extends Fragment {
    /**
     * DownloadClickListener adds its items here before the fragment is shown, and the adapter is
     * handed this same list in onViewCreated.
     */
    public final ArrayList<DownloadItem> items = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public RecyclerView downloadList;
    public TextView downloadTitle;
    /**
     * Set only in onViewCreated, so code that uses it must first check that the view exists, as
     * CompletionViewRunnable does with getView().
     */
    public TextView completionText;
    public LinearLayout bottomNavLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training_downloads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downloadTitle = view.findViewById(R.id.txt_trainingDownloadTitle);
        downloadList = view.findViewById(R.id.rec_trainingDownloads);
        completionText = view.findViewById(R.id.txt_trainingDone);
        bottomNavLayout = view.findViewById(R.id.ll_trainingBottomNav);
        J_2.r(downloadList, 1);
        downloadList.setAdapter(new DownloadAdapter(items, getActivity(), new AppAction(this)));
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback and message here keeps a queued runnable from reaching
        // views of a view hierarchy that no longer exists.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}

package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.TrainingItem;
import net.welretro.android.R;
import training.TrainingSelectAdapter;
import ui.DownloadClickListener;
import ui.TrainingSelectHost;

/**
 * The first step of the download training: a few local tracks to check; the selection bar's
 * button downloads the checked ones.
 */
public final class TrainingDownloadParentContainerFragment extends Fragment {
    public final ArrayList<TrainingItem> items = new ArrayList<>();
    public DownloadClickListener clickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout selectionBar = view.findViewById(R.id.ll_trainingSelectionBar);
        RecyclerView list = view.findViewById(R.id.rec_trainingTracks);
        String artist = getString(R.string.app_name);
        items.clear();
        items.add(new TrainingItem(getString(R.string.travel), artist, R.drawable.ic_vector_travel));
        items.add(new TrainingItem(getString(R.string.party), artist, R.drawable.ic_vector_party));
        items.add(new TrainingItem(getString(R.string.driving), artist, R.drawable.ic_vector_driving));
        clickListener = new DownloadClickListener(this, selectionBar);
        view.findViewById(R.id.txt_trainingDownload).setOnClickListener(clickListener);
        J_2.r(list, 1);
        list.setAdapter(new TrainingSelectAdapter(items, getActivity(), new TrainingSelectHost(clickListener)));
    }
}

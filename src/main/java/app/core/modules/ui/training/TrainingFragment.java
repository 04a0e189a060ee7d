package app.core.modules.ui.training;

import androidx.fragment.app.Fragment;

/**
 * A page of the older training screen (TrainingActivity), which tells its host when it is shown.
 */
public class TrainingFragment extends Fragment {

    /** The training screen, which steps its pages by itself once a page asks it to. */
    public interface TrainingListener {
        void startAutoAdvance();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof TrainingListener) {
            ((TrainingListener) getActivity()).startAutoAdvance();
        }
    }
}

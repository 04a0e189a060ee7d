package dialogs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;

import utils.AppUtils;

/**
 * Tells that a collection was updated (a "collectionUpdated" push): its cover and the number of
 * new tracks. The view button opens the collection in the current tab. collection must be set
 * before show.
 */
public final class CollectionDialog extends BaseDialog {
    public CollectionSummary collection;

    /** The activity's fragment manager, which the view button navigates from. */
    public final FragmentManager fragment;

    public CollectionDialog(FragmentActivity activity) {
        super(activity);
        this.fragment = activity.getSupportFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collection_updated);
        AppUtils.setupHeader(this, getWindow().getDecorView().getRootView(), AppUtils.getStringRes(R.string.new_collection_updated));
        ImageView cover = findViewById(R.id.collection_cover);
        TextView tracks = findViewById(R.id.collection_tracks);
        tracks.setText(String.valueOf(collection.getUpdatedTracks()));
        Glide.with(activity).load(collection.getImage()).into(cover);
        findViewById(R.id.collection_view).setOnClickListener(v -> {
            app.ui.FragmentNavigator.openCollection(app.dialogs.FragmentNavigator.getOuterParentFragment(
                    app.dialogs.FragmentNavigator.findVisibleMainFragment(activity.getSupportFragmentManager())).getChildFragmentManager(), collection);
            dismiss();
        });
    }
}

/*
 * Pre-fills the shared brilavio form from the Brilavio in the arguments and sends changes back.
 * onViewCreated lets the base class bind the views first and then loads waveform, caption, title,
 * hashtags and the preview. submit validates, shows the loader and enqueues editBrilavio with the
 * title, caption, hashtag titles and the brilavio id, and the response is handled by a
 * ResponseCallback.
 */
package app.brilavio.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.screens.ResponseCallback;
import net.welretro.android.R;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.webservice.ApiClient;

/**
 * Edits an existing brilavio. Arguments must hold a Parcelable under "brilavio", or getBrilavio
 * fails.
 */
public class EditBrilavioFragment extends BaseBrilavioFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Reads the arguments again on every call instead of caching the value.
     */
    public final Brilavio getBrilavio() {
        return getArguments().getParcelable("brilavio");
    }

    @Override
    public final void submit() {
        if (validateInput()) {
            AppUtils.toggleLottieLoader(rootView, true);

            // The hashtag titles come from the adapter's items, which is the selectedHashtags list
            // that onClick also passes to the search screen.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().editBrilavio(J_2.n(titleInput), J_2.n(captionInput), AppUtils.getHashtagTitles((ArrayList<Hashtag>) hashtagAdapter.items), getBrilavio().getId()), new ResponseCallback(this, 22), hostActivity);

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, since the base class binds the views used below.
        super.onViewCreated(view, savedInstanceState);

        waveform.setSample(getBrilavio().getFinalAmplitudes());
        captionInput.setText(getBrilavio().getCaption());
        titleInput.setText(getBrilavio().getTitle());

        ArrayList<Hashtag> hashtags = getBrilavio().getHashtags();

        // Refilled in place because the hashtag adapter holds this same list.
        selectedHashtags.clear();
        selectedHashtags.addAll(hashtags);
        hashtagAdapter.notifyDataChanged();

        String filePath = getBrilavio().getUrl();

        // The brilavio URL is the preview path, so a stored duration of 0 makes setupPreview read
        // the duration from that URL.
        setupPreview(getBrilavio().getDuration(), filePath);
    }

    @Override
    public final String getHeaderTitle() {
        return AppUtils.getLocalizedString(R.string.edit_brilavio);
    }
}

package app.brilavio.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.J_2;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.AppUtils;

import net.welretro.android.R;
import net.welretro.android.activities.AddOrEditBrilavioActivity;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.webservice.ApiClient;

/**
 * Posts a new brilavio from the recorded or picked voice file of the host: the post is created,
 * the file attached to it, and then it is completed (BrilavioUploadCallback runs the steps).
 */
public class AddBrilavioFragment extends BaseBrilavioFragment {

    public final String getVoicePath() {
        return ((AddOrEditBrilavioActivity) hostActivity).voicePath;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A duration of 0 makes setupPreview read it from the file.
        setupPreview(0, getVoicePath());
    }

    @Override
    public final void submit() {
        if (validateInput()) {
            if (getVoicePath() == null || !new File(getVoicePath()).exists()) {
                showError(AppUtils.getLocalizedString(R.string.file_not_found));
                return;
            }
            submitting = true;
            AppUtils.toggleLottieLoader(rootView, true);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().createBrilavio(J_2.n(titleInput), J_2.n(captionInput),
                    AppUtils.getHashtagTitles((ArrayList<Hashtag>) hashtagAdapter.items)), new BrilavioUploadCallback(this, 0), hostActivity);
        }
    }

    @Override
    public final String getHeaderTitle() {
        return AppUtils.getLocalizedString(R.string.new_brilavio);
    }
}

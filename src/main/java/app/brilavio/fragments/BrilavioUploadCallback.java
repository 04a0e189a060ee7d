/*
 * Chains the three requests of posting a brilavio: each successful response enqueues the next
 * request with a new callback one step further, carrying the post id from the create response. The
 * last step stops the loading, hides the fragment's loader and gives the completed post to the
 * fragment. A failure or server error hides the loader and shows its message, and no further
 * request is enqueued.
 */
package app.brilavio.fragments;

import java.io.File;

import app.callbacks.AppUtils;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CompleteOrEditBrilavioResponse;
import net.welretro.android.struct.CreateBrilavioResponse;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One step of posting a new brilavio: 0 the created post (then the voice file is attached), 1 the
 * attached file (then the post is completed), 2 the completed post. A message from the server
 * stops the chain and is shown on the form.
 */
public final class BrilavioUploadCallback extends ApiCallback {
    public final AddBrilavioFragment fragment;
    public final int step;
    /**
     * Zero on step 0, which has no post yet; steps 1 and 2 carry the id from the create response.
     */
    public final int brilavioId;

    public BrilavioUploadCallback(AddBrilavioFragment fragment, int step) {
        this(fragment, step, 0);
    }

    public BrilavioUploadCallback(AddBrilavioFragment fragment, int step, int brilavioId) {
        this.fragment = fragment;
        this.step = step;
        this.brilavioId = brilavioId;
        this.activity = fragment.hostActivity;
    }

    @Override
    public void onApiSuccess(Call call, Response response) {
        Object result = ((ApiResponse) response.body()).getResult();
        switch (step) {
            case 0: {
                int id = ((CreateBrilavioResponse) result).getId();
                File file = new File(fragment.getVoicePath());
                // The file goes as multipart part "file" under its own name, and the id as a
                // text/plain body, the two arguments attachFileToBrilavio takes.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("audio/*"), file));
                RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
                AppUtils.enqueueIfOnline(ApiClient.getApiService().attachFileToBrilavio(idBody, part),
                        new BrilavioUploadCallback(fragment, 1, id), fragment.hostActivity);
                break;
            }
            case 1:
                AppUtils.enqueueIfOnline(ApiClient.getApiService().completeBrilavio(brilavioId),
                        new BrilavioUploadCallback(fragment, 2, brilavioId), fragment.hostActivity);
                break;
            // Step 2 and any other step value end the chain here.
            default:
                stopLoading(false);
                AppUtils.toggleLottieLoader(fragment.rootView, false);
                fragment.onBrilavioCompleted((CompleteOrEditBrilavioResponse) result);
        }
    }

    @Override
    public void onSuccessWithoutBody(Call call, Response response) {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(fragment.rootView, false);
        // The message comes from the error in the response body, after the base class has handled
        // the response.
        fragment.showError(((ApiResponse) response.body()).getError().getMessage());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        AppUtils.toggleLottieLoader(fragment.rootView, false);
        // The throwable's own message is shown, which may be null.
        fragment.showError(t.getMessage());
    }
}

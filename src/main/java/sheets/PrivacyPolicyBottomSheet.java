/*
 * Shows the privacy policy in a bottom sheet. It requests the policy text from the API and hands
 * the call to a ProfileLoader. The loader is given the sheet's root view for the loading state,
 * the text view to fill and the host activity.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import app.loaders.ProfileLoader;
import retrofit2.Call;
import net.welretro.android.R;
import net.welretro.android.struct.ContentResponse;
import network.ApiClient;
import network.ApiResponse;

public class PrivacyPolicyBottomSheet extends BaseBottomSheet {

    public View rootView;
    public TextView policyText;
    public ProfileLoader loader;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.bottom_sheet_privvacy_policy, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        policyText = rootView.findViewById(R.id.txt_text);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.privacyPolicy), R.drawable.ic_policy);

        // All loader fields are set before load runs, because load receives only the call. The
        // loader is kept in a field of the sheet.
        ProfileLoader profileLoader = new ProfileLoader();
        FragmentActivity activity = getActivity();
        profileLoader.loadingView = rootView;
        profileLoader.titleView = policyText;
        profileLoader.fragment = activity;
        loader = profileLoader;
        // A fresh request is made each time the view is created.
        Call<ApiResponse<ContentResponse>> privacyPolicy = ApiClient.getApi().getPrivacyPolicy();
        loader.load(privacyPolicy);
    }
}

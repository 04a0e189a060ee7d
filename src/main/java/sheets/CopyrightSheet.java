package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Call;
import app.loaders.ProfileLoader;
import net.welretro.android.R;
import net.welretro.android.struct.ContentResponse;
import network.ApiClient;
import network.ApiResponse;
import utils.AppUtils;

public class CopyrightSheet extends BaseBottomSheet {
    public TextView creditText;
    /**
     * Loader that holds the views it updates; a new one is assigned each time the view is created.
     */
    public ProfileLoader presenter;


    public View rootView;


    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        CopyrightSheet.this.rootView = View.inflate(getActivity(), R.layout.bottom_sheet_copy_right_credit, null);
        return CopyrightSheet.this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CopyrightSheet.this.creditText = (TextView) CopyrightSheet.this.rootView.findViewById(R.id.txt_text);
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.copyrightCredit), R.drawable.ic_policy);

        ProfileLoader loader = new ProfileLoader();
        FragmentActivity activity = getActivity();
        View root = CopyrightSheet.this.rootView;
        TextView text = CopyrightSheet.this.creditText;
        // The fields are filled before load is called, so the loader already has its views when
        // the request starts.
        loader.loadingView = root;
        loader.titleView = text;
        loader.fragment = activity;
        presenter = loader;
        Call<ApiResponse<ContentResponse>> copyright = ApiClient.getApi().getCopyright();
        presenter.load(copyright);
    }


}

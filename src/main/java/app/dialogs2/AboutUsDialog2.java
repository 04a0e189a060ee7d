package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.player.AboutUsLoader;
import net.welretro.android.R;
import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class AboutUsDialog2
        extends BaseBottomSheetDialog {
    public View rootView;

    public TextView contentText;
    public AboutUsLoader presenter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view has no parent, so no layout params are attached. It is kept in
        // rootView because onViewCreated looks up its children through it.
        this.rootView = View.inflate(getActivity(), R.layout.fragment_about_us, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.contentText = this.rootView.findViewById(R.id.tv_about_us_content);
        String aboutus = AppUtils.getLocalizedString(R.string.copyright);
        AppUtils.setupDialogHeader(getDialog(), view, aboutus, R.drawable.ic_about_us);

        // The local loader is also stored in the presenter field, so the dialog can still reach it
        // after this method returns.
        AboutUsLoader presenter = new AboutUsLoader(10, false);
        FragmentActivity activity = getActivity();
        View view1 = this.rootView;
        TextView content = this.contentText;
        presenter.rootView = view1;
        presenter.textView = content;
        presenter.activity = activity;
        this.presenter = presenter;

        // A Retrofit Call sends nothing when it is created; the request only runs once the loader
        // acts on it in load.
        Call<ApiResponse<ContentResponse>> service = ApiClient.getApiService().getCopyright();
        presenter.load(service);
    }
}

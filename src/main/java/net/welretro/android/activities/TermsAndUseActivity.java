/*
 * Shows the terms-of-use text. onCreate sets the header title and builds an AboutUsLoader that is
 * given the root view, the text view and this activity. It then passes the loader, kept in
 * termsRequest, the getTerms call for the intent's "ref" extra to run.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.player.AboutUsLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class TermsAndUseActivity extends BaseActivity {

    public TextView termsText;
    public AboutUsLoader termsRequest;

    @Override
    public final int getLayoutId() {
        return 2131558467;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        termsText = findViewById(R.id.aboutUsText);
        AppUtils.bindRecordHeader(this, null, MyApplication.appContext.getString(2131886957));
        // The loader gets its views and host before load is called, so they are in place when the
        // response arrives.
        AboutUsLoader loader = new AboutUsLoader(10, false);
        View root = getWindow().getDecorView().getRootView();
        TextView textView = this.termsText;
        loader.rootView = root;
        loader.textView = textView;
        loader.host = this;
        this.termsRequest = loader;
        // A missing "ref" extra gives null, which is passed to getTerms unchanged.
        String intentRef = getIntent().getStringExtra("ref");
        Call<ApiResponse<ContentResponse>> call = ApiClient.getApiService().getTerms(intentRef);
        this.termsRequest.load(call);
    }
}

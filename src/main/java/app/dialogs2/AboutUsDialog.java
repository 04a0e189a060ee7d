/*
 * Shows the about-us popup. It inflates its own layout and sets the header with a localized title
 * and a close icon. It then gives an AboutUsLoader the dialog's root view, text view and activity,
 * and starts the loader on the about-us API call.
 */
package app.dialogs2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.player.AboutUsLoader;
import net.welretro.android.R;
import net.welretro.android.webservice.ApiClient;

public class AboutUsDialog extends BaseDialogFragment {

    public View dialogView;
    public TextView aboutText;
    public AboutUsLoader aboutLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and kept in dialogView, so onViewCreated looks
        // up its views in this same tree.
        dialogView = View.inflate(this.getActivity(), R.layout.popup_about_us, null);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aboutText = dialogView.findViewById(R.id.about_us_text);
        Dialog dialog = this.getDialog();


        String localizedString = AppUtils.getLocalizedString(R.string.about_us);
        AppUtils.setupDialogHeader(dialog,view, localizedString, R.drawable.ic_close_small);
        // The loader is built with 10 and false. Its rootView, textView and activity fields are
        // all assigned before load is called, which is the last step here.
        aboutLoader = new AboutUsLoader(10, false);
        FragmentActivity activity = this.getActivity();

        aboutLoader.rootView = dialogView;
        aboutLoader.textView = aboutText;
        aboutLoader.activity = activity;

        aboutLoader.load(ApiClient.getApiService().getAboutUs());
    }
}

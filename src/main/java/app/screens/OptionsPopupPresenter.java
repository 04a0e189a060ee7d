/*
 * Serves ArtistFragment in two roles. As a TrackListener it refreshes the track adapter when
 * tracks load. As an ActionCallback it builds and shows the artist options popup, storing it in
 * the fragment's popup field so ArtistMenuClickListener can dismiss it later.
 */
package app.screens;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

import net.welretro.android.R;

import app.callbacks.ActionCallback;
import app.ui.content.TrackListener;

import retrofit2.Call;

public final class OptionsPopupPresenter implements TrackListener, ActionCallback {

    public final ArtistFragment owner;

    public OptionsPopupPresenter(ArtistFragment artistFragment) {
        this.owner = artistFragment;
    }

    @Override
    public void onTracksLoaded(ArrayList arrayList) {
        this.owner.trackAdapter.refresh();
    }

    @Override
    public void onAction() {
        ArtistFragment fragment = this.owner;
        View menuView = ((LayoutInflater) fragment.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_menu_artist, null);
        // Each call builds a new popup that replaces the previous reference. The size arguments -2
        // mean WRAP_CONTENT.
        fragment.popup = new PopupWindow(menuView, -2, -2);
        fragment.popup.setOutsideTouchable(true);
        fragment.popup.setFocusable(true);
        fragment.popup.setElevation(20.0f);
        // A transparent background drawable, set together with outside-touchable and focusable,
        // lets a touch outside the popup close it.
        fragment.popup.setBackgroundDrawable(new ColorDrawable(0));
        LinearLayout reportButton = (LinearLayout) menuView.findViewById(R.id.report);
        fragment.popup.setOutsideTouchable(true);
        fragment.popup.setOnDismissListener(new PopupDismissListener());
        reportButton.setOnClickListener(new ArtistMenuClickListener(fragment));
        // The popup is anchored below the ivMenu view in the fragment's rootView.
        fragment.popup.showAsDropDown(fragment.rootView.findViewById(R.id.ivMenu));
    }

    @Override
    public void onError(String str, Call call) {
    }
}

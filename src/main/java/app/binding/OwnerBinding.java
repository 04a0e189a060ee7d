package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;

/**
 * The follow button of an owner collection page: its views, the callback its click answers to,
 * and the two states it shows (followed or not, waiting for the server or not).
 */
public final class OwnerBinding {
    public Object listener;
    public View rootView;
    public TextView followText;
    public LinearLayout followButton;
    public ImageView followIcon;
    public AVLoadingIndicatorView loadingIndicator;

    public final void setFollowed(boolean followed) {
        if (followed) {
            followIcon.setImageResource(R.drawable.ic_following);
            followText.setText(R.string.collection_following);
            followText.setTextColor(followText.getResources().getColor(R.color.mel_primary_220));
        } else {
            followIcon.setImageResource(R.drawable.ic_follow);
            followText.setText(R.string.collection_follow);
            followText.setTextColor(followText.getResources().getColor(R.color.gray_200));
        }
    }

    /**
     * While waiting, the indicator takes the place of the icon and the button takes no clicks.
     */
    public final void setLoading(boolean loading) {
        loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        followIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
        followButton.setEnabled(!loading);
    }
}

package app.collection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import app.binding.OwnerBinding;
import app.image.ImageLoader;
import app.callbacks.AppUtils;
import app.callbacks.CollectionFollowCallback;
import app.ui.FollowClickListener;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

/**
 * Collection detail screen with a follow button; the share button, description and add controls are hidden.
 */
public class OwnerCollectionFragment extends CollectionDetailFragment {

    public OwnerBinding ownerBinding;

    /**
     * sortKey is set before super.onViewCreated so the base setup already sees the owner sort.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        sortKey = "owner_sort";
        super.onViewCreated(view, savedInstanceState);
        // These controls are hidden only after super.onViewCreated, once the base class has set up
        // the screen.
        shareButton.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        addLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onBackClicked() {
        activity.goBack();
    }

    @Override
    public final void onMoreClicked() {
        ImageLoader.showCollectionMenu(activity, collection, new ActionDelegate(this));
    }

    @Override
    public final void onDownloadAllClicked() {
        io.sentry.config.a_2.K(
                activity,
                "other",
                0,
                new OwnerCollectionCallback(this)
        );

    }

    /**
     * Shows the loading state, then sends a follow or unfollow request. Follow uses
     * OwnerCollectionCallback with mode 0 and unfollow uses FollowCallback with mode 1. Both
     * callbacks clear the loading state on success and on failure.
     */
    public static void setFollowed(OwnerCollectionFragment fragment, boolean follow) {
        fragment.ownerBinding.setLoading(true);
        if (follow) {
            final UserCollection collection = fragment.collection;
            final BaseActivity activity = fragment.activity;
            AppUtils.enqueueIfOnline(
                    ApiClient.getApiService().followCollection(collection.getId()),
                    new CollectionFollowCallback(
                            collection,
                            activity,
                            new OwnerCollectionCallback(fragment),
                            0
                    ),
                    activity
            );
        } else {
            final UserCollection collection = fragment.collection;
            final BaseActivity activity = fragment.activity;
            AppUtils.enqueueIfOnline(
                    ApiClient.getApiService().unFollowUserCollection(collection.getId()),
                    new CollectionFollowCallback(
                            collection,
                            activity,
                            new FollowCallback(fragment),
                            1
                    ),
                    activity
            );
        }

    }

    @Override
    public final String getSubtitle() {
        return AppUtils.getLocalizedString(R.string.me);
    }


    /**
     * The follow binding is built only after the base class has bound the collection, and it is
     * stored in ownerBinding before its initial state is set. The callbacks reach it through that
     * field.
     */
    @Override
    public final void bindCollection(UserCollection collection) {
        super.bindCollection(collection);

        View rootView = this.rootView;
        OwnerCollectionCallback callback = new OwnerCollectionCallback(this);
        OwnerBinding binding = new OwnerBinding();
        binding.listener = callback;
        binding.rootView = rootView;
        binding.followText = (TextView) rootView.findViewById(2131363453);
        binding.followButton = (LinearLayout) rootView.findViewById(2131362695);
        binding.followIcon = (ImageView) rootView.findViewById(2131362457);
        binding.loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(2131362961);
        ((LinearLayout) binding.followButton).setOnClickListener(new FollowClickListener(binding));
        ownerBinding = binding;
        // The initial button state comes from the collection's own followed flag.
        binding.setFollowed(this.collection.isFollowed());
    }
}

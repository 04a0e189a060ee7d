/*
 * Handles row callbacks from a user-collection list shown inside AddTracksDialog. Only two
 * callbacks act: onCollectionUpdated cancels the owner's data source, reloads from position 0 and
 * closes the dialog, and unfollowCollection sends the owner's track ids to the tapped collection
 * through the API. The follow, profile and menu callbacks do nothing.
 */
package app.dialogs2;

import java.util.ArrayList;

import app.callback.ResponseHandler;
import app.callbacks.AppUtils;
import app.collection.DialogActionHandler;
import app.ui.lists.UserCollectionCallback;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

public final class CollectionSelectListener implements UserCollectionCallback, CollectionListener {
	public final AddTracksDialog owner;

	public CollectionSelectListener(AddTracksDialog owner) {
		this.owner = owner;
	}

	@Override
	public void followCollection(UserCollection collection, int position) {
	}

	@Override
	public void onCollectionUpdated(UserCollection collection) {
		AddTracksDialog owner = this.owner;
		DialogActionHandler dataSource = owner.dataSource;
		// dataSource can be null, in which case cancel is skipped; the reload and dismiss below
		// run either way.
		if (dataSource != null) {
			dataSource.cancel();
		}

		owner.loader.load(0, false, false);
		owner.dismiss();
	}

	@Override
	public void showSocialProfile(SocialProfile socialProfile) {
	}

	@Override
	public void unfollowCollection(UserCollection collection) {
		int collectionId = collection.getId();
		AddTracksDialog owner = this.owner;
		ArrayList trackIds = owner.getTrackIds();
		String collectionTitle = collection.getTitle();
		// The loader is shown before the request is enqueued; ResponseHandler receives mode 13,
		// the owner and the collection title to handle the response.
		AppUtils.toggleLottieLoader(owner.rootView, true);
		AppUtils.enqueueIfOnline(ApiClient.getApiService().addTrackToUserCollection(collectionId, trackIds), new ResponseHandler(13, owner, collectionTitle), owner.activity);
	}

	@Override
	public void showCollectionMenu(UserCollection collection, int position) {
	}
}

/*
 * Sends the results of many different API calls back to the screen or helper object that made each
 * request. The integer type given at construction decides which branch runs in every overridden
 * ApiCallback hook, and it also decides which class the stored target is cast to. On success, most
 * list screens follow the same steps: check the result against what StorageUtils holds for the
 * request URL, trim the list back to its recorded size if needed, append the result, save it as
 * JSON, record the new size and clear the loading indicators. The error, message and session hooks
 * only undo loading state for their type, except type 21, whose SignUpFragment target also gets
 * error hints and its own loading handling.
 */
package app.screens;

import app.search.SearchFragment;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsEvent;
import app.callback.SignUpFragment;
import app.callbacks.AppUtils;
import app.collection.CategoryChildrenFragment;
import app.collection.CollectionDetailFragment;
import app.collection.CollectionFragment;
import app.collection.CollectionFragment2;
import app.collection.CollectionListFragment;
import app.collection.CollectionListFragment3;
import app.collection.CollectionStatisticsFragment;
import app.collection.GeneralCollectionsFragment;
import app.config.AppConfig;
import app.dialog2.FanumNoticeDialog;
import app.files.StorageUtils;
import app.invoice.InvoiceFragment;
import app.invoice.PlansFragment;
import com.google.gson.Gson;
import app.brilavio.fragments.BaseBrilavioFragment;
import app.brilavio.fragments.EditBrilavioFragment;
import app.dialogs.UserPreferences;
import app.screens.SocialListFragment;
import app.share.ShareController;
import app.ui.UiController;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.AlbumListResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.CollectionCategoryChildrenResponse;
import net.welretro.android.struct.CollectionListResponse;
import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.CompleteOrEditBrilavioResponse;
import net.welretro.android.struct.CreateInvoiceResponse;
import net.welretro.android.struct.GeneralCollectionListResponse;
import net.welretro.android.struct.GetElementsResponse;
import net.welretro.android.struct.GetFaqsResponse;
import net.welretro.android.struct.GetInAppNotificationResponse;
import net.welretro.android.struct.GetPlansResponse;
import net.welretro.android.struct.GetReelsListResponse;
import net.welretro.android.struct.GetShareMessage;
import net.welretro.android.struct.GetSocialProfileResponse;
import net.welretro.android.struct.GetUserCollectionStatisticsResponse;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.struct.InAppNotification;
import net.welretro.android.struct.MyWelretroResponse;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.ReelResponse;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserCollectionResponse;
import net.welretro.android.struct.UserResponse;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.struct.entities.PremiumFeatureData;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import ticket.TicketHomeFragment;

/**
 * Both fields are final and set only by the constructor, so an instance keeps one type and one
 * target for its whole life. Every hook reads them again on each call, and nothing else is stored
 * between callbacks.
 */
public final class ResponseCallback extends ApiCallback {
    /**
     * Selects the branch in every hook. The values handled are 0 to 29. An unlisted value falls to
     * super in most hooks, does nothing in onMessage, and reaches the AppConfig track-list branch
     * in onApiSuccess.
     */
    public final int type;
    /**
     * Kept as Object and cast per branch. For example, type 0 expects an ArtistAlbumsFragment,
     * types 1 and 24 a SocialListFragment, types 26 and 28 an AnalyticsEvent, type 27 a
     * ShareController and type 29 an AppConfig.
     */
    public final Object target;

    /**
     * The caller must pair each type with the class its branches cast target to. A mismatched
     * pair, such as type 21 with anything other than a SignUpFragment, is not detected here. It
     * throws ClassCastException at the first hook that casts.
     */
    public ResponseCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void logMessage(String message) {
    }

    /**
     * Only type 21 reports its own source name, the string "register". Every other type returns
     * whatever the inherited ApiCallback reports.
     */
    @Override
    public String getSource() {
        switch (type) {
            case 21:
                return "register";
            default:
                return super.getSource();
        }
    }

    /**
     * For type 21 the inherited dismissal is replaced, not extended: super is not called, and only
     * the fragment's setLoading(false) runs.
     */
    @Override
    public void dismissLoading() {
        switch (type) {
            case 21:
                ((SignUpFragment) target).setLoading(false);
                break;
            default:
                super.dismissLoading();
                break;
        }
    }

    /**
     * Every listed case calls super first and then clears that screen's own loading state. Types
     * without a case get only the inherited handling.
     */
    @Override
    public void onSuccessWithoutBody(Call call, Response response) {
        switch (type) {
            case 9:
                super.onSuccessWithoutBody(call, response);
                PublishedTracksFragment publishedTracksFragment = (PublishedTracksFragment) target;
                // Type 9 undoes shimmer, the progress view and the loading flag in the same way as
                // its message and success paths. Without this, loading would stay true after an
                // empty success.
                AppUtils.hideShimmer(publishedTracksFragment.rootView, publishedTracksFragment.shimmerLayout);
                AppUtils.setProgressVisible(publishedTracksFragment.rootView, false);
                publishedTracksFragment.loading = false;
                break;
            case 11:
                super.onSuccessWithoutBody(call, response);
                ((InvoiceFragment) target).setLoading(false);
                break;
            case 20:
                super.onSuccessWithoutBody(call, response);
                AppUtils.toggleLottieLoader(((CollectionFragment2) target).rootView, false);
                break;
            case 21:
                super.onSuccessWithoutBody(call, response);
                // The error text comes from the body, which must be an ApiResponse with a non-null
                // error. A body without an error throws NullPointerException here, before any view
                // is touched.
                String errorMessage = ((ApiResponse) response.body()).getError().getMessage();
                SignUpFragment signUpFragment = (SignUpFragment) target;
                // The clear button is hidden and the name input is emptied before the hint is
                // shown. The user therefore sees the server's message next to an empty field.
                signUpFragment.clearButton.setVisibility(View.GONE);
                signUpFragment.nameInput.setText("");
                signUpFragment.setLoading(false);
                TextView errorLabel = signUpFragment.errorLabel;
                // showHint is handed the name input together with errorLabel, so the message
                // appears inline rather than as the inherited alert.
                AppUtils.showHint(signUpFragment.nameInput, errorLabel, errorMessage);
                break;
            case 22:
                super.onSuccessWithoutBody(call, response);
                // Only an EditBrilavioFragment target is accepted, even though the variable holds
                // the base type.
                BaseBrilavioFragment brilavioFragment = (EditBrilavioFragment) target;
                // The loader is hidden before the error is shown, and the error text is read from
                // the body in the same way as for type 21.
                AppUtils.toggleLottieLoader(brilavioFragment.rootView, false);
                String errorMsg = ((ApiResponse) response.body()).getError().getMessage();
                brilavioFragment.showError(errorMsg);
                break;
            case 27:
                super.onSuccessWithoutBody(call, response);
                ((ShareController) target).dismissLoading();
                break;
            default:
                super.onSuccessWithoutBody(call, response);
                break;
        }
    }

    /**
     * No branch calls super.onMessage, and there is no default. Type 10 and any value outside 0 to
     * 29 ignore the message entirely, and the listed types only reset their loading state.
     */
    @Override
    public void onMessage(String message) {
        switch (type) {
            case 0:
                ((ArtistAlbumsFragment) target).resetLoading();
                break;
            case 1:
                SocialListFragment socialListFragment = (SocialListFragment) target;
                // The loading flag is cleared before the views are changed. The shimmer is hidden
                // both before and after the progress view, matching the success path for types 1
                // and 24.
                socialListFragment.loading = false;
                AppUtils.hideShimmer(socialListFragment.rootView, socialListFragment.shimmerLayout);
                AppUtils.setProgressVisible(socialListFragment.rootView, false);
                AppUtils.hideShimmer(socialListFragment.rootView, socialListFragment.shimmerLayout);
                break;
            case 2:
                SearchFragment searchFragment = (SearchFragment) target;
                searchFragment.loading = false;
                AppUtils.hideShimmer(searchFragment.rootView, searchFragment.shimmerLayout);
                AppUtils.setProgressVisible(searchFragment.rootView, false);
                break;
            case 3:
                ReelsFragment reelsFragment = (ReelsFragment) target;
                reelsFragment.loading = false;
                // The reels screen also stops its pull-to-refresh spinner. Its shimmer calls take
                // the recycler view as their second argument, not a shimmer layout.
                reelsFragment.refreshLayout.setRefreshing(false);
                AppUtils.hideShimmer(reelsFragment.rootView, reelsFragment.recyclerView);
                AppUtils.setProgressVisible(reelsFragment.rootView, false);
                AppUtils.hideShimmer(reelsFragment.rootView, reelsFragment.recyclerView);
                break;
            case 4:
                HomeFragment homeFragment = (HomeFragment) target;
                // initialized is reset to false on a message, just as in the success branch for
                // type 4.
                homeFragment.initialized = false;
                homeFragment.setShimmerVisible(false);
                break;
            case 5:
                ((ProfileListFragment) target).finishLoading();
                break;
            case 6:
                UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment) target;
                AppUtils.hideShimmer(userCollectionsFragment.rootView, userCollectionsFragment.shimmerLayout);
                // Type 6 clears both the shimmer and the swipe-refresh spinner, so a failed
                // pull-to-refresh does not leave the spinner running.
                userCollectionsFragment.swipeRefreshLayout.setRefreshing(false);
                break;
            case 7:
                ((ArtistFragment) target).setSavedState(false);
                break;
            case 8:
                ((UserCollectionsFragment2) target).onLoadFinished();
                break;
            case 9:
                PublishedTracksFragment publishedTracksFragment = (PublishedTracksFragment) target;
                AppUtils.hideShimmer(publishedTracksFragment.rootView, publishedTracksFragment.shimmerLayout);
                AppUtils.setProgressVisible(publishedTracksFragment.rootView, false);
                publishedTracksFragment.loading = false;
                break;
            case 11:
                ((InvoiceFragment) target).setLoading(false);
                break;
            case 12:
                GeneralCollectionsFragment generalCollectionsFragment = (GeneralCollectionsFragment) target;
                generalCollectionsFragment.loading = false;
                AppUtils.hideShimmer(generalCollectionsFragment.rootView, generalCollectionsFragment.shimmerLayout);
                AppUtils.setProgressVisible(generalCollectionsFragment.rootView, false);
                break;
            case 13:
                ((CollectionDetailFragment) target).activity.refresh();
                break;
            case 14:
                ((CategoryChildrenFragment) target).hideLoading();
                break;
            case 15:
                ((CollectionListFragment) target).hideLoading();
                break;
            case 16:
                app.collection.HomeFragment homeFragment2 = (app.collection.HomeFragment) target;
                AppUtils.hideShimmer(homeFragment2.rootView, homeFragment2.shimmerLayout);
                homeFragment2.swipeRefresh.setRefreshing(false);
                break;
            case 17:
                // Type 17 switches off the second Lottie loader, the same one its success branch
                // hides.
                AppUtils.toggleSecondLottieLoader(((CollectionStatisticsFragment) target).rootView, false);
                break;
            case 18:
                ((CollectionFragment) target).setHeaderLoading(false);
                break;
            case 19:
                ((CollectionListFragment3) target).finishLoading();
                break;
            case 20:
                // Type 20 uses the static dismissProgress helper, passing the fragment in, whereas
                // its success path hides the Lottie loader directly.
                CollectionFragment2.dismissProgress((CollectionFragment2) target);
                break;
            case 21:
                ((SignUpFragment) target).setLoading(false);
                break;
            case 22:
                EditBrilavioFragment editBrilavioFragment = (EditBrilavioFragment) target;
                // A fixed localized error text is shown before the loader is hidden. The server's
                // message is not used here.
                editBrilavioFragment.showError(AppUtils.getLocalizedString(2131887021));
                AppUtils.toggleLottieLoader(editBrilavioFragment.rootView, false);
                break;
            case 23:
                TicketHomeFragment ticketHomeFragment = (TicketHomeFragment) target;
                // The loading flag is cleared first, then the shimmer and the swipe-refresh
                // spinner. This matches what the type 23 success branch does when it receives a
                // non-null result.
                ticketHomeFragment.loading = false;
                AppUtils.hideShimmer(ticketHomeFragment.rootView, ticketHomeFragment.shimmerLayout);
                ticketHomeFragment.swipeRefresh.setRefreshing(false);
                break;
            case 24:
                // Type 24 targets the same fragment class as type 1 and resets it in the same way.
                SocialListFragment profileSocialFragment = (SocialListFragment) target;
                profileSocialFragment.loading = false;
                AppUtils.hideShimmer(profileSocialFragment.rootView, profileSocialFragment.shimmerLayout);
                AppUtils.setProgressVisible(profileSocialFragment.rootView, false);
                AppUtils.hideShimmer(profileSocialFragment.rootView, profileSocialFragment.shimmerLayout);
                break;
            // Type 25 takes no action on a message, so the reel's counters keep their previous
            // text.
            case 25:
                break;
            case 26:
                ((AnalyticsEvent) target).sent = false;
                break;
            case 27:
                ((ShareController) target).dismissLoading();
                break;
            case 28:
                ((AnalyticsEvent) target).sent = false;
                break;
            case 29:
                // The AppConfig's uiController is cast to UiController to hide its progress, and
                // then isLoading is cleared. Without this, a later load for that config would
                // still see loading as true.
                AppConfig appConfig = (AppConfig) target;
                ((UiController) appConfig.uiController).hideProgress();
                appConfig.isLoading = false;
                break;
        }
    }

    /**
     * For type 21, the inherited session clearing does not run at all. Only the fragment's loading
     * state is switched off.
     */
    @Override
    public void clearSession() {
        switch (type) {
            case 21:
                ((SignUpFragment) target).setLoading(false);
                break;
            default:
                super.clearSession();
                break;
        }
    }

    /**
     * Type 21 shows the alert text as an inline hint under the name input and clears loading
     * first. Other types get the inherited alert.
     */
    @Override
    public void showAlertMessage(String message) {
        switch (type) {
            case 21:
                SignUpFragment signUpFragment = (SignUpFragment) target;
                signUpFragment.setLoading(false);
                TextView errorLabel = signUpFragment.errorLabel;
                AppUtils.showHint(signUpFragment.nameInput, errorLabel, message);
                break;
            default:
                super.showAlertMessage(message);
                break;
        }
    }

    /**
     * Every branch starts with the inherited stopLoading(false). It then casts response.body() to
     * ApiResponse and its result to the class the type expects, so a result of any other class
     * throws ClassCastException.
     */
    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (type) {
            case 0:
                ArtistAlbumsFragment artistAlbumsFragment = (ArtistAlbumsFragment) target;
                stopLoading(false);
                AlbumListResponse albumListResponse = (AlbumListResponse) ((ApiResponse) response.body()).getResult();
                // The list changes only when StorageUtils.hasChanged reports a difference for this
                // URL. In that case the list may be trimmed, the new albums are appended and the
                // JSON is saved under the URL. Otherwise the list is left untouched.
                if (StorageUtils.hasChanged(albumListResponse, call.request().url().toString())) {
                    int albumSize = artistAlbumsFragment.albums.size();
                    int previousSize = artistAlbumsFragment.previousSize;
                    // For example, with previousSize 20 and 25 albums, 25 > 20, so truncateList is
                    // given 20 and the list. With exactly 20 albums, the call is skipped.
                    if (albumSize > previousSize) {
                        StorageUtils.truncateList(previousSize, artistAlbumsFragment.albums);
                    }
                    ArtistAlbumsFragment.appendAlbums(artistAlbumsFragment, albumListResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(albumListResponse));
                }
                // This runs whether or not the result changed, so previousSize always equals the
                // current list size when the branch ends. If 20 albums plus 10 appended leave 30,
                // it becomes 30.
                artistAlbumsFragment.previousSize = artistAlbumsFragment.albums.size();
                artistAlbumsFragment.resetLoading();
                break;
            case 1:
                SocialListFragment socialListFragment = (SocialListFragment) target;
                stopLoading(false);
                GetSocialProfileResponse socialResponse = (GetSocialProfileResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(socialResponse, call.request().url().toString())) {
                    int itemsSize = socialListFragment.items.size();
                    // On this screen the page field holds the recorded list size. It is compared
                    // with the list and then set to the new size below.
                    int previousSize = socialListFragment.page;
                    if (itemsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, socialListFragment.items);
                    }
                    SocialListFragment.appendResponse(socialListFragment, socialResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(socialResponse));
                }
                // page is updated even when the result was unchanged, ready for the comparison on
                // the next response.
                socialListFragment.page = socialListFragment.items.size();
                // The shimmer is hidden both before and after the progress view, the same sequence
                // as onMessage for type 1.
                socialListFragment.loading = false;
                AppUtils.hideShimmer(socialListFragment.rootView, socialListFragment.shimmerLayout);
                AppUtils.setProgressVisible(socialListFragment.rootView, false);
                AppUtils.hideShimmer(socialListFragment.rootView, socialListFragment.shimmerLayout);
                break;
            case 2:
                SearchFragment searchFragment = (SearchFragment) target;
                stopLoading(false);
                TrackList trackList = (TrackList) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(trackList, call.request().url().toString())) {
                    int tracksSize = searchFragment.tracks.size();
                    // Search keeps its recorded size in previousSize. The trim, append and save
                    // steps follow the same order as for albums.
                    int previousSize = searchFragment.previousSize;
                    if (tracksSize > previousSize) {
                        StorageUtils.truncateList(previousSize, searchFragment.tracks);
                    }
                    SearchFragment.appendTracks(searchFragment, trackList);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(trackList));
                }
                // The track count is recorded, and the loading flag is cleared before the shimmer
                // and progress views are updated.
                searchFragment.previousSize = searchFragment.tracks.size();
                searchFragment.loading = false;
                AppUtils.hideShimmer(searchFragment.rootView, searchFragment.shimmerLayout);
                AppUtils.setProgressVisible(searchFragment.rootView, false);
                break;
            case 3:
                ReelsFragment reelsFragment = (ReelsFragment) target;
                stopLoading(false);
                GetReelsListResponse reelsResponse = (GetReelsListResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(reelsResponse, call.request().url().toString())) {
                    int itemsSize = reelsFragment.items.size();
                    int previousSize = reelsFragment.previousSize;
                    if (itemsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, reelsFragment.items);
                    }
                    ReelsFragment.appendReels(reelsFragment, reelsResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(reelsResponse));
                }
                reelsFragment.previousSize = reelsFragment.items.size();
                reelsFragment.loading = false;
                // The reels screen also stops pull-to-refresh, whether or not the result changed.
                reelsFragment.refreshLayout.setRefreshing(false);
                AppUtils.hideShimmer(reelsFragment.rootView, reelsFragment.recyclerView);
                AppUtils.setProgressVisible(reelsFragment.rootView, false);
                AppUtils.hideShimmer(reelsFragment.rootView, reelsFragment.recyclerView);
                // Only this branch clears the application-wide paused flag. It does so after the
                // reels have been bound and the indicators cleared.
                MyApplication.instance.paused = false;
                break;
            case 4:
                stopLoading(false);
                MyWelretroResponse myWelretroResponse = (MyWelretroResponse) ((ApiResponse) response.body()).getResult();
                HomeFragment homeFragment = (HomeFragment) target;
                // Shimmer and initialized are reset before the change check, so they are cleared
                // even when the cached response is unchanged.
                homeFragment.setShimmerVisible(false);
                homeFragment.initialized = false;
                if (StorageUtils.hasChanged(myWelretroResponse, call.request().url().toString())) {
                    // An unchanged home response leaves the current screen as it is and saves
                    // nothing.
                    HomeFragment.applyResponse(homeFragment, myWelretroResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(myWelretroResponse));
                }
                break;
            case 5:
                stopLoading(false);
                GetInAppNotificationResponse notificationResponse = (GetInAppNotificationResponse) ((ApiResponse) response.body()).getResult();
                ProfileListFragment profileListFragment = (ProfileListFragment) target;
                InAppNotification inAppNotification = notificationResponse.getInAppNotification();
                // HAS_IN_APP_NOTIFICATION in the "USER" preferences is set to false through
                // apply(), which writes asynchronously. This happens before the list is built,
                // even when the result carries no notification.
                SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
                MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
                MyApplication.appContext.getSharedPreferences("QUALITY", 0);
                MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("HAS_IN_APP_NOTIFICATION", false);
                editor.apply();
                // A null notification leaves the list and the empty view unchanged. finishLoading
                // still runs below.
                if (inAppNotification != null) {
                    // The fragment's items list must be an ArrayList at runtime, or this cast
                    // throws ClassCastException. It is cleared before refilling, so old rows never
                    // mix with new ones.
                    ArrayList<Notification> notifications = (ArrayList) profileListFragment.items;
                    notifications.clear();
                    notifications.addAll(inAppNotification.getStaticList());
                    // A DIVIDER row goes between the static and dynamic rows only when both are
                    // non-empty. For example, 2 static and 3 dynamic give 6 rows with the divider
                    // at index 2, while 2 static and 0 dynamic give just 2 rows.
                    if (AppUtils.isNotEmpty(inAppNotification.getDynamicList()) && AppUtils.isNotEmpty(inAppNotification.getStaticList())) {
                        Notification dividerNotification = new Notification();
                        dividerNotification.setType("DIVIDER");
                        notifications.add(dividerNotification);
                    }
                    notifications.addAll(inAppNotification.getDynamicList());
                    profileListFragment.adapter.notifyDataSetChanged();
                    // The empty view is shown only when both lists are empty. Otherwise it is
                    // hidden, so it never overlaps rows.
                    if (!AppUtils.isNotEmpty(inAppNotification.getDynamicList()) && !AppUtils.isNotEmpty(inAppNotification.getStaticList())) {
                        profileListFragment.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        profileListFragment.emptyView.setVisibility(View.GONE);
                    }
                }
                profileListFragment.finishLoading();
                profileListFragment.finishLoading();
                break;
            case 6:
                UserCollectionsFragment userCollectionsFragment = (UserCollectionsFragment) target;
                stopLoading(false);
                GetElementsResponse elementsResponse = (GetElementsResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(elementsResponse, call.request().url().toString())) {
                    UserCollectionsFragment.applyResponse(userCollectionsFragment, elementsResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(elementsResponse));
                }
                AppUtils.hideShimmer(userCollectionsFragment.rootView, userCollectionsFragment.shimmerLayout);
                userCollectionsFragment.swipeRefreshLayout.setRefreshing(false);
                break;
            case 7:
                stopLoading(false);
                ArtistContainer artistResponse = (ArtistContainer) ((ApiResponse) response.body()).getResult();
                ArtistFragment artistFragment = (ArtistFragment) target;
                // The change check and the save both use the fragment's requestUrl instead of the
                // call's URL. Only the artist inside the container is bound to the screen.
                if (StorageUtils.hasChanged(artistResponse, artistFragment.requestUrl)) {
                    ArtistFragment.bindArtist(artistFragment, artistResponse.getArtist());
                    StorageUtils.saveRequest(artistFragment.requestUrl, new Gson().toJson(artistResponse));
                }
                // setSavedState(false) runs after binding, whether or not anything changed.
                artistFragment.setSavedState(false);
                break;
            case 8:
                UserCollectionsFragment2 userCollectionsFragment2 = (UserCollectionsFragment2) target;
                stopLoading(false);
                GetUserCollectionsResponse collectionsResponse = (GetUserCollectionsResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(collectionsResponse, call.request().url().toString())) {
                    int collectionsSize = userCollectionsFragment2.collections.size();
                    // retryCount serves as the recorded collection count for this screen. It is
                    // compared, trimmed against and reset below like previousSize elsewhere.
                    int previousSize = userCollectionsFragment2.retryCount;
                    if (collectionsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, userCollectionsFragment2.collections);
                    }
                    UserCollectionsFragment2.onCollectionsLoaded(userCollectionsFragment2, collectionsResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(collectionsResponse));
                }
                // The count is refreshed before onLoadFinished, so it is already current when the
                // screen ends its loading state.
                userCollectionsFragment2.retryCount = userCollectionsFragment2.collections.size();
                userCollectionsFragment2.onLoadFinished();
                break;
            case 9:
                PublishedTracksFragment publishedTracksFragment = (PublishedTracksFragment) target;
                stopLoading(false);
                TrackList tracksList = (TrackList) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(tracksList, call.request().url().toString())) {
                    int tracksSize = publishedTracksFragment.tracks.size();
                    // The page field holds the recorded track count for published tracks.
                    int previousSize = publishedTracksFragment.page;
                    if (tracksSize > previousSize) {
                        StorageUtils.truncateList(previousSize, publishedTracksFragment.tracks);
                    }
                    // In this branch the JSON is saved before the tracks are appended, while the
                    // other list branches append first.
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(tracksList));
                    PublishedTracksFragment.appendTracks(publishedTracksFragment, tracksList);
                }
                // Shimmer, progress and the loading flag are cleared in the same way as the
                // body-less and message paths for type 9.
                publishedTracksFragment.page = publishedTracksFragment.tracks.size();
                AppUtils.hideShimmer(publishedTracksFragment.rootView, publishedTracksFragment.shimmerLayout);
                AppUtils.setProgressVisible(publishedTracksFragment.rootView, false);
                publishedTracksFragment.loading = false;
                break;
            case 10:
                stopLoading(false);
                // Plans, their settings and banners all come from one result. Each part is applied
                // only if it is present.
                GetPlansResponse plansResponse = (GetPlansResponse) ((ApiResponse) response.body()).getResult();
                PlanSettings planSettings = plansResponse.getPlanSettings();
                List<Plan> plans = plansResponse.getPlans();
                PlansFragment plansFragment = (PlansFragment) target;
                // Nothing is updated or saved unless the fragment's activity is still alive. A
                // closed screen therefore causes no adapter calls and no stored plans.
                if (AppUtils.isActivityAlive(plansFragment.activity)) {
                    // A null plan list keeps the featured plans already shown, while a non-null
                    // one replaces them completely.
                    if (plans != null) {
                        ArrayList<Plan> featuredPlans = plansFragment.featuredPlans;
                        featuredPlans.clear();
                        featuredPlans.addAll(plans);
                        plansFragment.featuredAdapter.notifyDataSetChanged();
                    }
                    ArrayList<Banner> banners = plansResponse.getPlansBanner();
                    String bannerChecksum = plansResponse.getPlansBannerChecksum();
                    // Banners are replaced and saved with their checksum only when present. A null
                    // banner list keeps the current banners.
                    if (banners != null) {
                        ArrayList<Banner> currentBanners = plansFragment.banners;
                        currentBanners.clear();
                        currentBanners.addAll(banners);
                        AppUtils.saveBanners(bannerChecksum, banners);
                        plansFragment.bannerAdapter.notifyDataSetChanged();
                    }
                    // The banner frame is shown whenever banners exist. Without banners it is
                    // shown only if the stored premium feature data exists and isShow is true, so
                    // null data or isShow false hides it.
                    if (!AppUtils.isNotEmpty(plansFragment.banners)) {
                        PremiumFeatureData premiumData = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDataDao().getData();
                        if (premiumData != null && premiumData.isShow()) {
                            plansFragment.bannerFrame.setVisibility(View.VISIBLE);
                        } else {
                            plansFragment.bannerFrame.setVisibility(View.GONE);
                        }
                    } else {
                        plansFragment.bannerFrame.setVisibility(View.VISIBLE);
                    }
                    String settingsChecksum = plansResponse.getPlanSettingsChecksum();
                    // Settings are saved with their checksum and then applied to the screen, but
                    // only when the result includes them.
                    if (planSettings != null) {
                        AppUtils.savePlanSettings(planSettings, settingsChecksum);
                        plansFragment.applySettings(planSettings);
                    }
                    // savePlans runs whenever the activity is alive, with the plan checksum, even
                    // if plans is null.
                    AppUtils.savePlans(plansResponse.getPlansChecksum(), plans);
                }
                break;
            case 11:
                stopLoading(false);
                CreateInvoiceResponse invoiceResponse = (CreateInvoiceResponse) ((ApiResponse) response.body()).getResult();
                String invoiceUrl = invoiceResponse.getUrl();
                Boolean showDialog = invoiceResponse.getShowDialog();
                // Calling getClass on the Boolean throws NullPointerException when showDialog is
                // null. That ends the branch before any dialog, URL or setLoading call.
                showDialog.getClass();
                InvoiceFragment invoiceFragment = (InvoiceFragment) target;
                // When showDialog is true, a notice dialog is shown instead of opening the invoice
                // URL, and only if the activity has not been destroyed. When it is false, the URL
                // is opened.
                if (showDialog) {
                    FragmentActivity invoiceActivity = invoiceFragment.activity;
                    if (!invoiceActivity.isDestroyed()) {
                        new FanumNoticeDialog(invoiceActivity, false, null).show();
                    }
                } else {
                    AppUtils.openUrl(invoiceFragment.activity, invoiceUrl);
                }
                // Loading is cleared after either outcome, so the invoice screen always leaves its
                // loading state on success.
                invoiceFragment.setLoading(false);
                break;
            case 12:
                GeneralCollectionsFragment generalCollectionsFragment = (GeneralCollectionsFragment) target;
                stopLoading(false);
                GeneralCollectionListResponse collectionListResponse = (GeneralCollectionListResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(collectionListResponse, call.request().url().toString())) {
                    int collectionsSize = generalCollectionsFragment.generalCollections.size();
                    // The offset field holds the recorded collection count. The trim, append and
                    // save steps match the album branch.
                    int previousSize = generalCollectionsFragment.offset;
                    if (collectionsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, generalCollectionsFragment.generalCollections);
                    }
                    GeneralCollectionsFragment.appendCollections(generalCollectionsFragment, collectionListResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(collectionListResponse));
                }
                // offset becomes the new list size, even when the result was unchanged.
                generalCollectionsFragment.offset = generalCollectionsFragment.generalCollections.size();
                generalCollectionsFragment.loading = false;
                AppUtils.hideShimmer(generalCollectionsFragment.rootView, generalCollectionsFragment.shimmerLayout);
                AppUtils.setProgressVisible(generalCollectionsFragment.rootView, false);
                break;
            case 13:
                CollectionDetailFragment collectionDetailFragment = (CollectionDetailFragment) target;
                stopLoading(false);
                UserCollectionResponse userCollectionResponse = (UserCollectionResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(userCollectionResponse, call.request().url().toString())) {
                    // Only the user collection inside the result is bound, and only when it
                    // differs from the stored copy for this URL.
                    collectionDetailFragment.bindCollection(userCollectionResponse.getUserCollection());
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(userCollectionResponse));
                }
                // Loading is cleared whether or not the collection changed.
                collectionDetailFragment.setLoading(false);
                break;
            case 14:
                CategoryChildrenFragment categoryChildrenFragment = (CategoryChildrenFragment) target;
                stopLoading(false);
                CollectionCategoryChildrenResponse childrenResponse = (CollectionCategoryChildrenResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(childrenResponse, call.request().url().toString())) {
                    int childrenSize = categoryChildrenFragment.children.size();
                    // initialCount is the recorded child count. Children beyond it are passed to
                    // truncateList before new children are appended.
                    int initialCount = categoryChildrenFragment.initialCount;
                    if (childrenSize > initialCount) {
                        StorageUtils.truncateList(initialCount, categoryChildrenFragment.children);
                    }
                    CategoryChildrenFragment.appendChildren(categoryChildrenFragment, childrenResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(childrenResponse));
                }
                // The recorded count then follows the list, ready for the next response.
                categoryChildrenFragment.initialCount = categoryChildrenFragment.children.size();
                categoryChildrenFragment.hideLoading();
                break;
            case 15:
                CollectionListFragment collectionListFragment = (CollectionListFragment) target;
                stopLoading(false);
                CollectionListResponse collectionListResponse2 = (CollectionListResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(collectionListResponse2, call.request().url().toString())) {
                    int collectionsSize = collectionListFragment.collections.size();
                    int previousSize = collectionListFragment.previousSize;
                    if (collectionsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, collectionListFragment.collections);
                    }
                    CollectionListFragment.appendCollections(collectionListFragment, collectionListResponse2);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(collectionListResponse2));
                }
                collectionListFragment.previousSize = collectionListFragment.collections.size();
                collectionListFragment.hideLoading();
                break;
            case 16:
                app.collection.HomeFragment homeFragment2 = (app.collection.HomeFragment) target;
                stopLoading(false);
                GetElementsResponse elementsResponse2 = (GetElementsResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(elementsResponse2, call.request().url().toString())) {
                    // applyElements is called on the fragment with the fragment itself as an
                    // argument. Shimmer and refresh are cleared afterwards, whether or not
                    // anything changed.
                    homeFragment2.applyElements(homeFragment2, elementsResponse2);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(elementsResponse2));
                }
                AppUtils.hideShimmer(homeFragment2.rootView, homeFragment2.shimmerLayout);
                homeFragment2.swipeRefresh.setRefreshing(false);
                break;
            case 17:
                CollectionStatisticsFragment statsFragment = (CollectionStatisticsFragment) target;
                stopLoading(false);
                GetUserCollectionStatisticsResponse statsResponse = (GetUserCollectionStatisticsResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(statsResponse, call.request().url().toString())) {
                    CollectionStatisticsFragment.applyStatistics(statsFragment, statsResponse);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(statsResponse));
                }
                // The second Lottie loader is hidden after the statistics are applied, or straight
                // away when they are unchanged.
                AppUtils.toggleSecondLottieLoader(statsFragment.rootView, false);
                break;
            case 18:
                stopLoading(false);
                CollectionResponse collectionResponse = (CollectionResponse) ((ApiResponse) response.body()).getResult();
                CollectionFragment collectionFragment = (CollectionFragment) target;
                // As with type 7, the stored URL on the fragment, currentUrl, is used for both the
                // check and the save instead of the call's URL.
                if (StorageUtils.hasChanged(collectionResponse, collectionFragment.currentUrl)) {
                    CollectionFragment.applyCollectionResponse(collectionFragment, collectionResponse);
                    StorageUtils.saveRequest(collectionFragment.currentUrl, new Gson().toJson(collectionResponse));
                }
                collectionFragment.setHeaderLoading(false);
                break;
            case 19:
                CollectionListFragment3 collectionListFragment3 = (CollectionListFragment3) target;
                stopLoading(false);
                CollectionListResponse collectionListResponse3 = (CollectionListResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(collectionListResponse3, call.request().url().toString())) {
                    int collectionsSize = collectionListFragment3.collections.size();
                    // collectionCount is the recorded size for this list. It is refreshed after
                    // appending.
                    int collectionCount = collectionListFragment3.collectionCount;
                    if (collectionsSize > collectionCount) {
                        StorageUtils.truncateList(collectionCount, collectionListFragment3.collections);
                    }
                    CollectionListFragment3.applyResponse(collectionListFragment3, collectionListResponse3);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(collectionListResponse3));
                }
                collectionListFragment3.collectionCount = collectionListFragment3.collections.size();
                collectionListFragment3.finishLoading();
                break;
            case 20:
                stopLoading(false);
                // Type 20 ignores the result body and only hides the Lottie loader.
                AppUtils.toggleLottieLoader(((CollectionFragment2) target).rootView, false);
                break;
            case 21:
                stopLoading(false);
                // The user is taken from the result, and a result without a UserResponse inside
                // throws ClassCastException before the fragment is touched.
                User user = ((UserResponse) ((ApiResponse) response.body()).getResult()).getUser();
                SignUpFragment signUpFragment = (SignUpFragment) target;
                app.dialogs.UserPreferences sessionHelper = signUpFragment.sessionHelper;
                // The new user is saved together with the token the session already holds, so the
                // stored token is kept as it is.
                sessionHelper.saveUser(user, sessionHelper.getToken());
                AppUtils.hideKeyboard(signUpFragment.activity);
                signUpFragment.setLoading(false);
                // The keyboard is hidden and loading cleared before the app restarts, since
                // restartApp is the last step of this branch.
                MyApplication.restartApp(signUpFragment.activity);
                break;
            case 22:
                stopLoading(false);
                CompleteOrEditBrilavioResponse editResponse = (CompleteOrEditBrilavioResponse) ((ApiResponse) response.body()).getResult();
                ((EditBrilavioFragment) target).onBrilavioCompleted(editResponse);
                break;
            case 23:
                TicketHomeFragment ticketHomeFragment = (TicketHomeFragment) target;
                stopLoading(false);
                GetFaqsResponse faqsResponse = (GetFaqsResponse) ((ApiResponse) response.body()).getResult();
                // A null result changes nothing, and in that case this branch does not clear
                // loading, shimmer or refresh.
                if (faqsResponse != null) {
                    ArrayList items = ticketHomeFragment.items;
                    // The full result is stored in the view model before the list is rebuilt from
                    // its FAQ categories.
                    ticketHomeFragment.viewModel.data = faqsResponse;
                    items.clear();
                    items.addAll(faqsResponse.getFaqCategories());
                    ticketHomeFragment.adapter.notifyDataSetChanged();
                    // An empty category list sets the toolbar's collapse flags to true, and any
                    // non-empty list sets them to false.
                    if (items.size() == 0) {
                        AppUtils.setCollapseFlags(true, ticketHomeFragment.toolbarLayout);
                    } else {
                        AppUtils.setCollapseFlags(false, ticketHomeFragment.toolbarLayout);
                    }
                    ticketHomeFragment.loading = false;
                    AppUtils.hideShimmer(ticketHomeFragment.rootView, ticketHomeFragment.shimmerLayout);
                    ticketHomeFragment.swipeRefresh.setRefreshing(false);
                }
                break;
            case 24:
                SocialListFragment profileSocialFragment = (SocialListFragment) target;
                stopLoading(false);
                GetSocialProfileResponse socialResponse2 = (GetSocialProfileResponse) ((ApiResponse) response.body()).getResult();
                if (StorageUtils.hasChanged(socialResponse2, call.request().url().toString())) {
                    int itemsSize = profileSocialFragment.items.size();
                    // Type 24 keeps its count in previousSize, while type 1 uses page on the same
                    // fragment class, so the two types track separate counts.
                    int previousSize = profileSocialFragment.previousSize;
                    if (itemsSize > previousSize) {
                        StorageUtils.truncateList(previousSize, profileSocialFragment.items);
                    }
                    SocialListFragment.appendResponse(profileSocialFragment, socialResponse2);
                    StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(socialResponse2));
                }
                profileSocialFragment.previousSize = profileSocialFragment.items.size();
                profileSocialFragment.loading = false;
                AppUtils.hideShimmer(profileSocialFragment.rootView, profileSocialFragment.shimmerLayout);
                AppUtils.setProgressVisible(profileSocialFragment.rootView, false);
                AppUtils.hideShimmer(profileSocialFragment.rootView, profileSocialFragment.shimmerLayout);
                break;
            case 25:
                stopLoading(false);
                Reel reel = ((ReelResponse) ((ApiResponse) response.body()).getResult()).getReel();
                ExoPlayerRecyclerView exoPlayerRecyclerView = (ExoPlayerRecyclerView) target;
                // The reel's like count goes into captionText and its view count into
                // viewCountText. Nothing is cached for this type.
                exoPlayerRecyclerView.captionText.setText(reel.getLikesCount());
                exoPlayerRecyclerView.viewCountText.setText(reel.getViewsCount());
                break;
            case 26:
            case 28:
                // For types 26 and 28, success only resets the event's sent flag, just as their
                // message path does.
                stopLoading(false);
                ((AnalyticsEvent) target).sent = false;
                break;
            case 27:
                stopLoading(false);
                // The server's share message is passed to the ShareController, which shows it.
                String shareMessage = ((GetShareMessage) ((ApiResponse) response.body()).getResult()).getMessage();
                ((ShareController) target).showShareMessage(shareMessage);
                break;
            default:
                // Every type without its own case, including 29, lands here. The target must be an
                // AppConfig and the result a TrackList, or a ClassCastException is thrown.
                stopLoading(false);
                TrackList trackListResult = (TrackList) ((ApiResponse) response.body()).getResult();
                AppConfig appConfig = (AppConfig) target;
                // The track list is cast to ArrayList, so getTracks must return an ArrayList at
                // runtime.
                ArrayList<Track> tracks = (ArrayList<Track>) trackListResult.getTracks();
                boolean end = trackListResult.isEnd();
                // sourceName is cast to String, and it may be null, which the branch below
                // handles.
                String sourceName = (String) appConfig.sourceName;
                String collectionType;
                String collectionMethod;
                // Only the exact source name "getUserCollectionTracks" selects the owner-sorted
                // user collection call. A null source name and every other value fall back to the
                // "welretro" collection with getCollectionTracks.
                if (sourceName == null) {
                    collectionType = "welretro";
                    collectionMethod = "getCollectionTracks";
                } else if (sourceName.equals("getUserCollectionTracks")) {
                    collectionType = "owner_sort";
                    collectionMethod = "getUserCollectionTracks";
                } else {
                    collectionType = "welretro";
                    collectionMethod = "getCollectionTracks";
                }
                com.bumptech.glide.d.P0((FragmentActivity) appConfig.activity, tracks, 0, appConfig.page, collectionType, collectionMethod, end, true);
                ((UiController) appConfig.uiController).getClass();
                // isLoading is cleared last, after the tracks and page have been handed on. This
                // mirrors the type 29 branch of onMessage.
                appConfig.isLoading = false;
                break;
        }
    }
}

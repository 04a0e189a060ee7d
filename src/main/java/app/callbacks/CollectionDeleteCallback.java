/*
 * Handles the reply to a request that deletes one of the user's collections, built with an
 * activity, a view holding a Lottie loader and the collection id. Each of the three outcomes hides
 * that loader. A full success and a message also show a toast; a body-less success shows none of
 * its own.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.query.AppQueries;
import app.ui.UserDataStore;
import io.sentry.config.UiHelpers;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * On success the id leaves the owned list and the local record; the listener goes to UiHelpers.notifySuccess on
 * success and to UiHelpers.notifyFailure on a message or an empty body.
 */
public final class CollectionDeleteCallback extends ApiCallback {
    public final FragmentActivity fragment;
    public final int id;
    public final RequestCallback listener;
    public final View view;

    public CollectionDeleteCallback(FragmentActivity fragmentActivity, View view, int id, RequestCallback requestCallback) {
        this.fragment = fragmentActivity;
        this.view = view;
        this.id = id;
        this.listener = requestCallback;
    }

    @Override
    public final void onApiSuccess(Call call, Response response) {
        stopLoading(false);
        AppUtils.showToast(this.fragment, "با موفقیت حذف شد.");
        AppUtils.toggleLottieLoader(this.view, false);
        ArrayList arrayList = (ArrayList) UserDataStore.getInstance().ownedCollectionIds;
        int id = this.id;
        // contains autoboxes the id, and indexOf with the boxed value finds its position for
        // remove(int). Only a listed id reaches the database delete, so a repeated success for the
        // same id changes nothing more.
        if (arrayList.contains(id)) {
            arrayList.remove(arrayList.indexOf(Integer.valueOf(id)));
            AppQueries.deleteRecordById(id);
        }
        UiHelpers.notifySuccess(this.fragment, this.listener);
    }

    @Override
    public final void onMessage(String str) {
        FragmentActivity fragmentActivity = this.fragment;
        UiHelpers.notifyFailure(fragmentActivity, this.listener);
        AppUtils.toggleLottieLoader(this.view, false);
        // Generic error message.
        AppUtils.showToast(fragmentActivity, fragmentActivity.getString(2131887034));
    }

    @Override
    public final void onSuccessWithoutBody(Call call, Response response) {
        // The base handling runs first, and a success with no body then reaches the listener as a
        // failure.
        super.onSuccessWithoutBody(call, response);
        UiHelpers.notifyFailure(this.fragment, this.listener);
        AppUtils.toggleLottieLoader(this.view, false);
    }
}

/*
 * Finishes a brilavio action once the API answers. On success it dismisses the options dialog. It
 * then hands the brilavio, its position and the replace flag to whatever BrilavioSelectionListener
 * the ActionCommand holds at that moment. Messages and successes without a body only hide the
 * dialog's Lottie loader and leave the dialog open.
 */
package app.ui;

import net.welretro.android.struct.Brilavio;
import net.welretro.android.webservice.ApiCallback;

import app.dialogs2.BrilavioOptionsDialog;
import app.callbacks.AppUtils;
import app.commands.ActionCommand;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Completes a brilavio action started from its options dialog.
 */
public final class BrilavioCallback extends ApiCallback
{
    public final ActionCommand listenerHolder;
    public final BrilavioOptionsDialog dialog;
    public final Brilavio brilavio;
    public final int position;
    public final boolean replaceExisting;

    public BrilavioCallback(final ActionCommand listenerHolder, final BrilavioOptionsDialog dialog, final Brilavio brilavio, final int position, final boolean replaceExisting) {
        this.listenerHolder = listenerHolder;
        this.dialog = dialog;
        this.brilavio = brilavio;
        this.position = position;
        this.replaceExisting = replaceExisting;
    }

    @Override
    public final void onApiSuccess(final Call call, final Response response) {
        // Dismissal is requested before the listener is called. With no listener set on the
        // ActionCommand, the action still finishes but nobody is told.
        this.stopLoading(false);
        this.dialog.dismiss();
        final BrilavioSelectionListener brilavioSelectionListener = (BrilavioSelectionListener)this.listenerHolder.listener;
        if (brilavioSelectionListener != null) {
            brilavioSelectionListener.onBrilavioSelected(this.brilavio, this.position, this.replaceExisting);
        }
    }

    @Override
    public final void onMessage(final String s) {
        AppUtils.toggleLottieLoader(this.dialog.rootView, false);
    }

    @Override
    public final void onSuccessWithoutBody(final Call call, final Response response) {
        // super runs first, so ApiCallback's own handling comes before the loader is hidden.
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(this.dialog.rootView, false);
    }
}

/*
 * Bottom sheet that asks for a collection name and either creates a user collection or renames
 * one, choosing by whether a "userCollection" argument exists. onClick validates the input, shows
 * the Lottie loader and enqueues the API call with CollectionRequestCallback in mode 0 for create
 * or 1 for rename. That callback reports success through listener and sends responses carrying an
 * error back to handleResponse, which decides what to show. activity and the views are assigned in
 * onViewCreated, and listener must be set before a request succeeds.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.dialog.ActionDialogAdapter;
import app.dialog2.PopupDialog;
import app.dialog2.TrackDialog;
import app.model.DialogItemData;
import net.welretro.android.R;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.GetUserCollectionResponse;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionNameDialog extends BaseBottomSheetDialog
        implements View.OnClickListener {
    /**
     * Set only by handleResponse, when the server error carries custom dialog data.
     */
    public PopupDialog errorDialog;
    public TextView confirmButton;
    /**
     * CollectionRequestCallback calls this on every successful create or rename without a null
     * check.
     */
    public CollectionListener listener;
    public TextView errorText;
    public EditText nameInput;
    public View rootView;
    public FragmentActivity activity;
    public TextView titleText;

    /**
     * Static so the callback can route an error response into this dialog; the body and its error
     * must be non-null. Code 491 is treated as a limit: with limitation data for
     * "create_user_playlist" the sheet closes and a TrackDialog shows that data's message, and
     * without it nothing is shown. Other codes prefer server dialog data, then a known
     * duplicate-name message, then a general error.
     */
    public static void handleResponse(CollectionNameDialog dialog, Response response) {
        String errorMessage;
        if (((ApiResponse) response.body()).getError().getCode() == 491) {
            if (LimitationViewBinder.findLimitationData("create_user_playlist") != null) {
                dialog.dismiss();
                TrackDialog serverAmbar = new TrackDialog(dialog.activity,
                        new DialogItemData(R.drawable.ic_lock,
                                AppUtils.getLocalizedString(R.string.sdialog_title),
                                LimitationViewBinder.findLimitationData("create_user_playlist").getMessage()),"CREATE_USER_COLLECTION", null);
                serverAmbar.show();
            }
        } else {
            errorMessage = ((ApiResponse) response.body()).getError().getMessage();
            CustomDialogData customDialogData = null;
            if (((ApiResponse) response.body()).getError() != null)
                customDialogData = ((ApiResponse) response.body()).getError().getCustomDialogData();

            if (customDialogData != null) {
                dialog.errorDialog =
                        new PopupDialog(dialog.activity, customDialogData,
                                new ForwardingCallback(dialog, 1));
                dialog.errorDialog.show();
            } else if (errorMessage != null && errorMessage.equals("collection with this name already exists!")) {
                dialog.showError(dialog.activity.getString(R.string.collection_with_name_exist));
            } else {
                dialog.showError(dialog.activity.getString(R.string.general_error));
            }
        }

        // Runs on every path, so the loader stops even when the 491 branch shows nothing.
        AppUtils.toggleLottieLoader(dialog.rootView, false);
    }

    public final void showError(String message) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    public final String getInputName() {
        return J_2.n(nameInput);
    }

    /**
     * Returns null when there are no arguments or no "userCollection" entry, and null means create
     * mode; callers invoke this repeatedly instead of caching the result.
     */
    public final UserCollection getCollection() {
        if (getArguments() != null) {
            Bundle args = getArguments();
            Objects.requireNonNull(args);
            return args.getParcelable("userCollection");
        }

        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.confirmName) {
            return;
        }

        // Clears an earlier error before validating again.
        errorText.setVisibility(View.GONE);

        if (getCollection() == null) {
            // Create mode rejects a blank name before any request, and the loader appears only
            // once the input passes.
            if (!AppUtils.isNotBlank(getInputName())) {
                showError(activity.getString(R.string.playlist_name_enter_error));
                return;
            }

            AppUtils.toggleLottieLoader(rootView, true);
            WelretroApiService apiService = ApiClient.getApiService();
            String name = getInputName();
            ArrayList<Integer> trackIds = new ArrayList<>();
            // When arguments exist they must contain a "trackIds" list, because addAll on null
            // throws; the ids are sent along with the new collection.
            if (getArguments() != null) {
                Bundle args = getArguments();
                Objects.requireNonNull(args);
                trackIds.addAll(args.getIntegerArrayList("trackIds"));
            }
            AppUtils.enqueueIfOnline(apiService.createUserCollection(name, trackIds), new CollectionRequestCallback(this, 0), activity);
        } else {
            // Rename mode first compares against the current title. For example, with title
            // "Road", the input "Road" just closes the sheet with no request, while an empty input
            // differs and then fails the blank check.
            if (!getCollection().getTitle().equals(getInputName())) {
                if (!AppUtils.isNotBlank(getInputName())) {
                    showError(activity.getString(R.string.playlist_name_enter_error_repeat));
                    return;
                }

                Call<ApiResponse<GetUserCollectionResponse>> call = ApiClient.getApiService()
                        .updateUserCollectionTitle(getCollection().getId(), getInputName());
                AppUtils.toggleLottieLoader(rootView, true);
                AppUtils.enqueueIfOnline(call, new CollectionRequestCallback(this, 1), activity);
            } else {
                this.dismiss();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.dialog_create_user_collection, null);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        titleText = rootView.findViewById(R.id.playlistDialogTitle);
        nameInput = rootView.findViewById(R.id.nameInput);
        confirmButton = rootView.findViewById(R.id.confirmName);
        errorText = rootView.findViewById(R.id.error);
        confirmButton.setOnClickListener(this);
        AppUtils.focusAndShowKeyboard(nameInput, activity);

        // The header, the title text and the prefilled name all follow the same create-or-rename
        // test on getCollection.
        if (getCollection() == null) {
            AppUtils.setupDialogHeader(getDialog(), rootView, AppUtils.getLocalizedString(R.string.playlist_create_title), 0);
        } else {
            AppUtils.setupDialogHeader(getDialog(), rootView, AppUtils.getLocalizedString(R.string.edit_playlist_name), 0);
        }

        AppUtils.addSearchWatcher(nameInput, new ActionDialogAdapter(this));
        if (getCollection() != null)
            nameInput.setText(getCollection().getTitle());
        int titleResId =
                getCollection() == null ? R.string.playlist_dialog_title : R.string.edit_playlist;
        titleText.setText(AppUtils.getLocalizedString(titleResId));
    }
}

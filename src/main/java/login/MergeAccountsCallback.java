/*
 * Handles the reply to a request that returns a LoginResult, reading and updating a
 * VerificationFragment. If the reply is flagged as updated, it saves the user and token, records
 * whether the user must still register a phone, and closes the activity with RESULT_OK. Otherwise
 * it opens MergeAccountsActivity with the merge dialog text, the phone number and the typed code,
 * then closes. An error reply puts the server message in the fragment's error text.
 */
package login;

import app.callback.VerificationFragment;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.dialogs.UserPreferences;
import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.activities.MergeAccountsActivity;
import net.welretro.android.struct.LoginResult;

import network.ApiCallback;
import network.ApiResponse;

public final class MergeAccountsCallback
        extends ApiCallback<ApiResponse<LoginResult>> {

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<LoginResult>> call,
                                       Response<ApiResponse<LoginResult>> response) {
        super.handleEmptyResponse(call, response);
        fragment.errorText.setVisibility(View.VISIBLE);
        // The server's own message is shown as it is, not mapped to a string resource as the other
        // callbacks do.
        fragment.errorText.setText(response.body().getError().getMessage());

        fragment.setLoading(false);
    }

    @Override
    public final void showError(String mess) {
        fragment.setLoading(false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<LoginResult>> call,
                                 Response<ApiResponse<LoginResult>> response) {
        // This setLoading is the callback's inherited one, and the fragment's own indicator is
        // reset separately at the end.
        setLoading(false);
        LoginResult result = response.body().getResult();
        if (result.isUpdated()) {
            fragment.session.saveUser(result.getUser(), result.getToken());
            UserPreferences userPreferences = fragment.session;
            boolean shouldRegisterPhone = result.getUser().shouldRegisterPhone();
            // After saveUser, the flag is written straight to userPrefs under
            // IS_SHOULD_REGISTER_PHONE, and apply saves it asynchronously.
            SharedPreferences.Editor editor = userPreferences.userPrefs.edit();
            editor.putBoolean("IS_SHOULD_REGISTER_PHONE", shouldRegisterPhone);
            editor.apply();
            fragment.activity.setResult(Activity.RESULT_OK);
            fragment.activity.finish();
        } else {
            {
                Intent intent =
                        new Intent(fragment.activity, MergeAccountsActivity.class);
                intent.putExtra("title", result.getMergeDialog().getTitle());
                intent.putExtra("description", result.getMergeDialog().getDescription());
                intent.putExtra("phone", fragment.phoneNumber);
                // The code is read from the input field when the reply arrives, so it is whatever
                // the field holds at that moment.
                intent.putExtra("code", fragment.codeInput.getText().toString());
                fragment.startActivity(intent);
                fragment.activity.finish();
            }
        }
        fragment.setLoading(false);
    }

    public final VerificationFragment fragment;

    public MergeAccountsCallback(VerificationFragment fragment) {
        this.fragment = fragment;
    }
}

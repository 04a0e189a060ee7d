/*
 * Google sign-in screen. onCreate builds a GoogleSignInClient that asks for email, an ID token and
 * a server auth code for server_client_id, and hosts a LoginFragment whose presenter is a
 * TaggedDispatcher around this activity. loginWithGoogle opens the sign-in intent with request
 * code 500. onActivityResult sends the returned ID token and the stored InitialToken to
 * verifyGoogleSignIn, and ResponseHandler handles the answer. On failure a toast is shown and the
 * buttons come back through setLoading or showSignInError.
 */
package net.welretro.android.activities;

import app.callback.ResponseHandler;
import app.callback.LoginFragment;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import app.ui.ConnectionErrorView;
import app.ui.TaggedDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.webservice.ApiClient;

public class LoginActivity extends BaseActivity {

    /**
     * Starts Google sign-in from a phone screen's button, showing its progress on the given views
     * (loginWithGoogle below, e.g. as activity::loginWithGoogle).
     */
    public interface LoginCallback {
        void loginWithGoogle(TextView statusText, AVLoadingIndicatorView progress);
    }

    public final static int DEFAULT_VALUE = 0;

    /**
     * This class never assigns buttonContainer or loadingIndicator; setLoading does nothing while
     * either one is null.
     */
    public LinearLayout buttonContainer;
    /** Read by network.ApiCallback with a null check; this screen's banner is BaseActivity's. */
    public ConnectionErrorView sessionHelper;
    public AVLoadingIndicatorView loadingIndicator;
    public GoogleSignInClient signInClient;

    /**
     * onActivityResult handles only results that carry this code.
     */
    public final int signInRequestCode = 500;
    public UserPreferences preferenceStore;

    @Override
    public final int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferenceStore = new UserPreferences();
        String clientId = getResources().getString(R.string.server_client_id);
        // One client id serves for both the ID token and the server auth code; false means a
        // refresh-token grant is not forced.
        GoogleSignInOptions googleConfigs = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(clientId)
                .requestServerAuthCode(clientId, false)
                .build();

        signInClient = GoogleSignIn.getClient(this, googleConfigs);
        TaggedDispatcher presenterProxy = new TaggedDispatcher(this, 26);
        LoginFragment currentFragment = new LoginFragment();
        currentFragment.presenter = presenterProxy;
        // The launching intent's extras, or null when there are none, are passed on to the
        // fragment.
        Bundle intentExtras = getIntent() != null ? getIntent().getExtras() : null;
        AppUtils.replaceFragment(R.id.full_screen_layout, intentExtras, currentFragment, false, getSupportFragmentManager(), false);

    }

    public final void setLoading(boolean loading) {
        if (buttonContainer != null && loadingIndicator != null) {
            if (loading) {
                buttonContainer.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                buttonContainer.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
            }
        }
    }

    public final void loginWithGoogle(TextView statusText, AVLoadingIndicatorView progress) {
        // The same start as the login button's: the result comes back to onActivityResult.
        statusText.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        startActivityForResult(signInClient.getSignInIntent(), signInRequestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // getResult throws ApiException when sign-in failed or was cancelled, which sends
                // control to the catch below.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String token = account.getIdToken();
                String fullName = account.getDisplayName();
                // Null when no initial token has been stored; the value is sent as it is.
                String initialToken = preferenceStore.initialTokenPrefs.getString("InitialToken", null);
                // fullName goes to ResponseHandler together with this activity and the tag 7.
                ApiClient.getApiService().verifyGoogleSignIn(token, initialToken).enqueue(new ResponseHandler(7, this, fullName));
            } catch (ApiException error) {
                setLoading(false);
                Toast.makeText(this, "something went wrong! try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes the activity as a parameter; it brings the buttons back and shows the localized
     * sign-in error.
     */
    public static void showSignInError(LoginActivity activity) {
        activity.setLoading(false);
        String failMsg = MyApplication.appContext.getString(R.string.errorInSignIn);
        AppUtils.showToast(activity.activity, failMsg);
    }
}

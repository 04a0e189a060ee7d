/*
 * Ends the splash loading state for a CollectionHolder. The error and success paths both hide the
 * connecting indicator through its ConnectionErrorView and clear MyApplication.registering.
 * Success also runs any pending application action on the error view's activity.
 */
package startup.callbacks;

import host.ViewHost;

import retrofit2.Response;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.IntroductionStatus;

import network.ApiCallback;
import network.ApiResponse;

import app.ui.CollectionHolder;
import app.ui.ConnectionErrorView;

public final class SplashCallback extends ApiCallback<ApiResponse<IntroductionStatus>> {
  public final ViewHost host;

  public SplashCallback(CollectionHolder host) {
    this.host = host;
  }

  @Override public final void showError(String errorMessage) {
    MyApplication app = MyApplication.instance;
    // The host is stored as a ViewHost, but the constructor accepts only a CollectionHolder, so
    // this cast holds.
    ConnectionErrorView helper = ((CollectionHolder) this.host).errorView;
    ConnectionErrorView.toggleLoading(false, helper.connectingIndicator, helper.retryLayout);
    MyApplication.registering = false;
  }

  @Override public final void handleSuccess(
      retrofit2.Call<ApiResponse<IntroductionStatus>> call, Response<ApiResponse<IntroductionStatus>> r) {
    setLoading(false);
    ConnectionErrorView helper = ((CollectionHolder) this.host).errorView;
    ConnectionErrorView.toggleLoading(false, helper.connectingIndicator, helper.retryLayout);
    if (MyApplication.hasPendingAction()) {
      MyApplication.runPendingAction(helper.activity);
    }
    MyApplication.registering = false;
  }
}

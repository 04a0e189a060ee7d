/*
 * Routes the responses of many unrelated API requests through one ApiCallback subclass: taskType
 * picks the behaviour and target holds the screen, loader or dialog that the response updates.
 * Every overridden hook switches on taskType and casts target to the type that code expects, so
 * the constructor's pair must match; a mismatched target throws ClassCastException on the first
 * callback. onApiSuccess consumes the parsed result, while onSuccessWithoutBody and onMessage
 * return the target to its idle state. Code 16, the splash first-open request, also overrides the
 * source label, loading dismissal, session clearing and alert handling. Several success branches
 * redraw and re-save only when the result differs from the copy cached under the request URL.
 */
package app.ui;

import net.welretro.android.struct.ColorOption;
import net.welretro.android.struct.ResponseTimeInfo;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.AllMedalActivity;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.CongratsActivity;
import net.welretro.android.activities.GetGiftSubscriptionActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.activities.MergeAccountsActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.ShareAppActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.activities.brilavioActivities.ShareBrilavioActivity;
import net.welretro.android.activities.brilavioActivities.ShowBrilavioActivity;
import net.welretro.android.activities.profile.EditNameAndSocialNameActivity;
import net.welretro.android.activities.profile.EditSocialProfileActivity;
import net.welretro.android.activities.profile.EditSocialProfileUserNameActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.AddTicketReplyResponse;
import net.welretro.android.struct.AddTicketResponse;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.ArtistListResponse;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.CompleteTicketResponse;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.DialogsResponse;
import net.welretro.android.struct.GetCollectionCategoryResponse;
import net.welretro.android.struct.GetGiftSubscriptionResponse;
import net.welretro.android.struct.GetGiftTutorialResponse;
import net.welretro.android.struct.GetHashtagsResponse;
import net.welretro.android.struct.GetReelsListResponse;
import net.welretro.android.struct.GiftTutorial;
import net.welretro.android.struct.InitialAuthResponse;
import net.welretro.android.struct.MainBannerMetaData;
import net.welretro.android.struct.MedalListResponse;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.PingVpnDialogData;
import net.welretro.android.struct.PremiumDialog;
import net.welretro.android.struct.ReportResponse;
import net.welretro.android.struct.ResponseDurationBox;
import net.welretro.android.struct.SearchGroupResponse;
import net.welretro.android.struct.ShareLinkResponse;
import net.welretro.android.struct.ShareBrilavioResponse;
import net.welretro.android.struct.ShowBrilavioResponse;
import net.welretro.android.struct.ShowTicketResponse;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.SuccessGiftPaymentDialogModel;
import net.welretro.android.struct.Ticket;
import net.welretro.android.struct.TicketReply;
import net.welretro.android.struct.TicketStatus;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.UpdatePhoneResponse;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserMessage;
import net.welretro.android.struct.UserResponse;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

import app.callbacks.AppUtils;
import app.files.StorageUtils;
import app.collection.DialogActionHandler;
import app.database.CollectionDao;
import app.database.PlanDiscountDao;
import app.ui2.SearchGroupLoader;
import app.ui.content.ArtistListLoader;
import app.screens.HomeFragment;
import app.dialogs.SplashScreenCallbacks;
import app.dialogs.AppSettings;
import app.dialogs.DispatchAdapter;
import app.dialogs2.ReportDialog2;
import app.dialogs2.ReportDialog3;
import app.dialogs2.LyricReportDialog;
import app.dialogs2.TicketRepliesDialog;
import app.dialog2.PopupDialog;
import app.dialog2.BaseDialog;
import app.dialog2.CreditExpiredDialog;
import app.dialog2.ValuePairDialog;
import app.dialog2.PingDialog;
import app.dialog2.PingVpnDialog;
import app.dialog2.FanumNoticeDialog;
import app.ui.lists.BannerAdapter;
import app.player.AboutUsLoader;
import app.data.util.AppDataUtils;
import app.query.AppQueries;
import app.handlers.CollectionCallback;
import app.dialogs.UserPreferences;
import com.google.gson.Gson;
import app.commands.ActionCommand;
import app.listeners.CustomDialogListener;
import common.BaseReportActivity;
import app.ui.lists.MultiTypeAdapter2;

/**
 * Shared API callback; what each callback does depends on {@code taskType}.
 */
public final class SplashDialogTask extends ApiCallback {
  /**
   * Fixed at construction and read by every hook. Most hooks send codes they do not list to the
   * superclass, but onApiSuccess treats any unlisted code, including 29, as the artist-list case.
   */
  public final int taskType;
  /**
   * Its expected type depends on taskType, for example SplashScreenActivity for 16, ReportDialog2
   * for 26 and ArtistListLoader for 29. For code 2 it is a String that is passed straight on to a
   * helper.
   */
  public final Object target;

  /**
   * The pair given here decides every later cast, so a caller must pass the target type that its
   * taskType's branches expect.
   */
  public SplashDialogTask(Object target, int taskType) {
    this.taskType = taskType;
    this.target = target;
  }

  private void logMessage(String message) {
  }

  @Override
  public String getSource() {
    // Only the first-open request reports its own label; every other code keeps the superclass
    // value.
    switch (this.taskType) {
      case 16:
        return "first-open";
      default:
        return super.getSource();
    }
  }

  @Override
  public void dismissLoading() {
    // For the splash request, closing the loading state means refreshing the splash screen's error
    // view instead of the default dismissal.
    switch (this.taskType) {
      case 16:
        SplashScreenActivity.updateErrorView((SplashScreenActivity) this.target);
        break;
      default:
        super.dismissLoading();
        break;
    }
  }

  @Override
  public void onSuccessWithoutBody(Call call, Response response) {
    // Each branch calls the superclass first (code 26 does its cast before that) and then restores
    // the target's idle state, so buttons, loaders and flags do not stay in their busy form after
    // the request ends.
    switch (this.taskType) {
      case 0: {
        super.onSuccessWithoutBody(call, response);
        HashtagLoader loader = (HashtagLoader) this.target;
        // Clearing started before onStart lets the loader begin a new request. onMessage and the
        // success path repeat the same two steps.
        loader.started = false;
        ((HashtagListener) loader.callback).onStart();
        return;
      }
      case 3: {
        super.onSuccessWithoutBody(call, response);
        CollectionDao target = (CollectionDao) this.target;
        ((PlaybackListener) target.listener).onMessage(((ApiResponse) response.body()).getError().getMessage());
        return;
      }
      case 5: {
        super.onSuccessWithoutBody(call, response);
        TicketAttachmentController controller = (TicketAttachmentController) this.target;
        // Resetting uploadIndex to 0 makes the next submission start from the first attachment.
        // onFinished then tells the owner the upload run has ended.
        controller.uploadIndex = 0;
        controller.callbacks.onFinished();
        return;
      }
      case 7: {
        super.onSuccessWithoutBody(call, response);
        SearchGroupLoader loader = (SearchGroupLoader) this.target;
        // Notifies the listener, hides the container's progress view and clears loading so that
        // another page can be requested.
        loader.listener.onDataChanged();
        AppUtils.setProgressVisible(loader.container, false);
        loader.loading = false;
        loader.setProgressVisible(true);
        return;
      }
      case 8: {
        super.onSuccessWithoutBody(call, response);
        AddTicketActivity.resetSubmitState((AddTicketActivity) this.target);
        return;
      }
      case 10: {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((GetGiftSubscriptionActivity) this.target).activity), false);
        return;
      }
      case 12: {
        super.onSuccessWithoutBody(call, response);
        MergeAccountsActivity activity = (MergeAccountsActivity) this.target;
        int mode = MergeAccountsActivity.DEFAULT_MODE;
        activity.setLoading(false);
        // 0 is View.VISIBLE, so the resend label appears and shows the server's error text.
        activity.resendText.setVisibility(0);
        activity.resendText.setText(((ApiResponse) response.body()).getError().getMessage());
        return;
      }
      case 17: {
        super.onSuccessWithoutBody(call, response);
        TicketRepliesActivity.resetRefresh((TicketRepliesActivity) this.target);
        return;
      }
      case 18: {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((BaseReportActivity) this.target).activity), false);
        return;
      }
      case 19: {
        super.onSuccessWithoutBody(call, response);
        ShareBrilavioActivity activity = (ShareBrilavioActivity) this.target;
        activity.loading = false;
        activity.activity.finish();
        return;
      }
      case 21: {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((EditNameAndSocialNameActivity) this.target).activity), false);
        return;
      }
      case 22: {
        super.onSuccessWithoutBody(call, response);
        BaseActivity activity = (EditSocialProfileActivity) this.target;
        int flag = EditSocialProfileActivity.DEFAULT_FLAG;
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        return;
      }
      case 23: {
        super.onSuccessWithoutBody(call, response);
        EditSocialProfileUserNameActivity activity = (EditSocialProfileUserNameActivity) this.target;
        String message = ((ApiResponse) response.body()).getError().getMessage();
        int flag = EditSocialProfileUserNameActivity.DEFAULT_FLAG;
        // The server message goes to the form's own error display before the full-screen loader is
        // hidden.
        activity.showError(message);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        return;
      }
      case 24: {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(((ReportDialog3) this.target).getView(), false);
        return;
      }
      case 25: {
        super.onSuccessWithoutBody(call, response);
        AppUtils.toggleLottieLoader(((LyricReportDialog) this.target).rootView, false);
        return;
      }
      case 26: {
        ReportDialog2 target = (ReportDialog2) this.target;
        super.onSuccessWithoutBody(call, response);
        net.welretro.android.struct.Error error = ((ApiResponse) response.body()).getError();
        // Unlike codes 3, 12 and 23, this branch checks for a missing error and changes nothing
        // when there is none. Otherwise it marks the input and shows the message under it.
        if (error != null) {
          String message = error.getMessage();
          target.setInputBackground(true);
          target.errorText.setVisibility(0);
          target.errorText.setText(message);
          target.setInputBackground(true);
          return;
        }
        return;
      }
      case 27: {
        super.onSuccessWithoutBody(call, response);
        TicketRepliesDialog.restoreState((TicketRepliesDialog) this.target);
        return;
      }
      default: {
        super.onSuccessWithoutBody(call, response);
        return;
      }
    }
  }

  @Override
  public void onMessage(String message) {
    // No branch reads message; each only returns its target to the idle state. Codes 2, 4 and 6
    // and any unlisted code fall to the empty default.
    switch (this.taskType) {
      case 0: {
        HashtagLoader loader = (HashtagLoader) this.target;
        loader.started = false;
        ((HashtagListener) loader.callback).onStart();
        return;
      }
      case 1:
        ((DialogActionHandler) this.target).flag = false;
        return;
      case 4:
      default:
        return;
      case 3:
        ((PlaybackListener) ((CollectionDao) this.target).listener).onToggle(false);
        return;
      case 5: {
        TicketAttachmentController controller = (TicketAttachmentController) this.target;
        controller.uploadIndex = 0;
        controller.callbacks.onFinished();
        return;
      }
      case 7: {
        SearchGroupLoader loader = (SearchGroupLoader) this.target;
        loader.listener.onDataChanged();
        AppUtils.setProgressVisible(loader.container, false);
        loader.loading = false;
        return;
      }
      case 8: {
        AddTicketActivity.resetSubmitState((AddTicketActivity) this.target);
        return;
      }
      case 9: {
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(((AllMedalActivity) this.target).activity), false);
        return;
      }
      case 10: {
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((GetGiftSubscriptionActivity) this.target).activity), false);
        return;
      }
      case 11: {
        ManageGiftSubscriptionsActivity.stopLoading((ManageGiftSubscriptionsActivity) this.target);
        return;
      }
      case 12: {
        MergeAccountsActivity activity = (MergeAccountsActivity) this.target;
        int mode = MergeAccountsActivity.DEFAULT_MODE;
        activity.setLoading(false);
        return;
      }
      case 13: {
        ReelsActivity activity = (ReelsActivity) this.target;
        activity.isLoading = false;
        AppUtils.setProgressVisible(AppUtils.getRootView2(activity.activity), false);
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(activity.activity), false);
        return;
      }
      case 14: {
        ShareAppActivity activity = (ShareAppActivity) this.target;
        int value = ShareAppActivity.defaultValue;
        // 8 is View.GONE, so after a failure both the referral block and its spinner disappear.
        activity.referralLayout.setVisibility(8);
        activity.loadingIndicator.setVisibility(8);
        return;
      }
      case 15: {
        // Codes 15 and 20 use the inherited activity field rather than target.
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(this.activity), false);
        return;
      }
      case 16: {
        SplashScreenActivity.updateErrorView((SplashScreenActivity) this.target);
        return;
      }
      case 17: {
        TicketRepliesActivity.resetRefresh((TicketRepliesActivity) this.target);
        return;
      }
      case 18: {
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((BaseReportActivity) this.target).activity), false);
        return;
      }
      case 19: {
        ShareBrilavioActivity activity = (ShareBrilavioActivity) this.target;
        activity.loading = false;
        activity.activity.finish();
        return;
      }
      case 20: {
        this.activity.finish();
        return;
      }
      case 21: {
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(((EditNameAndSocialNameActivity) this.target).activity), false);
        return;
      }
      case 22: {
        BaseActivity activity = (EditSocialProfileActivity) this.target;
        int flag = EditSocialProfileActivity.DEFAULT_FLAG;
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        return;
      }
      case 23: {
        BaseActivity activity = (EditSocialProfileUserNameActivity) this.target;
        int flag = EditSocialProfileUserNameActivity.DEFAULT_FLAG;
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        return;
      }
      case 24: {
        AppUtils.toggleLottieLoader(((ReportDialog3) this.target).getView(), false);
        return;
      }
      case 25: {
        AppUtils.toggleLottieLoader(((LyricReportDialog) this.target).rootView, false);
        return;
      }
      case 26: {
        ReportDialog2 target = (ReportDialog2) this.target;
        // The submit controls are restored only while the dialog still has a root view. 4
        // (INVISIBLE) hides the spinner but keeps its space, so the label and the re-enabled
        // button do not shift.
        if (target.rootView != null) {
          target.loadingIndicator.setVisibility(4);
          target.submitLabel.setVisibility(0);
          target.submitButton.setEnabled(true);
          return;
        }
        return;
      }
      case 27: {
        TicketRepliesDialog.restoreState((TicketRepliesDialog) this.target);
        return;
      }
      case 28: {
        AppUtils.toggleLottieLoader((View) ((AboutUsLoader) this.target).loadingView, false);
        return;
      }
      case 29: {
        ArtistListLoader loader = (ArtistListLoader) this.target;
        loader.loading = false;
        AppUtils.hideShimmer(loader.rootView, loader.shimmerLayout);
        AppUtils.setProgressVisible(loader.rootView, false);
        return;
      }
    }
  }

  @Override
  public void clearSession() {
    // During the first-open request, clearing the session is replaced by an error-view refresh,
    // since no signed-in state exists yet to clear.
    switch (this.taskType) {
      case 16:
        SplashScreenActivity.updateErrorView((SplashScreenActivity) this.target);
        break;
      default:
        super.clearSession();
        break;
    }
  }

  @Override
  public void showAlertMessage(String message) {
    switch (this.taskType) {
      // Shows the message in a non-cancelable dialog whose dismissal goes to an AppSettings
      // listener built on the splash activity. The dialog is stored in secondaryDialog, and while
      // that field is set, later alerts show nothing, so dialogs do not stack.
      case 16:
        SplashScreenActivity target = (SplashScreenActivity) this.target;
        if (target.secondaryDialog == null) {
          BaseActivity context = target.activity;
          AppSettings dialogListener = new AppSettings(target);
          PingVpnDialogData pingVpnDialogData = new PingVpnDialogData();
          pingVpnDialogData.setDescription(message);
          pingVpnDialogData.setCancelable(false);
          PingVpnDialog dialog = new PingVpnDialog(context);
          dialog.payload = pingVpnDialogData;
          dialog.dismissListener = dialogListener;
          target.secondaryDialog = dialog;
          dialog.show();
          return;
        }
        return;
      default:
        super.showAlertMessage(message);
        break;
    }
  }

  @Override
  public final void onApiSuccess(Call call, Response response) {
    // Most branches call stopLoading(false) before reading the result; codes 16 and 27 do not. The
    // body is always cast to ApiResponse, and most branches use getResult() without a null check.
    switch (this.taskType) {
      case 0: {
        HashtagLoader loader = (HashtagLoader) this.target;
        this.stopLoading(false);
        GetHashtagsResponse newResult = (GetHashtagsResponse) ((ApiResponse) response.body()).getResult();
        // The new result is compared with the copy stored for this request's URL. Only a
        // difference delivers it to the callback and saves its JSON, so an unchanged response
        // costs no redraw. The loader is reset either way.
        if (StorageUtils.hasChanged(newResult, call.request().url().toString())) {
          ((HashtagListener) loader.callback).onSuccess(newResult);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(newResult));
        }
        loader.started = false;
        ((HashtagListener) loader.callback).onStart();
        return;
      }
      case 1: {
        DialogActionHandler handler = (DialogActionHandler) this.target;
        this.stopLoading(false);
        TrackList newResult = (TrackList) ((ApiResponse) response.body()).getResult();
        if (StorageUtils.hasChanged(newResult, call.request().url().toString())) {
          // Tracks are handed to the handler only when they changed; flag is cleared afterwards on
          // both paths.
          DialogActionHandler.loadTracks(handler, newResult);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(newResult));
        }
        handler.flag = false;
        return;
      }
      case 2: {
        this.stopLoading(false);
        GetReelsListResponse newResult = (GetReelsListResponse) ((ApiResponse) response.body()).getResult();
        // A null result ends the branch silently. Otherwise the reels list starts at index 0 and
        // the String target is passed along with it.
        if (newResult != null) {
          com.bumptech.glide.d.R0(this.activity, newResult.getReels(), 0, null, 0, (String) this.target);
          return;
        }
        return;
      }
      case 3: {
        this.stopLoading(false);
        String link = ((ShareLinkResponse) ((ApiResponse) response.body()).getResult()).getLink();
        CollectionDao target = (CollectionDao) this.target;
        Intent intent = new Intent();
        // Builds a plain-text ACTION_SEND intent carrying the link and opens it through a chooser
        // from the DAO's host activity, then tells the listener to dismiss and switch its toggle
        // off.
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", link);
        intent.setType("text/plain");
        ((FragmentActivity) target.host).startActivity(Intent.createChooser(intent, AppUtils.getLocalizedString(2131886906)));
        ((PlaybackListener) target.listener).onDismiss2();
        ((PlaybackListener) target.listener).onToggle(false);
        return;
      }
      case 4: {
        this.stopLoading(false);
        CollectionCategory category = ((GetCollectionCategoryResponse) ((ApiResponse) response.body()).getResult()).getCollectionCategory();
        PlanDiscountDao target = (PlanDiscountDao) this.target;
        CustomDialogData customDialogData = (CustomDialogData) target.dialogData;
        // When the DAO holds pending dialog data, the data is marked as not coming from upkeep and
        // the category is shown through a DeferredRunnable posted to the main activity's UI
        // thread. Without it, the category opens directly, and isHasChild tells the navigator
        // whether it has children.
        if (customDialogData != null) {
          Activity activity = MyApplication.instance.mainActivity;
          if (customDialogData != null) {
            customDialogData.setFromUpkeep(Boolean.FALSE);
            activity.runOnUiThread(new DeferredRunnable(target, activity, customDialogData, category, 0));
            return;
          }
          return;
        }
        FragmentNavigator.openCategory((FragmentManager) target.fragmentManager, category, category.isHasChild());
        return;
      }
      case 5: {
        this.stopLoading(false);
        CompleteTicketResponse result = (CompleteTicketResponse) ((ApiResponse) response.body()).getResult();
        TicketAttachmentController controller = (TicketAttachmentController) this.target;
        TicketCallback callback = controller.callbacks;
        callback.onCompleted(result);
        controller.uploadIndex = 0;
        callback.onFinished();
        return;
      }
      case 6: {
        ActionCommand target = (ActionCommand) this.target;
        MainActivity host = (MainActivity) target.host;
        this.stopLoading(false);
        DialogsResponse dialogResponse = (DialogsResponse) ((ApiResponse) response.body()).getResult();
        if (dialogResponse != null) {
          // The expire dialog appears at most once per day of the month: Calendar field 5 is
          // DAY_OF_MONTH. For example, a stored PROMOTE_DIALOG of 14 suppresses it on the 14th but
          // not on the 15th. It also needs the server flag and an active command.
          if (dialogResponse.isShowExpireDialog() && ((SharedPreferences) ((UserPreferences) target.preferenceStore).dialogPrefs).getInt("PROMOTE_DIALOG", 0) != Calendar.getInstance().get(5) && target.isActive()) {
            BaseDialog dialog = new CreditExpiredDialog(host);
            dialog.activity = host;
            dialog.show();
          }
          // Each part of the response is checked on its own, so one response can open several
          // dialogs and activities in turn.
          if (dialogResponse.getCustomDialog() != null && target.isActive()) {
            FragmentActivity dialogHost = this.activity;
            CustomDialogData customDialog = dialogResponse.getCustomDialog();
            CollectionCallback callback = new CollectionCallback(11, dialogHost, customDialog);
            if (customDialog != null && dialogHost != null) {
              customDialog.setFromUpkeep(Boolean.FALSE);
              new PopupDialog(dialogHost, customDialog, callback).show();
            }
          }
          if (dialogResponse.getIntroductionDialog() != null) {
            // A rewardedMonth of 0 shows introductions with the remaining count. Any other value,
            // for example 2, shows PingDialog with the introductions and those 2 months.
            if (dialogResponse.getIntroductionDialog().getRewardedMonth() == 0) {
              int i = dialogResponse.getIntroductionDialog().getIntroductions();
              int j = dialogResponse.getIntroductionDialog().getRemaining();
              if (target.isActive()) {
                new ValuePairDialog(host, i, j).show();
              }
            } else {
              int k = dialogResponse.getIntroductionDialog().getIntroductions();
              int l = dialogResponse.getIntroductionDialog().getRewardedMonth();
              if (target.isActive()) {
                new PingDialog(host, k, l).show();
              }
            }
          }
          // The premium result is not gated by isActive. It opens CongratsActivity with the title
          // and description as extras.
          if (dialogResponse.getPremiumDialog() != null) {
            Context context = this.activity;
            PremiumDialog premiumDialog = dialogResponse.getPremiumDialog();
            if (premiumDialog != null) {
              Intent intent = new Intent(context, CongratsActivity.class);
              intent.putExtra("title", premiumDialog.getTitle());
              intent.putExtra("description", premiumDialog.getDescription());
              context.startActivity(intent);
            }
          }
          if (dialogResponse.getGiftDialog() != null) {
            // The gift-management screen starts first, so the ShareGiftActivity started next opens
            // above it. The type extra marks a successful gift payment, and the gift extra is
            // explicitly null.
            this.activity.startActivity(new Intent(this.activity, ManageGiftSubscriptionsActivity.class));
            Context context = this.activity;
            SuccessGiftPaymentDialogModel giftDialog = dialogResponse.getGiftDialog();
            Intent intent = new Intent(context, ShareGiftActivity.class);
            intent.putExtra("type", "success_gift_payment");
            intent.putExtra("successGiftPaymentDialogModel", (Parcelable) giftDialog);
            intent.putExtra("gift", (Parcelable) null);
            context.startActivity(intent);
          }
        }
        return;
      }
      case 7: {
        SearchGroupLoader loader = (SearchGroupLoader) this.target;
        this.stopLoading(false);
        SearchGroupResponse newResult = (SearchGroupResponse) ((ApiResponse) response.body()).getResult();
        if (StorageUtils.hasChanged(newResult, call.request().url().toString())) {
          // truncateList runs only when the list holds items past offset, for example 30 items
          // with offset 20. The new page is then handled and saved.
          int size = loader.items.size();
          int offset = loader.offset;
          if (size > offset) {
            StorageUtils.truncateList(offset, loader.items);
          }
          SearchGroupLoader.handleResponse(loader, newResult);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(newResult));
        }
        // offset always moves to the current list size, so the next page request follows the items
        // already held. An empty list puts the loader's own progress view in its shown state.
        loader.offset = loader.items.size();
        if (loader.items.isEmpty()) {
          loader.setProgressVisible(true);
        }
        loader.listener.onDataChanged();
        AppUtils.setProgressVisible(loader.container, false);
        loader.loading = false;
        return;
      }
      case 8: {
        this.stopLoading(false);
        TicketReply reply = ((AddTicketResponse) ((ApiResponse) response.body()).getResult()).getTicketReply();
        AddTicketActivity target = (AddTicketActivity) this.target;
        // The created ticket's id is stored on the attachment controller before uploadNext starts
        // from the current uploadIndex.
        target.formValidator.ticketId = reply.getId();
        TicketAttachmentController controller = target.formValidator;
        controller.uploadNext(controller.uploadIndex);
        return;
      }
      case 9: {
        AllMedalActivity loader = (AllMedalActivity) this.target;
        this.stopLoading(false);
        MedalListResponse newResult = (MedalListResponse) ((ApiResponse) response.body()).getResult();
        if (StorageUtils.hasChanged(newResult, call.request().url().toString())) {
          AllMedalActivity.updateMedals(loader, newResult);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(newResult));
        }
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(loader.activity), false);
        return;
      }
      case 10: {
        this.stopLoading(false);
        GetGiftSubscriptionActivity activity = (GetGiftSubscriptionActivity) this.target;
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        // -1 is Activity.RESULT_OK, which reports success to the screen that launched this one
        // before it closes.
        activity.setResult(-1);
        activity.finish();
        return;
      }
      case 11: {
        this.stopLoading(false);
        GetGiftSubscriptionResponse result = (GetGiftSubscriptionResponse) ((ApiResponse) response.body()).getResult();
        ManageGiftSubscriptionsActivity activity = (ManageGiftSubscriptionsActivity) this.target;
        int page = ManageGiftSubscriptionsActivity.DEFAULT_PAGE;
        // reachedEnd comes from the server's end flag, and the new gifts are appended to the
        // existing list. footerLayout is shown only for an empty list, while emptyText and
        // tutorialButton are shown only when it has items.
        activity.reachedEnd = result.isEnd();
        ArrayList subscriptions = activity.subscriptions;
        subscriptions.addAll(result.getGifts());
        activity.adapter.notifyDataChanged();
        if (subscriptions.isEmpty()) {
          activity.footerLayout.setVisibility(0);
        } else {
          activity.footerLayout.setVisibility(8);
        }
        ManageGiftSubscriptionsActivity.stopLoading(activity);
        if (subscriptions.isEmpty()) {
          activity.emptyText.setVisibility(8);
        } else {
          activity.emptyText.setVisibility(0);
        }
        if (subscriptions.isEmpty()) {
          activity.tutorialButton.setVisibility(8);
        } else {
          activity.tutorialButton.setVisibility(0);
        }
        return;
      }
      case 12: {
        this.stopLoading(false);
        UpdatePhoneResponse result = (UpdatePhoneResponse) ((ApiResponse) response.body()).getResult();
        // Recent tracks, artists and collections are wiped before the merged user and token are
        // saved. finishAffinity then clears the task, and the splash screen restarts the app under
        // the new account.
        AppDataUtils.clearRecentTracks();
        AppQueries.deleteRecentlyArtists();
        AppDataUtils.clearRecentCollections();
        MergeAccountsActivity activity = (MergeAccountsActivity) this.target;
        int mode = MergeAccountsActivity.DEFAULT_MODE;
        activity.setLoading(false);
        activity.settingsHelper.saveUser(result.getUser(), result.getToken());
        Intent intent = new Intent(activity.activity, SplashScreenActivity.class);
        activity.finishAffinity();
        activity.startActivity(intent);
        return;
      }
      case 13: {
        this.stopLoading(false);
        GetReelsListResponse newResult = (GetReelsListResponse) ((ApiResponse) response.body()).getResult();
        ReelsActivity target = (ReelsActivity) this.target;
        ArrayList currentReels = target.reels;
        // The size is captured before appending, and the adapter callback gets the old and new
        // sizes. For example, 10 reels plus 5 new gives onInserted(10, 15). isPlaybackEnabled
        // takes the server's end flag.
        int currentSize = currentReels.size();
        target.isPlaybackEnabled = newResult.isEnd();
        currentReels.addAll(newResult.getReels());
        MultiTypeAdapter2 target3 = target.reelsAdapter;
        int newSize = currentReels.size();
        target3.updateCallback.onInserted(currentSize, newSize);
        target.isLoading = false;
        AppUtils.setProgressVisible(AppUtils.getRootView2(target.activity), false);
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(target.activity), false);
        return;
      }
      case 14: {
        this.stopLoading(false);
        UserMessage userMessage = (UserMessage) ((ApiResponse) response.body()).getResult();
        ShareAppActivity activity = (ShareAppActivity) this.target;
        // Concatenating with an empty string turns each value into text, so setText receives a
        // CharSequence instead of a number. The referral block is then revealed and the spinner
        // removed.
        activity.balanceText.setText("" + userMessage.getRemaining());
        activity.noteText.setText("" + userMessage.getIntroductions());
        activity.infoText.setText("" + userMessage.getRewards());
        activity.referralLayout.setVisibility(0);
        activity.loadingIndicator.setVisibility(8);
        return;
      }
      case 15: {
        this.stopLoading(false);
        GetGiftTutorialResponse result = (GetGiftTutorialResponse) ((ApiResponse) response.body()).getResult();
        ShareGiftTutorialActivity activity = (ShareGiftTutorialActivity) this.target;
        int value = ShareGiftTutorialActivity.defaultValue;
        GiftTutorial giftTutorial = result.getGiftTutorial();
        if (giftTutorial != null) {
          activity.stepText.setText(giftTutorial.getDescription());
          activity.subtitleText.setText(giftTutorial.getTitle());
          MainBannerMetaData data = giftTutorial.getBannerSetting();
          ArrayList<Banner> banners = giftTutorial.getBanners();
          // The banner pager is shown only when a banner setting exists and hasListAndNonZero
          // accepts the banners and height ratio. It is then sized from that ratio with a 28
          // margin; in every other case it is GONE.
          if (data == null) {
            activity.tutorialPager.setVisibility(8);
          } else if (AppUtils.hasListAndNonZero(banners, data.getHeightRelation())) {
            activity.tutorialPager.setVisibility(0);
            BannerAdapter adapter = new BannerAdapter(activity.activity, data.hasBannerPlaceholder(), banners, new DispatchAdapter(activity, 0));
            activity.tutorialPager.setAdapter(adapter);
            CardSliderViewPager target = activity.tutorialPager;
            target.setAutoSlideTime(target.getAutoSlideTime());
            io.sentry.config.UiHelpers.sizeHeightLessMargin(activity.tutorialPager, 28, data.getHeightRelation());
          } else {
            activity.tutorialPager.setVisibility(8);
          }
        }
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(this.activity), false);
        return;
      }
      case 16: {
        // The initial token is written with apply(), which saves in the background, before any
        // navigation. Nothing else happens unless the splash activity is still alive.
        InitialAuthResponse initialAuth = (InitialAuthResponse) ((ApiResponse) response.body()).getResult();
        boolean shouldShowDialog = initialAuth.isShowDialog();
        String initialToken = initialAuth.getInitialToken();
        SplashScreenActivity target12 = (SplashScreenActivity) this.target;
        SharedPreferences.Editor editor = target12.preferences.initialTokenPrefs.edit();
        editor.putString("InitialToken", initialToken);
        editor.apply();
        if (AppUtils.isActivityAlive(target12.activity)) {
          // A dialog requested by the server takes priority over navigation. Its callbacks go to
          // the splash activity, and it is shown only if the activity is not destroyed.
          if (shouldShowDialog) {
            BaseActivity activity = target12.activity;
            SplashScreenCallbacks noticeListener = new SplashScreenCallbacks(target12);
            if (!activity.isDestroyed()) {
              new FanumNoticeDialog(activity, true, noticeListener).show();
            }
          } else {
            // Until the onboarding has been seen, the first run shows it (it leads on to login).
            if (!MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getBoolean("sharedSeenTrainingActivityBeforeLogin", false)) {
              new net.welretro.android.activities.SplashNavigationTask(target12).run();
              return;
            }
            // After the onboarding check, this helper receives the launch type and logout reason;
            // the splash closes afterwards if it is still alive.
            com.bumptech.glide.d.N0(target12.activity, target12.launchType, target12.logoutReason);
            if (AppUtils.isActivityAlive(target12.activity)) {
              target12.activity.finish();
            }
          }
        }
        return;
      }
      case 17: {
        TicketRepliesActivity target = (TicketRepliesActivity) this.target;
        this.stopLoading(false);
        ShowTicketResponse result = (ShowTicketResponse) ((ApiResponse) response.body()).getResult();
        // A null result or ticket skips every view update, but resetRefresh below still runs.
        if (result != null) {
          int i = TicketRepliesActivity.defaultCode;
          Ticket ticket = result.getTicket();
          if (ticket != null) {
            target.ticket = ticket;
            target.ticketId = result.getTicket().getId();
            if (ticket.getFaqCategory() != null) {
              target.statusText.setText(ticket.getFaqCategory().getTitle());
            }
            target.subjectText.setText(ticket.getSubject());
            target.departmentText.setText(String.valueOf(ticket.getTicketCode()));
            target.dateText.setText(ticket.getDate());
            ColorOption status = ticket.getTicketStatus();
            if (status != null) {
              target.priorityText.setText(status.getTitle());
              // The status colour must be a string that Color.parseColor accepts, such as #RRGGBB;
              // anything else throws IllegalArgumentException.
              target.priorityText.setTextColor(Color.parseColor(status.getColor()));
            }
            List<TicketReply> replies = ticket.getTicketReplies();
            ArrayList<TicketReply> items = target.replyItems;
            // The reply list is cleared and refilled, which replaces the earlier replies instead
            // of appending to them.
            items.clear();
            items.addAll(replies);
            target.repliesAdapter.notifyDataChanged();
            boolean shouldShowDialog = ticket.isShowResponseDurationBox();
            ResponseTimeInfo getResponseDurationBox = ticket.getResponseDurationBox();
            // The response-time box is shown only when the ticket asks for it and supplies one,
            // but its texts are filled whenever it is present.
            if (shouldShowDialog && getResponseDurationBox != null) {
              target.emptyView.setVisibility(0);
            } else {
              target.emptyView.setVisibility(8);
            }
            if (getResponseDurationBox != null) {
              AppUtils.setTextIfNotNull(target.codeText, getResponseDurationBox.getResponseTitle());
              AppUtils.setTextIfNotNull(target.nameText, getResponseDurationBox.getResponseTime());
            }
            if (result.getTicket().getUnreadCount() != 0) {
              SharedPreferences prefs = target.pendingRequest.userPrefs;
              int count = prefs.getInt("UNREAD_TICKET_COUNT", 0);
              // The stored unread count drops by one and never goes below zero: 3 becomes 2, and 0
              // stays 0.
              if (count > 0) {
                count = count - 1;
              } else {
                count = 0;
              }
              SharedPreferences.Editor editor = target.pendingRequest.userPrefs.edit();
              editor.putInt("UNREAD_TICKET_COUNT", count);
              editor.apply();
              // The main activity's badges and the home fragment found by its tag are refreshed
              // only while each still exists, so the lowered count shows at once.
              MainActivity mainActivity = MyApplication.instance.mainActivity;
              if (mainActivity != null && !mainActivity.isDestroyed()) {
                FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                MainActivity mainActivity2 = MyApplication.instance.mainActivity;
                if (mainActivity2 != null) {
                  mainActivity2.updateBadges();
                }
                HomeFragment fragment = (HomeFragment) fragmentManager.findFragmentByTag("myWelretro");
                if (fragment != null && fragment.isAdded()) {
                  fragment.updateUnreadBadge();
                }
              }
            }
            // A closed ticket hides the reply button; an open one shows it.
            if (ticket.isClosed()) {
              target.replyButton.setVisibility(8);
            } else {
              target.replyButton.setVisibility(0);
            }
          }
        }
        TicketRepliesActivity.resetRefresh(target);
        return;
      }
      case 18: {
        this.stopLoading(false);
        ReportResponse result = (ReportResponse) ((ApiResponse) response.body()).getResult();
        // The report screen finishes first, and the server's message is then shown as a toast
        // using the same activity.
        this.activity.finish();
        String message = result.getMessage();
        AppUtils.showToast(this.activity, message);
        return;
      }
      case 19: {
        this.stopLoading(false);
        ShareBrilavioActivity activity = (ShareBrilavioActivity) this.target;
        activity.shareResponse = ((ShareBrilavioResponse) ((ApiResponse) response.body()).getResult());
        activity.loading = false;
        // The response is stored even when the screen is gone, but views are touched only while
        // the activity is alive and the response is non-null.
        if (AppUtils.isActivityAlive(activity.activity) && activity.shareResponse != null) {
          Dialog dialog = activity.progressDialog;
          if (dialog != null) {
            dialog.dismiss();
          }
          Brilavio host = activity.shareResponse.getBrilavio();
          if (host != null) {
            SocialProfile localized = host.getSocialProfile();
            if (localized != null) {
              activity.subtitleText.setText(localized.getName());
            }
            activity.titleText.setText(host.getTitle());
            activity.footerText.setText(activity.shareResponse.getShareUrl());
          }
          GlideImageLoader.loadImage(activity.activity, activity.shareResponse.getCover(), activity.imageView, null);
          com.google.android.exoplayer2.SimpleExoPlayer player = activity.player;
          com.google.android.exoplayer2.MediaItem item = com.google.android.exoplayer2.MediaItem.fromUri(activity.shareResponse.getVideo());
          com.google.common.collect.ImmutableList<com.google.android.exoplayer2.MediaItem> mediaSource = com.google.common.collect.ImmutableList.of(item);
          // The video becomes the player's only media item; true resets playback to the start
          // before prepare. The card is then sized from the response's height ratio with a 32
          // margin.
          player.setMediaItems(mediaSource, true);
          activity.player.prepare();
          float heightRelation = activity.shareResponse.getHeightRelation();
          io.sentry.config.UiHelpers.sizeHeightLessMargin(activity.cardView, 32, heightRelation);
        }
        return;
      }
      case 20: {
        ShowBrilavioActivity target4 = (ShowBrilavioActivity) this.target;
        this.stopLoading(false);
        ShowBrilavioResponse newResult = (ShowBrilavioResponse) ((ApiResponse) response.body()).getResult();
        // The brilavio list is replaced only when the response differs from the cached copy for
        // this URL.
        if (StorageUtils.hasChanged(newResult, call.request().url().toString())) {
          ShowBrilavioActivity.setBrilavioList(target4, newResult.getBrilavio());
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(newResult));
        }
        int value = ShowBrilavioActivity.DEFAULT_POSITION;
        AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(target4.activity), false);
        return;
      }
      case 21: {
        this.stopLoading(false);
        User user = ((UserResponse) ((ApiResponse) response.body()).getResult()).getUser();
        EditNameAndSocialNameActivity activity = (EditNameAndSocialNameActivity) this.target;
        UserPreferences store = activity.sessionStore;
        // The response carries only the user, so the token already in the store is saved with it
        // to keep the session.
        store.saveUser(user, store.getToken());
        String message = MyApplication.appContext.getString(2131886995);
        AppUtils.showToast(activity.activity, message);
        AppUtils.hideKeyboard(activity.activity);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        activity.setResult(-1);
        activity.finish();
        return;
      }
      case 22: {
        this.stopLoading(false);
        User user = ((UserResponse) ((ApiResponse) response.body()).getResult()).getUser();
        EditSocialProfileActivity activity = (EditSocialProfileActivity) this.target;
        UserPreferences store = activity.sessionStore;
        store.saveUser(user, store.getToken());
        io.sentry.config.UiHelpers.sizeRoundCard(activity.avatarCard, 5.0F);
        // The avatar address is read back from the SOCIAL_AVATAR preference after saving the user
        // and loaded into the card. Unlike codes 21 and 23, this screen sets RESULT_OK but stays
        // open.
        String image = activity.sessionStore.userPrefs.getString("SOCIAL_AVATAR", null);
        GlideImageLoader.loadImage(activity.activity, image, activity.avatarImage, null);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        activity.setResult(-1);
        return;
      }
      case 23: {
        this.stopLoading(false);
        User user = ((UserResponse) ((ApiResponse) response.body()).getResult()).getUser();
        EditSocialProfileUserNameActivity activity = (EditSocialProfileUserNameActivity) this.target;
        UserPreferences store = activity.sessionStore;
        store.saveUser(user, store.getToken());
        String message = AppUtils.getLocalizedString(2131886997);
        AppUtils.showToast(activity.activity, message);
        AppUtils.hideKeyboard(activity.activity);
        AppUtils.toggleLottieLoader(AppUtils.getRootView2(activity.activity), false);
        activity.setResult(-1);
        activity.finish();
        return;
      }
      case 24: {
        this.stopLoading(false);
        ReportResponse result = (ReportResponse) ((ApiResponse) response.body()).getResult();
        ReportDialog3 target = (ReportDialog3) this.target;
        target.dismiss();
        String message = result.getMessage();
        AppUtils.showToast(target.activity, message);
        return;
      }
      case 25: {
        this.stopLoading(false);
        ((LyricReportDialog) this.target).dismiss();
        String message = AppUtils.getLocalizedString(2131886565);
        AppUtils.showToast(this.activity, message);
        return;
      }
      case 26: {
        ReportDialog2 target = (ReportDialog2) this.target;
        this.stopLoading(false);
        ReportResponse result = (ReportResponse) ((ApiResponse) response.body()).getResult();
        // A toast is shown only when a result is present; the dialog is dismissed in both cases.
        if (result != null) {
          String message = result.getMessage();
          AppUtils.showToast(target.hostActivity, message);
        }
        target.dismiss();
        return;
      }
      case 27: {
        // This branch skips stopLoading. It records the new reply's id on the reply manager and
        // resumes attachment uploads from its uploadIndex.
        AddTicketReplyResponse addTicketResponse = (AddTicketReplyResponse) ((ApiResponse) response.body()).getResult();
        TicketReply ticketReply = addTicketResponse.getTicketReply();
        TicketRepliesDialog target = (TicketRepliesDialog) this.target;
        target.replyManager.ticketId = ticketReply.getId();
        TicketAttachmentController controller = target.replyManager;
        controller.uploadNext(controller.uploadIndex);
        return;
      }
      case 28: {
        AboutUsLoader aboutUsLoader = (AboutUsLoader) this.target;
        this.stopLoading(false);
        ContentResponse aboutUsMessage = (ContentResponse) ((ApiResponse) response.body()).getResult();
        // The about text is rendered as HTML and cached only when it changed; the loading view is
        // hidden in every case.
        if (StorageUtils.hasChanged(aboutUsMessage, call.request().url().toString())) {
          String content = aboutUsMessage.getContent();
          AppUtils.setHtmlText((TextView) aboutUsLoader.contentView, content);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(aboutUsMessage));
        }
        AppUtils.toggleLottieLoader((View) aboutUsLoader.loadingView, false);
        return;
      }
      default: {
        ArtistListLoader loader = (ArtistListLoader) this.target;
        this.stopLoading(false);
        ArtistListResponse listResponse = (ArtistListResponse) ((ApiResponse) response.body()).getResult();
        if (StorageUtils.hasChanged(listResponse, call.request().url().toString())) {
          int currentSize = loader.artists.size();
          // The artist list uses page as its offset. truncateList runs only when more artists are
          // held than page, and afterwards page becomes the list size, so the next request
          // continues after the last artist held.
          int offset = loader.page;
          if (currentSize > offset) {
            StorageUtils.truncateList(offset, loader.artists);
          }
          ArtistListLoader.appendArtists(loader, listResponse);
          StorageUtils.saveRequest(call.request().url().toString(), new Gson().toJson(listResponse));
        }
        loader.page = loader.artists.size();
        loader.loading = false;
        AppUtils.hideShimmer(loader.rootView, loader.shimmerLayout);
        AppUtils.setProgressVisible(loader.rootView, false);
        return;
      }
    }
  }
}

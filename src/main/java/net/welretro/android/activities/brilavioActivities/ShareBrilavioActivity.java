/*
 * Prepares a shareable video for one brilavio and offers three actions on it. onCreate wires the
 * views, shows a progress dialog, asks the server to generate the video for the brilavio id in the
 * intent, and attaches a newly built player to the player view. Callbacks that receive this
 * activity handle the network result, the permission result and player events. The share button
 * copies the returned share URL to the clipboard. The Instagram and download buttons first record
 * their action in shareAction and then request storage permission. onDestroy releases the player.
 */
package net.welretro.android.activities.brilavioActivities;

import app.brilavio.fragments.PlayerEventListener;

import app.callbacks.AppUtils;

import app.playback.PlaybackQueueManager;

import app.ui.PermissionHelper;

import app.ui.SplashDialogTask;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import app.dialogs.DispatchAdapter;

import common.MediaViewHolder;

import java.util.concurrent.TimeUnit;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.ShareBrilavioResponse;
import net.welretro.android.webservice.WelretroApiService;
import net.welretro.android.webservice.HeaderInterceptor;
import net.welretro.android.webservice.ApiServiceHolder;

import okhttp3.OkHttpClient;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.dialog2.SimpleDialog;

import retrofit2.Call;

public class ShareBrilavioActivity extends BaseActivity implements View.OnClickListener {

  public AVLoadingIndicatorView loadingIndicator;
  public TextView titleText, subtitleText, footerText;
  public CardView cardView;

  public ImageView thumbnailView;
  public LinearLayout downloadButton;
  public LinearLayout shareInstagramButton;
  public LinearLayout shareButton;

  /**
   * Set to true in onCreate, just before the video request is sent.
   */
  public boolean loading;
  /**
   * Stays null until a response is stored here. While it is null, the share button does nothing.
   */
  public ShareBrilavioResponse shareResponse;

  public ImageView imageView;

  public PlayerView playerView;

  public SimpleExoPlayer player;

  public String filePath;

  public SimpleDialog progressDialog;

  /**
   * Holds "none" until the Instagram or download button is pressed. Each press overwrites it
   * before the permission request.
   */
  public String shareAction = "none";

  @Override
  public final int getLayoutId() {
    return R.layout.activity_brilavio_share;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.welretro_activity_brilavio_share_share_btn:
        if (shareResponse != null){
          String url = shareResponse.getShareUrl();
          AppUtils.copyToClipboard(this.activity, url);
        }
        
        break;
      case R.id.welretro_activity_brilavio_share_instagram_btn:
        shareAction = "share_instagram";
        // Both storage buttons send the same request code, 1, so only shareAction, set just above,
        // tells the two cases apart.
        permissionHelper.request(
            1,
            "storage"
        );
        break;
      case R.id.welretro_activity_brilavio_share_download_btn:
        shareAction = "download";
        permissionHelper.request(
                1,
                "storage"
        );
        break;


    }
  }

  public PermissionHelper permissionHelper;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AppUtils.bindRecordHeader(
            activity,
            AppUtils.getRootView2(activity),
            AppUtils.getLocalizedString(R.string.share_button)
    );


    loadingIndicator = findViewById(R.id.welretro_activity_brilavio_share_loading);
    thumbnailView = findViewById(R.id.welretro_activity_brilavio_share_thumbnail);

    cardView = findViewById(R.id.welretro_activity_brilavio_share_card_view);

    titleText = findViewById(R.id.welretro_activity_brilavio_share_title);
    subtitleText = findViewById(R.id.welretro_activity_brilavio_share_sub_title);


    footerText = findViewById(R.id.welretro_activity_brilavio_share_footer_note);

    downloadButton = findViewById(R.id.welretro_activity_brilavio_share_download_btn);
    shareInstagramButton = findViewById(R.id.welretro_activity_brilavio_share_instagram_btn);
    shareButton = findViewById(R.id.welretro_activity_brilavio_share_share_btn);

    playerView = findViewById(R.id.welretro_activity_brilavio_share_player_view);
    imageView = findViewById(R.id.welretro_activity_brilavio_share_image_view);

    shareInstagramButton.setOnClickListener(this);
    shareButton.setOnClickListener(this);
    downloadButton.setOnClickListener(this);

    permissionHelper = new PermissionHelper(
            activity,
            null,
            new DispatchAdapter(this, 7)
    );


    // The dialog is shown before the request is sent. A MediaViewHolder built with this activity
    // is set as its dismiss listener.
    progressDialog = new SimpleDialog(activity);
    progressDialog.setOnDismissListener(new MediaViewHolder(this));
    progressDialog.show();

    loading = true;


    // Create the shared API service on first use, with longer timeouts
    if (ApiServiceHolder.apiService == null) {
      // The service is kept in a static holder. Any later code that finds
      // ApiServiceHolder.apiService already set reuses this client and its 120-second connect and
      // read timeouts instead of building a new one.
      ApiServiceHolder.apiService =
              AppUtils
                      .createRetrofitBuilder(
                              new OkHttpClient
                                      .Builder()
                                      .connectTimeout(120, TimeUnit.SECONDS)
                                      .readTimeout(120, TimeUnit.SECONDS)
                                      .addInterceptor(new HeaderInterceptor())
                                      .build()
                      )
                      .build()
                      .create(WelretroApiService.class);
    }

    // A "brilavio" extra is required. Without it the cast gives null and getId() throws.
    Call<ApiResponse<ShareBrilavioResponse>> brilavioShareCall = ApiServiceHolder.apiService
            .generateVideoForBrilavio(
                    ((Brilavio) getIntent().getParcelableExtra("brilavio")).getId()
            );

    // The call is handed to enqueueIfOnline with a SplashDialogTask bound to this activity. The
    // player below is built in the same pass, without waiting for the response.
    AppUtils.enqueueIfOnline(brilavioShareCall, new SplashDialogTask(this, 19), this.activity);


    // Each onCreate builds a new player, and onDestroy releases it.
    player = PlaybackQueueManager.getInstance().buildPlayer();
    playerView.setPlayer(player);

    player.addListener(new PlayerEventListener(this, 4));
  }

  @Override
  public final void onDestroy() {
    // player is null only if onCreate never reached buildPlayer. Detaching the view after the
    // release keeps it from holding the released player.
    if (player != null) {
      player.release();
      playerView.setPlayer(null);
    }
    super.onDestroy();
  }
}

/*
 * Bottom sheet offering two ways to share the app. Share link shows a centered loading state,
 * requests a share message, then hides the loading and passes the returned text to
 * AppUtils.shareText. Share APK opens a target picker through DialogLauncher. Once a target is
 * picked, the installed APK is copied into the external cache, exposed through FileProvider and
 * sent with ACTION_SEND in a chooser, limited to the target's package when one is given.
 */
package sheets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;

import utils.AppUtils;
import models.ShareTarget;
import app.screens.ResponseCallback;
import app.share.ShareController;
import app.ui.DialogLauncher;
import network.ApiClient;

public class ShareAppSheet extends BaseBottomSheet implements View.OnClickListener {

    public View view;
    public FragmentActivity activity;
    public TextView shareLink;
    public LottieAnimationView loadingAnimation;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.bottomsheet_share_app, null);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.activity = getActivity();
        loadingAnimation = this.view.findViewById(R.id.lottie_alphaCenterLoading);
        shareLink = this.view.findViewById(R.id.txt_shareLink);
        TextView shareApk = this.view.findViewById(R.id.txt_shareApk);
        shareApk.setOnClickListener(this);
        shareLink.setOnClickListener(this);
        // Padding of 15dp, converted to pixels, is applied equally on all four sides of the
        // loading animation.
        int padding = AppUtils.dpToPx(15.0F);
        loadingAnimation.setPadding(padding, padding, padding, padding);
        SharedPreferences prefUser = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);

        SharedPreferences prefDate = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);

        SharedPreferences prefQuality = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);

        SharedPreferences prefToken = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.sendApp), R.drawable.ic_send_app);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the APK and link views falls through both tests and does nothing.
        if (id != R.id.txt_shareApk) {
            if (id == R.id.txt_shareLink) {

                // Loading is switched on before the request; both ShareController callbacks switch
                // it off, so it ends whichever path the reply takes.
                AppUtils.setAlphaCenterLoading(getView(), true);
                ResponseCallback callback = new ResponseCallback(new ShareController() {
                    @Override
                    public void dismissLoading() {
                        AppUtils.setAlphaCenterLoading(getView(), false);
                    }

                    @Override
                    public void showShareMessage(String link) {
                        AppUtils.setAlphaCenterLoading(getView(), false);
                        FragmentActivity context = activity;
                        AppUtils.shareText(context, link);
                    }
                }, 27);
                app.callbacks.AppUtils.enqueueIfOnline(net.welretro.android.webservice.ApiClient.getApiService().getShareMessage(), callback, activity);

            }
        } else {

            // The copy and share run only after the picker reports a target, inside its onRenamed
            // callback.
            DialogLauncher.showPlaylistSheet(activity, new DialogLauncher.RenameDialogListener() {
                @Override
                public void onRenamed(ShareTarget item) {
                    // sourceDir is the full path of the installed base APK, which is copied below.
                    ApplicationInfo apk = activity.getApplicationInfo();
                    String filePath = apk.sourceDir;
                    File originalApk = new File(filePath);
                    try {
                        // The copy goes to ExtractedApk under the external cache directory. If
                        // that folder neither exists nor can be created, nothing is shared and no
                        // message is shown.
                        String tempFolderPath = activity.getExternalCacheDir() + "/ExtractedApk";
                        File tempFolder = new File(tempFolderPath);
                        if (tempFolder.isDirectory() || tempFolder.mkdirs()) {
                            // Named after the app_name string. An existing file is reused, and
                            // FileOutputStream truncates it before writing.
                            File tempFile = new File(tempFolder.getPath() + "/" + getString(R.string.app_name) + ".apk");
                            if (tempFile.exists() || tempFile.createNewFile()) {
                                // try-with-resources closes both streams, so the copy is fully
                                // written before the URI is built from the file.
                                try (InputStream is = new FileInputStream(originalApk);
                                     OutputStream os = new FileOutputStream(tempFile)) {
                                // Copies in 1024-byte chunks; a 2500-byte file takes reads of
                                // 1024, 1024 and 452 bytes, then the loop stops when read returns
                                // -1.
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = is.read(buffer)) > 0) {
                                    os.write(buffer, 0, length);
                                }
                                }
                                // The authority is the package name plus ".provider";
                                // getUriForFile throws IllegalArgumentException if no FileProvider
                                // with that authority is declared.
                                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(String.valueOf(tempFile)));
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("*/*");
                                String id = item.packageName;
                                // The text extra goes to every target except that one package,
                                // including targets with an empty package name.
                                if (!"com.whatsapp".equals(id)) {
                                    share.putExtra(Intent.EXTRA_TEXT, getString(R.string.application));
                                }
                                share.putExtra(Intent.EXTRA_STREAM, uri);
                                // Grants the receiving app read access to the content URI;
                                // setFlags replaces any flags set before.
                                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // An empty package leaves the intent open, so the chooser lists
                                // every app that accepts it.
                                if (AppUtils.isNotBlank(id)) {
                                    share.setPackage(id);
                                }
                                activity.startActivity(Intent.createChooser(share, "Share app using"));

                            }
                        }


                    } catch (Exception e) {
                        // Any copy or URI failure is only printed, and the share is silently
                        // dropped.
                        e.printStackTrace();
                    }
                }
            });


        }


    }
}

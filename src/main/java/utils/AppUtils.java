/*
 * Static helpers shared by the app's screens: text direction and typeface choice, showing and
 * hiding views, toolbar, bottom-sheet and selection-bar setup, fragment transactions, local music
 * folders, and saving server data into MusicSearchDatabase. Most UI helpers find views by fixed
 * resource ids inside a given root view, or inside the activity when the root is null, so the
 * layouts passed in must contain those ids. isRtlText and isArabicText decide what applyTypeface,
 * applyAltTypeface, applyTextPadding and joinArtistNames do. Network calls go through
 * executeRequest, which checks offline mode before enqueuing. State is shared through
 * MyApplication's static context and cached typefaces, SharedPreferences and the database, and
 * logout clears these in a fixed order before restarting the splash screen.
 */
package utils;

import sheets.AddToPlaylistBottomSheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.adapters.TrackListAdapter2;
import app.loaders.FileCache;
import callbacks.ItemCallback;
import database.CacheHelper;
import database.MusicSearchDatabase;
import dialogs.ConfirmationDialog;
import retrofit2.Retrofit;
import app.model.CollectionItem;
import models.DemoDialogInfo;
import models.ShareTarget;
import app.follow.callback.CallbackClickListener;
import app.follow.callback.DialogClickListener;
import app.follow.callback.ShowKeyboardRunnable;
import app.follow.callback.ToolbarAnimationUtils;
import app.follow.callback.TrackListClickListener;
import app.follow.callback.WidthAdjustRunnable;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.BannerStyle2;
import net.welretro.android.struct.DialogInfo;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.Track;
import network.ApiCallback;
import network.ApiClient;
import app.player2.PlaybackManager;
import app.player.PlayerController;
import player.prefs.TrackPrefs;
import app.ui.DialogState;
import app.ui.MainActionHandler;
import app.ui.MainCollectionCallback;
import app.ui.RefreshingPresenter;

/**
 * Holds only static members and keeps no instance state, so shared state lives in MyApplication's
 * static fields, SharedPreferences and the database.
 */
public final class AppUtils {


    /**
     * Parameterless callback that setupSelectionBar wraps in CallbackClickListener for the
     * download row; resetSelection passes null for it.
     */
    public interface ActionCallback {
        void run();
    }

    /**
     * حجم فعلی و کل فضا را به مگابایت فرمت می‌کند.
     * مقدار خروجی به شکل زیر خواهد بود:
     * "100.00 MB / 1024.00 MB"
     */
    public static String formatSizes(long currentSizeBytes, long totalSizeBytes) {
        // Divides by 1024 squared in floating point, so 1572864 bytes becomes 1.5 and prints as
        // 1.50; Locale.ENGLISH keeps the dot as the decimal separator whatever the device locale
        // is.
        double currentSizeMB = currentSizeBytes / (1024.0 * 1024.0);
        double totalSizeMB = totalSizeBytes / (1024.0 * 1024.0);

        return String.format(Locale.ENGLISH, "%.2f MB", currentSizeMB)
                + " / "
                + String.format(Locale.ENGLISH, "%.2f MB", totalSizeMB);
    }


    /**
     * Returns true as soon as one UTF-16 char falls in the Unicode ARABIC block; null or empty
     * input returns false. Only that single block is checked, so other right-to-left characters do
     * not count here.
     */
    public static boolean isArabicText(String input) {
        if (input == null || input.length() == 0) {
            return false;
        }
        for (char ch : input.toCharArray()) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(ch);
            if (unicodeBlock == Character.UnicodeBlock.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the calling thread: the cache lookup and the callback both finish before this
     * returns. If loading throws, the stack trace is printed and the callback is never called, so
     * callers get no signal of the failure.
     */
    public static void loadItemAsync(final int itemId, final ItemCallback callback) {
        final CacheHelper dbHelper = getCacheHelper();
        try {
            Object loadedItem = dbHelper.loadItem(itemId);
            callback.onResult(loadedItem);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    public static boolean isRtlText(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }

        // Walks the text by code point, stepping by Character.charCount so that a surrogate pair
        // is read once rather than as two halves.
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            int codepoint = text.codePointAt(i);

            // A code point from 0x0600 through 0x06FF inclusive, or one of the listed single
            // values, makes the whole string count as right to left; one such character in
            // otherwise Latin text is enough.
            if ((codepoint >= 0x0600 && codepoint <= 0x06FF) ||
                    (codepoint == 0xFB8A) ||
                    (codepoint == 0x67E) ||
                    (codepoint == 0x686) ||
                    (codepoint == 0x6AF)) {
                return true;
            }
        }

        return false;
    }

    public static int getColorValue(int colorResId) {
        // Uses the application context's resources, and the argument must be a color resource id,
        // not a color value.
        return MyApplication.appContext.getResources().getColor(colorResId);
    }

    public static String formatNumber(int number) {
        // Groups digits in threes using the default locale's grouping symbol; in an English locale
        // 1234567 becomes 1,234,567 and 999 stays 999.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###");
        return decimalFormat.format(number);
    }

    /**
     * textSize is a multiplier on the current text size, so 1.5f makes it half again larger, and
     * redColor is a color resource id resolved against the activity. All three spans cover the
     * whole string.
     */
    public static SpannableString buildColoredBoldSpan(String text, float textSize, FragmentActivity activity, int redColor) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(textSize), 0, spannableString.length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, redColor)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void resetSelection(FragmentActivity activity, TrackListAdapter2 rvAdapter, View rootView,List<Track> downloadedTracks,ArrayList<Track> selectedTrack) {
        // A null or empty track list returns before anything else, so selectedTrack and the
        // selection bar are then left as they were.
        if (downloadedTracks == null || downloadedTracks.isEmpty()) {
            return;
        }

        // ریست کردن وضعیت منتخب و پخش برای همه آهنگ‌ها
        for (Track track : downloadedTracks) {
            // Both flags are cleared on every track so no checkbox is shown checked or visible
            // after the adapter refresh.
            track.setSelected(false);
            track.setChangeCheckbox(false);
        }

        // پاک کردن لیست منتخب
        selectedTrack.clear();

        // به‌روزرسانی رابط کاربری
        if (rvAdapter != null) {
            rvAdapter.notifyDataSetChanged();
        }

        // With the selection now empty, setupSelectionBar collapses the action bar; the null
        // callback and listener are still wrapped into the click listeners it installs.
        setupSelectionBar(activity, rootView, selectedTrack, null, null);
    }


    public static SpannableString underlineColoredText(FragmentActivity activity, String input) {
        SpannableString spannableString = new SpannableString(input);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        // Underlines the whole string and colors it with the colorYellow resource resolved through
        // the activity.
        spannableString.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, R.color.colorYellow)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setOnlineShareVisible(View rootView, boolean isSharing) {
        // The layout must contain frm_onlineShare; GONE rather than INVISIBLE also removes it from
        // layout so it takes no space.
        FrameLayout onlineShareFrm = rootView.findViewById(R.id.frm_onlineShare);
        if (isSharing) {
            onlineShareFrm.setVisibility(View.VISIBLE);
        } else {
            onlineShareFrm.setVisibility(View.GONE);
        }
    }

    public static MusicSearchDatabase getDatabase() {
        // Returns the shared instance from getInstance, unlike getCurrentUser, which builds a new
        // helper on each call.
        return MusicSearchDatabase.getInstance(MyApplication.appContext);
    }

    public static void openVisitedItem(FragmentActivity activity, PromoBanner banner) {
        AppSettings user = getCurrentUser();
        // A visit request is sent only when the stored user settings allow it and the banner
        // itself asks for it; otherwise nothing happens.
        if (user.isEnableVisitRequest() && banner.shouldSendRequest()) {
            String itemType = banner.getType();
            int itemId = banner.getId();
            // The banner's id and type become the visit request parameters, and the call is routed
            // through executeRequest, so offline mode or a null call suppresses it.
            executeRequest(
                    ApiClient.getApi().visit(itemId, itemType),
                    new RefreshingPresenter(),
                    activity
            );
        }
    }

    public static String getStringRes(int resId) {
        return MyApplication.appContext.getString(resId);
    }

    public static ArrayList<CollectionItem> getLocalMusicFolders() {
        ArrayList<CollectionItem> allFolders = new ArrayList<>();
        String externalStoragePath = Environment.getExternalStorageDirectory().toString();
        String downloadsFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        // Scans the music directory under both the storage root and the public Downloads folder;
        // root results are added to the combined list first.
        ArrayList<CollectionItem> mainFolders = listFolders(externalStoragePath);
        ArrayList<CollectionItem> downloadFolders = listFolders(downloadsFolderPath);
        allFolders.addAll(mainFolders);
        allFolders.addAll(downloadFolders);
        ArrayList<CollectionItem> uniqueFolders = new ArrayList<>();
        // Keeps the first folder for each name by comparing against every folder already kept, so
        // a name found in both places keeps only the storage-root entry. For example root Pop,
        // Rock and Downloads Pop, Jazz give Pop, Rock, Jazz.
        for (CollectionItem currentFolder : allFolders) {
            String folderName = currentFolder.name;
            boolean folderExists = false;
            for (CollectionItem existingFolder : uniqueFolders) {
                if (existingFolder.name.equals(folderName)) {
                    folderExists = true;
                    break;
                }
            }
            if (!folderExists) {
                uniqueFolders.add(currentFolder);
            }
        }
        return uniqueFolders;
    }


    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentFocusView = activity.getCurrentFocus();
            // When no view has focus, a new view created for this activity stands in so
            // getWindowToken is called on a non-null view.
            if (currentFocusView == null) {
                currentFocusView = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    public static void hideShimmer(View rootView, ShimmerFrameLayout shimmerLayout) {
        // From API 24 the shimmer layout is stopped and hidden; on older versions the shimmer is
        // left alone and the frm_loading frame inside rootView is hidden instead. A null shimmer
        // or null root simply does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (shimmerLayout != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shimmerLayout.stopShimmer();
                }
                shimmerLayout.setVisibility(View.GONE);
            }
        } else {
            if (rootView != null) {
                FrameLayout loading = rootView.findViewById(R.id.frm_loading);
                if (loading != null) {
                    loading.setVisibility(View.GONE);
                }
            }
        }
    }

    public static void handlePlanAction(Context context, AppAction action) {
        if (context != null) {
            // An anonymous subclass with an empty body creates the handler; dataSource is assigned
            // before openTarget, which receives only the target type string.
            MainActionHandler presenter = new MainActionHandler(context) {
            };
            // A null action, or one without a target type, leaves the handler unused.
            if (action != null && action.getTargetType() != null) {
                String targetType = action.getTargetType();
                presenter.dataSource = action;
                presenter.openTarget(targetType);
            }
        }
    }


    public static void openAppStore(FragmentActivity activity) {
        String appPackageName = activity.getPackageName();
        try {
            // The store app's market scheme is tried first; if no activity can handle it, the same
            // package id is opened as a web page. A failure of that second attempt is not caught
            // here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openUrl(Context context, String url) {
        // A null context or a null or whitespace-only URL does nothing, and any failure to start
        // an activity, such as no handler for the scheme, is swallowed.
        if (context != null && isNotBlank(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }

    public static boolean isValidSelection(int position, ArrayList<?> selection) {
        // True only for a non-null, non-empty list and a position other than
        // RecyclerView.NO_POSITION (-1); the position is not checked against the list size.
        return selection != null && !selection.isEmpty() && position != RecyclerView.NO_POSITION;
    }


    public static boolean hasItemsAndAmount(ArrayList<PromoBanner> items, Float amount) {
        // The Float is unboxed for the comparison, so 0.0f gives false, while any non-zero amount
        // with at least one banner gives true.
        return isListNotEmpty(items) && amount != null && amount != 0;
    }

    public static boolean isNotBlank(String string) {
        // Trims before measuring, so a string of spaces counts as blank just like null and the
        // empty string.
        return string != null && string.trim().length() != 0;
    }

    public static boolean isActivityAlive(FragmentActivity activity) {
        // Only null and isDestroyed are checked; an activity that is finishing but not yet
        // destroyed still counts as alive.
        if (activity == null || activity.isDestroyed()) {
            return false;
        }

        return true;
    }

    public static void setLoadMoreVisible(View rootView, boolean visible) {
        if (rootView == null) {
            return;
        }

        ProgressBar prgLoadMore = rootView.findViewById(R.id.prg_loadMore);

        // A null root returns early and a layout without prg_loadMore is ignored, so this can be
        // called from screens without that view.
        if (prgLoadMore != null) {
            if (visible) {
                prgLoadMore.setVisibility(View.VISIBLE);
            } else {
                prgLoadMore.setVisibility(View.GONE);
            }
        }
    }

    public static void setScrollFlags(boolean keepExpanded, CollapsingToolbarLayout collapsingToolbar) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Each branch replaces all scroll flags with exactly one value; with SNAP alone and no
        // SCROLL flag the collapsing toolbar does not scroll off, which is what keeps it expanded.
        if (keepExpanded) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
        // The params are set back on the view so the AppBarLayout picks up the changed flags.
        collapsingToolbar.setLayoutParams(params);
    }


    /**
     * splashActivity and msg are only passed on unchanged to
     * app.util.AppUtils.startSplashWithLogout at the end; every step before that clears this
     * user's local data.
     */
    public static void logout(int splashActivity, String msg) {
        Context context = MyApplication.appContext;
        SharedPreferences userPref = context.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences dialogDatePref = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityPref = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences initialTokenPref = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        String serverClientId = context.getResources().getString(R.string.server_client_id);
        // Builds sign-in options asking for email, an id token and a server auth code for
        // server_client_id, then starts signOut on that client; signOut is not awaited before the
        // rest runs.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId, false)
                .build();

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(context, gso);
        googleSignInClient.signOut();

        // Clearing USER first and then writing USER_DEVICE_TOKEN leaves that single key present
        // with an empty value; both edits use apply, which writes to disk in the background.
        SharedPreferences.Editor editor = userPref.edit();
        editor.clear();// clear کردن sharePref
        editor.apply();


        SharedPreferences preferences = userPref;
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.putString("USER_DEVICE_TOKEN", "");
        editor1.apply();

        // Saved playback state, the player and the request cache are all cleared before the
        // database tables are rebuilt.
        TrackPrefs.clearPlaybackState();

        PlaybackManager.getInstance().releasePlayer();

        FileCache.clearRequestCache();


        // The messaging token deletion runs asynchronously and its completion listener is empty,
        // so its outcome is ignored.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });

        MusicSearchDatabase dbHelper = MusicSearchDatabase.getInstance(context);

        // The database is opened writable and createTables is called with the three flags shown
        // and a list holding only setting.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ArrayList<String> separateTableNames = new ArrayList<String>();
        separateTableNames.add("setting");
        MusicSearchDatabase.createTables(db, false, false, true, separateTableNames);

        // استارت مجدد صفحه اول برنامه
        app.util.AppUtils.startSplashWithLogout(splashActivity, msg);
    }


    public static void setTitleText(TextView titleText, String text) {
        if (titleText != null) {
            // A TextView with marquee ellipsizing only scrolls while selected; blank text keeps
            // the previous text, but selection and single-line mode are still applied.
            titleText.setSelected(true);
            if (isNotBlank(text)) {
                titleText.setText(text);
            }
            titleText.setSingleLine(true);
        }
    }

    /**
     * The same for a callback of the webservice kind (CollectionFetchCallback): it runs through
     * app.callbacks.AppUtils.enqueueIfOnline.
     */
    public static void executeRequest(retrofit2.Call call, net.welretro.android.webservice.ApiCallback callback,
                                      FragmentActivity activity) {
        app.callbacks.AppUtils.enqueueIfOnline(call, callback, activity);
    }

    public static void executeRequest(retrofit2.Call call, ApiCallback callback,
                                      FragmentActivity activity) {
        // In offline mode the request is never enqueued and the callback receives showError with
        // the key offlineMode. Otherwise a null call is silently skipped, and for a real call the
        // activity is stored on the callback before enqueue so the callback has it when the
        // response arrives.
        if (MyApplication.isOfflineMode()) {
            callback.showError("offlineMode");
        } else {
            if (call != null) {
                callback.activity = activity;
                call.enqueue(callback);
            }
        }
    }

    public static void fetchCollection(FragmentManager fragmentManager, String collectionType, DialogInfo dialogInfo) {
        // Wraps the fragment manager, collection type and dialog info in a DialogState that
        // MainCollectionCallback receives; the shown flag is set to true before the request is
        // sent, and no activity is passed on.
        DialogState state = new DialogState();
        state.fragment = fragmentManager;
        state.type = collectionType;
        state.dialog = dialogInfo;

        if (!state.shown) {
            state.shown = true;
            executeRequest(ApiClient.getApi().getCollectionCategory(state.type)
                    , new MainCollectionCallback(state), null);
        }
    }


    /**
     * Replaces whatever is in the container, under the tag tag, without adding to the back stack,
     * so Back does not return to the previous fragment. commitAllowingStateLoss lets this run
     * after state is saved, at the cost of the change being lost if the activity is later
     * restored.
     */
    public static void addFragment(int resId, Bundle args, Fragment fragment, FragmentManager fragmentManger) {
        FragmentTransaction transaction = fragmentManger.beginTransaction()
                .replace(resId, fragment, "tag");
        if (args != null) {
            fragment.setArguments(args);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only a non-null new value changes anything: the table is cleared if a row exists, one row is
     * inserted, and the planSettings checksum is updated last, so a null argument keeps both the
     * old data and the old checksum.
     */
    public static void savePlanSettings(MusicSearchDatabase database, BannerStyle2 newPlanSettings, String serverHash) {
        BannerStyle2 oldPlansSetting = database.getPlanSettings();
        if (newPlanSettings != null) {
            if (oldPlansSetting != null) {
                database.clearTable("planSettings");
            }
            SQLiteDatabase db = database.getWritableDatabase();
            ContentValues settingCv = new ContentValues();
            settingCv.put("backgroundImage", newPlanSettings.getBackgroundImage());
            settingCv.put("bannerHeightRelation", newPlanSettings.getBannerHeightRelation());
            settingCv.put("hasBannerPlaceholder", newPlanSettings.getBannerPlaceholder());
            db.insert("planSettings", null, settingCv);
            database.updateChecksum(serverHash, "planSettings");
        }
    }


    /**
     * A null list leaves the table and checksum untouched; an empty list clears the table and
     * still stores the new checksum. Banners are inserted in list order.
     */
    public static void savePlansBanner(String serverHash, ArrayList<PromoBanner> newBanners) {
        MusicSearchDatabase dbHelper = getDatabase();
        dbHelper.getBanners("plansBanner");
        if (newBanners != null) {
            dbHelper.clearTable("plansBanner");
            // اضافه کردن بنرهای جدید به دیتابیس
            for (PromoBanner banner : newBanners) {
                dbHelper.insertBanner(banner, "plansBanner");
            }
            //  به‌روزرسانی checksum
            dbHelper.updateChecksum(serverHash, "plansBanner");
        }
    }

    /**
     * Every track gets the same checkbox flag: true when at least one track is selected, false
     * when none is. A null selection changes no flags but still refreshes the adapter.
     * setupSelectionBar expands the bar only for a selected track whose flag is still false, so
     * running this first on the same track objects stops that expansion.
     */
    public static void updateSelection(List<Track> trendTracks, ArrayList<Track> selectedTrack, TrackListAdapter2 rvAdapter) {
        if (selectedTrack != null) {
            if (selectedTrack.size() == 0) { // اگر هیچی انتخاب نیست
                for (Track track : trendTracks) {
                    track.setChangeCheckbox(false);
                }

            } else {
                for (Track track : trendTracks) {
                    track.setChangeCheckbox(true);
                }

            }
        }

        if (rvAdapter != null) {
            rvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list changes nothing; otherwise newPlans is emptied and refilled with one row per
     * plan in list order, and the checksum is then stored under plans rather than under the table
     * name newPlans.
     */
    public static void savePlans(MusicSearchDatabase database, ArrayList<SubscriptionPlan> plansList, String planServerHash) {
        database.getNewPlans();
        if (plansList != null) {
            // پاک کردن پلن‌های قبلی
            database.clearTable("newPlans");

            for (SubscriptionPlan plan : plansList) {
                SQLiteDatabase db = database.getWritableDatabase();
                ContentValues planCv = new ContentValues();
                planCv.put("planId", plan.getId());
                planCv.put("planTitle", plan.getPlanTitle());
                planCv.put("price", plan.getPrice());
                planCv.put("oldPrice", plan.getOldPrice());
                planCv.put("month", plan.getMonth());
                planCv.put("discountPercent", plan.getDiscountPercent());
                planCv.put("oldMonthlyPrice", plan.getOldMonthlyPrice());
                planCv.put("monthlyPrice", plan.getMonthlyPrice());
                planCv.put("planBackgroundColor", plan.getPlanBackgroundColor());
                planCv.put("planTiterColor", plan.getPlanTiterColor());
                planCv.put("planTextColor", plan.getPlanTextColor());
                planCv.put("planDiscountBackgroundColor", plan.getPlanDiscountBackgroundColor());
                planCv.put("planStrikethroughPriceColor", plan.getPlanStrikethroughPriceColor());
                planCv.put("planDiscountTitleColor", plan.getPlanDiscountTitleColor());
                planCv.put("planOldPriceColor", plan.getPlanOldPriceColor());
                planCv.put("planButtonBuyBackgroundColor", plan.getPlanButtonBuyBackgroundColor());
                planCv.put("planBuyButtonTitleColor", plan.getPlanBuyButtonTitleColor());
                planCv.put("invoiceBackgroundColor", plan.getInvoiceBackgroundColor());
                planCv.put("invoiceLogoColor", plan.getInvoiceLogoColor());
                planCv.put("planBuyButtonTitle", plan.getPlanBuyButtonTitle());
                planCv.put("planDiscountTitle", plan.getPlanDiscountTitle());
                planCv.put("planEveryMonthTitle", plan.getPlanEveryMonthTitle());
                planCv.put("planUnitTitle", plan.getPlanUnitTitle());
                planCv.put("invoiceTitle", plan.getInvoiceTitle());
                planCv.put("invoiceSubtitle", plan.getInvoiceSubtitle());
                planCv.put("invoiceUnitTitle", plan.getInvoiceUnitTitle());
                planCv.put("invoiceMonthTitle", plan.getInvoiceMonthTitle());
                planCv.put("invoicePayButtonTitle", plan.getInvoicePayButtonTitle());
                planCv.put("invoicePriceFinalTitle", plan.getInvoicePriceFinalTitle());
                planCv.put("invoiceDiscountTitle", plan.getInvoiceDiscountTitle());
                planCv.put("invoiceDiscountButtonTitle", plan.getInvoiceDiscountButtonTitle());
                planCv.put("suggestionTitle", plan.getSuggestionTitle());
                planCv.put("suggestionDescription", plan.getSuggestionDescription());
                planCv.put("suggestionViewDescription", plan.getSuggestionViewDescription());
                planCv.put("discountImage", plan.getDiscountImage());
                planCv.put("suggestionImage", plan.getSuggestionImage());
                planCv.put("invoiceImage", plan.getInvoiceImage());
                planCv.put("planIconImage", plan.getPlanIconImage());
                planCv.put("planImage", plan.getPlanImage());
                planCv.put("showSuggestion", plan.getShowSuggestion());
                // The action is kept as a Gson JSON string so it can be read back with
                // deserialize; a missing action stores SQL NULL.
                AppAction action = plan.getAction();
                if (action != null) {
                    Gson gson = new Gson();
                    planCv.put("planAction", gson.toJson(action));
                } else {
                    planCv.put("planAction", (String) null);
                }
                db.insert("newPlans", null, planCv);
            }
            database.updateChecksum(planServerHash, "plans");
        }
    }


    /**
     * Adds on top of the current content instead of replacing it, so the old fragment stays
     * underneath. The four animation ids are enter, exit, pop enter and pop exit, and a back stack
     * entry is made only when addToRackStack is true.
     */
    public static void addFragmentWithAnimation(int resId, Bundle args, Fragment fragment,
                                                boolean useAnimation, FragmentManager fragmentManger, boolean addToRackStack) {
        FragmentTransaction transactionForMainFragment = fragmentManger.beginTransaction();
        if (useAnimation) {
            transactionForMainFragment.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
        }
        transactionForMainFragment.add(resId, fragment, "tag");

        if (addToRackStack) {
            transactionForMainFragment.addToBackStack(null);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        transactionForMainFragment.commitAllowingStateLoss();
    }

    public static void setupScrollToTop(View rootView, RecyclerView rv, AppBarLayout appBarLayout, int visibleItemCountToShowFab) {
        // The layout manager must be a LinearLayoutManager and rootView must hold
        // fab_scroll_to_top. Positions are zero-based: with a threshold of 10 the button shows
        // once item 10, the eleventh, is the last visible one.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        FloatingActionButton fabScrollToTop = rootView.findViewById(R.id.fab_scroll_to_top);

        if (layoutManager.findLastVisibleItemPosition() >= visibleItemCountToShowFab) {
            fabScrollToTop.show(null);
        } else {
            fabScrollToTop.hide(null);
        }

        // The click listener is replaced on each call; it jumps to the top without smooth
        // scrolling and expands the app bar with animation when one is given.
        fabScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv.scrollToPosition(0);
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true, true);
                }
            }
        });
    }

    /**
     * Blank text leaves the typeface unchanged. For right-to-left or Arabic text the font asset is
     * loaded once and cached in a static field on MyApplication, so later calls from any screen
     * reuse it; other text gets the default typeface.
     */
    public static void applyTypeface(TextView textView, String text) {
        if (isNotBlank(text)) {
            boolean isRtl = isRtlText(text);
            boolean arText = isArabicText(text);
            if (isRtl || arText) {
                if (MyApplication.danaFanumTypeface == null) {
                    MyApplication.danaFanumTypeface = Typeface.createFromAsset(MyApplication.appContext.getAssets(), "fonts/dana_fanum_medium.ttf");
                }
                textView.setTypeface(MyApplication.danaFanumTypeface);
            } else {
                textView.setTypeface(MyApplication.getDefaultTypeface());
            }
        }
    }

    /**
     * The layout must contain all three ids; the close icon always dismisses the given dialog, and
     * an imgResId of 0 hides the toolbar image while any other id shows it.
     */
    public static void setupBottomSheet(Dialog dialog, View rootView, String headerTitle, int imgResId) {
        if (rootView != null) {
            TextView txtBottomSheetTitle = rootView.findViewById(R.id.txt_bottomSheetTitle);
            ImageView imgBotomSheetClose = rootView.findViewById(R.id.img_bottomSheetClose);
            ImageView imgBotomSheetToolbar = rootView.findViewById(R.id.img_bottomSheetToolbar);
            setTitleText(txtBottomSheetTitle, headerTitle);
            imgBotomSheetClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            if (imgResId != 0) {
                imgBotomSheetToolbar.setVisibility(View.VISIBLE);
                imgBotomSheetToolbar.setImageResource(imgResId);
            } else {
                imgBotomSheetToolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same decision as applyTypeface but with a different font asset and its own static cache; the
     * two caches are independent.
     */
    public static void applyAltTypeface(TextView textView, String text) {
        if (isNotBlank(text)) {
            boolean isRtl = isRtlText(text);
            boolean arText = isArabicText(text);
            if (isRtl || arText) {
                if (MyApplication.kalamehTypeface == null) {
                    MyApplication.kalamehTypeface = Typeface.createFromAsset(MyApplication.appContext.getAssets(), "fonts/kalameh_medium.ttf");
                }
                textView.setTypeface(MyApplication.kalamehTypeface);
            } else {
                textView.setTypeface(MyApplication.getDefaultTypeface());
            }
        }
    }

    /**
     * Right-to-left or Arabic text gets a top padding of -10 raw pixels, not dp, and other text
     * gets zero. Each call replaces all four paddings, so padding from the layout is lost once the
     * text is non-blank.
     */
    public static void applyTextPadding(TextView textView, String text) {
        if (isNotBlank(text)) {
            boolean isRtl = isRtlText(text);
            boolean arText = isArabicText(text);
            if (isRtl || arText) {
                textView.setPadding(0, -10, 0, 0);
            } else {
                textView.setPadding(0, 0, 0, 0);
            }
        }
    }

    public static void setAlphaCenterLoading(View rootView, boolean show) {
        if (rootView != null) {
            FrameLayout frmLoading = rootView.findViewById(R.id.frm_alphaCenterLoading);
            LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottie_alphaCenterLoading);
            // The animation starts before the frame is shown and is cancelled when it is hidden,
            // so a hidden loader does not keep animating.
            if (show) {
                lottieAnimationView.playAnimation();
                frmLoading.setVisibility(View.VISIBLE);
            } else {
                lottieAnimationView.cancelAnimation();
                frmLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A blank header keeps the existing text, and the close icon always dismisses the dialog
     * passed in.
     */
    public static void setupHeader(Dialog dialog, View rootView, String header) {
        if (rootView != null) {
            TextView txtHeader = rootView.findViewById(R.id.txt_header);
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (isNotBlank(header)) {
                setTitleText(txtHeader, header);
            }
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Same behavior as setAlphaCenterLoading but for the frm_centerLoading frame and its animation
     * view.
     */
    public static void setCenterLoading(View rootView, boolean show) {
        if (rootView != null) {
            FrameLayout frmLoading = rootView.findViewById(R.id.frm_centerLoading);
            LottieAnimationView lottieAnimationView = rootView.findViewById(R.id.lottie_centerLoading);
            if (show) {
                lottieAnimationView.playAnimation();
                frmLoading.setVisibility(View.VISIBLE);
            } else {
                lottieAnimationView.cancelAnimation();
                frmLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the layout only for a count of exactly zero; any other count, negative included, hides
     * it.
     */
    public static void setVisibleIfZero(int countOfItems, LinearLayout llRoot) {
        if (llRoot != null) {
            if (countOfItems == 0) {
                llRoot.setVisibility(View.VISIBLE);
            } else {
                llRoot.setVisibility(View.GONE);
            }
        }
    }

    public static void setAlternatingBackground(FrameLayout frame, int position, int evenResId, int oddResId) {
        // Uses Java's remainder: 0, 2 and 4 take evenResId, while 1 and also -1 (since -1 % 2 is
        // -1) take oddResId.
        if (position % 2 == 0) {
            Context context = MyApplication.appContext;
            frame.setBackground(androidx.core.content.ContextCompat.getDrawable(context, evenResId));
        } else {
            Context context = MyApplication.appContext;
            frame.setBackground(androidx.core.content.ContextCompat.getDrawable(context, oddResId));
        }
    }

    public static void setupSearchInput(EditText edtSearch, FragmentActivity activity) {
        // Needs a non-null field and a live activity. From API 24 the keyboard is hinted toward an
        // English locale, then the field is focused and the keyboard requested after a short
        // delay.
        if (edtSearch != null && isActivityAlive(activity)) {
            edtSearch.setTypeface(MyApplication.getDefaultTypeface());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(new Locale("en", "USA"));
                edtSearch.setImeHintLocales(localeList);
            }
            focusAndShowKeyboard(activity, edtSearch);
        }
    }

    /**
     * Null and empty lists both give false.
     */
    public static boolean isListNotEmpty(List<?> list) {
        if (list == null) {
            return false;
        }
        return (list.size() != 0);
    }

    public static void setBottomMargin(FrameLayout layout, int paddingInDp) {
        // Replaces the layout's params with new full-width, wrap-height FrameLayout params, so any
        // earlier params are discarded; the bottom margin is converted from dp, for example 16 dp
        // at density 2.0 becomes 32 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dpToPx(0), dpToPx(0), dpToPx(0), dpToPx(paddingInDp));

        layout.setLayoutParams(params);
    }

    public static Object deserialize(Class<?> clazz, String serializedData) {
        // Parses JSON into an instance of clazz with a new Gson; callers cast the returned Object.
        return new Gson().fromJson(serializedData, clazz);
    }

    public static void setHtmlText(TextView txtView, String text) {
        if (isNotBlank(text)) {
            // Html.fromHtml ends block elements with newlines, so input like a paragraph holding
            // Hi comes back as Hi followed by newlines; the loop below moves end back over
            // trailing whitespace and keeps the rest with its spans. Blank input leaves the view
            // untouched.
            Spanned htmlSpan = Html.fromHtml(text);
            // حذف فاصله‌های خالی انتهای متن
            CharSequence trimmedText;
            if (htmlSpan == null) {
                trimmedText = "";
            } else {
                int end = htmlSpan.length();
                while (end > 0 && Character.isWhitespace(htmlSpan.charAt(end - 1))) {
                    end--;
                }
                trimmedText = htmlSpan.subSequence(0, end);
            }
            txtView.setText(trimmedText, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod makes links in the rendered HTML respond to taps.
            txtView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void copyToClipboard(FragmentActivity activity, String textToCopy) {
        // Needs non-blank text and a live activity; the clip label is fixed, and the confirmation
        // toast shows the lyricCopied message for any copied text.
        if (isNotBlank(textToCopy) && isActivityAlive(activity)) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Text Label", textToCopy);
            clipboard.setPrimaryClip(clip);
            showToast(activity, MyApplication.appContext.getString(R.string.lyricCopied));
        }
    }

    public static void tintImage(ImageView icon, String iconColor) {
        if (iconColor != null) {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException for anything else; null leaves the tint unchanged.
            icon.setColorFilter(Color.parseColor(iconColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void createMusicFolders(FragmentActivity activity) {
        // Builds the path Downloads, then the directorySaveMusic folder, then My music; mkdirs
        // creates missing parents, and File's parent-child constructor treats the leading slash in
        // the child as relative to the parent.
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + activity.getString(R.string.directorySaveMusic);
        File mainDirectory = new File(rootPath);
        mainDirectory.mkdirs();

        File myMusicFolder;

        myMusicFolder = new File(mainDirectory, "/My music");
        if (!myMusicFolder.exists()) {
            myMusicFolder.mkdirs();
        }
    }

    public static void setLikeIcon(FragmentActivity activity, ImageView imgLikeIcon, Boolean isLiked) {
        // isLiked is unboxed, so it must not be null; true shows the filled like icon.
        if (isLiked) {
            imgLikeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_img_fill_like));
        } else {
            imgLikeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_player));

        }
    }

    public static void showToast(Activity activity, String message) {
        View layout;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflates custom_toast with the activity's li_root as the parent and puts the message in
        // txt_title; the toast spans the full width at the bottom, lifted 160 pixels.
        layout = inflater.inflate(R.layout.custom_toast, activity.findViewById(R.id.li_root));
        TextView text = layout.findViewById(R.id.txt_title);
        text.setText(message);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 160);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static void setRoundedTopBackground(FrameLayout frameLayout, String color) {
        int backgroundColor = Color.parseColor(color);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        float cornerRadius = 40;
        // Corner radii come as four x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left; the four zeros leave the top corners square and the 40 px values round the
        // bottom corners. The color string must be parseable by Color.parseColor.
        shape.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        shape.setShape(GradientDrawable.RECTANGLE);
        frameLayout.setBackground(shape);
    }

    /**
     * Deletes children first because a directory must be empty before its own delete succeeds. It
     * stops at the first failure, leaving anything already removed gone; null, a missing path or a
     * null directory listing returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static void setGradientBackground(TextView discountTitle, String title, GradientDrawable.Orientation orientation) {
        // Fades from the parsed color to fully transparent white along the given orientation, with
        // all corners rounded by 40 px; the title argument is the color string.
        int backgroundColor = Color.parseColor(title);
        int backgroundColor2 = Color.parseColor("#00FFFFFF");
        int[] colors = {backgroundColor, backgroundColor2};

        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);

        float cornerRadiusInPixels = 40;
        gradientDrawable.setCornerRadius(cornerRadiusInPixels);

        discountTitle.setBackground(gradientDrawable);
    }


    public static int dpToPx(float dp) {
        // Multiplies by the display density and truncates: 3 dp at density 1.5 gives 4.5 and
        // returns 4.
        return (int) (dp * MyApplication.appContext.getResources().getDisplayMetrics().density);
    }


    /**
     * Starts a queue holding only the given track and passes request parameters so further tracks
     * can be fetched with the action getMoreTracksByTrackId.
     */
    public static void loadSimilarTracks(FragmentActivity activity, Track track) {
        ArrayList<Track> trackList = new ArrayList<>();
        trackList.add(track);

        PlayerController player = new PlayerController(activity);

        // getting old tracks param
        int trackId = track.getId();
        // The list always holds exactly one track here, so the offset sent is always 1.
        int oldSize = trackList.size(); // تعداد آهنگ‌های قبلی
        String offsetString = String.valueOf(oldSize);


        HashMap<String, String> params = new HashMap<>();
        params.put("offset", offsetString);
        params.put("track_id", String.valueOf(trackId));

        String action = "getMoreTracksByTrackId";

        // Only the similar-tracks flag is true; the three flags are passed positionally, so their
        // order must match play's parameters.
        boolean playInternal = false;
        boolean playSimilar = true;
        boolean playRadioMode = false;


        player.play(trackList, 0, params,
                action, playInternal, playSimilar, playRadioMode);
    }

    public static void setShareLoading(View rootView, boolean loading) {
        if (rootView != null) {
            AVLoadingIndicatorView prgShare = rootView.findViewById(R.id.prg_share);
            ImageView imgGeneralShare = rootView.findViewById(R.id.img_generalShare);
            FrameLayout frmOnlineShare = rootView.findViewById(R.id.frm_onlineShare);
            // While loading, the share frame is disabled so it cannot be tapped again and the
            // progress indicator replaces the share icon; the other branch restores both.
            if (loading) {
                frmOnlineShare.setEnabled(false);
                imgGeneralShare.setVisibility(View.GONE);
                prgShare.setVisibility(View.VISIBLE);
            } else {
                frmOnlineShare.setEnabled(true);
                imgGeneralShare.setVisibility(View.VISIBLE);
                prgShare.setVisibility(View.GONE);
            }
        }
    }

    public static void postLayoutUpdate(LinearLayout linearLayout, CardView cardView, boolean fixTitleWidth) {
        if (linearLayout != null && cardView != null) {
            // The card's current layout params are captured now and handed to WidthAdjustRunnable,
            // which is posted to the linear layout's message queue instead of running at once; a
            // null view skips it.
            ViewGroup.LayoutParams LP_Bg = cardView.getLayoutParams();
            linearLayout.post(new WidthAdjustRunnable(linearLayout, fixTitleWidth, LP_Bg, cardView));
        }
    }

    public static View getRootView2(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }

    /**
     * Null text leaves the previous text in place, while an empty string still replaces it.
     */
    public static void setTextIfNotNull(TextView textView, String text) {
        if (text != null) {
            textView.setText(text);
        }
    }

    public static Retrofit.Builder buildRetrofit(okhttp3.OkHttpClient httpClient) {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // The base URL comes from MusicSearchDatabase.resolveApiSource with the arguments empty
        // string and 1, and a null result fails at once with a NullPointerException carrying that
        // message.
        String baseUrl = MusicSearchDatabase.resolveApiSource("", "1");
        Objects.requireNonNull(baseUrl, "baseUrl == null");

        okhttp3.HttpUrl baseHttpUrl = okhttp3.HttpUrl.get(baseUrl);
        List<String> pathSegments = baseHttpUrl.pathSegments();
        // A path ending in a slash has an empty last segment: /api/ splits into api and an empty
        // string and passes, while /api splits into just api and is rejected. HttpUrl.get itself
        // throws IllegalArgumentException for a malformed URL.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }

        retrofit.baseUrl(baseHttpUrl);
        retrofit.client(httpClient);

        // Responses are converted with a default Gson, the same library deserialize uses.
        Gson gson = new Gson();
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
        retrofit.addConverterFactory(converterFactory);
        return retrofit;
    }

    public static void setTextAndColor(TextView textView, String text, String textColor) {
        if (textView == null) {
            return;
        }

        // Color is applied only for a non-blank string, which must parse; null text clears the
        // view rather than keeping the old text, unlike setTextIfNotNull.
        if (isNotBlank(textColor)) {
            textView.setTextColor(Color.parseColor(textColor));
        }

        if (text != null) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    public static AppSettings getCurrentUser() {
        // Creates a new database helper on each call rather than using the shared instance from
        // getDatabase, then reads the stored init settings.
        return new MusicSearchDatabase(MyApplication.appContext).getInitSetting();
    }

    public static void setupToolbar(Activity activity, View rootView, String title, int navIconResId, boolean showBackIcon) {
        TextView txtToolbarTitle;
        ImageView imgBackToolbar;
        ImageView imgMenuIcon;
        // When rootView is null the views are looked up in the activity, so either way the toolbar
        // ids must be present or the calls below fail.
        if (rootView != null) {
            txtToolbarTitle = rootView.findViewById(R.id.txt_toolbar);
            imgBackToolbar = rootView.findViewById(R.id.img_backToolbar);
            imgMenuIcon = rootView.findViewById(R.id.img_menu);
        } else {
            txtToolbarTitle = activity.findViewById(R.id.txt_toolbar);
            imgBackToolbar = activity.findViewById(R.id.img_backToolbar);
            imgMenuIcon = activity.findViewById(R.id.img_menu);
        }

        // تنظیم نمایش یا عدم نمایش دکمه بازگشت
        if (showBackIcon) {
            imgBackToolbar.setVisibility(View.VISIBLE);
            // The keyboard is hidden before going back so it does not stay open over the previous
            // screen.
            imgBackToolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(activity);
                    activity.onBackPressed();
                }
            });
        } else {
            imgBackToolbar.setVisibility(View.GONE);
        }

        // A null title leaves the text alone, and setTitleText also keeps the old text for a blank
        // one.
        if (title != null) {
            setTitleText(txtToolbarTitle, title);
        }

        // With 0 the menu icon is only disabled; its image and visibility stay as they were.
        if (navIconResId != 0) {
            imgMenuIcon.setEnabled(true);
            imgMenuIcon.setImageResource(navIconResId);
        } else {
            imgMenuIcon.setEnabled(false);
        }
    }


    /**
     * A null or empty list gives an empty string. Each separator is chosen by testing the names
     * joined so far plus the next name, so once any name is right to left every later separator is
     * the Arabic comma, while all-Latin names are joined with a comma and space.
     */
    public static String joinArtistNames(ArrayList<Artist> artists) {
        String artistNames = "";

        if (artists != null) {
            for (int i = 0; i < artists.size(); i++) {
                Artist artist = artists.get(i);
                String artistName = artist.getName();

                if (i == 0) {
                    artistNames = artistName;
                } else if (i > 0) {
                    boolean rtl = isRtlText(artistNames + artistName);
                    boolean ar = isArabicText(artistNames + artistName);
                    String separator = (rtl || ar) ? "، " : ", ";
                    artistNames += separator + artistName;
                }
            }
        }

        return artistNames;
    }

    public static void setBackgroundDrawable(Context context, FrameLayout frameLayout, int resId) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resId);
        frameLayout.setBackground(drawable);
    }

    public static String getCurrentDate() {
        // Formats the current date in the device's default time zone and locale as a four-digit
        // year, two-digit month and two-digit day joined by hyphens.
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(currentDate);

    }

    public static void setBackgroundIf(View relImgBgHeader, int bg, boolean condition) {
        // A false condition resets the view to the round_transparent drawable instead of keeping
        // the old background.
        if (condition) {
            relImgBgHeader.setBackground(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, bg));
        } else {
            relImgBgHeader.setBackground(androidx.core.content.ContextCompat.getDrawable(MyApplication.appContext, R.drawable.round_transparent));
        }
    }

    /**
     * Joins the stored USER_ID (0 when none is saved) and the file id, for example 42 and 7 give
     * 42-7, hashes that with SHA-1 and returns the first 16 of its 40 hex characters, so the same
     * file id yields different keys for different users.
     */
    public static String generateCacheKey(int fileId) {
        SharedPreferences userPref = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        SharedPreferences dialogDatePref = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityPref = MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences initialTokenPref = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        int userId = userPref.getInt("USER_ID", 0);
        String cacheKey = userId + "-" + fileId;
        String sha1Hash = null;
        try {
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
            sha1Digest.update(cacheKey.getBytes(StandardCharsets.UTF_8));
            byte[] hashBytes = sha1Digest.digest();
            StringBuilder hexStringBuilder = new StringBuilder();
            for (byte hashByte : hashBytes) {
                // Adding 0x100 gives a value from 0x100 to 0x1FF that always prints as three hex
                // digits; substring(1) drops the leading 1, so byte 0x0A becomes 0a with its
                // leading zero kept.
                String hex = Integer.toString((hashByte & 0xFF) + 0x100, 16).substring(1);
                hexStringBuilder.append(hex);
            }
            sha1Hash = hexStringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sha1Hash.substring(0, 16);

    }

    public static void shareText(FragmentActivity activity, String musicUrl) {
        // Sends the text as plain text through a chooser titled with the shareVia string; blank
        // text or a dead activity does nothing.
        if (isNotBlank(musicUrl) && isActivityAlive(activity)) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, musicUrl);
            activity.startActivity(Intent.createChooser(shareIntent, getStringRes(R.string.shareVia)));
        }
    }

    public static ArrayList<CollectionItem> listFolders(String rootPath) {
        ArrayList<CollectionItem> folderList = new ArrayList<>();

        // Lists the directorySaveMusic subfolder of rootPath; a missing or unreadable folder makes
        // listFiles return null and the result empty.
        String path = new StringBuilder().append(rootPath).append("/")
                .append(MyApplication.appContext.getString(R.string.directorySaveMusic)).toString();
        File musicFolder = new File(path);

        File[] folderFiles = musicFolder.listFiles();
        if (folderFiles != null) {
            for (File file : folderFiles) {
                // Each entry has its own try, so a failing entry is skipped without stopping the
                // rest; plain files have their date formatted but are not added.
                try {
                    // The pattern has two spaces between date and time, and the raw lastModified
                    // millis are kept alongside the formatted text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", Locale.US);
                    long dateTime = file.lastModified();
                    Date dateFileModified = new java.sql.Date(dateTime);

                    String formattedDate = sdf.format(dateFileModified);
                    String name = file.getName();
                    if (file.isDirectory()) {
                        folderList.add(new CollectionItem(
                                name, formattedDate, dateTime
                        ));
                    }
                } catch (Exception ignore) {
                }
            }
        }


        return folderList;
    }


    public static void shareFile(FragmentActivity activity, String pathFile, String trackName, ShareTarget imgShareTarget) {
        try {
            // The FileProvider authority is the package name plus .provider; it has to match a
            // provider whose paths cover pathFile, or getUriForFile throws.
            String packageName = activity.getPackageName() + ".provider";
            File file = new File(pathFile);
            Uri uri = FileProvider.getUriForFile(activity, packageName, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            String imgSharePackageName = imgShareTarget.packageName;
            // The share message is attached for every target except that one package name, which
            // receives only the file.
            if (!"com.whatsapp".equals(imgSharePackageName)) {
                String text = getStringRes(R.string.music) + "  '' " + trackName + " '' " +
                        getStringRes(R.string.inWelretro) +
                        AppUtils.getCurrentUser().getOfflineShareTrackText();
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI; a
            // non-blank target package limits the intent to that app, otherwise any app accepting
            // the wildcard type can be chosen. Any failure, including a null target, ends silently
            // with no share.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isNotBlank(imgSharePackageName)) {
                intent.setPackage(imgSharePackageName);
            }
            activity.startActivity(Intent.createChooser(intent, "Share Music File"));
        } catch (Exception ignore) {
        }

    }

    public static Drawable getDrawableRes(int resId) {
        return MyApplication.appContext.getDrawable(resId);
    }


    public static void setupSelectionBar(FragmentActivity activity, View rootView, ArrayList<Track> selectedTrack, ActionCallback callBack, AddToPlaylistBottomSheet.PlaylistChangeListener changeListener) {
        LinearLayout llVisibleWithSelect;
        LinearLayout llAddToPlaylist;
        LinearLayout llDownload;
        FloatingActionButton fabUnselect;

        // Views come from rootView when given, else from the activity; all four ids must exist
        // because their listeners are set unconditionally below.
        if (rootView != null) {
            llVisibleWithSelect = rootView.findViewById(R.id.ll_visibleDownloadAddPlaylist);
            llAddToPlaylist = rootView.findViewById(R.id.ll_addToPlaylist);
            llDownload = rootView.findViewById(R.id.ll_download);
            fabUnselect = rootView.findViewById(R.id.fab_unSelect);
        } else {
            llVisibleWithSelect = activity.findViewById(R.id.ll_visibleDownloadAddPlaylist);
            llAddToPlaylist = activity.findViewById(R.id.ll_addToPlaylist);
            llDownload = activity.findViewById(R.id.ll_download);
            fabUnselect = activity.findViewById(R.id.fab_unSelect);
        }

        // A null list leaves the bar as it is; an empty one collapses it, and a non-empty one
        // expands it once for every selected track whose checkbox flag is still false, so it may
        // expand several times or not at all.
        if (selectedTrack != null) {
            if (selectedTrack.isEmpty()) {
                ToolbarAnimationUtils.collapseView(llVisibleWithSelect);
            } else {
                for (Track track : selectedTrack) {
                    if (!track.isChangeCheckbox()) {
                        ToolbarAnimationUtils.expandView(llVisibleWithSelect);
                    }
                }
            }
        }

        // The listeners are rebuilt on each call with the current list and callbacks, any of which
        // may be null.
        llDownload.setOnClickListener(new CallbackClickListener(callBack));

        llAddToPlaylist.setOnClickListener(new TrackListClickListener(activity, selectedTrack, changeListener));

        fabUnselect.setOnClickListener(new DialogClickListener(changeListener));
    }

    public static String ensureValidUrl(String url) {
        if (url == null) {
            return null;
        }

        // A null URL returns null and a valid URL is returned unchanged.
        if (URLUtil.isValidUrl(url)) {
            return url;
        }

        // Anything that is not a valid URL, such as a relative path, is passed to resolveApiSource
        // with the argument 2, and that result is returned.
        String baseUrl = MusicSearchDatabase.resolveApiSource(url, "2");

        return baseUrl;
    }

    public static void focusAndShowKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        // Focus is requested at once, while the keyboard request is posted to the field through
        // ShowKeyboardRunnable and runs 200 ms later.
        editText.postDelayed(new ShowKeyboardRunnable(activity, editText), 200);
    }

    public static int sizeOf(List<?> list) {
        // A null list counts as size 0.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }

    }

    public static void showDemoDialog(FragmentActivity activity) {
        // The dialog texts, icon and final flag are passed in the order DemoDialogInfo takes them,
        // with an empty third string.
        ConfirmationDialog demoDialog = new ConfirmationDialog(activity, new DemoDialogInfo(
                getStringRes(R.string.downloadLimitedForDemoUsers),
                getStringRes(R.string.getPremiumForDownloadThisTrack),
                "",
                getStringRes(R.string.buy_account),
                R.drawable.ic_download, true
        ), new ConfirmationDialog.ConfirmationListener() {
            @Override
            public void onNegative() {
                // onNegative opens the plan screen through app.util.AppUtils.openPlan with a null
                // second argument, while onPositive does nothing.
                app.util.AppUtils.openPlan(activity, null);
            }

            @Override
            public void onPositive() {
                // no-op
            }
        });
        demoDialog.show();
    }

    public static CacheHelper getCacheHelper() {
        // Creates a new CacheHelper with the application context on each call.
        return new CacheHelper(MyApplication.appContext);
    }

    public static void showShimmer(View rootView, ShimmerFrameLayout shimmerLayout) {
        // Mirror of hideShimmer: from API 24 the shimmer is made visible before its animation
        // starts, and older versions show frm_loading instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (shimmerLayout != null) {
                shimmerLayout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shimmerLayout.startShimmer();
                }
            }
        } else {
            if (rootView != null) {
                FrameLayout loading = rootView.findViewById(R.id.frm_loading);
                if (loading != null) {
                    loading.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}

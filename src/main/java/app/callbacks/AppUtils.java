/*
 * Gathers static helpers that the app's screens call for view binding, text and typeface choice,
 * sharing, fragment transactions, network checks and local storage. Many helpers read the
 * process-wide MyApplication.appContext and, where needed, the USER preferences. Their IS_FOREIGN
 * flag changes which strings and logo are shown, and their USER_ID feeds hashCacheKey. Track
 * selection works as a chain: resetTrackSelection and the two footer binders all end in
 * updateSelectionBar, which collapses or reveals the bar from the selected list. The save and
 * clear methods write Room tables directly and assertNotMainThread before each write, so they, and
 * logout through clearLocalData(true), must run on a worker thread.
 */
package app.callbacks;

import androidx.core.content.ContextCompat;
import app.screens.BrilavioResponseHandler;

import app.ui.SplashDialogTask;
import app.ui.PermissionHelper;
import app.ui.TextResultListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.adapters.SelectableAdapter;
import app.animation.ViewEffects;
import app.binding.SelectableItemBinding;
import app.cache.CacheUtils;
import app.callback.SwitchingTextWatcher;
import app.follow.callback.ShowKeyboardRunnable;
import app.ui.GlideImageLoader;
import app.ui.PermissionUtils;
import app.data.DatabaseUtils;
import app.data.util.AppDataUtils;
import app.database.CleanupStatement2;
import app.database.StreamImageReader;
import app.database.ClearAllStatement;
import app.database.CollectionPrivacyListener;
import app.database.PlanDiscountDao;
import app.database.DeleteAllStatement;
import app.database.DownloadDao;
import app.database.FollowedArtistDao;
import app.database.HistoryDao;
import app.database.LikedAlbumDao;
import app.database.LikedTrackDao;
import app.database.CleanupStatements;
import dao.NotificationDao;
import app.database.SearchBarController;
import app.database.TrackDao;
import app.database.PlanSettingsDao;
import app.database.PlaylistDao;
import app.database.PlaylistTrackDao;
import app.database.QueueDao;
import app.database.RemoveAllStatement;
import app.database.SearchHistoryDao;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import app.dialog2.ConfirmDialog;
import com.google.gson.Gson;
import app.listeners.CollectionChangeListener;
import app.listeners.AdsListener;
import app.material.LocaleHelper;
import app.follow.callback.SwipeRefreshAppBarListener;
import com.google.android.material.appbar.AppBarLayout.LayoutParams;
import app.model.ConfirmDialogConfig;
import app.models.FolderItem;
import models.ShareTarget;
import app.database.EntityInsertAdapter;
import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import app.player.PlaybackProgress;
import app.player.AboutUsLoader;
import app.prefs.PreferenceUtils;
import app.dialogs.UserPreferences;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.files.StorageUtils;
import text.StringBuilderUtils;
import A2.StringUtils;
import app.tracklist.CollectionCallback;
import app.dialogs2.Cancelable;
import app.tracklist.TrackViewHolder;
import app.filter.FilterOption;
import app.screens.PlaylistFragment;

/**
 * Has no fields and only static methods; the state they touch lives elsewhere, such as the lazily
 * created typefaces on MyApplication, the USER preferences and the Room database.
 */
public abstract class AppUtils {
    /**
     * Integer division truncates, so 1999 ms since the epoch gives 1 second.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static void applyGradient(View view, String color, GradientDrawable.Orientation orientation) {
        // The gradient runs from the given color to fully transparent white (alpha 00), so the far
        // edge fades out. The color must be in a form Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB, or it throws IllegalArgumentException.
        int[] colors = {Color.parseColor(color), Color.parseColor("#00FFFFFF")};
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        // The radius is in pixels, not dp, so corners look smaller on denser screens.
        drawable.setCornerRadius(40.0F);
        view.setBackground(drawable);
    }

    // First 16 hex characters of the SHA-1 of "<userId>-<value>".
    public static String hashCacheKey(int value) throws java.io.UnsupportedEncodingException, java.security.NoSuchAlgorithmException {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // Only the USER preferences are read here, and a missing USER_ID counts as 0. For user 42
        // and value 7 the digest input is the UTF-8 bytes of "42-7".
        String input = sharedPreferences.getInt("USER_ID", 0) + "-" + value;
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] bytes = digest.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Adding 256 forces three hex digits, so dropping the first keeps a zero-padded
                // pair. Byte 0x0a becomes 10 + 256 = 266, written "10a", kept as "0a"; byte 0xff
                // gives 511, "1ff", kept as "ff".
                builder.append(Integer.toString((b & 0xff) + 256, 16).substring(1));
            }
            hash = builder.toString();
        } catch (Exception e) {}
        // SHA-1 yields 20 bytes, which is 40 hex characters; the first 16 characters come from the
        // first 8 bytes. The same user and value always give the same key.
        return hash.substring(0, 16);
    }

    /**
     * A null bar is ignored. With animate set, the bar moves from its current progress to the
     * target over 100 ms, and each frame goes to ValueAnimationListener with the bar and mode 1.
     * Without animate, the value is set at once.
     */
    public static void setProgressAnimated(ProgressBar bar, int progress, boolean animate) {
        if (bar != null) {
            if (animate) {
                ValueAnimator animator = ValueAnimator.ofInt(bar.getProgress(), progress);
                animator.setDuration(100L);
                animator.addUpdateListener(new ValueAnimationListener(bar, 1));
                animator.start();
                return;
            }
            bar.setProgress(progress);
        }
    }

    public static ArrayList getFolders(String root) {
        ArrayList list = new ArrayList<>();
        // Looks in one subfolder of root, whose name comes from a string resource, and returns a
        // FolderItem for each directory inside it. Plain files are skipped.
        String path = StringBuilderUtils.create(root, "/").append(MyApplication.appContext.getString(2131886309)).toString();
        // listFiles returns null when the path is missing or is not a directory, and that case
        // leaves the list empty.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    Locale locale = Locale.US;
                    // The US locale keeps the text as yyyy/MM/dd, then two spaces, then HH:mm:ss,
                    // whatever the device language. An exception while reading one entry only
                    // skips that entry.
                    DateFormat format = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss", locale);
                    long lastModified = file.lastModified();
                    String date = format.format(new Date(lastModified));
                    String name = file.getName();
                    if (file.isDirectory()) {
                        long directoryModified = file.lastModified();
                        FolderItem item = new FolderItem();
                        item.name = name;
                        item.date = date;
                        item.lastModified = directoryModified;
                        list.add(item);
                    }
                } catch (Exception e) {}
            }
        }
        return list;
    }

    public static void updateCardLayout(View view, CardView card, boolean expanded) {
        if (view != null && card != null) {
            ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
            // Nothing happens if either view is null. The card's layout params are captured now,
            // but CardWidthUpdater runs only when the view's message queue reaches it, after the
            // current UI pass, with the expanded flag.
            view.post(new CardWidthUpdater(view, expanded, layoutParams, card));
        }
    }

    /**
     * The result always ends in a slash, so callers can append a folder name directly, as
     * getDownloadFolderFor does.
     */
    public static String getDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/";
    }

    /**
     * A null app bar or swipe layout skips the binding. Otherwise the listener hears every offset
     * change of the app bar.
     */
    public static void bindAppBarRefresh(AppBarLayout appBar, SwipeRefreshLayout swipeLayout) {
        if (appBar != null && swipeLayout != null) {
            appBar.addOnOffsetChangedListener(new SwipeRefreshAppBarListener(swipeLayout));
        }
    }

    /**
     * Null or empty input gives an empty list. Otherwise the titles keep the hashtags' order, one
     * entry per hashtag, null titles included.
     */
    public static ArrayList getHashtagTitles(ArrayList hashtags) {
        ArrayList titles = new ArrayList<>();
        if (isNotEmpty(hashtags)) {
            for (Hashtag hashtag : (ArrayList<Hashtag>) hashtags) {
                titles.add(hashtag.getTitle());
            }
        }
        return titles;
    }

    /**
     * Only null keeps the old text; an empty string does replace it. The view must be non-null.
     */
    public static void setTextIfNotNull(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }

    /**
     * Null stays null, and a complete URL is returned unchanged. Anything else is treated as a
     * path and joined by MyApplication.buildApiUrl.
     */
    public static String resolveImageUrl(String path) {
        if (path == null) {
            return null;
        }
        if (URLUtil.isValidUrl(path)) {
            return path;
        }
        return MyApplication.buildApiUrl(path, "aW1nLg==", "Lw==");
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE. Blank text, such as null or "  ", hides the view and
     * leaves its previous text in place; any other text shows the view and sets it.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (isNotBlank(text)) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
        if (isNotBlank(text)) {
            view.setText(text);
        }
    }

    /**
     * Null counts as an empty list, so callers can size a list that has not been loaded yet.
     */
    public static int sizeOf(List list) {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static void setTextWithColor(TextView view, String text, String color) {
        if (view == null) {
            return;
        }
        // A null view does nothing. A blank color keeps the current text color; a non-blank one
        // must parse, or Color.parseColor throws.
        if (isNotBlank(color)) {
            view.setTextColor(Color.parseColor(color));
        }
        // Null text clears the view to "" instead of keeping its old text, unlike
        // setTextIfNotNull.
        if (text != null) {
            view.setText(text);
            return;
        }
        view.setText("");
    }

    /**
     * A fixed file name in the app's cache directory, which the system may empty when it needs
     * space.
     */
    public static String getRecordedAudioPath() {
        return MyApplication.appContext.getCacheDir().getPath() + "/recorded_audio";
    }

    public static void bindRecordHeader(Activity activity, View view, String title) {
        TextView titleView;
        ImageView backButton;
        View actionButton;
        // With a view, the header widgets are looked up inside it; otherwise they are looked up in
        // the activity's content. All three ids must exist there.
        if (view != null) {
            titleView = (TextView) view.findViewById(2131363642);
            backButton = (ImageView) view.findViewById(2131362414);
            actionButton = (ImageView) view.findViewById(2131362482);
        } else {
            titleView = (TextView) activity.findViewById(2131363642);
            backButton = (ImageView) activity.findViewById(2131362414);
            actionButton = (ImageView) activity.findViewById(2131362482);
        }
        // The back button is always shown and leaves through BaseActivityExitListener. A null
        // title keeps what the layout holds, and the action button is always disabled.
        backButton.setVisibility(0);
        backButton.setOnClickListener(new BaseActivityExitListener(activity));
        if (title != null) {
            setMarqueeText(titleView, title);
        }
        actionButton.setEnabled(false);
    }

    public static int getColorRes(int colorRes) {
        // The single-argument Resources.getColor resolves without a theme, so theme-dependent
        // color attributes are not applied.
        return MyApplication.appContext.getResources().getColor(colorRes);
    }

    public static void loadLogo(View view) {
        ImageView logoView = (ImageView) view.findViewById(2131362480);
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // The logo loads only when IS_FOREIGN is false; when it is true, the ImageView keeps
        // whatever the layout gave it. The image comes from the logo field of the cached app
        // settings.
        if (!sharedPreferences.getBoolean("IS_FOREIGN", false)) {
            GlideImageLoader.loadImage(MyApplication.appContext, AppDataUtils.getAppSettings().getLogoImage(), logoView, null);
        }
    }

    public static int[] getDefaultSequence() {
        // Returns a new 43-element array on every call, starting and ending with two zeros and
        // holding values from 0 to 10. A caller may change its copy without affecting any other
        // caller.
        return new int[]{0, 0, 2, 5, 9, 7, 5, 8, 10, 6, 5, 1, 7, 9, 1, 8, 2, 5, 10, 10, 5, 1, 2, 1, 5, 2, 8, 10, 5, 5,
                1, 7, 9, 1, 8, 2, 5, 10, 5, 2, 1, 0, 0};
    }

    /**
     * Unlike bindRecordHeader there is no activity fallback. The view must be non-null and must
     * hold both the back button and the logo.
     */
    public static void bindLogoHeader(Activity activity, View view) {
        ImageView backButton = (ImageView) view.findViewById(2131362414);
        loadLogo(view);
        backButton.setVisibility(0);
        backButton.setOnClickListener(new BaseActivityCloseListener(activity));
    }

    public static String getSortTitle(String sortType) {
        if (isNotBlank(sortType)) {
            // The switch compares with equals, so matching is exact and case-sensitive. "Popular"
            // or any unknown type falls to the default and returns "", as a blank type does. Each
            // title passes through getLocalizedString, so the IS_FOREIGN substitution applies.
            switch (sortType) {
                case "most_listened":
                    return getLocalizedString(2131886639);
                case "welretro":
                    return getLocalizedString(2131886953);
                case "not_listened":
                    return getLocalizedString(2131886086);
                case "popular":
                    return getLocalizedString(2131886238);
                case "new":
                    return getLocalizedString(2131886732);
                case "old":
                    return getLocalizedString(2131886764);
                case "recently_added":
                    return getLocalizedString(2131886828);
                case "my_favorite":
                    return getLocalizedString(2131886708);
                case "owner_sort":
                    return getLocalizedString(2131887010);
                case "trending":
                    return getLocalizedString(2131886831);
                case "my_sort":
                    return getLocalizedString(2131886712);
                default:
                    break;
            }
        }
        return "";
    }

    public static void setBackgroundDrawable(Context context, View view, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static SpannableString boldSpannable(String text, float sizeFactor, Context context, int colorRes) {
        SpannableString string = new SpannableString(text);
        // The size span uses flags 0 and the next two use 33, which is SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text added at either end would not pick up bold or color. StyleSpan(1) is
        // Typeface.BOLD. A sizeFactor of 1.5 makes the text half again as large as the view's
        // size.
        string.setSpan(new RelativeSizeSpan(sizeFactor), 0, string.length(), 0);
        string.setSpan(new StyleSpan(1), 0, string.length(), 33);
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, string.length(), 33);
        return string;
    }

    public static void setBackgroundResIfSet(View view, int drawableRes) {
        // Id 0 means no drawable: the background is removed instead of looked up, since 0 is never
        // a valid resource id.
        if (drawableRes != 0) {
            view.setBackground(ContextCompat.getDrawable(MyApplication.appContext, drawableRes));
            return;
        }
        view.setBackgroundResource(0);
    }

    public static SpannableString underlinedSpannable(Context context, String text) {
        SpannableString string = new SpannableString(text);
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        // The color resource is fixed here. The underline and the color both cover the whole text.
        string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, 2131099726)), 0, string.length(), 33);
        return string;
    }

    public static void setMarginsDp(View view, int left, int top, int right, int bottom) {
        // Arguments are in dp and go through dpToPx. A view whose layout params carry no margins
        // is left untouched. requestLayout makes the parent measure again with the new margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
            view.requestLayout();
        }
    }

    public static String formatString(int stringRes, String argument) {
        // The template is localized first, so the IS_FOREIGN substitution happens before the
        // argument is inserted, and the argument itself is never rewritten. A template with more
        // placeholders than one argument throws MissingFormatArgumentException.
        return String.format(getLocalizedString(stringRes), argument);
    }

    public static void setPaddingDp(View view, int left, int right, int top, int bottom) {
        // This method takes its sides in the order left, right, top, bottom, unlike setMarginsDp,
        // and reorders them into setPadding's left, top, right, bottom. So setPaddingDp(v, 1, 2,
        // 3, 4) gives right 2 and top 3.
        view.setPadding(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
    }

    public static String getLocalizedString(int stringRes) {
        String string = MyApplication.appContext.getString(stringRes);
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // When IS_FOREIGN is true, every occurrence of one resource string is replaced with
        // another by plain String.replace; otherwise the text is returned unchanged. Resources
        // come from the application context, so its locale decides the language, not an activity's
        // locale.
        return sharedPreferences.getBoolean("IS_FOREIGN", false)
                ? string.replace(MyApplication.appContext.getString(2131886199), MyApplication.appContext.getString(2131886481)) : string;
    }

    public static void shareText(FragmentActivity activity, String text) {
        // Blank text, or a null or destroyed activity, sends nothing. The chooser lists every app
        // that accepts plain text.
        if (isNotBlank(text) && isActivityAlive(activity)) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", text);
            activity.startActivity(Intent.createChooser(intent, getLocalizedString(2131886911)));
        }
    }

    // Folders from external storage and downloads, without duplicate names.
    public static ArrayList getStorageFolders() {
        ArrayList list = new ArrayList<>();
        // External storage is gathered first, so when both places hold a folder with the same
        // name, the external-storage entry and its date are kept.
        list.addAll(getFolders(Environment.getExternalStorageDirectory().toString()));
        list.addAll(getFolders(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()));
        ArrayList uniqueFolders = new ArrayList<>();
        // Each item is compared against every kept one, so the cost grows with the square of the
        // folder count.
        outer: for (FolderItem item : (ArrayList<FolderItem>) list) {
            String name = item.name;
            for (FolderItem added : (ArrayList<FolderItem>) uniqueFolders) {
                if (added.name.equals(name)) {
                    continue outer;
                }
            }
            uniqueFolders.add(item);
        }
        return uniqueFolders;
    }

    public static void shareFile(FragmentActivity activity, String path, String title, ShareTarget target) {
        try {
            // The file is exposed through the FileProvider whose authority is the package name
            // plus ".provider"; that provider must be declared and must cover the path. Any
            // failure, including a null target, is caught, and nothing is shown.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            String packageName = target.packageName;
            // One fixed target package gets no caption. Every other target gets the localized
            // caption built around the title and the offline share text from the app settings.
            if (!"com.whatsapp".equals(packageName)) {
                intent.putExtra("android.intent.extra.TEXT",
                        getLocalizedString(2131886703) + "  '' " + title + " '' " + getLocalizedString(2131886514) + AppDataUtils.getAppSettings().getOfflineShareTrackText());
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent.setFlags(1);
            // A blank package name leaves the intent open, so the chooser offers every app that
            // accepts the share.
            if (isNotBlank(packageName)) {
                intent.setPackage(packageName);
            }
            activity.startActivity(Intent.createChooser(intent, "Share Music File"));
        } catch (Exception e) {}
    }

    public static User getCurrentUser() {
        // A new UserPreferences is made on each call, so the profile reflects what is stored at
        // that moment.
        return new UserPreferences().getProfile();
    }

    public static void bindAddToPlaylistFooter(FragmentActivity activity, View view, List tracks, Cancelable callback) {
        LinearLayout layout;
        View actionView;
        View fab;
        // Ids are looked up inside the view when one is given, otherwise in the activity, as in
        // bindRecordHeader.
        if (view != null) {
            layout = (LinearLayout) view.findViewById(2131362645);
            actionView = (LinearLayout) view.findViewById(2131362646);
            fab = (FloatingActionButton) view.findViewById(2131362132);
        } else {
            layout = (LinearLayout) activity.findViewById(2131362645);
            actionView = (LinearLayout) activity.findViewById(2131362646);
            fab = (FloatingActionButton) activity.findViewById(2131362132);
        }
        // The bar is first collapsed or revealed from tracks. Then the action view gets
        // TrackIdsClickListener over the same list, and the floating button passes callback to
        // ListenerClickListener.
        updateSelectionBar(tracks, layout);
        actionView.setOnClickListener(new TrackIdsClickListener(activity, tracks, callback));
        fab.setOnClickListener(new ListenerClickListener(callback));
    }

    public static void resetInputState(TextView errorView, EditText input) {
        // Paired with showHint: that method shows the message and swaps in one input background,
        // and this one hides and empties the message and restores the other background.
        errorView.setVisibility(8);
        errorView.setText("");
        setBackgroundResIfSet(input, 2131231839);
    }

    public static void bindDownloadFooter(FragmentActivity activity, View view, List tracks, AdsListener listener, Cancelable callback) {
        LinearLayout layout;
        View actionView;
        View fab;
        if (view != null) {
            layout = (LinearLayout) view.findViewById(2131362668);
            actionView = (LinearLayout) view.findViewById(2131362667);
            fab = (FloatingActionButton) view.findViewById(2131362131);
        } else {
            layout = (LinearLayout) activity.findViewById(2131362668);
            actionView = (LinearLayout) activity.findViewById(2131362667);
            fab = (FloatingActionButton) activity.findViewById(2131362131);
        }
        // Mirrors bindAddToPlaylistFooter with the download ids. listener handles the action view
        // and callback handles the floating button.
        updateSelectionBar(tracks, layout);
        actionView.setOnClickListener(new CallbackClickListener2(listener));
        fab.setOnClickListener(new ListenerDismissClickListener(callback));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            View currentFocus = activity.getCurrentFocus();
            // A null activity is ignored. When nothing has focus, a new View that is attached to
            // no window supplies the token, and that token is null.
            inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(activity) : currentFocus)
                    .getWindowToken(), 0);
        }
    }

    public static void showHint(EditText input, TextView errorView, String message) {
        // The error view must be non-null, and the message is shown as given, with no blank check.
        errorView.setVisibility(0);
        errorView.setText(message);
        setBackgroundResIfSet(input, 2131231809);
    }

    public static void hideShimmer(View view, ShimmerFrameLayout shimmerLayout) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 24 the shimmer layout is stopped and hidden, and a null one means nothing
        // happens. Below 24 the shimmer is not used, and a placeholder frame inside the view is
        // hidden instead when it exists.
        if (sdk >= 24) {
            if (shimmerLayout != null && sdk >= 24) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(8);
                return;
            }
        } else if (view != null) {
            View placeholder = (FrameLayout) view.findViewById(2131362197);
            if (placeholder != null) {
                placeholder.setVisibility(8);
            }
        }
    }

    /**
     * Focus is requested at once, and ShowKeyboardRunnable runs 200 ms later.
     */
    public static void focusAndShowKeyboard(EditText input, Activity activity) {
        input.requestFocus();
        input.postDelayed(new ShowKeyboardRunnable(activity, input), 200L);
    }

    public static void openAction(Context context, Action action, String source, String extra) {
        if (context != null) {
            ActionRouter handler = new ActionRouter();
            handler.context = context;
            handler.planSource = source;
            handler.planReferrer = extra;
            // A null context does nothing. The router holds source and extra as its plan source
            // and referrer before handle runs, and an action without a target type is ignored.
            if (action != null && action.getTargetType() != null) {
                String targetType = action.getTargetType();
                handler.action = action;
                handler.handle(targetType);
            }
        }
    }

    public static void showShimmer(View view, ShimmerFrameLayout shimmerLayout) {
        int sdk = Build.VERSION.SDK_INT;
        // Same API split as hideShimmer, but here the views are shown and the shimmer started, not
        // stopped and hidden.
        if (sdk >= 24) {
            if (shimmerLayout != null && sdk >= 24) {
                shimmerLayout.setVisibility(0);
                shimmerLayout.startShimmer();
                return;
            }
        } else if (view != null) {
            View placeholder = (FrameLayout) view.findViewById(2131362197);
            if (placeholder != null) {
                placeholder.setVisibility(0);
            }
        }
    }

    public static void openAppStorePage(Context context) {
        String packageName = context.getPackageName();
        // The market: link opens an installed store app. If no app handles it,
        // ActivityNotFoundException leads to the store's web page for the same package, and that
        // second start is not guarded.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName)));
            return;
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            return;
        }
    }

    public static void showCollectionEditor(FragmentActivity activity, UserCollection collection, CollectionCallback callback, CollectionChangeListener listener) {
        String title;
        String message;
        String confirmText;
        // The title, message and confirm text are picked by the collection's current privacy, and
        // the cancel text is shared. CollectionPrivacyListener receives the callback, the listener
        // and the collection, so the dialog itself only presents the choice.
        if (collection.isPrivate()) {
            title = getLocalizedString(2131886586);
            message = getLocalizedString(2131886181);
            confirmText = getLocalizedString(2131886588);
        } else {
            title = getLocalizedString(2131886585);
            message = getLocalizedString(2131886180);
            confirmText = getLocalizedString(2131886587);
        }
        String cancelText = getLocalizedString(2131886212);
        ConfirmDialogConfig config = new ConfirmDialogConfig(title, message, confirmText, cancelText, 0, true);
        CollectionPrivacyListener privacyListener = new CollectionPrivacyListener(callback, listener, collection);
        new ConfirmDialog(activity, config, privacyListener).show();
    }

    public static void openUrl(Context context, String url) {
        // A null context or a blank url does nothing. Any failure to start, such as no app for the
        // URL's scheme, is swallowed.
        if (context != null && isNotBlank(url)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {}
        }
    }

    public static boolean containsArabic(String text) {
        if (text != null && text.length() != 0) {
            char[] chars = text.toCharArray();
            for (char c : chars) {
                // Null or empty text gives false. Each UTF-16 char is checked against Java's
                // ARABIC block, U+0600 to U+06FF, so letters in the Arabic presentation-form
                // blocks do not count here.
                if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.ARABIC) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isValidIndexInList(int position, ArrayList list) {
        // True when the list has items and position is not -1. The position is not compared with
        // the size, so index 5 in a 3-item list still passes.
        return list != null && !list.isEmpty() && position != -1;
    }

    // Checks for characters of the Arabic block and Persian-specific letters.
    public static boolean containsPersian(String text) {
        if (text != null && text.length() != 0) {
            // The loop steps by code point, so a surrogate pair advances two chars at once.
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                int codePointAt = text.codePointAt(i);
                // 1536 to 1791 is U+0600 to U+06FF, the range containsArabic uses. 1662, 1670 and
                // 1711 (U+067E, U+0686, U+06AF) lie inside it, so beyond that range only 64394,
                // U+FB8A, adds a match. "abc" gives false; one character in the range gives true.
                if (codePointAt >= 1536 && codePointAt <= 1791 || codePointAt == 64394 || codePointAt == 1662
                        || codePointAt == 1670 || codePointAt == 1711) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasListAndNonZero(ArrayList list, Float value) {
        // True only for a non-empty list with a non-null, non-zero value. Float.NaN is not equal
        // to 0, so it passes, while -0.0F equals 0.0F and fails.
        return isNotEmpty(list) && value != null && value.floatValue() != 0.0F;
    }

    public static void resetTrackSelection(FragmentActivity activity, SelectableAdapter adapter, View view, List tracks, List selectedTracks, String selectionType) {
        // A null or empty track list returns at once, without touching selectedTracks or the
        // footers.
        if (isNotEmpty(tracks)) {
            for (Track track : (List<Track>) tracks) {
                track.setSelected(false);
                track.setChangeCheckbox(false);
            }
            // selectedTracks is the caller's own list and is emptied in place, so every holder of
            // that list sees it cleared.
            selectedTracks.clear();
            if (adapter != null) {
                adapter.notifyChanged();
            }
            // The footer is rebound with the now-empty selection, which makes updateSelectionBar
            // collapse it; its new click listeners get null callbacks. Any other selectionType
            // only resets the tracks.
            if (selectionType != null) {
                if (selectionType.equals("downloadType")) {
                    bindDownloadFooter(activity, view, selectedTracks, null, null);
                    return;
                }
                if (selectionType.equals("addToPlaylist")) {
                    bindAddToPlaylistFooter(activity, view, selectedTracks, null);
                }
            }
        }
    }

    public static boolean isNotEmpty(List list) {
        // Null and empty both give false.
        if (list == null) {
            return false;
        }
        return list.size() != 0;
    }

    /**
     * A saved preference string that is there and not empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static void setFrameVisible(View view, boolean visible) {
        // The view must be non-null and hold the overlay. true makes the overlay VISIBLE and false
        // makes it GONE.
        View overlay = (FrameLayout) view.findViewById(2131362214);
        if (visible) {
            overlay.setVisibility(0);
            return;
        }
        overlay.setVisibility(8);
    }

    public static void updateCheckboxes(List tracks, List selectedTracks, SelectableAdapter adapter) {
        // Checkbox mode is switched on for every track as soon as any selection exists, and off
        // for all tracks when none does. A null selectedTracks leaves the tracks untouched, but
        // the adapter is still notified.
        if (selectedTracks != null) {
            if (selectedTracks.size() == 0) {
                for (Track track : (List<Track>) tracks) {
                    track.setChangeCheckbox(false);
                }
            } else {
                for (Track track : (List<Track>) tracks) {
                    track.setChangeCheckbox(true);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyChanged();
        }
    }

    public static boolean isSocialTokenMatch(String token) {
        // Reads the stored profile each time. Both tokens must be non-blank and match exactly,
        // case included, so two blank tokens never count as a match.
        String socialToken = getCurrentUser().getSocialToken();
        if (isNotBlank(socialToken) && isNotBlank(token)) {
            return socialToken.equals(token);
        }
        return false;
    }

    public static void sendBannerRequest(FragmentActivity activity, Banner banner) {
        // The visit request goes out only when both the app setting and the banner's own flag
        // allow it. In offline mode, enqueueIfOnline reports "offlineMode" to the handler instead.
        if (AppDataUtils.getAppSettings().isEnableVisitRequest() && banner.isShouldSendRequest()) {
            String type = banner.getType();
            int id = banner.getId();
            enqueueIfOnline(ApiClient.getApiService().visit(id, type), new BrilavioResponseHandler(5), activity);
        }
    }

    /**
     * Opcode 1 in doAddOp is the add operation, using the fixed tag "tag". addFragment uses 2,
     * replace. Arguments are attached only when bundle is non-null, after the op is recorded.
     */
    public static void replaceFragment(int containerId, Bundle bundle, Fragment fragment, boolean animate, FragmentManager fragmentManager, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only animate adds the slide animations, which are used for enter, exit, pop enter and
        // pop exit.
        if (animate) {
            transaction.setCustomAnimations(net.welretro.android.R.anim.slide_up, net.welretro.android.R.anim.slide_down,
                    net.welretro.android.R.anim.slide_up, net.welretro.android.R.anim.slide_down);
        }
        transaction.add(containerId, fragment, "tag");
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, but then the change can be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        // A destroyed activity counts as offline, so work started from a closed screen skips the
        // network.
        if (context instanceof FragmentActivity && !isActivityAlive((FragmentActivity) context)) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return false;
        }
        // Transport 1 is Wi-Fi, 0 is cellular and 3 is Ethernet. A network that reports only
        // another transport, such as Bluetooth or VPN alone, gives false. Whether the network
        // actually reaches the internet is not checked.
        return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                || networkCapabilities.hasTransport(3);
    }

    public static void setDanaTypeface(TextView view, String text) {
        // Blank text leaves the typeface unchanged. Text with no Persian or Arabic characters gets
        // the app's default typeface.
        if (isNotBlank(text)) {
            if (!containsPersian(text) && !containsArabic(text)) {
                view.setTypeface(MyApplication.getDefaultTypeface());
                return;
            }
            // The face is read from assets once and kept in a static on MyApplication, so later
            // calls reuse it.
            if (MyApplication.danaTypeface == null) {
                MyApplication.danaTypeface = Typeface.createFromAsset(MyApplication.appContext.getAssets(), "fonts/dana_fanum_medium.ttf");
            }
            view.setTypeface(MyApplication.danaTypeface);
        }
    }

    public static boolean isNotBlank(String text) {
        if (text == null) {
            return false;
        }
        // trim removes only characters up to U+0020. A string of no-break spaces (U+00A0)
        // therefore counts as not blank, while "\t\n " counts as blank.
        return text.trim().length() != 0;
    }

    public static void setKalamehTypeface(TextView view, String text) {
        // Same rule as setDanaTypeface, with its own cached face and its own asset file.
        if (isNotBlank(text)) {
            if (!containsPersian(text) && !containsArabic(text)) {
                view.setTypeface(MyApplication.getDefaultTypeface());
                return;
            }
            if (MyApplication.kalamehTypeface == null) {
                MyApplication.kalamehTypeface = Typeface.createFromAsset(MyApplication.appContext.getAssets(), "fonts/kalameh_medium.ttf");
            }
            view.setTypeface(MyApplication.kalamehTypeface);
        }
    }

    public static boolean isActivityAlive(FragmentActivity activity) {
        // A finishing activity that is not yet destroyed still counts as alive.
        return activity != null && !activity.isDestroyed();
    }

    public static void cancelCalls(Call... calls) {
        // Null entries are skipped, so callers can pass calls that were never created.
        for (Call call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
    }

    public static void setProgressVisible(View view, boolean visible) {
        // A null view, or a view with no progress bar, does nothing.
        if (view != null) {
            View progressBar = (ProgressBar) view.findViewById(2131362963);
            if (progressBar != null) {
                if (visible) {
                    progressBar.setVisibility(0);
                    return;
                }
                progressBar.setVisibility(8);
            }
        }
    }

    public static void toggleLottieLoader(View view, boolean visible) {
        if (view != null) {
            View container = (FrameLayout) view.findViewById(2131362157);
            LottieAnimationView animationView = (LottieAnimationView) view.findViewById(2131362834);
            // Both child views must exist in the view. The animation starts before the container
            // appears and is cancelled when it hides, so it does not keep running while invisible.
            if (visible) {
                animationView.playAnimation();
                container.setVisibility(0);
                return;
            }
            animationView.cancelAnimation();
            container.setVisibility(8);
        }
    }

    public static void setBlurredImage(FragmentActivity activity, View view, int drawableRes) {
        FrameLayout layout = (FrameLayout) view.findViewById(2131362198);
        ImageView iconView = (ImageView) view.findViewById(2131362415);
        // Sizes the frame through UiHelpers.sizeHeightLessMargin with 0 and 2.0F, then loads the
        // drawable resource into the icon through GlideImageLoader. The view must hold both ids.
        io.sentry.config.UiHelpers.sizeHeightLessMargin(layout, 0, 2.0F);
        GlideImageLoader.loadImage(activity, MyApplication.appContext.getDrawable(drawableRes), iconView, null);
    }

    /**
     * Same behavior as toggleLottieLoader, for a second container and animation id pair.
     */
    public static void toggleSecondLottieLoader(View view, boolean visible) {
        if (view != null) {
            View container = (FrameLayout) view.findViewById(2131362167);
            LottieAnimationView animationView = (LottieAnimationView) view.findViewById(2131362835);
            if (visible) {
                animationView.playAnimation();
                container.setVisibility(0);
                return;
            }
            animationView.cancelAnimation();
            container.setVisibility(8);
        }
    }

    public static void setCollapseFlags(boolean keepExpanded, CollapsingToolbarLayout layout) {
        LayoutParams layoutParams = (LayoutParams) layout.getLayoutParams();
        // SNAP is set without SCROLL, and AppBarLayout's other scroll flags take effect only
        // alongside SCROLL, so the layout then stays in place. Otherwise SCROLL alone lets it
        // scroll off with the content, with no snapping.
        if (keepExpanded) {
            layoutParams.setScrollFlags(LayoutParams.SCROLL_FLAG_SNAP);
        } else {
            layoutParams.setScrollFlags(LayoutParams.SCROLL_FLAG_SCROLL);
        }
        // The flags are changed on the layout params object, and setLayoutParams applies them to
        // the layout.
        layout.setLayoutParams(layoutParams);
    }

    public static void requestNotificationPermission(FragmentActivity activity, NotificationPermissionCallback callback) {
        // Below API 33 notifications need no runtime permission, so onGranted runs at once. From
        // 33, onGranted also runs when the app setting does not ask for the permission, or when
        // everything in notificationPermissions is already granted. Only in the remaining case
        // does callback.requestPermissions get the list, and handling the result is then up to the
        // callback.
        if (Build.VERSION.SDK_INT >= 33) {
            if (AppDataUtils.getAppSettings().isPlayerNotificationPermission()) {
                String[] permissions = PermissionHelper.notificationPermissions;
                if (PermissionUtils.allPermissionsGranted(activity, permissions)) {
                    callback.onGranted();
                    return;
                }
                callback.requestPermissions(permissions);
                return;
            }
            callback.onGranted();
            return;
        }
        callback.onGranted();
    }

    /**
     * Signs out of Google, wipes the USER preferences, clears all local data, deletes the
     * messaging token and resets playback. clearLocalData(true) asserts it is off the main thread
     * before each database write, so this call must not run on the main thread either.
     */
    public static void logout(int code, String message) {
        Context context = MyApplication.appContext;
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        String clientId = context.getResources().getString(2131886902);
        // The same client id is used for the ID token and for the server auth code. The returned
        // sign-out task is not awaited, so it may finish after the rest of logout.
        GoogleSignIn.getClient(context,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestIdToken(clientId).requestServerAuthCode(clientId, false).build()).signOut();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear wipes every USER key, including USER_ID and IS_FOREIGN. The second editor then
        // writes USER_DEVICE_TOKEN back as an empty string, so later reads get "" and not the
        // caller's default. Both edits use apply, so disk writes happen in the background, but
        // reads in this process see them at once.
        editor.clear();
        editor.apply();
        SharedPreferences.Editor editor2 = sharedPreferences.edit();
        editor2.putString("USER_DEVICE_TOKEN", "");
        editor2.apply();
        clearLocalData(true);
        // The messaging token is deleted in the background, and FormValidator receives the
        // completion.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new io.sentry.hints.FormValidator());
        // Playback is reset only after the data wipe: the queue gets an empty TrackList and the
        // bottom player is reset.
        PlaybackQueueManager.getInstance().trackList = new net.welretro.android.struct.TrackList();
        BottomPlayer.getInstance().reset(true);
        // code and message are passed on last, after all local state is gone.
        com.bumptech.glide.d.n(code, message);
    }

    public static Object deserialize(Class type, String json) {
        return J_2.k(type, json);
    }

    public static void setMarqueeText(TextView view, String text) {
        if (view != null) {
            // A TextView marquee scrolls only while the view is selected and single-line, hence
            // both calls. A null view is ignored, and blank text keeps the previous text.
            view.setSelected(true);
            if (isNotBlank(text)) {
                view.setText(text);
            }
            view.setSingleLine(true);
        }
    }

    public static String toJson(Object object) {
        // A new Gson with default settings is made on each call, so null fields are left out of
        // the output.
        return new Gson().toJson(object);
    }

    public static void enqueueIfOnline(Call call, ApiCallback callback, FragmentActivity activity) {
        // In offline mode the call is not sent, and callback.onMessage("offlineMode") runs
        // instead.
        if (!MyApplication.isOfflineMode()) {
            if (call != null) {
                // Online, a null call is skipped and the callback never hears anything. Otherwise
                // the activity is stored on the callback before enqueue, so it is already set when
                // the response arrives.
                callback.activity = activity;
                call.enqueue(callback);
            }
            return;
        }
        callback.onMessage("offlineMode");
    }

    public static String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, giving "01:02:05"; 125 seconds has no
        // hours and gives "02:05". Hours are not capped, so 100 hours gives "100:00:00".
        if (hours == 0) {
            return String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
        }
        return String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    public static void loadTrackRelated(Track track, FragmentActivity activity) {
        ArrayList list = new ArrayList<>();
        list.add(track);
        AboutUsLoader player = new AboutUsLoader(activity);
        int id = track.getId();
        int size = list.size();
        HashMap map = new HashMap<>();
        // The list holds only the given track, so offset is "1" and playback starts at index 0.
        // The map with the track id and the "getMoreTracksByTrackId" name go to playTracks, along
        // with four flags.
        map.put("offset", String.valueOf(size));
        map.put("track_id", String.valueOf(id));
        player.playTracks(list, 0, map, "getMoreTracksByTrackId", false, true, false, false);
    }

    public static void copyToClipboard(FragmentActivity activity, String text) {
        // Blank text or a destroyed activity copies nothing. After copying, a confirmation toast
        // shows text from a string resource.
        if (isNotBlank(text) && isActivityAlive(activity)) {
            ((ClipboardManager) activity.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("Text Label", text));
            showToast(activity, MyApplication.appContext.getString(2131886563));
        }
    }

    public static void loadDialogData(FragmentManager fragmentManager, String key, CustomDialogData dialogData) {
        // PlanDiscountDao serves here as a holder for the fragment manager, the key and the dialog
        // data. SplashDialogTask in mode 4 receives it for when the category reply arrives, no
        // activity is attached, and offline mode reports through enqueueIfOnline instead.
        PlanDiscountDao request = new PlanDiscountDao();
        request.fragmentManager = fragmentManager;
        request.key = key;
        request.dialogData = dialogData;
        enqueueIfOnline(ApiClient.getApiService().getCollectionCategory((String) request.key), new SplashDialogTask(request, 4), null);
    }

    /**
     * For a caller holding only a Context: an activity gets the styled toast, any other context a
     * plain short toast (the styled one needs an activity's content view).
     */
    public static void showToast(Context context, String text) {
        if (context instanceof Activity) {
            showToast((Activity) context, text);
        } else if (context != null && isNotBlank(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Activity activity, String text) {
        if (activity != null && isNotBlank(text)) {
            View view = LayoutInflater.from(activity).inflate(2131558558, (ViewGroup) activity.findViewById(2131362595));
            ((TextView) view.findViewById(2131363641)).setText(text);
            Toast toast = new Toast(activity);
            // Gravity 87 is BOTTOM (80) combined with FILL_HORIZONTAL (7), so the toast spans the
            // width at the bottom, raised 160 pixels. Duration 0 is LENGTH_SHORT.
            toast.setGravity(87, 0, 160);
            toast.setDuration(0);
            toast.setView(view);
            toast.show();
        }
    }

    public static void addFragment(Bundle bundle, Fragment fragment, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Always replaces the content of one fixed container and adds the change to the back
        // stack, so back returns to the previous fragment. A null bundle just leaves the fragment
        // without arguments.
        transaction.replace(2131362234, fragment, "tag");
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    // Clears the local tables and caches; on logout also the user-specific ones.
    public static void clearLocalData(boolean logout) {
        if (logout) {
            AppDataUtils.clearUserProfile();
            CleanupStatements metadataDao = DatabaseUtils.getMetadataDao();
            RoomDatabase metadataDatabase = metadataDao.database;
            // Each table below is emptied the same way. The code checks that it is off the main
            // thread, acquires the DAO's shared delete statement and runs it inside a transaction.
            // In finally it ends the transaction and releases the statement, so the statement
            // returns to the DAO even if the delete throws, and any work not marked successful is
            // rolled back.
            metadataDatabase.assertNotMainThread();
            SharedSQLiteStatement metadataClear = metadataDao.clearStatement;
            SupportSQLiteStatement metadataStatement = metadataClear.acquire();
            metadataDatabase.beginTransaction();
            try {
                metadataStatement.executeUpdateDelete();
                metadataDatabase.setTransactionSuccessful();
            } finally {
                metadataDatabase.endTransaction();
                metadataClear.release(metadataStatement);
            }
            AppDataUtils.clearLikedTracks();
            CacheUtils.clearTrackCache();
            PreferenceUtils.clearDownloads();
            PreferenceUtils.clearDownloadQueue();
            AppDataUtils.clearFollowedArtists();
            DatabaseUtils.clearUserCollections();
            PreferenceUtils.clearRecentPlays();
            PreferenceUtils.clearRecentSearches();
            CacheUtils.clearAlbumCache();
            PreferenceUtils.clearUserSettings();
            StorageUtils.clearPodcasts();
            StorageUtils.clearEpisodes();
            AppDataUtils.clearBanners();
            DatabaseUtils.clearPlanSettings();
            AppDataUtils.clearHomeSections();
            DatabaseUtils.clearDiscounts();
            StorageUtils.clearPlans();
            QueueDao queueDao = AppDatabase.getInstance(MyApplication.appContext).queueDao();
            RoomDatabase queueDatabase = (RoomDatabase) queueDao.database;
            queueDatabase.assertNotMainThread();
            SharedSQLiteStatement queueClear = (ClearAllStatement) queueDao.deleteAllStatement;
            SupportSQLiteStatement queueStatement = queueClear.acquire();
            queueDatabase.beginTransaction();
            try {
                queueStatement.executeUpdateDelete();
                queueDatabase.setTransactionSuccessful();
            } finally {
                queueDatabase.endTransaction();
                queueClear.release(queueStatement);
            }
            StorageUtils.clearGenres();
            HistoryDao historyDao = AppDatabase.getInstance(MyApplication.appContext).historyDao();
            RoomDatabase historyDatabase = (RoomDatabase) historyDao.database;
            historyDatabase.assertNotMainThread();
            SharedSQLiteStatement historyClear = (DeleteAllStatement) historyDao.deleteAllStatement;
            SupportSQLiteStatement historyStatement = historyClear.acquire();
            historyDatabase.beginTransaction();
            try {
                historyStatement.executeUpdateDelete();
                historyDatabase.setTransactionSuccessful();
            } finally {
                historyDatabase.endTransaction();
                historyClear.release(historyStatement);
            }
            DatabaseUtils.clearCategories();
            AppDataUtils.clearConfig();
            StorageUtils.clearMoods();
            DatabaseUtils.clearHashtags();
            LikedTrackDao likedTrackDao = AppDatabase.getInstance(MyApplication.appContext).likedTrackDao();
            RoomDatabase likedTrackDatabase = (RoomDatabase) likedTrackDao.database;
            likedTrackDatabase.assertNotMainThread();
            SharedSQLiteStatement likedTrackClear = (DeleteAllStatement) likedTrackDao.deleteAllStatement;
            SupportSQLiteStatement likedTrackStatement = likedTrackClear.acquire();
            likedTrackDatabase.beginTransaction();
            try {
                likedTrackStatement.executeUpdateDelete();
                likedTrackDatabase.setTransactionSuccessful();
            } finally {
                likedTrackDatabase.endTransaction();
                likedTrackClear.release(likedTrackStatement);
            }
            LikedAlbumDao likedAlbumDao = AppDatabase.getInstance(MyApplication.appContext).likedAlbumDao();
            RoomDatabase likedAlbumDatabase = (RoomDatabase) likedAlbumDao.database;
            likedAlbumDatabase.assertNotMainThread();
            SharedSQLiteStatement likedAlbumClear = (DeleteAllStatement) likedAlbumDao.deleteAllStatement;
            SupportSQLiteStatement likedAlbumStatement = likedAlbumClear.acquire();
            likedAlbumDatabase.beginTransaction();
            try {
                likedAlbumStatement.executeUpdateDelete();
                likedAlbumDatabase.setTransactionSuccessful();
            } finally {
                likedAlbumDatabase.endTransaction();
                likedAlbumClear.release(likedAlbumStatement);
            }
            PlaylistDao playlistDao = AppDatabase.getInstance(MyApplication.appContext).playlistDao();
            RoomDatabase playlistDatabase = (RoomDatabase) playlistDao.database;
            playlistDatabase.assertNotMainThread();
            SharedSQLiteStatement playlistClear = (DeleteAllStatement) playlistDao.deleteAllStatement;
            SupportSQLiteStatement playlistStatement = playlistClear.acquire();
            playlistDatabase.beginTransaction();
            try {
                playlistStatement.executeUpdateDelete();
                playlistDatabase.setTransactionSuccessful();
            } finally {
                playlistDatabase.endTransaction();
                playlistClear.release(playlistStatement);
            }
            PlaylistTrackDao playlistTrackDao = AppDatabase.getInstance(MyApplication.appContext).playlistTrackDao();
            RoomDatabase playlistTrackDatabase = (RoomDatabase) playlistTrackDao.database;
            playlistTrackDatabase.assertNotMainThread();
            SharedSQLiteStatement playlistTrackClear = (DeleteAllStatement) playlistTrackDao.deleteAllStatement;
            SupportSQLiteStatement playlistTrackStatement = playlistTrackClear.acquire();
            playlistTrackDatabase.beginTransaction();
            try {
                playlistTrackStatement.executeUpdateDelete();
                playlistTrackDatabase.setTransactionSuccessful();
            } finally {
                playlistTrackDatabase.endTransaction();
                playlistTrackClear.release(playlistTrackStatement);
            }
            FollowedArtistDao followedArtistDao = AppDatabase.getInstance(MyApplication.appContext).followedArtistDao();
            RoomDatabase followedArtistDatabase = (RoomDatabase) followedArtistDao.database;
            followedArtistDatabase.assertNotMainThread();
            SharedSQLiteStatement followedArtistClear = (DeleteAllStatement) followedArtistDao.deleteAllStatement;
            SupportSQLiteStatement followedArtistStatement = followedArtistClear.acquire();
            followedArtistDatabase.beginTransaction();
            try {
                followedArtistStatement.executeUpdateDelete();
                followedArtistDatabase.setTransactionSuccessful();
            } finally {
                followedArtistDatabase.endTransaction();
                followedArtistClear.release(followedArtistStatement);
            }
            StorageUtils.clearStories();
            SearchHistoryDao searchHistoryDao = AppDatabase.getInstance(MyApplication.appContext).getSearchHistoryDao();
            RoomDatabase searchHistoryDatabase = (RoomDatabase) searchHistoryDao.database;
            searchHistoryDatabase.assertNotMainThread();
            SharedSQLiteStatement searchHistoryClear = (CleanupStatement2) searchHistoryDao.deleteAllStatement;
            SupportSQLiteStatement searchHistoryStatement = searchHistoryClear.acquire();
            searchHistoryDatabase.beginTransaction();
            try {
                searchHistoryStatement.executeUpdateDelete();
                searchHistoryDatabase.setTransactionSuccessful();
            } finally {
                searchHistoryDatabase.endTransaction();
                searchHistoryClear.release(searchHistoryStatement);
            }
            NotificationDao notificationDao = AppDatabase.getInstance(MyApplication.appContext).notificationDao();
            RoomDatabase notificationDatabase = (RoomDatabase) notificationDao.database;
            notificationDatabase.assertNotMainThread();
            SharedSQLiteStatement notificationClear = (RemoveAllStatement) notificationDao.deleteAllStatement;
            SupportSQLiteStatement notificationStatement = notificationClear.acquire();
            notificationDatabase.beginTransaction();
            try {
                notificationStatement.executeUpdateDelete();
                notificationDatabase.setTransactionSuccessful();
            } finally {
                notificationDatabase.endTransaction();
                notificationClear.release(notificationStatement);
            }
            DownloadDao downloadDao = AppDatabase.getInstance(MyApplication.appContext).downloadDao();
            RoomDatabase downloadDatabase = (RoomDatabase) downloadDao.database;
            downloadDatabase.assertNotMainThread();
            SharedSQLiteStatement downloadClear = (DeleteAllStatement) downloadDao.deleteAllStatement;
            SupportSQLiteStatement downloadStatement = downloadClear.acquire();
            downloadDatabase.beginTransaction();
            try {
                downloadStatement.executeUpdateDelete();
                downloadDatabase.setTransactionSuccessful();
            } finally {
                downloadDatabase.endTransaction();
                downloadClear.release(downloadStatement);
            }
            CacheUtils.clearArtistCache();
            StorageUtils.clearVideos();
            CacheUtils.clearPlaylistCache();
            PreferenceUtils.clearMessages();
            CacheUtils.clearGenreCache();
            CacheUtils.clearLyricsCache();
            DatabaseUtils.clearPending();
        } else {
            DatabaseUtils.clearCategories();
            AppDataUtils.clearConfig();
            StorageUtils.clearMoods();
            DatabaseUtils.clearHashtags();
            StorageUtils.clearGenres();
        }
        // Both paths reset the player's progress to zero when a progress state exists, then clear
        // the session and MyApplication's state.
        PlaybackProgress progress = BottomPlayer.getInstance().progressState;
        if (progress != null) {
            progress.value = 0.0F;
        }
        PreferenceUtils.clearSession();
        MyApplication.Companion.resetState();
    }

    public static void savePlanSettings(PlanSettings settings, String version) {
        PlanSettings currentSettings = DatabaseUtils.getPlanSettings();
        // A null settings object changes nothing, not even the stored version. Otherwise the old
        // row is cleared only if one exists, the new one is inserted, and then the version is
        // written.
        if (settings != null) {
            if (currentSettings != null) {
                DatabaseUtils.clearPlanSettings();
            }
            PlanSettingsDao planSettingsDao = AppDatabase.getInstance(MyApplication.appContext).getPlanSettingsDao();
            RoomDatabase planSettingsDatabase = (RoomDatabase) planSettingsDao.database;
            // The insert and the version update run in separate transactions, so a failure between
            // them leaves the new settings paired with the old version.
            planSettingsDatabase.assertNotMainThread();
            planSettingsDatabase.beginTransaction();
            try {
                ((androidx.room.EntityInsertionAdapter) planSettingsDao.insertAdapter).insert(settings);
                planSettingsDatabase.setTransactionSuccessful();
            } finally {
                planSettingsDatabase.endTransaction();
            }
            CleanupStatements metadataDao = DatabaseUtils.getMetadataDao();
            RoomDatabase metadataDatabase = metadataDao.database;
            metadataDatabase.assertNotMainThread();
            SharedSQLiteStatement versionUpdate = metadataDao.planSettingsVersionStatement;
            SupportSQLiteStatement statement = versionUpdate.acquire();
            // Slot 1 of the version statement gets the version text, or SQL NULL when the version
            // is null.
            if (version == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, version);
            }
            metadataDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                metadataDatabase.setTransactionSuccessful();
            } finally {
                metadataDatabase.endTransaction();
                versionUpdate.release(statement);
            }
            return;
        }
    }

    public static boolean deleteRecursively(File file) {
        // Depth-first: children are deleted first, so the directory is empty by the time it is
        // deleted. file.list returns null on an I/O error, which gives false.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                // The first child that fails stops the walk, which can leave the tree partly
                // deleted. A null or missing file gives false.
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public static void saveBanners(String version, ArrayList banners) {
        // The cached banner list is reset even when banners is null, but the stored rows and
        // version change only for a non-null list.
        AppDataUtils.resetBannerCache();
        if (banners != null) {
            AppDataUtils.clearBanners();
            // Each banner's action object is written as JSON to actionJson before the insert, so
            // the stored row carries the action as text.
            for (Banner banner : (ArrayList<Banner>) banners) {
                if (banner.getAction() != null) {
                    banner.setActionJson(toJson(banner.getAction()));
                }
            }
            StreamImageReader bannerDao = AppDatabase.getInstance(MyApplication.appContext).getStreamImageReader();
            RoomDatabase bannerDatabase = (RoomDatabase) bannerDao.database;
            bannerDatabase.assertNotMainThread();
            bannerDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) bannerDao.insertAdapter).insertAll(banners);
                bannerDatabase.setTransactionSuccessful();
            } finally {
                bannerDatabase.endTransaction();
            }
            // As in savePlanSettings, the version goes through its own statement and transaction
            // after the insert.
            CleanupStatements metadataDao = DatabaseUtils.getMetadataDao();
            RoomDatabase metadataDatabase = metadataDao.database;
            metadataDatabase.assertNotMainThread();
            SharedSQLiteStatement versionUpdate = metadataDao.bannersVersionStatement;
            SupportSQLiteStatement statement = versionUpdate.acquire();
            if (version == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, version);
            }
            metadataDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                metadataDatabase.setTransactionSuccessful();
            } finally {
                metadataDatabase.endTransaction();
                versionUpdate.release(statement);
            }
            return;
        }
    }

    public static int dpToPx(float dp) {
        // Truncates rather than rounds. At density 2.625, 16 dp gives 42.0 and so 42 px, while 3
        // dp gives 7.875 and so 7 px.
        return (int) (dp * MyApplication.appContext.getResources().getDisplayMetrics().density);
    }

    public static void savePlans(String version, List plans) {
        // Same flow as saveBanners, applied to plans: the cache is always reset, while the rows
        // and version change only for a non-null list.
        StorageUtils.resetPlanCache();
        if (plans != null) {
            StorageUtils.clearPlans();
            for (Plan plan : (List<Plan>) plans) {
                if (plan.getAction() != null) {
                    plan.setActionJson(toJson(plan.getAction()));
                }
            }
            SearchBarController planDao = AppDatabase.getInstance(MyApplication.appContext).getSearchBarController();
            // The plan DAO's database is read from its field named activity.
            RoomDatabase planDatabase = (RoomDatabase) planDao.activity;
            planDatabase.assertNotMainThread();
            planDatabase.beginTransaction();
            try {
                ((TrackDao) planDao.insertAdapter).insertAll(plans);
                planDatabase.setTransactionSuccessful();
            } finally {
                planDatabase.endTransaction();
            }
            CleanupStatements metadataDao = DatabaseUtils.getMetadataDao();
            RoomDatabase metadataDatabase = metadataDao.database;
            metadataDatabase.assertNotMainThread();
            SharedSQLiteStatement versionUpdate = metadataDao.plansVersionStatement;
            SupportSQLiteStatement statement = versionUpdate.acquire();
            if (version == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, version);
            }
            metadataDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                metadataDatabase.setTransactionSuccessful();
            } finally {
                metadataDatabase.endTransaction();
                versionUpdate.release(statement);
            }
            return;
        }
    }

    public static void addSearchWatcher(EditText input, TextResultListener listener) {
        // Adds a SwitchingTextWatcher in mode 1 around the listener. Each call adds another
        // watcher and never removes an earlier one.
        input.addTextChangedListener(new SwitchingTextWatcher(listener, 1));
    }

    public static void setupScrollToTop(View view, RecyclerView recyclerView, AppBarLayout appBar, int threshold) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        FloatingActionButton button = (FloatingActionButton) view.findViewById(2131362130);
        // The button's visibility is set once, from the first visible position now. With threshold
        // 10, a first visible item of 12 shows the button and an item of 3 hides it; later
        // scrolling does not change it here. The layout manager must be a LinearLayoutManager.
        if (layoutManager.findFirstVisibleItemPosition() >= threshold) {
            button.show();
        } else {
            button.hide();
        }
        button.setOnClickListener(new ScrollToTopClickListener(recyclerView, appBar));
    }

    public static void updateSelectionBar(List tracks, LinearLayout layout) {
        // A null list does nothing and an empty one collapses the bar (ViewEffects.collapse shrinks
        // it to 0). showAnimated runs once for each track not in checkbox mode, so it may be
        // called several times.
        if (tracks != null) {
            if (tracks.isEmpty()) {
                ViewEffects.collapse(layout);
                return;
            }
            for (Track track : (List<Track>) tracks) {
                if (!track.isChangeCheckbox()) {
                    ViewEffects.showAnimated(layout);
                }
            }
        }
    }

    public static void setupDialogHeader(Dialog dialog, View view, String title, int iconRes) {
        // A null view does nothing. The close button dismisses the dialog through
        // DialogDismissClickListener.
        if (view != null) {
            TextView titleView = (TextView) view.findViewById(2131363381);
            View closeButton = (ImageView) view.findViewById(2131362419);
            ImageView iconView = (ImageView) view.findViewById(2131362420);
            setMarqueeText(titleView, title);
            closeButton.setOnClickListener(new DialogDismissClickListener(dialog));
            // Icon resource 0 hides the icon; any other id shows it with that image.
            if (iconRes != 0) {
                iconView.setVisibility(0);
                iconView.setImageResource(iconRes);
                return;
            }
            iconView.setVisibility(8);
        }
    }

    public static String formatMillis(int millis) {
        // Minutes are not wrapped into hours, and leftover milliseconds are dropped. 125,500 ms is
        // 125 s and gives "02:05", while 3,725,000 ms gives "62:05".
        int totalSeconds = millis / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
    }

    public static void setupDialogTitle(Dialog dialog, View view, String title) {
        if (view != null) {
            TextView titleView = (TextView) view.findViewById(2131363473);
            View backButton = (ImageView) view.findViewById(2131362425);
            // A blank title keeps the layout's text. The back button always dismisses the dialog.
            if (isNotBlank(title)) {
                setMarqueeText(titleView, title);
            }
            backButton.setOnClickListener(new DialogDismissClickListener(dialog));
        }
    }

    public static String getDownloadFolderFor(String url) {
        String lastPathSegment = Uri.parse(url).getLastPathSegment();
        String folder = getDownloadDirectory() + getLocalizedString(2131886309);
        // For a URL whose path ends in song.mp3, the result is the download directory, then the
        // named app folder, then "song.mp3/". A URL with no path segments has a null last segment,
        // which string concatenation writes as "null".
        return folder + "/" + lastPathSegment + "/";
    }

    public static void setItemSelected(SelectableItemBinding binding, boolean selected) {
        // Selected shows the indicator over one background; unselected hides the indicator and
        // uses another background.
        if (selected) {
            binding.indicator.setVisibility(0);
            binding.container.setBackground(MyApplication.appContext.getDrawable(2131231903));
            return;
        }
        binding.indicator.setVisibility(8);
        binding.container.setBackground(MyApplication.appContext.getDrawable(2131231891));
    }

    public static void setLoadingState(View view, boolean loading) {
        if (view != null) {
            AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView) view.findViewById(2131362969);
            ImageView iconView = (ImageView) view.findViewById(2131362462);
            View button = (FrameLayout) view.findViewById(2131362214);
            // While loading, the button is disabled so it cannot be tapped again, the icon is
            // hidden and the spinner is shown. Ending the load reverses all three.
            if (loading) {
                button.setEnabled(false);
                iconView.setVisibility(8);
                loadingView.setVisibility(0);
                return;
            }
            button.setEnabled(true);
            iconView.setVisibility(0);
            loadingView.setVisibility(8);
        }
    }

    public static void setVisibilityByZero(int count, LinearLayout layout) {
        // A count of 0 shows the layout; any other count, negative included, hides it. A null
        // layout is ignored.
        if (layout != null) {
            if (count == 0) {
                layout.setVisibility(0);
                return;
            }
            layout.setVisibility(8);
        }
    }

    public static View getRootView2(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }

    public static void setPlayPauseButton(BaseActivity activity, ImageButton button, Boolean active) {
        // active is unboxed, so it must be non-null. true picks one drawable and false picks the
        // other.
        if (active) {
            button.setImageDrawable(activity.getResources().getDrawable(2131231047));
            return;
        }
        button.setImageDrawable(activity.getResources().getDrawable(2131231046));
    }

    public static Retrofit.Builder createRetrofitBuilder(OkHttpClient client) {
        // Retrofit requires a base URL that ends with a slash, so buildApiUrl must return that
        // form here. The given client carries all HTTP settings, and bodies are converted by Gson.
        return new Retrofit.Builder().baseUrl(MyApplication.buildApiUrl("", "", "L2FwaS92OS8=")).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach the main thread, as Retrofit's Android platform delivers them.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
    }

    public static void setupInputField(EditText input, FragmentActivity activity) {
        // A null input or a destroyed activity does nothing. From API 24 the keyboard is hinted
        // toward English input, and focus and the delayed keyboard then follow through
        // focusAndShowKeyboard.
        if (input != null && isActivityAlive(activity)) {
            input.setTypeface(MyApplication.getDefaultTypeface());
            if (Build.VERSION.SDK_INT >= 24) {
                LocaleHelper.checkAvailable();
                input.setImeHintLocales(LocaleHelper.createLocaleList(new Locale[]{new Locale("en", "USA")}));
            }
            focusAndShowKeyboard(input, activity);
        }
    }

    // Joins artist names, using the Arabic comma when the names are Persian or Arabic.
    public static String joinArtistNames(ArrayList artists) {
        String names = "";
        if (artists != null) {
            for (int i = 0; i < artists.size(); i++) {
                String name = ((Artist) artists.get(i)).getName();
                if (i == 0) {
                    names = name;
                } else if (i > 0) {
                    // The check runs on all names so far plus the new one, so once any Persian or
                    // Arabic name appears, every later separator is the Arabic comma U+060C.
                    // Separators already written stay ", ". Names "A" and "B" give "A, B"; a null
                    // or empty list gives "".
                    names = StringUtils.concat(names, !containsPersian(names + name) && !containsArabic(names + name) ? ", " : "\u060c ", name);
                }
            }
        }
        return names;
    }

    public static void setHtmlText(TextView view, String html) {
        if (isNotBlank(html)) {
            // Html.fromHtml ends block elements such as paragraphs with newlines, which the loop
            // below strips. Blank html leaves the view unchanged, and LinkMovementMethod makes
            // link spans respond to taps.
            CharSequence text = Html.fromHtml(html);
            CharSequence trimmed;
            if (text != null) {
                // Drop trailing whitespace.
                int length = text.length();
                while (true) {
                    int i = length - 1;
                    if (i < 0 || !Character.isWhitespace(text.charAt(i))) {
                        break;
                    }
                    length = i;
                }
                trimmed = text.subSequence(0, length);
            } else {
                trimmed = "";
            }
            view.setText(trimmed, TextView.BufferType.SPANNABLE);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static long getAvailableStorageMb() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = fs.getBlockSize();
        // Counts only the free blocks on the internal data partition. The block count is
        // multiplied by a long, so there is no int overflow: 1,000,000 blocks of 4096 bytes is
        // 4,096,000,000 bytes, and dividing by 1,048,576 gives 3906 MB after truncation.
        return fs.getAvailableBlocks() * blockSize / 1048576L;
    }

    public static void updateLikeIcon(BaseActivity activity, ImageView view, Boolean active) {
        // active is unboxed, so it must be non-null. true picks the active drawable and false the
        // other.
        if (active) {
            view.setImageDrawable(activity.getResources().getDrawable(2131231356));
            return;
        }
        view.setImageDrawable(activity.getResources().getDrawable(2131231366));
    }

    public static String getCurrentDate() {
        java.util.Date time = Calendar.getInstance().getTime();
        // Today's date in the device's default time zone, as year-month-day.
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static void applyBackgroundColor(View view, String color) {
        int parseColor = Color.parseColor(color);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(parseColor);
        // Radii go in x,y pairs for the top-left, top-right, bottom-right and bottom-left corners.
        // The top corners stay square and the bottom two get 40-pixel curves; shape 0 is
        // RECTANGLE.
        drawable.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 40.0F, 40.0F, 40.0F, 40.0F});
        drawable.setShape(0);
        view.setBackground(drawable);
    }

    /**
     * A download needs the network: an offline or destroyed activity gets false.
     */
    public static boolean canDownload(FragmentActivity activity) {
        return isNetworkAvailable(activity);
    }

    /**
     * While a row is dragged its selection background shows; when it is dropped the background
     * hides again.
     */
    public static void resetAlbumArt(TrackViewHolder holder, boolean dragging) {
        holder.selectionBackground.setVisibility(dragging ? 0 : 8);
    }

    /**
     * Opens the list page of a category in the main container, titled with the category's title
     * and filtered by the chosen option's key. A destroyed activity opens nothing.
     */
    public static void openListPage(FragmentActivity activity, String key, String title, FilterOption option) {
        if (isActivityAlive(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putString("toolbarTitle", title);
            bundle.putInt("filter", option.key);
            // Going through addFragment, the page replaces the current one in the main container
            // and sits on the back stack. option must be non-null.
            addFragment(bundle, new PlaylistFragment(), activity.getSupportFragmentManager());
        }
    }

    /** resetTrackSelection for a list whose adapter redraws through notifyDataSetChanged. */
    public static void resetTrackSelection(FragmentActivity activity, androidx.recyclerview.widget.RecyclerView.Adapter adapter, View view, List tracks, List selectedTracks, String selectionType) {
        // The emptiness check is taken before delegating, matching the delegate's own early
        // return.
        boolean hadTracks = isNotEmpty(tracks);
        // Passing a null SelectableAdapter keeps the delegate from notifying, so only this adapter
        // redraws.
        resetTrackSelection(activity, (SelectableAdapter) null, view, tracks, selectedTracks, selectionType);
        if (hadTracks && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** updateCheckboxes for a list whose adapter redraws through notifyDataSetChanged. */
    public static void updateCheckboxes(List tracks, List selectedTracks, androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        updateCheckboxes(tracks, selectedTracks, (SelectableAdapter) null);
        // Unlike resetTrackSelection, this adapter is notified even when selectedTracks is null or
        // the track list is empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The keyboard's action key (done, go, send) on this input runs the action, as the screen's
     * submit button would.
     */
    public static void addSearchWatcher(EditText input, Runnable action) {
        // Every action id runs the action, Enter key events included. Returning true tells
        // TextView the event is handled, so its default steps, such as moving focus or closing the
        // keyboard, do not happen.
        input.setOnEditorActionListener((view, actionId, event) -> {
            action.run();
            return true;
        });
    }
}

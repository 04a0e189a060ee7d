package io.sentry.internal.debugmeta;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.callbacks.RequestCallback;
import app.dialog2.DialogActionListener;
import app.screens.ArtistFragment;
import app.search.SearchFragment;
import app.search.SearchGridFragment;
import app.search.SearchGridFragment2;
import app.search.TracksFragment;
import app.ui.SearchActionListener;
import app.ui.FragmentNavigator;
import app.database.PlanDiscountDao;
import androidx.fragment.app.FragmentManager;
import listeners.PopupCallback;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.TextStyle;
import net.welretro.android.struct.Update;
import net.welretro.android.struct.UserAccessErrorResponse;

/**
 * The app's text styler and a group of small listeners that each hold the objects their action
 * needs in target and extra; kind picks the action. It is the app's own code, not Sentry's.
 */
public final class TextStylerCallbacks implements DialogActionListener, RequestCallback, SearchActionListener, PopupCallback, app.ui.DialogLauncher.OfflineDialogListener,
        app.ui.MoreClickListener {
    public final int kind;
    public Object target;
    public Object extra;
    public final String text;

    /**
     * A styler for text: showWithStyle shows the text with one part styled.
     */
    public TextStylerCallbacks(String text) {
        this.kind = -1;
        this.text = text;
    }

    public TextStylerCallbacks(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.text = null;
    }

    /**
     * Shows the whole text in textView, with the part that style names styled.
     */
    public void showWithStyle(TextView textView, TextStyle style) {
        ArrayList<TextStyle> styles = new ArrayList<>();
        styles.add(style);
        showWithStyles(textView, text, styles);
    }

    /**
     * Shows text in textView with each decorator's text styled where it first occurs: its colour,
     * bold when set, and its size relative to the rest. A null text shows nothing; a decorator
     * whose text is absent is skipped.
     */
    public static void showWithStyles(TextView textView, String text, List<TextStyle> decorators) {
        if (text == null) {
            textView.setText("");
            return;
        }
        SpannableString styled = new SpannableString(text);
        if (decorators != null) {
            for (TextStyle decorator : decorators) {
                String part = decorator.getText();
                int start = part == null || part.isEmpty() ? -1 : text.indexOf(part);
                if (start < 0) {
                    continue;
                }
                int end = start + part.length();
                if (AppUtils.isNotBlank(decorator.getColor())) {
                    styled.setSpan(new ForegroundColorSpan(Color.parseColor(decorator.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (Boolean.TRUE.equals(decorator.getBold())) {
                    styled.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (decorator.getFontSize() != null) {
                    styled.setSpan(new RelativeSizeSpan(decorator.getFontSize()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        textView.setText(styled);
    }

    /**
     * Kind 22: the access-error dialog's confirm button runs the second action of the response.
     */
    @Override
    public void onConfirm() {
        if (kind == 22) {
            UserAccessErrorResponse response = (UserAccessErrorResponse) extra;
            AppUtils.openAction((FragmentActivity) target, response.getBtn2Action(), "USER_ACCESS_ERROR", null);
        }
    }

    /**
     * Kind 22: the access-error dialog's cancel button runs the first action of the response.
     */
    @Override
    public void onCancel() {
        if (kind == 22) {
            UserAccessErrorResponse response = (UserAccessErrorResponse) extra;
            AppUtils.openAction((FragmentActivity) target, response.getBtn1Action(), "USER_ACCESS_ERROR", null);
        }
    }

    /**
     * Kind 2: an artist was unfollowed; the screen shows it unfollowed and the button works again.
     */
    @Override
    public void onSuccess() {
        if (kind == 2) {
            ArtistFragment fragment = (ArtistFragment) target;
            fragment.setLoadingState(fragment.loadingIndicator, false);
            fragment.isFollowed = false;
            fragment.updateFollowState(false);
            ((TextView) extra).setEnabled(true);
        }
    }

    /**
     * Kind 2: the unfollow failed; the artist stays followed and the button works again.
     */
    @Override
    public void onFailure() {
        if (kind == 29) {
            // Kind 29: a user collection row's play request brought no tracks; the row is
            // unpinned and its play icon goes back to idle.
            app.ui.lists.UserCollectionAdapter adapter = (app.ui.lists.UserCollectionAdapter) target;
            if (adapter.sessionState.pinnedIndex == adapter.imageLoader.targetId) {
                adapter.sessionState.pinnedIndex = 0;
            }
            app.ui.lists.UserCollectionAdapter.resetAnimation((app.ui.lists.UserCollectionViewHolder) extra);
        }
        if (kind == 2) {
            ArtistFragment fragment = (ArtistFragment) target;
            fragment.setLoadingState(fragment.loadingIndicator, false);
            ((TextView) extra).setEnabled(true);
        }
    }

    /**
     * Kind 21: the update popup was closed. An optional update lets the splash go on to the main
     * screen; a forced one leaves nothing to go on to, so the splash closes.
     */
    public void onDismiss() {
        if (kind == 21) {
            SplashScreenActivity splash = (SplashScreenActivity) target;
            if (((Update) extra).isForce()) {
                splash.finish();
            } else {
                splash.launching = Boolean.FALSE;
                splash.openMainActivity(null);
            }
        }
    }

    /**
     * Typing alone starts no request; the search runs when the query is submitted.
     */
    @Override
    public void searchLive(String query) {
    }

    @Override
    public void searchSubmit(String query) {
        search(query);
    }

    /**
     * Kinds 5, 6 and 7: a search tab (tracks, grid, collection grid) asks again from the first
     * page for the new query, and the search screen shows that query.
     */
    @Override
    public void search(String query) {
        switch (kind) {
            case 5: {
                TracksFragment fragment = (TracksFragment) target;
                fragment.query = query;
                ((SearchFragment) extra).setQuery(query);
                fragment.pager.search(0, query, false);
                return;
            }
            case 6: {
                SearchGridFragment fragment = (SearchGridFragment) target;
                fragment.query = query;
                ((SearchFragment) extra).setQuery(query);
                fragment.loader.search(0, query, false);
                return;
            }
            case 7: {
                SearchGridFragment2 fragment = (SearchGridFragment2) target;
                fragment.query = query;
                ((SearchFragment) extra).setQuery(query);
                fragment.loader.search(0, query, false);
                return;
            }
            default:
        }
    }

    /**
     * Kind 15: the button of the server dialog shown for a collection category (target the
     * PlanDiscountDao holding the fragment manager, extra the category) opens that category.
     */
    @Override
    public void onAction() {
        if (kind == 15) {
            CollectionCategory category = (CollectionCategory) extra;
            FragmentNavigator.openCategory((FragmentManager) ((PlanDiscountDao) target).fragmentManager, category, category.isHasChild());
        }
    }

    /**
     * Skipping a kind 15 dialog only closes it.
     */
    @Override
    public void onSkip() {
    }

    /**
     * Kind 12: the saved tracks of a folder (PlaylistFragment's repository); loadSavedTracks
     * fills target with them. The byte only tells this form from the others.
     */
    public TextStylerCallbacks(byte unused, int kind) {
        this.kind = kind;
        this.target = new ArrayList<>();
        this.text = null;
    }

    /**
     * Kind 12: scans the save folder named title (under storage and Downloads) and keeps its
     * .mp3 files, sorted as the user chose, in target.
     */
    public void loadSavedTracks(String title) {
        if (kind == 12) {
            app.player.LocalTrackScanner scanner = new app.player.LocalTrackScanner();
            scanner.scan(title);
            this.target = new ArrayList<>(scanner.savedTracks);
        }
    }
    /**
     * Kind 1: the options sheet of a file-manager folder (target the CallbackDispatcher of the
     * FileManagerFragment, extra the folder's name). Delete asks first; yes removes the folder
     * under storage and under Downloads and lists the folders again.
     */
    @Override
    public void onShown(com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet) {
        if (kind != 1) {
            return;
        }
        final app.screens.FileManagerFragment fragment =
                (app.screens.FileManagerFragment) ((app.callbacks2.CallbackDispatcher) target).target;
        final String name = (String) extra;
        sheet.dismiss();
        app.model.ConfirmDialogConfig config = new app.model.ConfirmDialogConfig(name,
                AppUtils.getLocalizedString(net.welretro.android.R.string.delete_folder_message),
                AppUtils.getLocalizedString(net.welretro.android.R.string.delete),
                AppUtils.getLocalizedString(net.welretro.android.R.string.cancel), 0, true);
        new app.dialog2.ConfirmDialog(fragment.activity, config, new app.dialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                app.screens.FileManagerFragment.deleteFolder(fragment,
                        android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), name);
                app.screens.FileManagerFragment.deleteFolder(fragment, android.os.Environment
                        .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).toString(), name);
                app.screens.FileManagerFragment.refreshFolders(fragment);
            }
        }).show();
    }

    /**
     * Kind 1: a folder has nothing to share, so the sheet's share only closes it.
     */
    @Override
    public void onDismissed() {
    }

    /**
     * Kind 28: the follow frame of a profile row in a profile list (target the MultiTypeAdapter3,
     * extra the SocialProfile) opens that profile, as a tap on the row does.
     */
    @Override
    public void onMoreClicked() {
        if (kind == 28) {
            new app.ui.lists.SocialProfileClickListener3((app.ui.lists.MultiTypeAdapter3) target,
                    (net.welretro.android.struct.SocialProfile) extra).onClick(null);
        }
    }
}

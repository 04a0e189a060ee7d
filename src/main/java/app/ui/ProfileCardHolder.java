/*
 * Keeps the views of a profile card together with its activity and stored user, and writes the
 * remaining-days line into nameView with the day count emphasized. Fields are public and set by
 * callers; bindStatus needs nameView and user assigned first.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;

import net.welretro.android.R;
import net.welretro.android.struct.TextStyle;

public final class ProfileCardHolder
{
    public FragmentActivity activity;
    public View container;
    public TextView nameView;
    public TextView countView;
    public TextView subtitleView;
    public ImageView thumbView;
    public ImageView avatarView;
    public ImageView iconView;
    public ImageView badgeView;
    public FrameLayout rightFrame;
    public FrameLayout leftFrame;
    public LinearLayout rightLayout;
    public LinearLayout leftLayout;
    public UserPreferences user;
    public CardView leftCard;
    public CardView rightCard;

    /**
     * Builds the styler from s and a TextStyle from text, color, bold on and fontSize, then lets
     * the styler apply that style to textView.
     */
    public static void styleText(final TextView textView, final String s, final String text, final String color, final float fontSize) {
        final io.sentry.internal.debugmeta.TextStylerCallbacks styler = new io.sentry.internal.debugmeta.TextStylerCallbacks(s);
        final TextStyle textStyle = new TextStyle();
        textStyle.setText(text);
        textStyle.setColor(color);
        textStyle.setBold(true);
        textStyle.setFontSize(fontSize);
        styler.showWithStyle(textView, textStyle);
    }

    public final void bindStatus(final String s) {
        // For 12 remaining days, the full string is the localized days word, two spaces, 12, a
        // space and the remained word. The styled text is 12, bold at size 1.5, in bindStatus's
        // color argument.
        styleText(this.nameView, AppUtils.getLocalizedString(R.string.days) + "  " + this.user.getRemainingDays() + " " + AppUtils.getLocalizedString(R.string.remained), String.valueOf(this.user.getRemainingDays()), s, 1.5f);
    }
}

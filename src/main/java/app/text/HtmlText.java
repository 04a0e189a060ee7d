package app.text;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML to styled text with the flags form of Html.fromHtml (API 24 and up).
 */
public final class HtmlText {

    private HtmlText() {
    }

    public static Spanned fromHtml(String html, int flags) {
        return Html.fromHtml(html, flags);
    }
}

/*
 * Applies per-phrase styling (color, relative size, bold) to a TextView's text. setHighlightedText
 * wraps the text once in a HighlightText and runs applyHighlight for each TextStyle. Every call
 * adds spans to the same SpannableString and sets it on the view again, so the styles accumulate
 * and the view shows all of them. Each style marks only the first occurrence of its phrase.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.ArrayList;

import utils.AppUtils;
import net.welretro.android.struct.TextStyle;

public final class HighlightText {

    public final String text;
    public final SpannableString spannable;

    public HighlightText(String str) {
        text = str;
        spannable = new SpannableString(str);
    }

    public static void setHighlightedText(TextView txt_sample, String sampleText, ArrayList<TextStyle> textStyleArrayList) {

        // A null view, or text that fails AppUtils.isNotBlank, leaves the view untouched.
        if (!AppUtils.isNotBlank(sampleText) || txt_sample == null) {
            return;
        }
        HighlightText highlightText = new HighlightText(sampleText);
        // Without styles the plain text is shown. With styles, only applyHighlight sets the view,
        // so if no phrase matches, the view keeps its previous text.
        if (textStyleArrayList == null || textStyleArrayList.size() == 0) {
            txt_sample.setText(sampleText);

        } else {

            for (TextStyle textStyle : textStyleArrayList) {
                highlightText.applyHighlight(txt_sample, textStyle);
            }
        }
    }

    public final void applyHighlight(TextView textView, TextStyle textStyle) {
        String specificText = textStyle.getText();
        SpannableString spannable = this.spannable;

        if (text.contains(specificText)) {

            String text = textStyle.getText();
            String color = textStyle.getColor();
            Float relativeMetric = textStyle.getFontSize();
            Boolean isBold = textStyle.getBold();
            SpannableString result;

            if (AppUtils.isNotBlank(text)) {
                int start, end;

                if (AppUtils.isNotBlank(this.text) && AppUtils.isNotBlank(text)) {
                    // indexOf finds only the first match. For the text "Get Premium now" and the
                    // phrase "Premium", start is 4 and end is 4 + 7 = 11.
                    start = this.text.indexOf(text);
                } else {
                    start = -1;
                }
                if (AppUtils.isNotBlank(this.text) && AppUtils.isNotBlank(text)) {
                    end = start + text.length();
                } else {
                    end = -1;
                }
                if (start != -1 && end != -1) {
                    result = spannable;
                    if (AppUtils.isNotBlank(color)) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, and that exception leaves this method.
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (relativeMetric != null) {
                        spannable.setSpan(new RelativeSizeSpan(relativeMetric), start, end, 0);
                    }
                    if (isBold != null && isBold) {
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            if (result != null) {
                textView.setText(result);
            }
        }
    }
}

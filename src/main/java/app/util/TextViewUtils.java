/*
 * Sets a TextView's text, and for two of the helpers its color, showing the view when the needed
 * values are non-blank and setting it to GONE otherwise.
 */
package app.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import utils.AppUtils;

public class TextViewUtils
{
  public static void setTextOrHide(TextView textView, String text)
  {
    if (AppUtils.isNotBlank(text))
    {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    }
    else
    {
      textView.setVisibility(View.GONE);
    }
  }
  
  public static void setTextAndColorOrHide(TextView textView, String text, String color)
  {
    if (textView == null)
    {
      return;
    }
    // The color is applied even when text is blank and the view ends up hidden. Color.parseColor
    // throws IllegalArgumentException for a color string it cannot parse.
    if (AppUtils.isNotBlank(color))
    {
      textView.setTextColor(Color.parseColor(color));
    }
    if (AppUtils.isNotBlank(text))
    {
      textView.setVisibility(View.VISIBLE);
      textView.setText(text);
    }
    else
    {
      textView.setVisibility(View.GONE);
    }
  }
  
  public static void setTextWithColor(TextView textView, String text, String color)
  {
    // Both text and color must be non-blank; if either is blank, the view is hidden and its text
    // and color stay as they were.
    if (AppUtils.isNotBlank(text) && AppUtils.isNotBlank(color))
    {
      textView.setText(text);
      textView.setTextColor(Color.parseColor(color));
      textView.setVisibility(View.VISIBLE);
    }
    else
    {
      textView.setVisibility(View.GONE);
    }
  }
}

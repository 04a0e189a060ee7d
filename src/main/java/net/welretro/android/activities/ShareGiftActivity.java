/*
 * Shows a gift's share text, with a header and an optional image, and lets the user copy or share
 * the description. The "type" extra decides the source. For "success_gift_payment" it reads a
 * payment model carrying header, image URL and share text. For "gift_list" it reads a Gift whose
 * share text is used alone. onCreate binds the views once through bindShareText. Each copy or
 * share tap recomputes the text from the intent through getShareDescription, not from the views.
 */
package net.welretro.android.activities;

import app.callbacks.AppUtils;

import app.ui.MultiCallbackAdapter;

import app.ui.GlideImageLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.sentry.internal.debugmeta.TextStylerCallbacks;

import net.welretro.android.R;
import net.welretro.android.struct.Description;
import net.welretro.android.struct.Gift;
import net.welretro.android.struct.ShareText;
import net.welretro.android.struct.SuccessGiftPaymentDialogModel;
import net.welretro.android.struct.Title;

public class ShareGiftActivity extends BaseActivity implements View.OnClickListener {
  /** Read (and not used) by the image-load callbacks of MultiCallbackAdapter. */
  public static int defaultValue;
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView tracker;

    public ShimmerFrameLayout imageShimmer;
    public TextView headerText, titleText, descriptionText;
    public LinearLayout shareTextButton, copyTextButton;
    public ImageView giftImage;
    public FrameLayout imageContainer;

    /**
     * Returns the plain description text, or "" when the type is null or unknown, no matching
     * extra is present, or the share text has no description. For example, type "gift_list" with
     * no "gift" extra gives "".
     */
    public final String getShareDescription() {
        String type = getIntent().getStringExtra("type");
        ShareText shareText = null;
        if (type != null) {
            switch (type) {
                case "success_gift_payment":
                    if (getIntent().getParcelableExtra("successGiftPaymentDialogModel") != null) {
                        shareText = ((SuccessGiftPaymentDialogModel) getIntent().getParcelableExtra("successGiftPaymentDialogModel")).getGiftShareText();
                        break;
                    }
                    //Without a payment model, fall back to the gift extra
                case "gift_list": //if get from gift list
                    if (getIntent().getParcelableExtra("gift") != null)
                        shareText = ((Gift) getIntent().getParcelableExtra("gift")).getShareText();
                    break;
            }
        }
        if (shareText != null && shareText.getDescription() != null)
            return shareText.getDescription().getText();
        return "";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_gift;
    }

    /**
     * Title and description are each optional. A missing part leaves its view with whatever the
     * layout already holds.
     */
    public final void bindShareText(ShareText shareText) {
        if (shareText != null) {
            Title title = shareText.getTitle();
            if (title != null) {
                TextStylerCallbacks.showWithStyles(titleText, title.getText(), title.getDecorators());
            }
            Description description = shareText.getDescription();
            if (description != null) {
                TextStylerCallbacks.showWithStyles(descriptionText, description.getText(), description.getDecorators());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copyTextButton:
                String text = getShareDescription();
                AppUtils.copyToClipboard(activity, text);
                break;
            case R.id.shareTextButton:
                // Shares the same recomputed description that copy uses, so both actions agree
                // even if the views were styled differently.
                AppUtils.shareText(activity, getShareDescription());
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Init toolbar
        AppUtils.bindRecordHeader(activity, AppUtils.getRootView2(activity), "");
        //Init Views
        imageShimmer = findViewById(R.id.imageShimmer);
        imageContainer = findViewById(R.id.imageContainer);
        headerText = findViewById(R.id.headerText);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        shareTextButton = findViewById(R.id.shareTextButton);
        copyTextButton = findViewById(R.id.copyTextButton);
        giftImage = findViewById(R.id.giftImage);
        //Bind Actions
        shareTextButton.setOnClickListener(this);
        copyTextButton.setOnClickListener(this);
        //Bind content by type
        String type = getIntent().getStringExtra("type");
        // A null or blank type binds nothing, leaving the views as inflated.
        if (AppUtils.isNotBlank(type))
            switch (type) {
                case "success_gift_payment":
                    //Get Items from share gift
                    SuccessGiftPaymentDialogModel successGiftModel = getIntent().getParcelableExtra("successGiftPaymentDialogModel");
                    if (successGiftModel != null) {
                        String imageUrl = successGiftModel.getImageUrl();
                        // A blank image URL hides the image area. Otherwise the shimmer is shown
                        // and the container made visible before Glide starts the load, and the
                        // callback adapter gets this activity.
                        if (!AppUtils.isNotBlank(imageUrl)) imageContainer.setVisibility(View.GONE);
                        else {
                            AppUtils.showShimmer(null, imageShimmer);
                            imageContainer.setVisibility(View.VISIBLE);
                            GlideImageLoader.loadImage(activity, imageUrl, giftImage, new GlideImageLoader.LoadCallbackBridge(new MultiCallbackAdapter(this, 25)));
                        }
                        headerText.setText(successGiftModel.getHeader());
                        bindShareText(successGiftModel.getGiftShareText());
                    }
                    // Shown even when the payment model is missing, in which case it keeps its
                    // layout text. With no model nothing is bound here, though getShareDescription
                    // still falls back to the gift extra for copy and share.
                    headerText.setVisibility(View.VISIBLE);
                    break;
                case "gift_list":
                    //Get Items from gift list
                    Gift gift = getIntent().getParcelableExtra("gift");
                    // Gift-list shares have no header or image, so both areas are hidden whether
                    // or not the gift extra is present.
                    headerText.setVisibility(View.GONE);
                    imageContainer.setVisibility(View.GONE);
                    if (gift != null) {
                        bindShareText(gift.getShareText());
                    }
                    break;
            }
    }
}

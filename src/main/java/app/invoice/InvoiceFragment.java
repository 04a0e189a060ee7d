/*
 * Shows a purchase invoice for a subscription plan passed in the fragment arguments under "plan",
 * and starts an invoice request when the buy button is tapped. onCreateView inflates the layout
 * and keeps it in rootView, and onViewCreated then looks up every view from rootView, so it
 * depends on the Fragment lifecycle calling onCreateView first. The plan's titles, prices, images
 * and colors fill the views and decide which price rows and cards are shown. onClick handles the
 * terms link, the plan-code picker, the buy button and the suggestion card. The buy path reads
 * ref, refId, name, description and a gift flag from the same arguments bundle and sends either a
 * gift or a regular invoice request, while setLoading switches the button to a spinner.
 */
package app.invoice;

import app.screens.ResponseCallback;

import app.callbacks.AppUtils;

import app.search.GenericCallback;

import concurrent.DelegatingListener;

import app.dialogs2.PlanCodeDialog;

import app.ui.GlideImageLoader;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.d;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.CreateInvoiceResponse;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import retrofit2.Call;

public class InvoiceFragment extends Fragment implements View.OnClickListener {
    public TextView oldPrice;
    /**
     * Set only in onViewCreated from the "plan" argument and stays null when no plan was passed;
     * the buy and suggestion paths in onClick read it.
     */
    public Plan plan;
    public TextView logoText;
    /**
     * Kept by onCreateView; every view lookup in onViewCreated goes through it.
     */
    public View rootView;
    public FragmentActivity activity;
    public TextView invoiceTitle;
    public TextView invoiceSubtitle;
    public TextView monthTitle;
    public TextView price;
    public TextView discountText;
    public TextView buttonText;
    public ImageView discountImage;
    public ImageView invoiceImage;
    public LinearLayout pickerButton;
    public FrameLayout oldPriceFrame;
    public FrameLayout buyButton;
    public CardView suggestionCard;
    public CardView backgroundCard;
    public TextView finalPrice;
    public AVLoadingIndicatorView loadingIndicator;
    public TextView termsText;
    public LinearLayout priceRowContainer;
    public CardView primaryPlanCard;
    public CardView secondaryPlanCard;
    public LinearLayout primaryPriceRow;
    public TextView suggestionTitle;
    public LinearLayout equalPriceRow;
    public LinearLayout monthlyRow;
    public LinearLayout discountRow;
    public LinearLayout secondaryPriceRow;
    public ImageView oldPriceBadge;

    public ImageView suggestionImage;
    /**
     * Starts null, and no code in this class assigns it again. It is sent as the extra reference
     * in both invoice requests, so a caller that wants one must set it before the buy tap.
     */
    public String extraRef = null;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cached here and used later for resources, image loading, the
        // plan-code dialog and the request callback.
        this.activity = this.getActivity();
        this.primaryPlanCard = (CardView)this.rootView.findViewById(R.id.card_discount);
        this.secondaryPlanCard = (CardView)this.rootView.findViewById(R.id.card_equal);

        this.finalPrice = (TextView)this.rootView.findViewById(R.id.plan_title);
        this.monthlyPrice = (TextView)this.rootView.findViewById(R.id.plan_over_price);
        this.oldPriceBadge = (ImageView)this.rootView.findViewById(R.id.old_price_bottom);

        this.invoiceTitle = (TextView)this.rootView.findViewById(R.id.title);
        this.invoiceSubtitle = (TextView)this.rootView.findViewById(R.id.subtitle);
        this.price = (TextView)this.rootView.findViewById(R.id.price_hint);
        this.oldPrice = (TextView)this.rootView.findViewById(R.id.old_price);

        this.suggestionDescription = (TextView)this.rootView.findViewById(R.id.description);
        this.suggestionViewDescription = (TextView)this.rootView.findViewById(R.id.view_description);
        this.discountText = (TextView)this.rootView.findViewById(R.id.diff);
        this.suggestionTitle = (TextView)this.rootView.findViewById(R.id.suggestion_title);

        this.oldMonthlyPrice = (TextView)this.rootView.findViewById(R.id.old_price_1);
        this.monthTitle = (TextView)this.rootView.findViewById(R.id.month_text);
        this.invoiceImage = (ImageView)this.rootView.findViewById(R.id.img);
        this.loadingIndicator = (AVLoadingIndicatorView)this.rootView.findViewById(R.id.pb);
        this.buttonText = (TextView)this.rootView.findViewById(R.id.txt);
        this.discountImage = (ImageView)this.rootView.findViewById(R.id.discount);
        this.suggestionImage = (ImageView)this.rootView.findViewById(R.id.iv);
        this.primaryPriceRow = (LinearLayout)this.rootView.findViewById(R.id.price_row);
        this.secondaryPriceRow = (LinearLayout)this.rootView.findViewById(R.id.price_row_hints);
        this.priceRowContainer = (LinearLayout)this.rootView.findViewById(R.id.price_row_2);
        this.equalPriceRow = (LinearLayout)this.rootView.findViewById(R.id.price_row_equal);
        this.discountRow = (LinearLayout)this.rootView.findViewById(R.id.old_price_row);
        this.monthlyRow = (LinearLayout)this.rootView.findViewById(R.id.price_row_2_inner);
        this.monthlyPriceLarge = (TextView)this.rootView.findViewById(R.id.price_month_text);
        this.unitLabelTop = (TextView)this.rootView.findViewById(R.id.tv_toman);
        this.unitLabelBottom = (TextView)this.rootView.findViewById(R.id.tv_toman_1);
        this.unitLabelMiddle = (TextView)this.rootView.findViewById(R.id.tv_toman_2);
        this.unitLabelEnd = (TextView)this.rootView.findViewById(R.id.tv_toman_3);
        this.oldPriceFrame = (FrameLayout)this.rootView.findViewById(R.id.old_price_frame);
        this.monthlyUnit = (TextView)this.rootView.findViewById(R.id.unit);
        this.logoText = (TextView)this.rootView.findViewById(R.id.n);
        this.buyButton = (FrameLayout)this.rootView.findViewById(R.id.btn);
        this.suggestionCard = (CardView)this.rootView.findViewById(R.id.help_line);
        this.backgroundCard = (CardView)this.rootView.findViewById(R.id.banner);
        this.pickerButton = (LinearLayout)this.rootView.findViewById(R.id.picker_btn);
        this.termsText = (TextView)this.rootView.findViewById(R.id.txt_terms);
        // Only these four views get this fragment as their click listener, matching the four ids
        // onClick switches on.
        this.buyButton.setOnClickListener(this);
        this.pickerButton.setOnClickListener(this);
        this.suggestionCard.setOnClickListener(this);
        this.termsText.setOnClickListener(this);
        // Arguments are optional. With none, or with no "plan" entry, the whole binding block is
        // skipped and only the terms link is filled in.
        Bundle arguments = this.getArguments();
        Plan argumentPlan;
        if(arguments != null) {
            argumentPlan = (Plan)arguments.getParcelable("plan");
        } else {
            argumentPlan = null;
        }

        if(argumentPlan != null) {
            this.plan = argumentPlan;
            AppUtils.bindRecordHeader(this.activity, this.rootView, argumentPlan.getInvoiceTitle());
            d.c1(this.invoiceTitle, argumentPlan.getInvoiceTitle());
            d.c1(this.invoiceSubtitle, argumentPlan.getInvoiceSubtitle());
            d.c1(this.monthTitle, argumentPlan.getInvoiceMonthTitle());
            d.c1(this.finalPrice, argumentPlan.getInvoicePriceFinalTitle());
            // The discount line is built by appending: first the discount title in white followed
            // by two spaces, then the button title in orange, each as its own colored span over
            // its full length. If only one title is present, only that span is appended; for
            // example, a blank discount title leaves just the orange button text.
            if(AppUtils.isNotBlank(argumentPlan.getInvoiceDiscountTitle())) {
                TextView discountView = this.discountText;
                String discountTitle = argumentPlan.getInvoiceDiscountTitle();
                int discountColor = this.activity.getResources().getColor(R.color.colorWhite);
                SpannableString discountSpan = new SpannableString(discountTitle);
                discountSpan.setSpan(new ForegroundColorSpan(discountColor), 0, discountTitle.length(), 17);
                discountView.append(discountSpan);
                this.discountText.append("  ");
            }

            if(AppUtils.isNotBlank(argumentPlan.getInvoiceDiscountButtonTitle())) {
                TextView discountView = this.discountText;
                String discountButtonTitle = argumentPlan.getInvoiceDiscountButtonTitle();
                int buttonColor = this.activity.getResources().getColor(R.color.colorOrange1);
                SpannableString buttonSpan = new SpannableString(discountButtonTitle);
                buttonSpan.setSpan(new ForegroundColorSpan(buttonColor), 0, discountButtonTitle.length(), 17);
                discountView.append(buttonSpan);
            }

            d.c1(this.monthlyPrice, argumentPlan.getMonthlyPrice());
            d.c1(this.price, argumentPlan.getPrice());
            // The same unit title is written into all four unit labels here and below, and into
            // the monthly unit.
            d.c1(this.unitLabelTop, argumentPlan.getInvoiceUnitTitle());
            d.c1(this.unitLabelEnd, argumentPlan.getInvoiceUnitTitle());
            // A blank old price means there is no discount to show. The badge, the old-price frame
            // and the primary price row are hidden, and the remaining row container is centered.
            if(!AppUtils.isNotBlank(argumentPlan.getOldPrice())) {
                this.oldPriceBadge.setVisibility(View.GONE);
                this.priceRowContainer.setGravity(Gravity.CENTER);
                this.oldPriceFrame.setVisibility(View.GONE);
                this.primaryPriceRow.setVisibility(View.GONE);
            }

            d.c1(this.oldMonthlyPrice, argumentPlan.getOldMonthlyPrice());
            d.c1(this.oldPrice, argumentPlan.getOldPrice());
            d.c1(this.unitLabelBottom, argumentPlan.getInvoiceUnitTitle());
            d.c1(this.unitLabelMiddle, argumentPlan.getInvoiceUnitTitle());
            // The primary row is paired with the discount card and the secondary row with the
            // equal card; the two calls differ only in their views and the boolean.
            AppUtils.updateCardLayout(this.primaryPriceRow, this.primaryPlanCard, true);
            AppUtils.updateCardLayout(this.secondaryPriceRow, this.secondaryPlanCard, false);
            d.c1(this.monthlyPriceLarge, argumentPlan.getMonthlyPrice());
            d.c1(this.monthlyUnit, argumentPlan.getInvoiceUnitTitle());
            // The suggestion card is shown only when the plan asks for it, and its image is hidden
            // rather than left empty when no image URL is given.
            if(argumentPlan.isShowSuggestion()) {
                this.suggestionCard.setVisibility(View.VISIBLE);
                if(AppUtils.isNotBlank(argumentPlan.getSuggestionImage())) {
                    this.suggestionImage.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(this.activity, argumentPlan.getSuggestionImage(), this.suggestionImage, null);
                } else {
                    this.suggestionImage.setVisibility(View.GONE);
                }

                d.c1(this.suggestionViewDescription, argumentPlan.getSuggestionViewDescription());
                d.c1(this.suggestionTitle, argumentPlan.getSuggestionTitle());
                d.c1(this.suggestionDescription, argumentPlan.getSuggestionDescription());
            } else {
                this.suggestionCard.setVisibility(View.GONE);
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // that exception would escape onViewCreated; only blank values are skipped.
            if(AppUtils.isNotBlank(argumentPlan.getInvoiceBackgroundColor())) {
                this.backgroundCard.setCardBackgroundColor(Color.parseColor(argumentPlan.getInvoiceBackgroundColor()));
            }

            if(AppUtils.isNotBlank(argumentPlan.getInvoiceImage())) {
                GlideImageLoader.loadImage(this.activity, argumentPlan.getInvoiceImage(), this.invoiceImage, null);
            }

            // Prices are compared as strings, so "120000" and "120,000" count as different. When
            // they match, both the equal-price row and the monthly row are hidden. When they
            // differ and there is no old monthly price, the discount row is shown, the equal row
            // hidden and the monthly row centered. If either price is blank, none of these rows
            // change.
            String planPrice = argumentPlan.getPrice();
            String planMonthlyPrice = argumentPlan.getMonthlyPrice();
            if(AppUtils.isNotBlank(planPrice) && AppUtils.isNotBlank(planMonthlyPrice)) {
                if(planMonthlyPrice.equals(planPrice)) {
                    this.equalPriceRow.setVisibility(View.GONE);
                    this.monthlyRow.setVisibility(View.GONE);
                } else if(!AppUtils.isNotBlank(argumentPlan.getOldMonthlyPrice())) {
                    this.discountRow.setVisibility(View.VISIBLE);
                    this.equalPriceRow.setVisibility(View.GONE);
                    this.monthlyRow.setGravity(Gravity.CENTER);
                }
            }

            // Unlike the invoice image, the discount image view is explicitly hidden when no URL
            // is present.
            if(AppUtils.isNotBlank(argumentPlan.getDiscountImage())) {
                GlideImageLoader.loadImage(this.activity, argumentPlan.getDiscountImage(), this.discountImage, null);
                this.discountImage.setVisibility(View.VISIBLE);
            } else {
                this.discountImage.setVisibility(View.GONE);
            }

            if(AppUtils.isNotBlank(argumentPlan.getInvoiceLogoColor())) {
                this.logoText.setTextColor(Color.parseColor(argumentPlan.getInvoiceLogoColor()));
            }
        }

        // Runs whether or not a plan was found. The localized terms label is appended underlined,
        // so it adds to any text the layout already holds.
        TextView termsView = this.termsText;
        String termsLabel = AppUtils.getLocalizedString(R.string.txt_terms);
        termsView.append(AppUtils.underlinedSpannable(this.activity, termsLabel));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored before it is returned so onViewCreated can look up its
        // children. attachToRoot is false because the fragment manager attaches the view itself.
        return this.rootView = inflater.inflate(R.layout.fragment_invoice, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_terms:
                // The terms link passes the activity and the "plans" key to the helper and does
                // nothing else.
                d.T0(this.activity, "plans");
                return;
            case R.id.picker_btn:
                // The plan is read again from the arguments rather than from the field, and only
                // its id goes into the dialog, under "planId".
                FragmentActivity dialogHost = this.activity;
                Bundle dialogArguments = this.getArguments();
                Plan dialogPlan;
                if(dialogArguments != null) {
                    dialogPlan = (Plan)dialogArguments.getParcelable("plan");
                } else {
                    dialogPlan = null;
                }

                // Without a plan the tap is ignored.
                if(dialogPlan == null) {
                    break;
                }

                int dialogPlanId = dialogPlan.getId();
                // The dialog's presenter wraps a listener bound to this fragment, so results from
                // the dialog come back through it. The dialog is shown on the activity's fragment
                // manager with no tag.
                DelegatingListener callback = new DelegatingListener(this, 28);
                PlanCodeDialog dialog = new PlanCodeDialog();
                Bundle dialogBundle = new Bundle();
                dialogBundle.putInt("planId", dialogPlanId);
                dialog.setArguments(dialogBundle);
                dialog.presenter = new GenericCallback(callback, 14);
                dialog.show(dialogHost.getSupportFragmentManager(), null);
                return;
            case R.id.btn:
                Bundle buyArguments = this.getArguments();
                Plan buyPlan;
                if(buyArguments != null) {
                    buyPlan = (Plan)buyArguments.getParcelable("plan");
                } else {
                    buyPlan = null;
                }

                // Without a plan argument the tap is ignored before the button enters its loading
                // state, so the button stays enabled.
                if(buyPlan == null) {
                    break;
                }

                // The button is disabled and the spinner shown before the request is built, which
                // blocks a second tap while the call is pending. Nothing in this method turns
                // loading off again.
                this.setLoading(true);
                buyArguments = this.getArguments();
                boolean isGift;
                // getBoolean yields false when the key is missing, so a bundle without
                // "isFromGiftSubscription" takes the regular path.
                if(buyArguments != null) {
                    isGift = buyArguments.getBoolean("isFromGiftSubscription");
                } else {
                    isGift = false;
                }

                Call<ApiResponse<CreateInvoiceResponse>> call;
                // A gift invoice also sends the name and description arguments. Both requests send
                // the plan id, ref, refId and extraRef, and each argument becomes null when the
                // bundle is absent or lacks the key.
                if (isGift) {
                    WelretroApiService apiService = ApiClient.getApiService();
                    // this.plan was copied from the same "plan" argument in onViewCreated.
                    int giftPlanId = this.plan.getId();
                    Bundle refArguments = this.getArguments();
                    String ref;
                    if(refArguments != null) {
                        ref = refArguments.getString("ref");
                    } else {
                        ref = null;
                    }

                    Bundle refIdArguments = this.getArguments();
                    String refId;
                    if(refIdArguments != null) {
                        refId = refIdArguments.getString("refId");
                    } else {
                        refId = null;
                    }

                    String giftExtraRef = this.extraRef;
                    Bundle nameArguments = this.getArguments();
                    String name;
                    if(nameArguments != null) {
                        name = nameArguments.getString("name");
                    } else {
                        name = null;
                    }

                    Bundle descriptionArguments = this.getArguments();
                    String description = null;
                    if(descriptionArguments != null) {
                        description = descriptionArguments.getString("description");
                    }

                    call = apiService.createGiftInvoice(giftPlanId, ref, refId, giftExtraRef, name, description);
                } else {
                    WelretroApiService apiService = ApiClient.getApiService();
                    int invoicePlanId = this.plan.getId();
                    Bundle refArguments = this.getArguments();
                    String ref;
                    if(refArguments != null) {
                        ref = refArguments.getString("ref");
                    } else {
                        ref = null;
                    }

                    Bundle refIdArguments = this.getArguments();
                    String refId = null;
                    if(refIdArguments != null) {
                        refId = refIdArguments.getString("refId");
                    }

                    call = apiService.createInvoice(invoicePlanId, ref, refId, this.extraRef);
                }

                // The call is handed to the helper together with a response callback bound to this
                // fragment and the activity. This branch returns without waiting for the response.
                AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 11), this.activity);
                return;
            case R.id.help_line:
                // The action comes from the plan stored in onViewCreated. It is flagged to open
                // the plan with animation before it is passed on with the purchase-suggestion tag
                // and the refId argument, and a plan without an action makes the tap do nothing.
                Action action = this.plan.getAction();
                if(action != null) {
                    action.setShouldOpenPlanWithAnimation(true);
                    FragmentActivity actionHost = this.activity;
                    Bundle actionArguments = this.getArguments();
                    String actionRefId;
                    if(actionArguments != null) {
                        actionRefId = actionArguments.getString("refId");
                    } else {
                        actionRefId = null;
                    }

                    AppUtils.openAction(actionHost, action, "SUBMIT_BUY_PLAN_SUGGESTION", actionRefId);
                }
                break;
            default:
                break;
        }

    }

    // Swaps the buy button label for the progress indicator while the invoice request runs.
    public final void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps both views taking their space, so the button does not
        // change size as the label and spinner swap. The button is disabled while loading and
        // enabled again otherwise.
        if(loading) {
            this.buttonText.setVisibility(View.INVISIBLE);
            this.buyButton.setEnabled(false);
            this.loadingIndicator.setVisibility(View.VISIBLE);
            return;
        }
        this.buyButton.setEnabled(true);
        this.buttonText.setVisibility(View.VISIBLE);
        this.loadingIndicator.setVisibility(View.INVISIBLE);

    }
    /**
     * These views are declared after the methods but are bound in onViewCreated like the fields
     * above.
     */
    public TextView suggestionViewDescription;
    public TextView unitLabelBottom;
    public TextView suggestionDescription;
    public TextView monthlyUnit;
    public TextView unitLabelMiddle;
    public TextView oldMonthlyPrice;
    public TextView monthlyPrice;
    public TextView monthlyPriceLarge;
    public TextView unitLabelTop;
    public TextView unitLabelEnd;
}

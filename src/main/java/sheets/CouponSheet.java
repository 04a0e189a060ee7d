/*
 * Bottom sheet where the user enters a coupon code for a plan. Tapping send rejects blank input,
 * switches the button to a loading state and clears any error. It then posts applyCoupon with the
 * plan id from the arguments. ApplyCouponCallback handles the reply by calling back into showError
 * and resetSubmitState, while CouponTextWatcher clears the error state as the user types. All view
 * fields are assigned in onViewCreated, so those two methods only work after that point.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.R;
import net.welretro.android.struct.CouponResult;

import app.callbacks.CouponSheetListener;
import utils.AppUtils;
import retrofit2.Call;
import network.ApiClient;
import network.ApiResponse;

public class CouponSheet extends BaseBottomSheet implements View.OnClickListener {


    public static final int DEFAULT_CODE = 0;

    public View view;

    public EditText couponInput;

    public TextView sendText;

    public TextView errorText;
    public FrameLayout sendButton;
    public AVLoadingIndicatorView loadingIndicator;

    public FragmentActivity activity;

    /**
     * ApplyCouponCallback casts this to ListenerHolder2 to reach the purchase screen, so it must
     * be set before a code is sent.
     */
    public CouponSheetListener listenerHolder;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = View.inflate(this.getActivity(), R.layout.bottom_sheet_coupon, null);
        return this.view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.sendButton = this.view.findViewById(R.id.frm_send);
        this.loadingIndicator = this.view.findViewById(R.id.prg_sendButton);
        this.couponInput = this.view.findViewById(R.id.edt_coupon);
        this.sendText = this.view.findViewById(R.id.txt_send);
        this.errorText = this.view.findViewById(R.id.txt_error);
        this.sendButton.setOnClickListener(this);

        // Passes 0 where other sheets pass an icon drawable id.
        AppUtils.setupBottomSheet(this.getDialog(), view, AppUtils.getStringRes(R.string.couponCode), 0);

       this.couponInput.addTextChangedListener(new CouponTextWatcher(this));

        AppUtils.setupSearchInput(this.couponInput, this.activity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.frm_send) {
            TextView errorText = this.errorText;
            EditText couponInput = this.couponInput;

            String error = AppUtils.getStringRes(R.string.inputError);
            boolean validInput;
            // Input is trimmed before the check, so "   " counts as empty and gets the inputError
            // message with a red border.
            if (couponInput.getText().toString().trim().isEmpty()) {
                errorText.setText(error);
                this.errorText.setVisibility(View.VISIBLE);
                this.couponInput.setBackground(this.activity.getResources().getDrawable(R.drawable.round_red_stroke_r24));
                validInput = false;
            } else {
                validInput = true;
            }
            if (validInput) {
                this.sendText.setVisibility(View.INVISIBLE);
                this.sendButton.setEnabled(false);
                this.loadingIndicator.setVisibility(View.VISIBLE);
                // Hides any earlier error and restores the gray border; the message argument is
                // ignored when visible is false.
                this.showError(null, false);
                String couponCode = androidx.datastore.preferences.protobuf.J_2.n(this.couponInput);
                // getInt returns 0 when arguments exist without "planId"; -1 is sent only when
                // there are no arguments at all.
                Call<ApiResponse<CouponResult>> call = ApiClient.getApi().applyCoupon(this.getArguments() != null ? this.getArguments().getInt("planId") : -1, couponCode);
                ApplyCouponCallback callback = new ApplyCouponCallback(this, couponCode);
                // The new callback gets this sheet and the same code string that went into the
                // request.
                AppUtils.executeRequest(call, callback, this.activity);
            }
        }
    }
    /**
     * With visible true it shows the message and a red border. With visible false it hides the
     * error text and restores the gray border.
     */
    public final void showError(String message, boolean visible) {
        if (visible) {
            this.errorText.setVisibility(View.VISIBLE);
            this.errorText.setText(message);
            this.couponInput.setBackground(this.activity.getResources().getDrawable(R.drawable.round_red_stroke_r24));
        } else {
            this.errorText.setVisibility(View.GONE);
            this.couponInput.setBackground(this.activity.getResources().getDrawable(R.drawable.round_gray2_stroke_r24));
        }
    }
    /**
     * Undoes the loading switch made in onClick. ApplyCouponCallback calls it on success, on an
     * error reply and on failure alike.
     */
    public static void resetSubmitState(CouponSheet sheet) {
        sheet.sendButton.setEnabled(true);
        sheet.sendText.setVisibility(View.VISIBLE);
        sheet.loadingIndicator.setVisibility(View.INVISIBLE);
    }
}

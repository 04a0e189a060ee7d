/*
 * Clears the coupon sheet's error state after every edit by hiding the error text and restoring
 * the gray border. The effect matches showError(null, false), so an error from local validation or
 * from the server disappears as soon as the user types.
 */
package sheets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import net.welretro.android.R;

public final class CouponTextWatcher implements TextWatcher {

    public final CouponSheet sheet;


    public CouponTextWatcher(CouponSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        CouponSheet couponSheet = this.sheet;
        // Runs on any change, even one that leaves the input blank; the blank check happens again
        // only on the next send tap.
        couponSheet.errorText.setVisibility(View.GONE);
        couponSheet.couponInput.setBackground(this.sheet.activity.getResources().getDrawable(R.drawable.round_gray2_stroke_r24));
    }
}

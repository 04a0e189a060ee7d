package app.callbacks;

/**
 * What a CouponSheet holds to reach the screen that opened it (ListenerHolder2, which the
 * coupon reply reads back).
 */
public interface CouponSheetListener {
}

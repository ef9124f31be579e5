/*
 * Single-method callback that is handed a PaymentResult.
 */
package app.callbacks;

import payment.PaymentResult;

public interface ResultListener {
    void onResult(PaymentResult paymentResult);
}

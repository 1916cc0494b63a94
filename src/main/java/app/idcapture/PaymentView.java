/*
 * Declares the payment screen contract: start, success, failure, cancel, retry, refund and reset
 * events, confirm, dismiss and validate actions, a SwipeWrapper result with a success flag, and a
 * pending query.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;

public interface PaymentView {

    void onPaymentStarted();

    void onPaymentFailed();

    void onPaymentCancelled();

    void onPaymentResult(SwipeWrapper result, boolean isSuccessful);

    void onRetryPayment();

    void onConfirm();

    void onDismiss();

    void onPaymentSucceeded();

    void onRefund();

    void onValidate();

    boolean isPaymentPending();

    void onPaymentReset();

}

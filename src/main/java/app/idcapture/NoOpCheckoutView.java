/*
 * Supplies a CheckoutView for callers that need a non-null one: each of the eleven overridden
 * methods ignores its arguments and returns at once, so calls in any order leave nothing behind.
 */
package app.idcapture;

import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import models.json.AnnouncementState;

/**
 * Implements every CheckoutView method by only logging at debug level. Nothing is shown or stored,
 * so the calls have no visible effect.
 */
public class NoOpCheckoutView implements CheckoutView {
    @Override
    public void openReceiptDetails() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void hideCogsValidation() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void showFtueBanner(FtueResponse ftueResponse) {
        // Its log text differs from every other method here, so FTUE banner calls can be told
        // apart in the log; the response itself is never read.
        LogHelper.logMessage("Called FTUE Banner");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void onCogsLoaded(CogsResponse cogsResponse, int numberOfItems) {
        // The cogs response and item count are dropped, so nothing is cached for a later call to
        // use.
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void openVerifyOrderDetails() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void finishCheckout() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void refreshReceipts() {
        LogHelper.logMessage("Called stub!");
    }

    /**
     * The state is never inspected, so no kind of warning is chosen or shown.
     */
    @Override
    public void showWarningDialog(AnnouncementState state) {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void showZeroBalanceDialog() {
        LogHelper.logMessage("Called stub!");
    }

    @Override
    public void showConfirmTotalDialog() {
        LogHelper.logMessage("Called stub!");
    }
}

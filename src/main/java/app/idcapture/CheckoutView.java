package app.idcapture;

import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;

import models.json.AnnouncementState;

/**
 * Every method returns void, so callers get nothing back. NoOpCheckoutView implements all of them
 * by only logging.
 */
public interface CheckoutView {
    void openReceiptDetails();

    void hideCogsValidation();

    void showFtueBanner(FtueResponse ftueResponse);

    void setProgressVisible(boolean visible);

    void onCogsLoaded(CogsResponse cogsResponse, int numberOfItems);

    void openVerifyOrderDetails();

    void finishCheckout();

    void refreshReceipts();

    void showWarningDialog(AnnouncementState state);

    void showZeroBalanceDialog();

    void showConfirmTotalDialog();
}

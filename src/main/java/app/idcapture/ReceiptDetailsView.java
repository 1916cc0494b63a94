package app.idcapture;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;

public interface ReceiptDetailsView {

    void closeKeyboard();

    void enablePhotoOnlyEditing();

    void showCancelReturnedDialog();

    /**
     * The has-loaded flag travels beside the swipes rather than inside them.
     */
    void showSwipes(SwipeWrapper swipes, boolean hasLoaded);

    void requestReceiptPhoto();

    void returnToNavigation();

    void onDismiss();

    void disableEditing();

    void showInvalidCardDialog();

    void onReceiptSaved();

    /**
     * This is the only query. Every other method returns void.
     */
    boolean checkRunning();

    void showPaymentResetDialog();

}

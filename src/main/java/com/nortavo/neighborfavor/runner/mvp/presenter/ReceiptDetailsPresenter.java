/*
 * Drives the receipt-entry screen for one favor. init stores the collaborators, subscribes to
 * clock-in changes and, depending on the Flow, either starts a new receipt or limits editing of
 * the current one. Amount, payment type, card swipe and photo actions are written into the
 * InvoiceManager's current receipt, and confirmReceipt picks a dialog or saves through
 * finishReceipt. Swipe data is polled on a Handler with a growing delay between startPolling and
 * onPause, and onResume re-fetches the favor list to replace the held favor. init must run before
 * any other call, because every other method uses the fields it sets.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

import app.idcapture.ReceiptDetailsView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Swipe;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationAction;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import rx.exceptions.Exceptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import app.ui.state.RefreshRunnable;
import user.User2;

import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ReceiptDetailsPresenter {

    private static final String TAG = "ReceiptDetailsPresenter";

    /**
     * Set in init from the activity, and every view-facing call goes through it, so a method that
     * reaches the view before init throws a NullPointerException.
     */
    private ReceiptDetailsView viewCallbacks = null;

    // Dependencies
    private Context context;
    private AccountManager accountManager;
    private InvoiceManager invoiceManager;
    private FavorRepository favorRepository;
    private DynamicSyncCoordinator dynamicSyncCoordinator;
    private Flow flow;
    private PushQueueManager favorPushManager;
    private Favor favor;
    private ClockedInObserver runSessionUpdatesInteractor;
    // Data & Subs
    private CompositeSubscription compositeSubscription;
    /**
     * Static, so one Handler and one poll counter are shared by every presenter instance. init and
     * stopSwipePolling replace the Handler for all of them.
     */
    private static Handler handler;
    /**
     * Starts at 1 and is incremented each time a poll reschedules itself. It sets the next delay
     * and decides doneGivingUp in onSwipeDataReceived.
     */
    private static int swipePollIteration = 1;
    private RefreshRunnable swipePollingRunnable;

    /**
     * Each run starts an async swipe fetch and then posts whatever runnable the field currently
     * holds. Polling therefore repeats until stopSwipePolling removes it. With the counter at 1, 2
     * and 3, the delays are 5000, 10000 and 15000 ms.
     */
    private RefreshRunnable createSwipePollingRunnable() {
        return new RefreshRunnable() {
            @Override
            public void run () {
                super.run();
                refreshSwipes();
                // Each poll waits 5 seconds longer than the previous one
                handler.postDelayed(
                        swipePollingRunnable,
                        5 * 1000 * (swipePollIteration++));
            }
        };
    }

    /**
     * Returns without fetching when there is no user or the user is not clocked in. Otherwise it
     * fetches on the io scheduler, drops loading states, unwraps the list, picks the entry
     * matching the held favor's id and stores it. A missing entry surfaces as an error in
     * onFavorRefreshError.
     */
    private void refreshFavors() {
        User2 currentUser = accountManager.getCurrentUser();
        if (currentUser == null || !currentUser.isClockedIn()) {
            return;
        }

        LogHelper.log(TAG, "Refreshing favors...");


        compositeSubscription.add(
                favorRepository.getFavors()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(LoadState::filterOutLoading)
                        .flatMap(LoadState::unwrap)
                        .map(this::findFavorInList)
                        .subscribe(
                                this::setFavor,
                                this::onFavorRefreshError
                        )
        );
    }

    /**
     * Compares ids with equals against the favor held before the refresh, and the first match
     * wins. An empty list or no match throws through Exceptions.propagate, which the Rx chain
     * delivers to the error callback instead of onNext.
     */
    private Favor findFavorInList(List<Favor> list) {
        for (Favor curFavor : list) {
            if (curFavor.getFavorId().equals(favor.getFavorId())) {
                return curFavor;
            }
        }

        throw Exceptions.propagate(new Throwable("Could not read favor.."));
    }

    private void setFavor(Favor favor) {
        this.favor = favor;
    }

    private void onFavorRefreshError(Throwable throwable) {
        LogHelper.logException(throwable, "Error while refreshing favors");
        // IOExceptions are only logged. Any other error, including the favor missing from the
        // list, also calls returnToNavigation.
        if (!(throwable instanceof IOException)) {
            viewCallbacks.returnToNavigation();
        }
    }

    /**
     * Each call adds another subscription to the shared composite. Results and errors are
     * delivered on the main thread.
     */
    private void refreshSwipes() {
        LogHelper.logMessage("Calling refresh Swipe Data");
        compositeSubscription.add(
                dynamicSyncCoordinator.fetchSwipeData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onSwipeDataReceived,
                                this::onSwipeDataError
                        )
        );
    }

    /**
     * A null wrapper is only logged and the view is not updated. A non-empty list is narrowed by
     * filterNewSwipes before it is shown, and an empty or null list is shown unchanged.
     */
    private void onSwipeDataReceived(SwipeWrapper swipes) {
        if (swipes == null) {
            LogHelper.logMessage("Swipe data is null! ");
        } else {
            if (swipes.getSwipes() != null && swipes.getSwipes().size() > 0) {
                LogHelper.logMessage("Received data for swipes! count " + swipes.getSwipes().size());
                swipes.setSwipes(invoiceManager.filterNewSwipes(swipes.getSwipes()));
            } else {
                LogHelper.logMessage("Received data for swipes! Empty");
            }


            // The first poll's run has already raised the counter to 2 when its result is handled
            // on the main thread, so doneGivingUp is false. From the second poll on the counter is
            // 3 or more, so it is true.
            boolean doneGivingUp = swipePollIteration > 2;

            viewCallbacks.showSwipes(swipes, doneGivingUp);
        }
    }

    /**
     * A failure ends the waiting on the view: it gets no swipes and doneGivingUp true. The polling
     * runnable is not stopped here.
     */
    private void onSwipeDataError(Throwable throwable) {
        LogHelper.logException(throwable, "Failed to read the swipe data ");
        viewCallbacks.showSwipes(null, true);
    }

    /**
     * addon and shortCut both load the favor's receipts, start a new receipt and ask for a photo,
     * and addon also prefills it from the pending push. normal keeps the current receipt and may
     * disable editing.
     */
    public enum Flow {
        addon,
        shortCut,
        normal,
    }

    //<editor-fold desc="Flow Initialization">
    public void init(Favor favor,
                     AccountManager accountManager,
                     FavorRepository favorRepository,
                     DynamicSyncCoordinator dynamicSyncCoordinator,
                     ReceiptDetailsActivity receiptDetailsActivity,
                     InvoiceManager invoiceManager,
                     Flow flow,
                     PushQueueManager favorPushManager,
                     CompositeSubscription compositeSubscription,
                     ClockedInObserver runSessionUpdatesInteractor
    ) {

        viewCallbacks = receiptDetailsActivity;
        LogHelper.logMessage("init");
        this.favor = favor;
        this.flow = flow;
        this.favorPushManager = favorPushManager;
        this.accountManager = accountManager;
        this.invoiceManager = invoiceManager;
        this.favorRepository = favorRepository;
        this.dynamicSyncCoordinator = dynamicSyncCoordinator;
        this.runSessionUpdatesInteractor = runSessionUpdatesInteractor;
        // The Handler binds to the looper of the thread calling init, and the posted polling
        // runnables run there.
        handler = new Handler();
        this.context = receiptDetailsActivity.getApplicationContext();
        this.compositeSubscription = compositeSubscription;

        // Subscribed before the flow switch, so clock-in changes reach the view even while the
        // receipt is being set up.
        subscribeToSessionUpdates();

        switch (flow) {
            case addon:
                loadInvoiceForFavor();
                applyPushAction();

                viewCallbacks.requestReceiptPhoto();
                break;
            case shortCut:
                loadInvoiceForFavor();
                viewCallbacks.requestReceiptPhoto();
                break;
            case normal:
                // When the current receipt cannot be edited, the view is locked. This case then
                // falls through to default, which does nothing more.
                if (!invoiceManager.canEditCurrentReceipt(context, favor, false)) {
                    viewCallbacks.disableEditing();
                }
            default:
                break;
        }
    }

    /**
     * The note is set from the action even when the action is null. A null action, missing meta or
     * negative amount gives zero dollars, and a non-negative amount in cents goes through
     * formatCents. The swipe id is copied only when meta exists, and the view then allows only the
     * photo to change.
     */
    private void applyPushAction() {
        NotificationAction action = favorPushManager.peekPendingPush();
        invoiceManager.setCurrentReceiptNoteFromAction(action);

        if (action == null || action.getMeta() == null || (action.getMeta().getAmount() != null && action.getMeta().getAmount() < 0)) {
            invoiceManager.setCurrentReceiptAmount(CurrencyFormatter.ZERO_DOLLAR_FORMATTED);
        } else {
            invoiceManager.setCurrentReceiptAmount(CurrencyFormatter.formatCents(action.getMeta().getAmount()));
        }

        if(action != null && action.getMeta() != null){
            invoiceManager.getCurrentReceipt().setSwipeId(action.getMeta().getSwipeId());
        }


        viewCallbacks.enablePhotoOnlyEditing();
    }

    /**
     * The favor's receipts are loaded first, then a new current receipt is started, which the
     * later setters and saveCurrentReceipt work on.
     */
    private void loadInvoiceForFavor() {
        invoiceManager.loadReceipts(favor, false);
        invoiceManager.startNewReceipt(true);
    }

    //</editor-fold>

    public void onAmountEntered(String amount) {
        invoiceManager.setCurrentReceiptAmount(amount);
        invoiceManager.clearCurrentReceiptNote();


        viewCallbacks.closeKeyboard();
        viewCallbacks.onDismiss();
    }

    public void setPaymentType(Constants.ReceiptPaymentTypes paymentType) {
        invoiceManager.setCurrentPaymentType(paymentType);
    }

    /**
     * Requires init to have created the Handler. The counter is reset, any previous runnable is
     * cancelled and a new one is posted to run at once.
     */
    public void startPolling() {
        startSwipePolling();
    }

    private void startSwipePolling() {
        swipePollIteration = 1;
        LogHelper.logMessage("start swipe polling");
        stopSwipePolling();
        swipePollingRunnable = createSwipePollingRunnable();
        handler.post(swipePollingRunnable);
    }

    /**
     * The counter is reset to 1 on every call. The Handler is cancelled and replaced only when a
     * runnable has been created before.
     */
    private void stopSwipePolling() {
        swipePollIteration = 1;
        if (swipePollingRunnable != null) {
            if (handler != null) {
                handler.removeCallbacks(swipePollingRunnable);
            }
            swipePollingRunnable.stop();
            handler = new Handler();
        }

        swipePollIteration = 1;
    }


    /**
     * The validation branch only logs, and the receipt is saved and onReceiptSaved called on every
     * path. isAddon is true only for the addon flow.
     */
    public void finishReceipt() {

        FavorPayment payment = invoiceManager.getCurrentReceipt();

        byte[] image = payment.getImage();
        String option = payment.getRunnerPaymentOption();
        String amount = "" + payment.getTotal();

        if (invoiceManager == null || invoiceManager.getCurrentReceipt() == null || image == null || image.length == 0 || TextUtils.isEmpty(option)) {
            LogHelper.logThrowable(TAG, new Throwable("invalid receipt info"));
        } else if (TextUtils.isEmpty(amount)) {
            invoiceManager.setCurrentReceiptAmount(CurrencyFormatter.ZERO_DOLLAR_FORMATTED);
        }

        boolean isAddon = flow == Flow.addon;
        invoiceManager.saveCurrentReceipt(context, favor, isAddon);
        viewCallbacks.onReceiptSaved();
    }

    /**
     * The payment type becomes runner_card and the note comes from the sync swipe. A null swipe or
     * a negative amount stores zero dollars, and otherwise the swipe's cents are formatted.
     */
    public void onRunnerCardSelected(Swipe swipe) {
        invoiceManager.setCurrentReceiptNoteFromSync(swipe);

        invoiceManager.setCurrentPaymentType(Constants.ReceiptPaymentTypes.runner_card);

        if (swipe == null || swipe.getAmount() < 0) {
            invoiceManager.setCurrentReceiptAmount(CurrencyFormatter.ZERO_DOLLAR_FORMATTED);
        } else {
            invoiceManager.setCurrentReceiptAmount(CurrencyFormatter.formatCents(swipe.getAmount()));
        }

        viewCallbacks.closeKeyboard();
        viewCallbacks.onDismiss();
    }

    public void onReceiptImageCaptured(Bitmap imageLoaded) {
        invoiceManager.setCurrentReceiptImage(imageLoaded);
        viewCallbacks.onDismiss();
    }

    /**
     * With neither image bytes nor an image URL, the reset dialog shows. Otherwise any option
     * other than runner_card loses its note; own_card shows the cancel dialog, customer_prepaid
     * saves at once, and any other option saves only when the amount is non-zero. For example,
     * runner_card with a zero amount shows the invalid-card dialog.
     */
    public void confirmReceipt() {

        LogHelper.logMessage("Confirm receipt");

        if (invoiceManager.getCurrentReceipt().getImage() == null
                && invoiceManager.getCurrentReceipt().getImageUrl() == null) {
            viewCallbacks.showPaymentResetDialog();
        } else {

            if (!invoiceManager.getCurrentReceipt().getRunnerPaymentOption().equals(Constants.ReceiptPaymentTypes.runner_card.name())) {
                invoiceManager.clearCurrentReceiptNote();
            }

            if (invoiceManager.getCurrentReceipt().getRunnerPaymentOption().equals(Constants.ReceiptPaymentTypes.own_card.name())) {
                viewCallbacks.showCancelReturnedDialog();
            } else if (invoiceManager.getCurrentReceipt().getRunnerPaymentOption().equals(Constants.ReceiptPaymentTypes.customer_prepaid.name())) {
                finishReceipt();
            } else if (invoiceManager.isCurrentAmountZero()) {
                LogHelper.logMessage("Read no price. start confirm dialog");
                viewCallbacks.showInvalidCardDialog();
            } else {
                finishReceipt();
            }
        }
    }

    public void onResume() {
        // Re-reads the favor on every resume so the held favor reflects the latest list.
        refreshFavors();
    }

    public Favor getFavor() {
        return favor;
    }

    public void onPause() {
        // Pausing stops the swipe polling; it restarts only through startPolling.
        stopSwipePolling();
    }


    /**
     * Every emitted value, true or false, makes the view re-check running state. Completion and
     * errors are ignored, and the subscription lives in the shared composite.
     */
    private void subscribeToSessionUpdates() {
        compositeSubscription.add(
                runSessionUpdatesInteractor.observeClockedIn()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Boolean>() {

                            @Override
                            public void onNext(Boolean aBoolean) {
                                viewCallbacks.checkRunning();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        })
        );
    }
}

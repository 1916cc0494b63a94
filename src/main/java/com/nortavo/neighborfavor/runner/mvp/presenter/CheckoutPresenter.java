/*
 * Runs the receipt checkout screen. attach stores the favor and collaborators, attachView sets the
 * view and starts a repeating two-minute refresh, and detach stops the refresh, cancels requests
 * and restores a no-op view. Submitting runs one chain in order: save receipts, upload them, check
 * the COGS validation, then advance the favor's stage at the last known location. A COGS result of
 * OUT diverts to order verification, and any other error shows a warning. A refresh re-fetches the
 * favor, reloads COGS and the receipt FTUE banner, and has the view redraw its receipts.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import app.idcapture.CheckoutView;
import app.idcapture.NoOpCheckoutView;
import app.mapping.OrderItemFormatKt;
import app.sync.SyncFacade;
import app.ui.state.RefreshRunnable;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.PriceEnteredStage;
import com.nortavo.neighborfavor.runner.extensions.ThrowableExtensionsKt;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorPayment;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.PriceOutOfVarianceException;
import com.nortavo.neighborfavor.runner.model.FtueResponse;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.network.repository.FTUEType;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.ToastUtils;

import pelterel.AdvancePelteRelUseCase;

import java.math.BigDecimal;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import dranotro.FavorFileUtils;

import user.User2;

/**
 * Used as a process-wide singleton through getInstance. Several fields are static, so their values
 * survive detach and later attaches.
 */
public class CheckoutPresenter {

    private static final String TAG = "CheckoutPresenter";
    private static CheckoutPresenter mCheckoutPresenter;
    /**
     * Static, and reset to NoOpCheckoutView by detach, so view calls after detach reach nothing
     * visible.
     */
    private static CheckoutView mView = new NoOpCheckoutView();
    private static SyncFacade mSyncCoordinator;
    private InvoiceManager mInvoiceManager;
    private static AccountManager mAccountManager;
    /**
     * Static copy of the attached favor's id, used by refresh and saveInvoice. It is not updated
     * when a refresh replaces favor.
     */
    private static String mFavorId;
    private Context mContext;
    private static Handler mHandler;
    private static RefreshRunnable mFavorRefreshRunnable;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private LocationRepository locationRepository;
    /**
     * When true, submit skips stage advancement and, on success, removes the pending push. It is
     * also passed to the invoice manager when receipts are started or deleted.
     */
    private boolean mAddonFlow = false;
    private PushQueueManager mFavorPushManager;
    private Favor favor;
    /**
     * Set once the receipt upload flow has emitted its result.
     */
    private boolean successResult = false;
    private FavorRepository favorRepository;
    private CheckoutFtueRepository checkoutFtueRepository;
    private AdvancePelteRelUseCase advancePelteRelUseCase;

    public static CheckoutPresenter getInstance() {
        if (mCheckoutPresenter == null) {
            mCheckoutPresenter = new CheckoutPresenter();
        }
        return mCheckoutPresenter;
    }
    
    /**
     * Sums item quantities and counts a missing quantity as one. For example, quantities 3, null
     * and 2 give 6, and an empty item list gives 0.
     */
    private int countItems(Favor favor){
        List<OrderItem> items = favor.getItems();
        int countItems = 0;
        for(OrderItem item : items) {
            Integer quantity = OrderItemFormatKt.getQuantity(item);
            countItems += (quantity != null) ? quantity : 1;
        }
        return countItems;
    }
    
    /**
     * Only a non-null response flagged as shown to the user reaches the view, together with the
     * item count. Any other response hides the validation. The favor passes through unchanged so
     * the chain keeps it.
     */
    private Favor handleCogsResponse(Favor favor, CogsResponse cogsResponse){
        if (cogsResponse != null && cogsResponse.getHasBeenShownToUser()){
            mView.onCogsLoaded(cogsResponse, countItems(favor));
        } else {
            mView.hideCogsValidation();
        }
        
        return favor;
        
    }


    /**
     * Only a side effect on the view; the favor passes through to the next step.
     */
    private static Favor onReceiptFetched(Favor favor, FtueResponse ftueResponse){
        mView.showFtueBanner(ftueResponse);
        return favor;
    }

    /**
     * Fails with a PriceOutOfVarianceException when the COGS validation result is OUT,
     * otherwise emits the favor.
     */
    private static Observable<Favor> validateCogs(Favor favor, CogsResponse cogsResponse){
        if (cogsResponse.getValidationResult() == CogsResponse.ValidationResult.OUT) {
            return Observable.error(new PriceOutOfVarianceException());
        }
        return Observable.just(favor);
    }

    private void updateInvoice(Favor favor) {
        saveInvoice();
        return;
    }

    /**
     * This step sits between upload and stage advance. It fails with PriceOutOfVarianceException
     * when COGS is OUT, and submitReceipt's onError turns that into the verification screen.
     */
    private Observable<Favor> prepareVerification(Favor favor){
        InvoiceManager.getInstance().loadReceipts(favor, true);
        return showVerifyOrderDetails(favor);
    }

    private Observable<Favor> advanceFavorStageAtLocation(Location location, Favor favor){
        Observable<Favor> favorObservable = advanceFavorStage(favor, location);
        return favorObservable;
    }


    /**
     * True only when both conditions hold. For example, a total of 0.00 with one saved receipt is
     * not a zero balance and still submits, while 0.00 with no receipts is.
     */
    private boolean isZeroBalance() {
        return (mInvoiceManager.getTotalAmount().compareTo(new BigDecimal("0.01")) < 0 &&
                !mInvoiceManager.hasReceipts());
    }

    private void refreshFavors() {
        User2 currentUser = mAccountManager.getCurrentUser();
        // The refresh is skipped silently for a missing or clocked-out user, including refreshes
        // driven by the timer.
        if (currentUser != null && currentUser.isClockedIn()) {
            LogHelper.log(TAG, "Refreshing favors...");
            // Fetches the favor, then COGS, then the FTUE banner. toSingle needs exactly one
            // favor, and an error from any step ends in onError.
            compositeSubscription.add(
                    favorRepository.getFavor(mFavorId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(LoadState::filterOutLoading)
                            .flatMap(LoadState::unwrap)
                            .flatMap(contextFavor -> loadCogs(contextFavor))
                            .flatMap(contextFavor -> loadReceiptFtue(contextFavor))
                            .toSingle()
                            .subscribe(new SingleSubscriber<Favor>() {
                            @Override
                            public void onSuccess(Favor cogsContext) {
                                mView.refreshReceipts();
                                // Stores the refreshed favor so later submits use it, while
                                // mFavorId keeps the value set in attach.
                                CheckoutPresenter.this.favor = cogsContext;
                            }

                            @Override
                            public void onError(Throwable err) {
                                LogHelper.logException(err, "Error while refreshing favors");
                                mView.setProgressVisible(false);
                                mView.showWarningDialog(ThrowableExtensionsKt.getFirstWarning(err));
                            }
                        }));
        }
    }

    private void saveInvoice() {
        mInvoiceManager.saveReceipts(favorRepository, mFavorId);
    }

    private Observable<Favor> showVerifyOrderDetails(Favor data) {
        LogHelper.log(TAG, "showVerifyOrderDetailsIfRequired: favor=%s", data.toString());
        // Unlike loadCogs, this sets no schedulers, so it runs on the threads of the submit chain.
        return favorRepository.getCogsValidation(data)
                .filter(LoadState::filterOutLoading)
                .flatMap(LoadState::unwrap)
                .flatMap(cogsResponse -> validateCogs(data, cogsResponse));


    }

    /**
     * Stops any existing runnable first, so this path keeps at most one posted. A Handler created
     * with no arguments binds to the calling thread's looper.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mFavorRefreshRunnable = createRefreshRunnable();
        // The first refresh comes 120000 ms (two minutes) after the view attaches, and the
        // runnable reposts itself with the same delay.
        mHandler.postDelayed(mFavorRefreshRunnable, 120000L);
    }

    private void startVerifyOrderDetails(){
        LogHelper.log(TAG, "startVerifyOrderDetailsFlow");
        // Uses the current favor field, which a refresh may have replaced.
        favorRepository.startOrderVerification(favor.getFavorId());
        mView.openVerifyOrderDetails();
    }

    private void stopRefreshTimer() {
        if (mFavorRefreshRunnable != null) {
            // The null check covers calls made before any timer started. Whenever the runnable is
            // set, mHandler was set before it.
            mFavorRefreshRunnable.stop();
            mHandler.removeCallbacks(mFavorRefreshRunnable);
        }
    }

    private Observable<Favor> uploadReceipts(Favor favor) {
        LogHelper.log(TAG, "uploadReceipts: favor=%s", favor);
        // Drops loading states and emits the favor produced by the bulk upload, so later steps
        // work on that copy.
        return InvoiceManager.getUploadBulkObservable(mSyncCoordinator,
                favor.getFavorId(),
                false, favorRepository)
                .filter(LoadState::filterOutLoading)
                .flatMap(LoadState::unwrap);
    }

    private Observable<Favor> advanceFavorStage(Favor favor, Location location) {
        LogHelper.log(TAG, "advanceFavorStage: favor=%s location=%s", favor.toString(),
                location.toString());
        // Advances only when the favor is still before PriceEnteredStage and this is not the
        // add-on flow. For example, an add-on submit, or a favor already at PriceEnteredStage,
        // passes through unchanged.
        if (FavorFileUtils.stageOf(favor, mContext).before(PriceEnteredStage.class) && !mAddonFlow) {
            return advancePelteRelUseCase.advanceState(location,
                    favor, mContext).toObservable()
                    .filter(LoadState::filterOutLoading)
                    .flatMap(LoadState::unwrap);
        }
        return Observable.just(favor);
    }

    private Observable<Favor> loadCogs(Favor favor){
        // The cached lookup only decides whether COGS is queried, and the request itself uses the
        // passed favor. With no cached favor, the validation is hidden and the favor passes
        // through.
        Favor contextFavor = favorRepository.findFavorById(favor.getFavorId());
        if(contextFavor != null) {
            return favorRepository.getCogsValidation(favor)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(LoadState::filterOutLoading)
                    .flatMap(LoadState::unwrap)
                    .map(cogsResponse -> handleCogsResponse(favor, cogsResponse));
        }
        mView.hideCogsValidation();
        return Observable.just(favor);
    }

    private Observable<Favor> loadReceiptFtue(Favor favor){
        User2 user2 = mAccountManager.getCurrentUser();
        if(user2 != null) {
            String runnerID = user2.getId();
            return checkoutFtueRepository.fetchFtueList(runnerID, FTUEType.RUNNER_RECEIPT_FTUE_TYPE)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ftueResponse -> onReceiptFetched(favor, ftueResponse));
        }
        // Without a user, the whole refresh chain fails and its onError shows a warning.
        return Observable.error(new Throwable("Runner ID is null"));
    }
    
    
    /**
     * Must run before attachView and any event. favor must be non-null because its id is read at
     * once.
     */
    public void attach(Context context,
                       Favor favor,
                       AccountManager accountManager,
                       SyncFacade syncCoordinator,
                       InvoiceManager invoiceManager,
                       LocationRepository locationRepository,
                       boolean isAddOnFlow,
                       PushQueueManager favorPushManager,
                       FavorRepository favorRepository,
                       CheckoutFtueRepository checkoutFtueRepository,
                       AdvancePelteRelUseCase advancePelteRelUseCase
        ) {
        mContext = context;
        this.favor = favor;
        mFavorId = this.favor.getFavorId();
        this.locationRepository = locationRepository;
        mAccountManager = accountManager;
        mInvoiceManager = invoiceManager;
        mSyncCoordinator = syncCoordinator;
        mHandler = new Handler();
        mAddonFlow = isAddOnFlow;
        mFavorPushManager = favorPushManager;
        this.favorRepository = favorRepository;
        this.checkoutFtueRepository = checkoutFtueRepository;
        this.advancePelteRelUseCase = advancePelteRelUseCase;
    }
    
    public boolean isSuccessResult() {
        return successResult;
    }

    /**
     * Shows progress first. A total under one cent asks the view to confirm the total instead of
     * submitting, and any other total goes to submitReceipt.
     */
    public void onSubmitClicked() {
        mView.setProgressVisible(true);
        if (mInvoiceManager.getTotalAmount().compareTo(new BigDecimal("0.01")) < 0) {
            // Total is below one cent, so there is nothing to submit.
            mView.setProgressVisible(false);
            mView.showConfirmTotalDialog();
        } else {
            submitReceipt();
        }
    }

    /**
     * clear() cancels the children but leaves the container usable, so requests added after the
     * next attachView are still tracked.
     */
    public void detach() {
        stopRefreshTimer();
        compositeSubscription.clear();
        mView = new NoOpCheckoutView();
    }

    /**
     * Each call replaces the view and restarts the refresh timer.
     */
    public void attachView(CheckoutFlowActivity fragment) {
        mView = fragment;
        startRefreshTimer();
    }

    /**
     * Public, so it can run without onSubmitClicked. It repeats a stricter amount check: a total
     * under one cent with no receipts stops at the zero balance dialog.
     */
    public void submitReceipt() {
        if (isZeroBalance()) {
            // Total is below one cent and there are no receipts, so there is nothing to submit.
            mView.showZeroBalanceDialog();
            mView.setProgressVisible(false);
            return;
        }
        
        // Without a last known location, nothing is saved or uploaded. A toast is shown and
        // progress is hidden.
        Location l = locationRepository.getLastKnownLocation();
        if (l != null) {
            // The steps run in order on the io scheduler, and results arrive on the main thread.
            // Any error skips the remaining steps.
            compositeSubscription.add(
                    Observable.just(getFavor())
                    .doOnNext(favor -> updateInvoice(favor))
                    .flatMap(favor -> uploadReceipts(favor))
                    .flatMap(favor -> prepareVerification(favor))
                    .flatMap(favor -> advanceFavorStageAtLocation(l, favor))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Favor>() {
                @Override
                public void onCompleted() {
                    LogHelper.log(TAG, "uploadFavorReceiptData: onCompleted");
                    mView.setProgressVisible(false);
                }
    
                @Override
                public void onError(Throwable throwable) {
                    LogHelper.logError(TAG, throwable, "uploadFavorReceiptData: onError");
                    mView.setProgressVisible(false);
                    // A COGS result of OUT opens order verification instead of a warning.
                    if (throwable instanceof PriceOutOfVarianceException) {
                        startVerifyOrderDetails();
                    } else {
                        mView.showWarningDialog(ThrowableExtensionsKt.getFirstWarning(throwable));
                    }
                }
    
                @Override
                public void onNext(Favor favor) {
                    LogHelper.log(TAG, "uploadFavorReceiptData: onNext: favor=%s", favor != null ? favor.toString(): "null");
                    if (mAddonFlow && mFavorPushManager.peekPendingPush() != null) {
                        LogHelper.log(TAG, "Removing card swipe from uploadFavorReceiptData.");
                        mFavorPushManager.removePendingPush();
                    }
                    // Success is marked in onNext rather than onCompleted, and checkout finishes
                    // here. The push is dropped only in the add-on flow.
                    successResult = true;
                    mView.finishCheckout();
                }
            }));
    
        } else {
            LogHelper.logMessage("Could not read location!");
            mView.setProgressVisible(false);
            ToastUtils.makeToast(mContext, R.drawable.location_error_toast_icon,
                    R.string.location_unavailable_toast, R.color.location_error_toast,
                    true).show();
        }
    }
    
    /**
     * A null item is ignored.
     */
    public void onReceiptItemChanged(FavorPayment item) {
        if (item != null) {
            mInvoiceManager.selectReceipt(item.getId());
            mView.openReceiptDetails();
        }
    }
    
    public void clearInvoice() {
        // Starts a blank receipt and opens its details.
        mInvoiceManager.startNewReceipt(mAddonFlow);
        mView.openReceiptDetails();
    }
    
    
    /**
     * Deletes the receipt with the item's id, then refreshes so the view redraws. item must be
     * non-null, and the refresh is skipped when the user is not clocked in.
     */
    public void onInvoiceUpdated(FavorPayment item) {
        mInvoiceManager.deleteReceipt(item.getId(), mContext, favor, mAddonFlow);
        refreshFavors();
    }
    
    public void onRefreshRequested() {
        refreshFavors();
    }
    
    /**
     * Each run refreshes, then reposts whatever mFavorRefreshRunnable holds, which is this
     * runnable until startRefreshTimer replaces it.
     */
    private RefreshRunnable createRefreshRunnable() {
        return new RefreshRunnable() {
            @Override
            public void run() {
                super.run();
                refreshFavors();
                mHandler.postDelayed(mFavorRefreshRunnable, 120000L);
            }
        };
    }

    /**
     * May differ from the attached favor after a refresh replaces it.
     */
    public Favor getFavor() {
        return favor;
    }
    
}

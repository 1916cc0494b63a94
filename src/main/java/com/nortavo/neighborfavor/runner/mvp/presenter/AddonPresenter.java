/*
 * Drives the add-on screen from a pending push notification. init stores the collaborators, reads
 * the push at the head of PushQueueManager, clears the invoice, fetches the favor named by the
 * push's first active order, and then loads the list of favors to show. The view starts as a no-op
 * and init swaps in the real one, so view calls made before init or after reset have no visible
 * effect. Subscriptions made in init and in the list load go into one CompositeSubscription, which
 * reset clears. doNotRecognizeEvent and onProceedEvent act on the push stored by the latest list
 * load or by init, and each can remove it from the queue.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

import rx.android.schedulers.AndroidSchedulers;
import app.idcapture.AddonView;
import app.idcapture.NoOpAddonView;

import app.logging2.Logger;

import rx.subscriptions.CompositeSubscription;
import android.content.Context;
import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.HaveItemsStage;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationAction;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

import dranotro.FavorFileUtils;

/**
 * Shared as one process-wide instance through getInstance, so state from one init stays until the
 * next init overwrites it.
 */
public class AddonPresenter {

    private static final String TAG = "AddonPresenter";
    private AddonView mView = new NoOpAddonView();
    private Context mContext;
    private NotificationAction mSwipePush;
    private PushQueueManager mFavorPushManager;
    private DynamicSyncCoordinator mDynamicSyncCoordinator;
    /**
     * getFavorsToShow returns this list itself, and each list load clears and refills it in place,
     * so a caller holding the reference sees the new contents.
     */
    private final ArrayList<Favor> mToShowArraylist = new ArrayList<>();
    private static AddonPresenter mAddonPresenter;
    private CompositeSubscription compositeSubscription;
    private FavorRepository favorRepository;
    /**
     * Set asynchronously by the single-favor request in init, or directly by onProceedEvent, so
     * getFavor can still return null.
     */
    private Favor favor;

    private void setFavor(Favor data) {
        this.favor = data;
    }

    private static void logFavorError(Throwable err){
        Logger.INSTANCE.error(TAG, "Error getting Favor", err);
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterward.
     */
    public static AddonPresenter getInstance() {
        if (mAddonPresenter == null) {
            mAddonPresenter = new AddonPresenter();
        }
        return mAddonPresenter;
    }

    private static void logSyncNotRecognized(Object resp){
        LogHelper.logMessage("Synced not recognized");
    }

    private static void logCallbackError(Throwable err){
        LogHelper.logException(err, "Failed to do not recognized callback");
    }

    /**
     * Rebuilds the shown list from all favors. It then hands the view either the pending push's
     * announcement with that list, or closes the screen when there is no announcement.
     */
    private void loadFavorsForAddOns() {
        // getFavors can emit loading states, which the filter drops before unwrap yields the list.
        // toSingle takes exactly one emission, so a stream that completes empty or emits twice
        // goes to onError.
        compositeSubscription.add(favorRepository.getFavors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(LoadState::filterOutLoading)
                .flatMap(LoadState::unwrap)
                .toSingle()
                .subscribe(new SingleSubscriber<List<Favor>>() {
                    @Override
                    public void onSuccess(List<Favor> value) {
                        mToShowArraylist.clear();
                        for (Favor f : value) {
                            Stage stage = FavorFileUtils.stageOf(f, mContext);
                            // Keep only favors whose type code is not 2 and whose stage id lies between 0.01 and 2.865
                            if (f.getTypeCode() != 2 && stage.getApiStageId() > 0.01 && stage.getApiStageId() < 2.865) {
                                mToShowArraylist.add(f);
                            }

                        }
                        // Re-reads the head of the push queue after the load and replaces the push
                        // captured in init, so doNotRecognizeEvent later uses this one.
                        mSwipePush = mFavorPushManager.peekPendingPush();

                        // Each link from push to warning to announcement must be present. A gap at
                        // any level logs and closes the screen instead of showing an announcement.
                        if (mSwipePush != null && mSwipePush.getWarning() != null && mSwipePush.getWarning().getAnnouncement() != null) {
                            mView.onAnnouncementReceived(mToShowArraylist, mSwipePush.getWarning().getAnnouncement());
                        } else {
                            LogHelper.logThrowable(TAG, new CardSwipeNullPointerException("Card swipe NotificationAction Warnings is null!"));
                            mView.closeScreen();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // A load error is only logged, and the view is neither updated nor closed.
                        LogHelper.logThrowable(TAG, error);
                    }
                }));
    }

    /**
     * invoiceManager is only cleared here and is not kept. This must run before the other public
     * methods, because they rely on the fields and the CompositeSubscription set here.
     */
    public void init(InvoiceManager invoiceManager,
                     AddonView view,
                     Context context,
                     DynamicSyncCoordinator dynamicSyncCoordinator,
                     PushQueueManager favorPushManager,
                     FavorRepository favorRepository
    ) {

        mView = view;
        mContext = context;
        mFavorPushManager = favorPushManager;
        mSwipePush = mFavorPushManager.peekPendingPush();
        mDynamicSyncCoordinator = dynamicSyncCoordinator;
        this.favorRepository = favorRepository;
        // Each init creates a new container, and reset clears whichever one is current.
        compositeSubscription = new CompositeSubscription();

        invoiceManager.clear();
        // Only the first active order is used. For example, a push with orders A and B fetches
        // favor A only.
        if (mSwipePush != null && mSwipePush.getMeta() != null && mSwipePush.getMeta().getActiveOrders() != null && !mSwipePush.getMeta().getActiveOrders().isEmpty()) {
            String favorId = mSwipePush.getMeta().getActiveOrders().get(0).getOrderId();
            if (favorId != null) {
                compositeSubscription.add(
                        this.favorRepository.getFavor(favorId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(LoadState::filterOutLoading)
                                .flatMap(LoadState::unwrap)
                                .subscribe(data -> setFavor(data),
                                        err -> logFavorError(err))
                );
            }
        }
        // Runs alongside the single-favor fetch, and neither request waits for the other.
        loadFavorsForAddOns();

    }

    public void doNotRecognizeEvent() {
        LogHelper.log(TAG, "doNotRecognizeEvent");
        try {
            // Takes the callback URL of the second action, index 1. If any link is missing or
            // there are fewer than two actions, the exception fires before removePendingPush, so
            // the push stays queued and no callback is sent.
            String actionURL = mSwipePush.getWarning().getAnnouncement().getActions().get(1).getCallbackUrl();
            mFavorPushManager.removePendingPush();
            // This subscription is not added to compositeSubscription, so reset does not cancel
            // it.
            mDynamicSyncCoordinator.genericCallback(actionURL).subscribe(
                            resp -> logSyncNotRecognized(resp),
                            err -> logCallbackError(err)
                    );
        } catch (Exception e) {
            LogHelper.logException(e, "Could not process the swipe!");
        }
        // Runs whether or not the callback step above succeeded.
        if (mSwipePush.getWarningNotRecognized() != null && mSwipePush.getWarningNotRecognized().getAnnouncement() != null) {
            mView.showNotRecognizedDialog(mSwipePush.getWarningNotRecognized().getAnnouncement());
        }
    }

    public Favor getFavor() {
        return favor;
    }

    public ArrayList<Favor> getFavorsToShow() {
        return mToShowArraylist;
    }


    /**
     * A blank favor id returns with no state changed. Otherwise favor is stored. Stages before
     * HaveItemsStage clear the pending push and close the screen, and later stages open receipt
     * details.
     */
    public void onProceedEvent(Favor f) {
        // Only the id is checked for blank, so f itself must be non-null.
        if (TextUtils.isEmpty(f.getFavorId())) {
            LogHelper.logError(TAG, new Throwable("Favor null, cannot proceed with add ons"), "favor null");
            return;
        }

        favor = f;

        // Favors in stages before HaveItemsStage leave the add-on flow and drop the push. Later
        // stages keep the push for the receipt flow, where a successful CheckoutPresenter submit
        // in add-on mode removes it.
        if (FavorFileUtils.stageOf(f, mContext).before(HaveItemsStage.class)) {
            LogHelper.log(TAG, "onProceedEvent");
            mFavorPushManager.removePendingPush();
            mView.closeScreen();
        } else {
            mView.openReceiptDetails();
        }
    }

    /**
     * Cancels the tracked requests and restores the no-op view. The stored push, list and favor
     * are left as they are.
     */
    public void reset(){
        this.mView = new NoOpAddonView();
        compositeSubscription.clear();
    }
}
